/*
 * Stand-in for classes of the GDT ad SDK (com.qq.e; not served by the package registry) that the
 * copies of its request classes in src/main/java/com/qq/e/comm/net/rr use. Written from those calls
 * only; the SDK's transport codec is not rebuilt.
 */
package com.qq.e.comm.net.rr;

/**
 * The SDK's codec of its server-to-server channel. It is not rebuilt: encoding and decoding both
 * fail with a CodecException.
 */
public class Codec {
    public static byte[] encode(byte[] data) throws CodecException {
        throw new CodecException("codec not available");
    }

    public static byte[] decode(byte[] data) throws CodecException {
        throw new CodecException("codec not available");
    }
}
