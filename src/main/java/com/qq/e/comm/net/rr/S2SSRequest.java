/*
 * Sends raw bytes as a POST body, passing them through Codec.encode every time the body is read,
 * and builds an S2SSResponse to read the reply.
 */
package com.qq.e.comm.net.rr;

import java.net.HttpURLConnection;

/**
 * Request whose post data is encoded before sending
 */
public class S2SSRequest extends AbstractRequest {

    public S2SSRequest(String url, byte[] postData) {
        super(url, RequestMethod.POST, postData);
    }

    @Override
    public byte[] getPostData() throws CodecException {
        byte[] original = super.getPostData();
        return Codec.encode(original);
    }

    @Override
    public Response initResponse(HttpURLConnection connection) {
        return new S2SSResponse(connection);
    }
}
