package com.mirimex.adapter.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mirimex.ad.DxAdError;

import java.util.List;

/**
 * Receives the feed load result for the owning ToutiaoFeed.
 */
class ToutiaoFeed$1 implements TTAdNative.FeedAdListener {
    final ToutiaoFeed feed;

    ToutiaoFeed$1(ToutiaoFeed feed) {
        this.feed = feed;
    }

    public void onError(int i, String s) {
        this.feed.listener.onAdFailed(new DxAdError(i, s));
    }

    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first ad is used, since the slot requests one. Ready fires before
            // rendering.
            this.feed.feedAd = list.get(0);
            this.feed.listener.onAdReady();
            this.feed.setVisibility(this.feed.visible);
        } else {
            // An empty or null list is reported as a failure.
            this.feed.listener.onAdFailed(new DxAdError("on FeedAdLoaded: ad is null."));
        }

    }
}
