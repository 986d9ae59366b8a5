/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20-style API): the served artifacts
 * lack these classes or have the older API, and an ad service is not rebuilt here. Written from this
 * app's calls only: it serves no ads; every load reports "no fill" on the main thread.
 */
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {
    private static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What every load of this stand-in reports. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill (no ad network).");
    }
}
