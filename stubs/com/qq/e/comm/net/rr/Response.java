/*
 * Stand-in for classes of the GDT ad SDK (com.qq.e; not served by the package registry) that the
 * copies of its request classes in src/main/java/com/qq/e/comm/net/rr use. Written from those calls
 * only; the SDK's transport codec is not rebuilt.
 */
package com.qq.e.comm.net.rr;

import java.io.IOException;

/** The answer to a Request, read from its connection. */
public interface Response {
    byte[] getBytesContent() throws IOException;
}
