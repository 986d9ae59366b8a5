package com.mirimex.adapter.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.mirimex.Ut;
import com.mirimex.ad.IDxAdListener;

/**
 * Forwards feed interactions to the listener given at render time.
 */
class ToutiaoFeed$3 implements TTNativeAd.AdInteractionListener {
    final IDxAdListener listener;
    final ToutiaoFeed feed;

    ToutiaoFeed$3(ToutiaoFeed feed, IDxAdListener listener) {
        this.feed = feed;
        this.listener = listener;
    }

    public void onAdClicked(View view, TTNativeAd ad) {
        Ut.logI("广告被点击");
        this.listener.onAdClick();
    }

    /**
     * Creative-button taps are reported the same as ordinary clicks, so the listener cannot tell
     * them apart.
     */
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Ut.logI("广告创意按钮被点击");
        this.listener.onAdClick();
    }

    public void onAdShow(TTNativeAd ad) {
        Ut.logI("广告曝光展示");
        this.listener.onAdShow();
    }
}
