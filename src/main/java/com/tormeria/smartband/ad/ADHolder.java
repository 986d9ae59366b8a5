/*
 * Wraps the ATSDK ad library to show banner, interstitial and splash ads. init sets up the SDK
 * with the application context, and the show methods are meant to be called after it. Each show
 * method builds a new ad object, attaches a listener, then starts loading, and everything after
 * that happens in SDK callbacks. The splash flow always ends by opening MainActivity and finishing
 * the current activity, whether the ad is dismissed, times out or has no fill.
 */
package com.tormeria.smartband.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.utils.UIHelper;

public class ADHolder {
    private static final String TAG = "ADHolder";

    /**
     * Also turns SDK network debug logging off.
     */
    public static void init(AppApplication application) {
        ATSDK.init(application.getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY");
        ATSDK.setNetworkLogDebug(false);
    }

    /**
     * Adds the banner view to adContainer before calling loadAd, so its space is reserved while
     * the ad loads. Each call creates another banner view in the container.
     */
    public static void showBannerAd(Activity activity, FrameLayout adContainer) {
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "showBannerAd onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "showBannerAd onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "showBannerAd onBannerShow 广告展示成功");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "showBannerAd onBannerClose 广告关闭");
                // Removes the banner from its parent on close so the container no longer shows it.
                // The parent null check avoids removing a view that is already detached.
                if(bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }
        });
        // The banner is sized to the full window width, with height computed to keep a 320:50
        // ratio. For example, a width of 1080 gives 1080 / 320 * 50 = 168.75, which the int cast
        // truncates to 168.
        int windowWidth = UIHelper.getWindowWidth(activity);
        // 320x50 banner scaled to the window width
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(windowWidth, (int) ((float) windowWidth / 320.0 * 50));
        bannerView.setLayoutParams(layoutParams);
        adContainer.addView(bannerView);
        bannerView.loadAd();
    }

    /**
     * Shows the interstitial as soon as loading finishes, so calling this both loads and displays
     * the ad. A failed load only logs, and nothing is shown.
     */
    public static void showInterstitial(Activity activity) {
        ATInterstitial interstitialAd = new ATInterstitial(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
                // isAdReady guards show so it is not attempted when the loaded ad is not ready for
                // display.
                if(interstitialAd.isAdReady()) {
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError: " + adError.getFullErrorInfo());
            }
        });
        interstitialAd.load();
    }

    public static void showSplashAd(Activity activity, FrameLayout adContainer) {

        // The 5000 is passed to the SDK as the splash load timeout, in milliseconds.
        ATSplashAd splashAd = new ATSplashAd(activity, "YOUR_SPLASH_PLACEMENT_ID", null, 5000, "");
        splashAd.setAdListener(new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                Log.i(TAG, "showSplashAD onAdLoaded isTimeout: " + b);
                // A load reported as late (b true) is not shown, so the ad cannot appear after the
                // timeout path has already moved on to MainActivity.
                if(!b) {
                    splashAd.show(activity, adContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "showSplashAD onAdLoadTimeout");
                // A timeout, no fill or dismissal all continue to MainActivity, so the user is
                // never left on the splash screen.
                jumpPage(activity);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "showSplashAD onNoAdError: " + adError.getFullErrorInfo());
                jumpPage(activity);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "showSplashAD onAdShow");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i(TAG, "showSplashAD onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(TAG, "showSplashAD onAdDismiss");
                jumpPage(activity);
            }
        });

        splashAd.loadAd();
    }

    /**
     * Starts MainActivity and finishes the calling activity, so pressing back does not return to
     * the splash screen.
     */
    private static void jumpPage(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

}
