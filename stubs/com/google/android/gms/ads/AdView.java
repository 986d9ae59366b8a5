/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20-style API): the served artifacts
 * lack these classes or have the older API, and an ad service is not rebuilt here. Written from this
 * app's calls only: it serves no ads; every load reports "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; loadAd reports no fill to its listener and the view stays empty. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * An unset ad unit ID or ad size goes unchecked here, unlike the real SDK, which throws
     * IllegalStateException in that case.
     */
    public void loadAd(AdRequest request) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MainThread.noFill());
                }
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
