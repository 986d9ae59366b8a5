/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by the package registry),
 * and an ad service is not rebuilt here. Written from this app's calls only: it serves no ads;
 * every load reports "no fill" to its listener on the main thread, so no ad object is ever made.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
