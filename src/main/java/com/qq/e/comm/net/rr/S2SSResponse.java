/*
 * Reads the body through AbstractResponse and passes it to Codec.decode; a CodecException is
 * printed and yields null, while an IOException still propagates to the caller.
 */
package com.qq.e.comm.net.rr;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Response whose content is decoded after reading
 */
public class S2SSResponse extends AbstractResponse {
    public S2SSResponse(HttpURLConnection connection) {
        super(connection);
    }

    @Override
    public byte[] getBytesContent() throws IOException {
        try {
            return Codec.decode(super.getBytesContent());
        } catch (CodecException e) {
            e.printStackTrace();
            return null;
        }
    }
}
