/*
 * Shares one banner ad across screens: showBanner builds a DxAd for a layout and requests the home
 * or other placement, and the visibility and lifecycle methods act on whichever banner was built
 * last. Each of those methods does nothing until showBanner has run once.
 */
package com.tormeria.smartband.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.dx.api.DxAd;
import com.dx.api.DxAdType;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;

public class ADHolder {
    private static ADHolder adHolder;
    public static final String AD_SPLASH_ID="10000015";
    public static final String AD_BANNER_ID_HOME ="10000058";//首页banner id

    public static final String AD_BANNER_ID_OTHER ="10000059";//其他页面banner id

    public static final String TEST_AD_SPLASH_ID="1000002";
    public static final String TEST_AD_BANNER_ID="1000001";
    private DxAd dxBannerAd;
    private static final String TAG = "ADUtil";

    private ADHolder() {
    }

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static ADHolder getInstance() {
        if (adHolder == null) {
            synchronized (ADHolder.class) {
                if (adHolder == null) {
                    adHolder = new ADHolder();
                }
            }
        }
        return adHolder;
    }
    public void showBanner(Activity activity, RelativeLayout adsParentLayout,boolean isMain) {
        // Every call replaces dxBannerAd, so later visibility and lifecycle calls reach only this
        // newest banner.
        dxBannerAd=new DxAd(activity, adsParentLayout, new IDxAdListener() {
            @Override
            public void onAdFailed(DxAdError adError) {
                Log.d(TAG, "banner show fail:"+adError.toString());
            }
            @Override
            public void onAdShow() {
                // Show, click, ready and reward events are each recorded under the banner
                // category; failures are only logged and dismissal does nothing.
                UMStatistics.zhAdStatistics("banner", "onAdShow");

            }
            @Override
            public void onAdClick() {
                UMStatistics.zhAdStatistics("banner", "onAdClick");

            }
            @Override
            public void onAdDismissed() {
            }
            @Override
            public void onAdReady() {
                UMStatistics.zhAdStatistics("banner", "onAdReady");

            }
            @Override
            public void onAdReward() {
                UMStatistics.zhAdStatistics("banner", "onAdReward");

            }
        }, DxAdType.BANNER);
        // Recorded before showAd is called, so it comes before any callback that this request
        // triggers.
        UMStatistics.zhAdStatistics("banner", "showAd");

        // isMain true selects the home placement ID, false the one for other pages.
        dxBannerAd.showAd(isMain?AD_BANNER_ID_HOME:AD_BANNER_ID_OTHER);

    }
    //设置banner显示
    public void setBannerVisibility() {
        if (dxBannerAd!=null)
            dxBannerAd.setVisibility(true);
    }
    //设置banner不显示
    public void setBannerInvisibility() {
        if (dxBannerAd!=null)
            dxBannerAd.setVisibility(false);
    }
    public void onResume() {
        if (dxBannerAd != null) {
            dxBannerAd.onResume();
        }
    }
    public void onPause() {
        if (dxBannerAd != null) {
            dxBannerAd.onPause();
        }
    }
    public void onStop() {
        if (dxBannerAd != null) {
            dxBannerAd.onStop();
        }

    }
    public void onDestroy() {
        if (dxBannerAd!=null) {
            // The DxAd method is spelled onDestory; dxBannerAd is not cleared here.
            dxBannerAd.onDestory();
        }

    }
}
