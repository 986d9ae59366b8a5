/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the library is not served by the package
 * registry. Written from this app's calls only, over the served OkHttp 3.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Turns a response into T (on a network thread) and receives the outcome (on the main thread). */
public abstract class Callback<T> {

    /** Progress of a download, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
