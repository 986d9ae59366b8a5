/*
 * Wraps a rewarded-video SDK object behind IDxAd: load creates and loads the ad, and its listener
 * callbacks are translated into IDxAdListener events. The ad, its loaded flag and the current
 * listener are static, so every GdtVideo instance shares one ad, and the listener passed most
 * recently receives all callbacks. Behaviour splits on isHasRewardMethod. A listener whose class
 * declares onAdReward gets load and show as separate steps. For any other listener, show calls
 * load, the video plays as soon as it loads, and the reward callback is reported as onAdShow.
 */
package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

import java.util.Map;

public class GdtVideo implements IDxAd {
    @Override
    public boolean isReady() {
        // True only between onADLoad and the next showAD call, because both paths that play the
        // video clear adLoaded right after playing it.
        if(adLoaded && rewardVideoAD != null) return true;
        return false;
    }

    @Override
    public void load(final Activity activity, ViewGroup container, String codeId, JSONObject config, final IDxAdListener listener) {
        // Stored statically before loading, so callbacks still pending from an earlier load also
        // go to this listener.
        hbAdListener = listener;

        Ut.logE("广点通激励视频ID---》"+codeId);
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
                if(hbAdListener != null) {
                    hbAdListener.onAdReady();
                }
                // Listeners without a reward callback get the video shown as soon as it is loaded
                if(!isHasRewardMethod(hbAdListener)) {
                    rewardVideoAD.showAD();
                    // Cleared after playing, so isReady turns false and a later show reports the
                    // video as not ready.
                    adLoaded = false;
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                // Reward-capable listeners learn of the show here; the other listeners are told
                // from onReward instead.
                if(hbAdListener != null && isHasRewardMethod(hbAdListener)) {
                    hbAdListener.onAdShow();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                if(hbAdListener != null) {
                    if (isHasRewardMethod(hbAdListener)) {
                        hbAdListener.onAdReward();
                    } else {
                        hbAdListener.onAdShow();
                    }
                }
            }

            @Override
            public void onADClick() {
                if(hbAdListener != null) {
                    hbAdListener.onAdClick();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                if(hbAdListener != null) {
                    hbAdListener.onAdDismissed();
                }
            }

            @Override
            public void onError(AdError adError) {
                Ut.logE("广点通出错---》" + adError.getErrorCode());
                Ut.logE("广点通出错---》" + adError.getErrorMsg());
                if(hbAdListener != null) {
                    hbAdListener.onAdFailed(new DxAdError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        };

            Ut.logE("创建rewardVideoAD---->开始");
            // Each load replaces the shared ad object, so show always works on the most recent
            // one.
            rewardVideoAD = new RewardVideoAD(activity, codeId, rewardVideoADListener);
            Ut.logE("创建rewardVideoAD---->" + rewardVideoAD);
            rewardVideoAD.loadAD();

    }

    private static boolean videoCached;

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void setVisibility(boolean visible) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onDestory(Activity activity) {
    }

    @Override
    public void show(Activity activity, ViewGroup container, String codeId, JSONObject config, IDxAdListener listener) {
        // Without onAdReward this call becomes a load, and playback then starts in onADLoad.
        if(!isHasRewardMethod(listener)) {
            load(activity, container, codeId, config, listener);
            return;
        }

        hbAdListener = listener;
        Ut.logE("rewardVideoAD---->" + rewardVideoAD);
        Ut.logE("adLoaded---->" + adLoaded);
        if(rewardVideoAD != null){
            if(adLoaded) {
                // An ad object plays once; replaying it fails with code 110 until load creates a
                // new one.
                if (rewardVideoAD.hasShown()) {
                    if(listener == null) return;
                    listener.onAdFailed(new DxAdError(110, "The video has been played, please reload."));
                } else {
                    Ut.logE("展示广告");
                    rewardVideoAD.showAD();
                    adLoaded = false;
                }
            } else {
                if(listener == null) return;
                listener.onAdFailed(new DxAdError("The video is not ready."));
            }
        }else {
            if(listener == null) return;
            listener.onAdFailed(new DxAdError(110, "The video has not been loaded."));
        }

    }

    /**
     * Uses reflection: the result is true only if the listener's runtime class itself declares a
     * no-argument onAdReward, so one inherited from a superclass does not count. A null listener
     * throws inside the try and yields false.
     */
    public boolean isHasRewardMethod(IDxAdListener listener) {
        boolean ret = false;
        try {
            Class<? extends IDxAdListener> clsGdt = listener.getClass();
            clsGdt.getDeclaredMethod("onAdReward");
            ret = true;
        } catch(Exception e) {
        }

        return ret;
    }

    static RewardVideoAD rewardVideoAD;
    static boolean adLoaded;
    static IDxAdListener hbAdListener;
}
