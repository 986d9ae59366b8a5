/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/** A banner slot; loadAD reports no fill and the slot stays empty. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * posId is ignored in this stub, unlike the GDT SDK, where it names the ad slot whose banners
     * are requested.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(AdError.noFill());
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
