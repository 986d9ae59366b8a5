/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** An interstitial; loadAD reports no fill, so there is never anything to show or close. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    /**
     * posId is ignored in this stub, unlike the GDT SDK, where it names the ad slot to load from.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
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

    /**
     * An empty body in this stub, unlike the GDT SDK, where show displays the loaded interstitial.
     */
    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
