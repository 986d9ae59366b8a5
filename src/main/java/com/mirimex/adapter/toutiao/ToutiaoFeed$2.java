package com.mirimex.adapter.toutiao;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mirimex.Ut;

/**
 * Only logs video playback events; nothing is forwarded to the ad listener.
 */
class ToutiaoFeed$2 implements TTFeedAd.VideoAdListener {
    final ToutiaoFeed feed;

    ToutiaoFeed$2(ToutiaoFeed feed) {
        this.feed = feed;
    }

    public void onVideoLoad(TTFeedAd ad) {
        if(ad != null) {
            Ut.logI("视频加载成功");
        }

    }

    public void onVideoError(int errorCode, int extraCode) {
        Ut.logI("errorCode: " + errorCode + "extraCode: " + extraCode);
    }

    public void onVideoAdStartPlay(TTFeedAd ad) {
        if(ad != null) {
            Ut.logI("视频开始播放");
        }

    }

    public void onVideoAdPaused(TTFeedAd ad) {
        if(ad != null) {
            Ut.logI("视频暂停播放");
        }

    }

    public void onVideoAdContinuePlay(TTFeedAd ad) {
        if(ad != null) {
            Ut.logI("视频继续播放");
        }

    }

    public void onProgressUpdate(long current, long duration) {
        // Checks the stored feed ad, because this callback receives no ad argument.
        if(this.feed.feedAd != null) {
            Ut.logI("视频进度更新");
        }

    }

    public void onVideoAdComplete(TTFeedAd ad) {
        if(ad != null) {
            Ut.logI("视频播放完成");
        }

    }
}
