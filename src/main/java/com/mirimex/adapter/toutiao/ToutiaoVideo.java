package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import org.json.JSONObject;

public class ToutiaoVideo implements IDxAd {

    static TTRewardVideoAd rewardVideoAd;
    static TTFullScreenVideoAd fullScreenVideoAd;
    static boolean rewardVideoCached;
    static boolean fullScreenVideoCached;
    private boolean rewardMode;
    IDxAdListener adListener;

    public boolean isHasRewardMethod(IDxAdListener adListener) {
        boolean flag;
        try {
            adListener.getClass().getDeclaredMethod("onAdReward");
            flag = true;
        } catch (Exception exp) {
            flag = false;
        }

        return flag;
    }

    @Override
    public boolean isReady() {
        if (rewardMode) {
            if (null == rewardVideoAd || !rewardVideoCached) {
                return false;
            }
        } else {
            if (null == fullScreenVideoAd || !fullScreenVideoCached) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void load(final Activity activity, ViewGroup adContainer, final String tagId, JSONObject adInfo, final IDxAdListener listener) {
        this.adListener = listener;
        String adType = adInfo.optString(ToutiaoConfig.AD_TYPE_KEY);
        if (null != adType && ToutiaoConfig.REWARD_TYPE.equals(adType)) {
            rewardMode = true;
        } else {
            rewardMode = false;
        }

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // 2 = horizontal, 1 = vertical
        int orientation = ToutiaoConfig.isLandscape(activity) ? 2 : 1;
        AdSlot adSlot;
        if (rewardMode) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(tagId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(orientation)
                    .setUserID("")
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(tagId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(orientation)
                    .build();
        }

        if (rewardMode) {
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int fail_code, String msg) {
                    String err_msg = "reward video error. fail code: " + fail_code + "msg: " + msg;
                    Ut.logI(err_msg);
                    rewardVideoCached = false;
                    if (adListener != null) {
                        adListener.onAdFailed(new DxAdError(110, err_msg));
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd obj) {
                    if (obj == null) {
                        Ut.logE("激励视频 onRewardVideoAdLoad ttRewardVideoAd is null.................");
                        Ut.logI("reward video ad obj is null");
                        if (adListener != null) {
                            adListener.onAdFailed(new DxAdError(110, "ttRewardVideoAd is null"));
                        }
                        return;
                    }

                    rewardVideoAd = obj;

                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            if (adListener != null && isHasRewardMethod(adListener)) {
                                adListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (adListener != null) {
                                adListener.onAdDismissed();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Ut.logI("reward video ad onVideoComplete");
                        }

                        @Override
                        public void onVideoError() {
                            if (adListener != null) {
                                adListener.onAdFailed(new DxAdError(110, "onVideoError"));
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                            Ut.logI("onRewardVerify: " + b + "rewardAmount: " + i + "rewardName: " + s + " errorCode:" + i1 + " errorMsg:" + s1);
                            if (b) {
                                if (adListener != null) {
                                    if (isHasRewardMethod(adListener)) {
                                        adListener.onAdReward();
                                    }

                                    else {
                                        adListener.onAdShow();
                                    }

                                }
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    if (!isHasRewardMethod(adListener)) {
                        rewardVideoAd.showRewardVideoAd(activity);
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    Ut.logI("reward video ad onRewardVideoCached");
                    rewardVideoCached = true;
                    if (adListener != null) {
                        adListener.onAdReady();
                    }
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd obj) {
                    Ut.logI("reward video ad onRewardVideoCached");
                    rewardVideoCached = true;
                    if (adListener != null) {
                        adListener.onAdReady();
                    }
                }

            });
        } else {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                @Override
                public void onError(int fail_code, String msg) {
                    String err_msg = "full video error. fail code: " + fail_code + "msg: " + msg;
                    Ut.logI(err_msg);
                    fullScreenVideoCached = false;
                    if (adListener != null) {
                        adListener.onAdFailed(new DxAdError(110, err_msg));
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd obj) {
                    if (obj == null) {
                        Ut.logI("full video ad obj is null");
                        if (adListener != null) {
                            adListener.onAdFailed(new DxAdError(110, "ttFullScreenVideoAd is null"));
                        }
                        return;
                    }

                    fullScreenVideoAd = obj;

                    obj.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            if (adListener != null && isHasRewardMethod(adListener)) {
                                adListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (adListener != null) {
                                adListener.onAdDismissed();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Ut.logI("full video ad onVideoComplete");
                            if (adListener != null) {
                                if (isHasRewardMethod(adListener)) {
                                    adListener.onAdReward();
                                }

                                else {
                                    adListener.onAdShow();
                                }
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            Ut.logI("full video ad onSkippedVideo");
                            if (adListener != null) {
                                if (isHasRewardMethod(adListener)) {
                                    adListener.onAdReward();
                                } else {
                                    adListener.onAdShow();
                                }
                            }
                        }
                    });
                    if (!isHasRewardMethod(adListener)) {
                        obj.showFullScreenVideoAd(activity);
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    Ut.logI("full video ad onFullScreenVideoCached");
                    fullScreenVideoCached = true;
                    if (null != adListener) {
                        adListener.onAdReady();
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd obj) {
                    Ut.logI("full video ad onFullScreenVideoCached");
                    fullScreenVideoCached = true;
                    if (null != adListener) {
                        adListener.onAdReady();
                    }
                }
            });
        }
    }

    @Override
    public void show(final Activity activity, ViewGroup adContainer, final String tagId, JSONObject adInfo, final IDxAdListener adListener) {
        if (!isHasRewardMethod(adListener)) {
            load(activity, adContainer, tagId, adInfo, adListener);
            return;
        }
        this.adListener = adListener;
        String adType = adInfo.optString(ToutiaoConfig.AD_TYPE_KEY);
        if (null != adType && ToutiaoConfig.REWARD_TYPE.equals(adType)) {
            rewardMode = true;
        } else {
            rewardMode = false;
        }

        if (rewardMode) {
            if (null != rewardVideoAd) {
                if (!rewardVideoCached) {
                    if (adListener != null) {
                        adListener.onAdFailed(new DxAdError("The reward video is not ready."));
                    }
                } else {
                    rewardVideoAd.showRewardVideoAd(activity);
                    rewardVideoCached = false;
                }
            } else {
                if (adListener != null) {
                    adListener.onAdFailed(new DxAdError(110, "The reward video has not been loaded."));
                }
            }
        } else {
            if (null != fullScreenVideoAd) {
                if (!fullScreenVideoCached) {
                    if (adListener != null) {
                        adListener.onAdFailed(new DxAdError("The full video is not ready."));
                    }
                } else {
                    fullScreenVideoAd.showFullScreenVideoAd(activity);
                    fullScreenVideoCached = false;
                }
            } else {
                if (adListener != null) {
                    adListener.onAdFailed(new DxAdError(110, "The full video has not been loaded."));
                }
            }
        }
    }

    @Override
    public void setVisibility(boolean visible) {

    }

    @Override
    public void onDestory(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }
}
