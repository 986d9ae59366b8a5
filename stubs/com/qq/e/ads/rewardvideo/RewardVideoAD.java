/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** A rewarded video; loadAD reports no fill, so nothing is ever shown. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdError.noFill());
                }
            }
        });
    }

    public void showAD() {
    }

    /**
     * Always false in this stub, unlike the GDT SDK, which reports whether the video has been
     * shown.
     */
    public boolean hasShown() {
        return false;
    }
}
