package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import org.json.JSONObject;

public class ToutiaoInterstial implements IDxAd {
    /**
     * Static, like expressAd. Every instance shares one loaded ad and one ready flag, so a load on
     * any instance replaces the ad for all.
     */
    static boolean ready = false;

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(final Activity activity, final ViewGroup container, final String codeId, JSONObject params, final IDxAdListener bannerListener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        float expressViewWidth = 350;
        // Height 0 is passed as is when no height parameter is given.
        float expressViewHeight = 0;
        try {
            String widthStr = params.optString("expressViewWidth");
            String heightStr = params.optString("expressViewHeight");
            // Both sizes must be present to override. If the width parses and the height does not,
            // the new width stays and the height remains 0.
            if(!Ut.isStringEmpty(widthStr) && !Ut.isStringEmpty(heightStr)){
                expressViewWidth = Float.parseFloat(widthStr);
                expressViewHeight = Float.parseFloat(heightStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        String toutiaoDownloadType = params.optString("TT_DOWNLOAD_TYPE");
        int TT_DOWNLOAD_TYPE;
        // Any non-empty value, whatever its content, selects 0. Only an empty value selects 1.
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
        adNative.loadInteractionExpressAd(adSlot, new ToutiaoInterstial$2(this, bannerListener));
    }

    @Override
    public void onDestory(Activity activity) {
        // Destroys the shared static ad, which affects every instance.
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

    static TTNativeExpressAd expressAd;
    @Override
    public void show(final Activity activity, ViewGroup container, String codeId, JSONObject params, final IDxAdListener adListener) {
        // Both the flag and the ad must be set. Otherwise the flag is reset and the failure is
        // reported.
        if(ready && expressAd != null){
            // The listener must be attached before render() so render results reach it. The ad is
            // shown later, in onRenderSuccess.
            expressAd.setExpressInteractionListener(new ToutiaoInterstial$1(this, adListener, activity));
            expressAd.render();
        }else{
            ready = false;
            if(adListener != null){
                adListener.onAdFailed(new DxAdError("ttAd is null..."));
            }
        }
    }
}
