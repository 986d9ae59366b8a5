/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by the package registry),
 * and an ad service is not rebuilt here. Written from this app's calls only: it serves no ads;
 * every load reports "no fill" to its listener on the main thread, so no ad object is ever made.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Ad requests of one context; each ends in onError with "no fill". */
public class TTAdNative {
    private static final int NO_FILL = 20001;

    /**
     * No ad is requested: every load posts onError to the main looper, so the success callbacks
     * never run, unlike the real SDK, which loads ads from its network.
     */
    private void noFill(final AdSlot slot, final ErrorListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, "no fill (no ad network): " + slot.getCodeId());
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(slot, listener);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        noFill(slot, listener);
    }

    /**
     * The timeout is ignored, so onTimeout is never called here, unlike the real SDK.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        noFill(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        noFill(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        noFill(slot, listener);
    }

    /** What every load listener has. */
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
