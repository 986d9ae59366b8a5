/*
 * Loads one express banner ad into a caller-supplied container and forwards its load, render,
 * click, show and dislike events to an IDxAdListener. show swaps in the new container, picks the
 * accepted size from config and requests the ad. The rendered view is attached only in
 * onRenderSuccess, after which the stored visible flag is reapplied. The visible flag, the
 * container and the last loaded ad are instance state shared by show, setVisibility and onDestory.
 */
package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;
import com.mirimex.ad.banner.BaseDxBanner;

import org.json.JSONObject;

import java.util.List;

public class ToutiaoBanner extends BaseDxBanner {
    /**
     * The first ad of the latest successful load; onDestory releases it.
     */
    TTNativeExpressAd expressAd;

    @Override
    public void show(final Activity activity, ViewGroup container, String codeId, JSONObject config, final IDxAdListener listener) {
        // Views added by an earlier show are cleared from the old container before it is replaced.
        if(this.container != null) this.container.removeAllViews();
        this.container = container;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The default accepted size is 375 by 60, used unless config supplies both dimensions.
        float expressViewWidth = 375F;
        float expressViewHeight = 60F;

        // Both keys must be non-empty to override the default; for example, width "320" and height
        // "50" request 320 by 50. A null config or an unparsable number is caught here, and any
        // value already assigned is kept. If the width parses but the height does not, the new
        // width is kept with the default height of 60.
        try {
            String expressViewWidthParam = config.optString("expressViewWidth");
            String expressViewHeightParam = config.optString("expressViewHeight");
            if(!Ut.isStringEmpty(expressViewWidthParam) && !Ut.isStringEmpty(expressViewHeightParam)) {
                expressViewWidth = Float.parseFloat(expressViewWidthParam);
                expressViewHeight = Float.parseFloat(expressViewHeightParam);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(640,320)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(listener != null) {
                    listener.onAdFailed(new DxAdError(code, message));
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as a failure, and nothing is rendered.
                if (ads == null || ads.size() == 0){
                    if(listener != null) {
                        listener.onAdFailed(new DxAdError("list is empty"));
                    }
                    return;
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if(listener != null) listener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if(listener != null) listener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if(listener != null) {
                            listener.onAdFailed(new DxAdError(code, msg));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if(listener != null) {
                            listener.onAdReady();
                        }
                        // The container is cleared so only this rendered view is shown. The stored
                        // flag is then reapplied, so a hide requested before rendering still takes
                        // effect.
                        ToutiaoBanner.this.container.removeAllViews();
                        ToutiaoBanner.this.container.addView(view);
                        setVisibility(visible);
                    }
                });
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Ut.logI("position: " + position + " ,value: " + value + " ,boolean: " + enforce);
                        // Choosing a dislike reason removes the banner and reports it as
                        // dismissed.
                        if (ToutiaoBanner.this.container != null) ToutiaoBanner.this.container.removeAllViews();
                        if(listener != null) listener.onAdDismissed();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                expressAd.render();
            }

        });
    }

    boolean visible = true;

    @Override
    public void setVisibility(boolean visible) {
        // Stored first so that a view rendered later picks it up; false maps to GONE, so the
        // container takes no space.
        this.visible = visible;
        if(container != null) {
            container.setVisibility(visible == true ? View.VISIBLE : View.GONE);
        }
    }

    ViewGroup container;
    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onDestory(Activity activity) {
        if(expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void onStop(Activity activity) {

    }
}
