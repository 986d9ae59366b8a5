package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;

/**
 * Drives the interstitial from render to dismissal, using the activity captured in show().
 */
class ToutiaoInterstial$1 implements TTNativeExpressAd.AdInteractionListener {
    final ToutiaoInterstial outer;
    final Activity activity;
    final IDxAdListener listener;

    ToutiaoInterstial$1(ToutiaoInterstial outer, IDxAdListener listener, Activity activity) {
        this.outer = outer;
        this.listener = listener;
        this.activity = activity;
    }

    public void onAdDismiss() {
        if(this.listener != null) {
            this.listener.onAdDismissed();
        }

    }

    public void onAdClicked(View view, int i) {
        if(this.listener != null) {
            this.listener.onAdClick();
        }

    }

    public void onAdShow(View view, int i) {
        // Cleared on exposure so the same ad cannot be shown twice; another load is needed.
        ToutiaoInterstial.ready = false;
        if(this.listener != null) {
            this.listener.onAdShow();
        }

    }

    public void onRenderFail(View view, String s, int i) {
        // A failed render also requires a fresh load.
        ToutiaoInterstial.ready = false;
        if(this.listener != null) {
            this.listener.onAdFailed(new DxAdError(i, s));
        }

    }

    public void onRenderSuccess(View view, float v, float v1) {
        // Displays the shared static ad, not one passed to this callback.
        ToutiaoInterstial.expressAd.showInteractionExpressAd(this.activity);
    }
}
