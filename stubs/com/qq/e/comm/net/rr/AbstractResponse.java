/*
 * Stand-in for classes of the GDT ad SDK (com.qq.e; not served by the package registry) that the
 * copies of its request classes in src/main/java/com/qq/e/comm/net/rr use. Written from those calls
 * only; the SDK's transport codec is not rebuilt.
 */
package com.qq.e.comm.net.rr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** Reads the whole body of the connection. */
public class AbstractResponse implements Response {
    private final HttpURLConnection connection;

    public AbstractResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public byte[] getBytesContent() throws IOException {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
