/*
 * Stand-in for classes of the GDT ad SDK (com.qq.e; not served by the package registry) that the
 * copies of its request classes in src/main/java/com/qq/e/comm/net/rr use. Written from those calls
 * only; the SDK's transport codec is not rebuilt.
 */
package com.qq.e.comm.net.rr;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
