/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by the package registry),
 * and an ad service is not rebuilt here. Written from this app's calls only: it serves no ads;
 * every load reports "no fill" to its listener on the main thread, so no ad object is ever made.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** SDK start-up: succeeds when an app id is given. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback == null) {
            return;
        }
        // Only the app id is checked and nothing is started, whereas the real SDK initializes its
        // ad services here.
        String appId = config.getAppId();
        if (appId == null || appId.length() == 0) {
            callback.fail(4000, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
