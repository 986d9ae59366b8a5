/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the library is not served by the package
 * registry. Written from this app's calls only, over the served OkHttp 3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs requests on OkHttp's dispatcher and hands each result to its callback on the main thread:
 * onResponse with the parsed body for a 2xx answer, else onError.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Posts to the main thread. */
    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public <T> void execute(final RequestCall requestCall, final Callback<T> callback) {
        final int id = requestCall.getId();
        final Call call = client.newCall(requestCall.getRequest());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendFailure(c, e, callback, id);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        sendFailure(c, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // Any non-2xx code fails here. The library leaves this check to the callback's
                    // own validation.
                    if (!response.isSuccessful()) {
                        sendFailure(c, new IOException("request failed, response code is: " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(c, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailure(final Call call, final Exception e, final Callback<?> callback, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The library also calls the callback's onAfter after onError and onResponse, and
                // onBefore before the request. This stub calls neither.
                callback.onError(call, e, id);
            }
        });
    }

    /** Cancels the queued and running requests whose OkHttp request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
