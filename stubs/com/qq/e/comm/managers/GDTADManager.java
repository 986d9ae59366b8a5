/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.comm.managers;

import android.content.Context;

/** SDK start-up: keeps the app id. */
public class GDTADManager {
    /**
     * Only stores the app id: unlike the GDT SDK, whose initWith starts the SDK, this starts
     * nothing.
     */
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return appId != null && appId.length() > 0;
    }
}
