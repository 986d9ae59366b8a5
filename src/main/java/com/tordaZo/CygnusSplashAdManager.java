package com.tordaZo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds one app open ad per instance, loading at most one at a time and discarding it after four
 * hours.
 */
public class CygnusSplashAdManager {

    private static final String LOG_TAG = "TordaZo";
    private String posId ="";
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    /**
     * Epoch millis of the last successful load; 0 until the first load.
     */
    private long loadTime = 0;

    private CygnusSplashAdListener cygnusSplashAdListener;

    /**
     * Constructor.
     *
     * @param posId the ad unit id of the app open ad
     */
    public CygnusSplashAdManager(String posId, CygnusSplashAdListener cygnusSplashAdListener) {
        this.posId = posId;
        this.cygnusSplashAdListener = cygnusSplashAdListener;
    }

    /**
     * Check if the ad was loaded less than the given number of hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Four hours is 3,600,000 × 4 = 14,400,000 ms; an ad loaded earlier than that counts as
        // expired.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // An expired ad stays referenced but is no longer offered; the next loadAd replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public boolean isShowingAd() {
        return isShowingAd;
    }

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    public void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        // Set before the asynchronous load so repeated calls return early until a callback clears
        // it.
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, posId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // Stamped on success only, so a failed load never extends the age of an
                        // older ad.
                        loadTime = (new Date()).getTime();
                        Log.d(LOG_TAG, "onAdLoaded.");
                        cygnusSplashAdListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        cygnusSplashAdListener.onAdFailed(new TordaZoError(loadAdError.getCode(), loadAdError.getMessage()));
                    }
                });

    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     */
    public void showAdIfAvailable(final Activity activity, CygnusSplashShowListener showListener) {
        // Checks run in order: blank posId (100001), already showing (100002), not ready (100003);
        // a blank posId is reported only to showListener.
        if (posId == null || posId.trim().length() == 0) {
            showListener.onShowAdError(new TordaZoError(100001, "parameter is null"));
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            cygnusSplashAdListener.onAdFailed(new TordaZoError(100002, "The app open ad is already showing."));
            showListener.onShowAdError(new TordaZoError(100002, "The app open ad is already showing."));
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            showListener.onShowAdError(new TordaZoError(100003, "The app open ad is not ready yet."));
            cygnusSplashAdListener.onAdFailed(new TordaZoError(100003, "The app open ad is not ready yet."));
            // Starts a load so a later call can succeed; this call still reports failure.
            loadAd(activity);
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");
        // Callback is attached before show so dismissal or show failure always resets state and
        // preloads the next ad.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d(LOG_TAG, "onAdClosed");
                        showListener.onShowAdComplete();
                        cygnusSplashAdListener.onAdClosed();
                        // Preloads the next ad right after dismissal; appOpenAd is already null,
                        // so loadAd does not return early.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d(LOG_TAG, "onAdFailed: " + adError.getCode());
                        Log.d(LOG_TAG, "onAdFailed: " + adError.getMessage());
                        cygnusSplashAdListener.onAdFailed(new TordaZoError(adError.getCode(), adError.getMessage()));
                        showListener.onShowAdError(new TordaZoError(adError.getCode(), adError.getMessage()));
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "onAdOpened.");
                        cygnusSplashAdListener.onAdOpened();
                    }
                });
        // Set before show so any showAdIfAvailable call made while the ad is up is refused with
        // 100002.
        isShowingAd = true;
        appOpenAd.show(activity);

    }
}
