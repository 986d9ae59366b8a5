/*
 * Loads and shows an interstitial express ad through the ad SDK. The loaded ad and the ready flag
 * are static, so every instance and both listener classes share them. load builds the slot from
 * params and requests one ad, and LoadListener stores it and sets ready. show attaches an
 * InteractionListener and starts rendering. That listener displays the ad once rendering succeeds
 * and clears ready when the ad is shown or rendering fails, so each loaded ad can be shown only
 * once. onDestory destroys the ad and clears ready.
 */
package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoInterstial implements IDxAd {
    /**
     * True only between a successful load and the next show, render failure, load error or
     * destroy.
     */
    static boolean ready = false;

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(final Activity activity, final ViewGroup container, final String codeId, JSONObject params, final IDxAdListener bannerListener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Defaults are width 350 and height 0. Both keys must be non-empty to override them. If
        // the width parses but the height does not, the new width stays and the height remains 0,
        // for example "300" and "abc" give 300 and 0.
        float expressViewWidth = 350;
        float expressViewHeight = 0;
        try {
            String widthStr = params.optString("expressViewWidth");
            String heightStr = params.optString("expressViewHeight");
            if(!Ut.isStringEmpty(widthStr) && !Ut.isStringEmpty(heightStr)){
                expressViewWidth = Float.parseFloat(widthStr);
                expressViewHeight = Float.parseFloat(heightStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        String toutiaoDownloadType = params.optString("TT_DOWNLOAD_TYPE");
        int TT_DOWNLOAD_TYPE;
        // Only presence matters: any non-empty TT_DOWNLOAD_TYPE selects 0, and an absent or empty
        // one selects 1. The value itself is not parsed.
        if(Ut.isStringEmpty(toutiaoDownloadType)){
            TT_DOWNLOAD_TYPE = 1;
        }else {
            TT_DOWNLOAD_TYPE = 0;
        }
        Ut.logE("TT_Instertial_DOWNLOAD_TYPE: " + TT_DOWNLOAD_TYPE + ", TTDownloadType: " + toutiaoDownloadType);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(TT_DOWNLOAD_TYPE)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new LoadListener(this, bannerListener));
    }

    @Override
    public void onDestory(Activity activity) {
        // ready is cleared only when an ad exists to destroy.
        if(expressAd != null){
            expressAd.destroy();
            expressAd = null;
            ready = false;
        }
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

    @Override
    public void setVisibility(boolean isVisible) {

    }

    /**
     * Static, so a load in any instance replaces the ad that every other instance would show.
     */
    static TTNativeExpressAd expressAd;
    @Override
    public void show(final Activity activity, ViewGroup container, String codeId, JSONObject params, final IDxAdListener adListener) {
        // Both the flag and the ad are required. Otherwise ready is reset and a failure is
        // reported, if a listener was given.
        if(ready && expressAd != null){
            expressAd.setExpressInteractionListener(new InteractionListener(this, adListener, activity));
            // render only starts rendering. The ad appears later, from onRenderSuccess, on the
            // activity passed to show.
            expressAd.render();
        }else{
            ready = false;
            if(adListener != null){
                adListener.onAdFailed(new DxAdError("ttAd is null..."));
            }
        }
    }

    static class InteractionListener implements TTNativeExpressAd.AdInteractionListener {
        final ToutiaoInterstial outer;
        final Activity activity;
        final IDxAdListener listener;

        InteractionListener(ToutiaoInterstial outer, IDxAdListener listener, Activity activity) {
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
            // Clearing ready here makes a second show fail until another load completes.
            ToutiaoInterstial.ready = false;
            if(this.listener != null) {
                this.listener.onAdShow();
            }

        }

        public void onRenderFail(View view, String s, int i) {
            ToutiaoInterstial.ready = false;
            if(this.listener != null) {
                this.listener.onAdFailed(new DxAdError(i, s));
            }

        }

        public void onRenderSuccess(View view, float v, float v1) {
            ToutiaoInterstial.expressAd.showInteractionExpressAd(this.activity);
        }
    }

    static class LoadListener implements TTAdNative.NativeExpressAdListener {
        final IDxAdListener listener;
        final ToutiaoInterstial outer;

        LoadListener(ToutiaoInterstial outer, IDxAdListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void onError(int i, String s) {
            ToutiaoInterstial.ready = false;
            if(this.listener != null) {
                this.listener.onAdFailed(new DxAdError(i, s));
            }

        }

        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            if(list != null && list.size() != 0) {
                // Only the first ad is kept, although the slot asks for one.
                ToutiaoInterstial.expressAd = list.get(0);
                ToutiaoInterstial.ready = true;
                if(this.listener != null) {
                    this.listener.onAdReady();
                }
            } else {
                ToutiaoInterstial.ready = false;
                if(this.listener != null) {
                    this.listener.onAdFailed(new DxAdError("ads is empty.."));
                }
            }

        }
    }
}
