/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by the package registry),
 * and an ad service is not rebuilt here. Written from this app's calls only: it serves no ads;
 * every load reports "no fill" to its listener on the main thread, so no ad object is ever made.
 */
package com.bytedance.sdk.openadsdk;

/** A loaded feed ad (this stand-in never delivers one). */
public interface TTFeedAd extends TTNativeAd {
    void setVideoAdListener(VideoAdListener listener);

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
