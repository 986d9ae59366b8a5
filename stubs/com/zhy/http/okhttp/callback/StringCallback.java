/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the library is not served by the package
 * registry. Written from this app's calls only, over the served OkHttp 3.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/** Receives the response body as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
