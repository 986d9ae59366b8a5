/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20-style API): the served artifacts
 * lack these classes or have the older API, and an ad service is not rebuilt here. Written from this
 * app's calls only: it serves no ads; every load reports "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
    /** Height of an anchored banner, in dp. */
    private static final int ANCHORED_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 dp here; the real SDK works it out from the device's screen
        // and the given width.
        return new AdSize(width, ANCHORED_HEIGHT);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
