/*
 * Stand-in for the TopOn ad SDK (com.anythink): the SDK is not served by the package registry, and
 * an ad network is not rebuilt here. Written from this app's calls only: it serves no ads, shows a
 * plain placeholder marked as such, and reports the listener callbacks on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** SDK start-up: records the app id; loads before init fail with an error. */
public final class ATSDK {
    private static volatile String appId;
    private static volatile boolean networkLogDebug;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        // In this stub init ignores the context and the app key and only stores the app id, so any
        // non-empty id lets loads go ahead, whereas the real SDK needs both the id and the key to
        // start.
        ATSDK.appId = appId;
        if (networkLogDebug) {
            Log.i("anythink", "init " + appId);
        }
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isInited() {
        return appId != null && appId.length() > 0;
    }

    /** The error a load reports, or null when it may go ahead. */
    public static AdError checkLoad(String placementId) {
        if (!isInited()) {
            return new AdError("2001", "SDK is not initialised: call ATSDK.init first");
        }
        if (placementId == null || placementId.length() == 0) {
            return new AdError("3001", "placement id is empty");
        }
        return null;
    }
}
