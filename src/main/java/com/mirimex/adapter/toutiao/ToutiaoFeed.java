/*
 * Shows one native feed ad from the ad SDK inside a caller-supplied container, drawn as a card
 * anchored to the bottom and centred horizontally. show stores the activity, listener and
 * container, reads layout percentages from params, then requests one feed ad. LoadListener keeps
 * the first ad, reports ready and replays the last requested visibility; setVisibility draws
 * through renderAd only when visible. renderAd builds the views and registers them with the ad,
 * and InteractionListener forwards clicks and impressions to the IDxAdListener. onDestory empties
 * the container and drops the activity, so isReady is false afterwards.
 */
package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoFeed implements IDxAd {
    private Activity activity;
    private ViewGroup container;
    private TTAdNative adNative;
    TTFeedAd feedAd;
    IDxAdListener listener;
    /**
     * Remembers the requested visibility, so an ad that finishes loading after
     * setVisibility(false) stays hidden until setVisibility(true).
     */
    boolean visible = true;
    /**
     * Card width as a percentage of screen width; 100 means full width.
     */
    private float sizePercent = 100;
    /**
     * Share of the free vertical space used as bottom margin; 0 puts the card flush with the
     * bottom.
     */
    private float yOffsetPercent = 0;

    @Override
    public boolean isReady() {
        // True only after show has stored the activity and listener and a feed ad has loaded;
        // onDestory nulls the activity, so this turns false again.
        if(activity != null && feedAd != null && listener != null){
            return true;
        }
        return false;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String codeId, JSONObject params, IDxAdListener adListener) {

    }

    @Override
    public void onDestory(Activity activity) {
        if(container != null){
            container.removeAllViews();
            container = null;
        }
        this.activity = null;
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
        // The flag is recorded even while container is null (before show or after onDestory), and
        // LoadListener applies it later.
        visible = isVisible;
        if(container != null){
            if(isVisible){
                // Each visible call rebuilds the whole card through renderAd, which empties the
                // container first, so repeated calls don't stack views.
                if(activity != null && feedAd != null && listener != null){
                    Ut.logI("feed view visibility");
                    container.setVisibility(View.VISIBLE);
                    renderAd(activity, feedAd, listener);
                }
            }else{
                Ut.logI("feed view gone");
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container, String codeId, JSONObject params, final IDxAdListener adListener) {
        this.activity = activity;
        this.listener = adListener;
        this.container = container;
        // params must be non-null. optString gives an empty string for a missing key, which keeps
        // the current value, and a non-numeric value is logged and also leaves the current value.
        String ySizePercent = params.optString("y_offset_percent");
        if(!Ut.isStringEmpty(ySizePercent)){
            try {
                yOffsetPercent = Float.parseFloat(ySizePercent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        String xSizePercent = params.optString("size_percent");
        if(!Ut.isStringEmpty(xSizePercent)){
            try {
                sizePercent = Float.parseFloat(xSizePercent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setAdCount(1)
                .build();
        adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        // Loading is asynchronous, and LoadListener reads feed.listener, so the listener must be
        // assigned above before this call.
        adNative.loadFeedAd(adSlot, new LoadListener(this));
    }

    private void renderAd(Activity activity, TTFeedAd ad, IDxAdListener listener){
        container.removeAllViews();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Example: widthPixels 1080 and sizePercent 100 give width 1080, and 1080/1.78 = 606.7
        // truncates to height 606; with heightPixels 1920 and yOffsetPercent 10, bottomMargin =
        // (1920-606)*0.1 = 131.
        float x_size_per = sizePercent / 100f;
        float y_size_per = yOffsetPercent / 100f;
        int width = (int) (x_size_per * displayMetrics.widthPixels);
        int height = (int) (width / 1.78);
        Ut.logI("feed view width:" + width + "height:" + height);
        int bottomMargin = (int) ((displayMetrics.heightPixels - height) * y_size_per);
        Ut.logI("feed bottomMargin:" + bottomMargin);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = bottomMargin;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout adFeedView = new RelativeLayout(activity);
        // The card is attached before the media type is checked, so on any failure return below,
        // an empty card remains in the container.
        container.addView(adFeedView, lp);
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // An image mode other than the four cases skips this block and goes on to add the label
        // and logo and register the card without media.
        switch (ad.getImageMode()){
            case 2: { // small image
                listener.onAdFailed(new DxAdError("不支持小图类型。"));
                return;
            }
            case 3: { // large image
                ImageView imageView = new ImageView(activity);
                adFeedView.addView(imageView, lp);
                List<TTImage> imageList = ad.getImageList();
                if(imageList != null && imageList.size() > 0){
                    // Only the first image of the list is used. An invalid first image is reported
                    // as a failure, even if later images are valid.
                    TTImage image = imageList.get(0);
                    if(image != null && image.isValid()){
                        Glide.with(activity).load(image.getImageUrl()).into(imageView);
                    }else{
                        listener.onAdFailed(new DxAdError("广告图已失效。"));
                        return;
                    }
                }else{
                    listener.onAdFailed(new DxAdError("没有广告图。"));
                    return;
                }
                break;
            }
            case 4: { // group image
                listener.onAdFailed(new DxAdError("不支持组图类型。"));
                return;
            }
            case 5: { // video
                RelativeLayout videoLayout = new RelativeLayout(activity);
                adFeedView.addView(videoLayout, lp);
                // The SDK supplies the video view. A null view is reported as a failure before the
                // video listener is attached.
                View videoView = ad.getAdView();
                if (videoView != null) {
                    videoLayout.removeAllViews();
                    videoLayout.addView(videoView);
                } else {
                    listener.onAdFailed(new DxAdError("广告视频view为null。"));
                    return;
                }
                ad.setVideoAdListener(new VideoListener(this));
                break;
            }
        }

        TextView descTextView = new TextView(activity);
        descTextView.setText("广告");
        descTextView.setTextColor(Color.DKGRAY);
        descTextView.setTextSize(9);
        int margin = Ut.dip2px(activity, 1);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // ALIGN_PARENT_START is used only from API 17. Older devices rely on ALIGN_PARENT_LEFT
        // alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp2.addRule(RelativeLayout.ALIGN_PARENT_START);
        }
        lp2.leftMargin = margin;
        lp2.bottomMargin = margin;
        adFeedView.addView(descTextView, lp2);

        ImageView adLogo = new ImageView(activity);
        int width2 = Ut.dip2px(activity, 16);
        lp2 = new RelativeLayout.LayoutParams(width2, width2);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp2.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        lp2.rightMargin = margin;
        lp2.bottomMargin = margin;
        adFeedView.addView(adLogo, lp2);

        //可以被点击的view
        ad.setActivityForDownloadApp(activity);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adFeedView);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(adFeedView);
        // The same card is both the click view and the creative view, and both kinds of click
        // reach the listener as onAdClick.
        ad.registerViewForInteraction(container, clickViewList, creativeViewList, new InteractionListener(this, listener));
    }

    /**
     * Completes show: holds the adapter so the loaded ad and the visibility replay go back into
     * its fields.
     */
    static class LoadListener implements TTAdNative.FeedAdListener {
        final ToutiaoFeed feed;

        LoadListener(ToutiaoFeed feed) {
            this.feed = feed;
        }

        public void onError(int i, String s) {
            // Passes the SDK error code and message to the caller unchanged.
            this.feed.listener.onAdFailed(new DxAdError(i, s));
        }

        public void onFeedAdLoad(List<TTFeedAd> list) {
            if (list != null && !list.isEmpty()) {
                this.feed.feedAd = list.get(0);
                this.feed.listener.onAdReady();
                // Applies the stored visibility: when visible, this draws the ad immediately; when
                // hidden, it only hides the container.
                this.feed.setVisibility(this.feed.visible);
            } else {
                this.feed.listener.onAdFailed(new DxAdError("on FeedAdLoaded: ad is null."));
            }

        }
    }

    /**
     * Reacts to video playback events only by logging; nothing is reported to the IDxAdListener.
     */
    static class VideoListener implements TTFeedAd.VideoAdListener {
        final ToutiaoFeed feed;

        VideoListener(ToutiaoFeed feed) {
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
            // This tests the adapter's stored ad rather than an argument, because this callback
            // receives only positions.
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

    /**
     * Maps the SDK's two click callbacks to the single onAdClick, and its impression callback to
     * onAdShow.
     */
    static class InteractionListener implements TTNativeAd.AdInteractionListener {
        final IDxAdListener listener;
        final ToutiaoFeed feed;

        InteractionListener(ToutiaoFeed feed, IDxAdListener listener) {
            this.feed = feed;
            this.listener = listener;
        }

        public void onAdClicked(View view, TTNativeAd ad) {
            Ut.logI("广告被点击");
            this.listener.onAdClick();
        }

        public void onAdCreativeClick(View view, TTNativeAd ad) {
            Ut.logI("广告创意按钮被点击");
            this.listener.onAdClick();
        }

        public void onAdShow(TTNativeAd ad) {
            Ut.logI("广告曝光展示");
            this.listener.onAdShow();
        }
    }
}
