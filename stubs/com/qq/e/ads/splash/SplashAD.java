/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A splash ad; fetchAndShowIn reports no fill and puts nothing in the container. */
public class SplashAD {
    private final SplashADListener listener;

    /**
     * posId and fetchDelay are ignored in this stub, unlike the GDT SDK, which uses them to fetch
     * the splash.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(AdError.noFill());
                }
            }
        });
    }
}
