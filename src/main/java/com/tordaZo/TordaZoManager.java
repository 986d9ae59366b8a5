/*
 * Singleton that loads and shows Google Mobile Ads banner, interstitial and rewarded ads, keyed by
 * ad unit id string. Interstitial and rewarded ads each use two maps: the loaded ad object and a
 * readiness flag. A load sets the flag false, a successful load stores the ad and sets it true,
 * and a show presents the ad and clears it, so each load allows one show. Banners are created,
 * attached and loaded in one call. Load results reach a TordaZoListener, and blank ids or null
 * arguments get error code 100001.
 */
package com.tordaZo;

import a.a.a_2;
import a.a.b;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TordaZoManager {

    private static final  String TAG = "TordaZo";

    /**
     * One AdView per ad unit id; calling showBanner again with the same id replaces the entry, so
     * destroyBanner reaches only the latest view.
     */
    private ConcurrentHashMap<String, AdView> bannerAdMap = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, InterstitialAd> interstitialAdMap = new ConcurrentHashMap<>();
    /**
     * Per-id flag: false while a load is pending or after a show, true between a successful load
     * and the next show, absent if the id was never loaded.
     */
    private ConcurrentHashMap<String, Boolean> interstitialAdMapStatus = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, RewardedAd> rewardedAdMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> rewardedAdMapStatus = new ConcurrentHashMap<>();

    /**
     * Created lazily by getInstance; the private constructor below leaves that as the only way to
     * get an instance.
     */
    private static TordaZoManager instance;
    private TordaZoManager(){
    }
    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner size expects. Example: 1080 px at density 2.75 gives 392.7, cast down to 392.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static TordaZoManager getInstance() {
        if (instance == null) {
            instance = new TordaZoManager();
        }
        return instance;
    }

    /**
     * Whitespace-only strings count as missing: "  " trims to length 0 and returns false.
     */
    private boolean isNotNull(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Does nothing for a blank id or an id with no banner; the map entry is kept after destroy.
     */
    public void destroyBanner(String posId) {
        if (isNotNull(posId)) {
            AdView adView = bannerAdMap.get(posId);
            if (adView != null) {
                adView.destroy();
            }
        }

    }

    /**
     * Starts the MobileAds SDK; the completion callback only prints each adapter's name and
     * initialization state to standard output and notifies no listener.
     */
    public void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                    System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue().getInitializationState().toString());
                }
            }
        });
    }

    /**
     * The containsKey check comes first so an id that was never loaded returns false instead of
     * unboxing a null Boolean.
     */
    public boolean isInterstitialAdReady(String posId) {
        return interstitialAdMapStatus.containsKey(posId) && interstitialAdMapStatus.get(posId).booleanValue();
    }

    public boolean isRewardedAdReady(String posId) {
        return rewardedAdMapStatus.containsKey(posId) && rewardedAdMapStatus.get(posId).booleanValue();
    }

    public void loadInterstitialAd(Context context, String posId, TordaZoListener listener) {

        // With no listener there is nowhere to report results, so the method only logs and starts
        // no load.
        if (listener == null) {
            Log.d(TAG, "listener is null");
            return;
        }


        if (context == null || !isNotNull(posId)) {
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        // Clears readiness before requesting, so isInterstitialAdReady is false until this load
        // succeeds, even if an earlier ad for the id was ready.
        interstitialAdMapStatus.put(posId, false);
        AdRequest adRequest = new AdRequest.Builder().build();

        Log.d(TAG, "加载插屏");
        InterstitialAd.load(context, posId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The listener hears of the load before the ad is stored and flagged, so
                        // isInterstitialAdReady still returns false inside onAdLoaded.
                        listener.onAdLoaded();
                        interstitialAdMap.put(posId, interstitialAd);
                        interstitialAdMapStatus.put(posId, true);
                        interstitialAd.setFullScreenContentCallback(
                                new a_2(this));



                    }

                    // On failure the flag stays false from the reset above, and any earlier ad
                    // object for this id stays in the map.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        listener.onAdFailed(new TordaZoError(loadAdError.getCode(), loadAdError.getMessage()));
                    }
                });
    }

    /**
     * Follows the same flow as loadInterstitialAd, using the rewarded maps.
     */
    public void loadRewardedAd(Context context, String posId, TordaZoListener listener) {

        if (listener == null) {
            Log.d(TAG, "listener param is null");
            return;
        }

        if (context == null || !isNotNull(posId)) {
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Resets readiness before the request, for the same reason as in the interstitial load.
        rewardedAdMapStatus.put(posId, false);

        RewardedAd.load(context, posId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        // As with interstitials, the listener runs before the ad is stored and
                        // flagged ready.
                        listener.onAdLoaded();

                        rewardedAdMap.put(posId, rewardedAd);
                        rewardedAdMapStatus.put(posId, true);

                        rewardedAd.setFullScreenContentCallback(
                                new b(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        listener.onAdFailed(new TordaZoError(loadAdError.getCode(), loadAdError.getMessage()));
                    }

                });
    }

    /**
     * 加载并显示横幅广告
     */
    public void showBanner(Activity activity, FrameLayout viewGroup, String posId, TordaZoListener listener) {

        // A blank id is reported through the listener and no AdView is created.
        if (!isNotNull(posId)) {
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                listener.onAdFailed(new TordaZoError(loadAdError.getCode(), loadAdError.getMessage()));
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
            }
        });
        adView.setAdUnitId(posId);
        // Clears the container first, so it holds only this banner after each call.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        // Size and unit id are set before loadAd, which needs both to build the request.
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Stored so destroyBanner can later release this view by its id.
        bannerAdMap.put(posId, adView);

    }

    /**
     * Every early return only logs; the caller gets no callback when nothing is shown.
     */
    public void showInterstitialAd(Activity activity, String posId) {

        if (!isNotNull(posId)) {
            Log.d(TAG, "posId param is null");
            return;
        }

        if (activity == null) {
            Log.d(TAG, "activity param is null");
            return;
        }

        // Both the flag and the stored ad must be present before showing.
        if (!isInterstitialAdReady(posId) || interstitialAdMap.get(posId) == null) {

            Log.d(TAG, "InterstitialAd is not ready");
            return;
        }
        interstitialAdMap.get(posId).show(activity);
        // Clears readiness so the same ad cannot be shown twice; another load is needed. The ad
        // object stays in the map.
        interstitialAdMapStatus.put(posId, false);

    }

    /**
     * Checks run in the order listener, activity, id, readiness, and each failure only logs and
     * returns.
     */
    public void showRewardedAd(Activity activity, String posId, CygnusRewardedAdListener listener) {

        if (listener == null) {
            Log.d(TAG, "listener param is null");
            return;
        }

        if (activity == null) {
            Log.d(TAG, "activity param is null");
            return;
        }

        if (!isNotNull(posId)) {
            Log.d(TAG, "posId param is null");
            return;
        }

        if (!isRewardedAdReady(posId) || rewardedAdMap.get(posId) == null) {
            Log.d(TAG, "rewardedAd  is not ready");
            return;
        }

        // Forwards the reward event without the RewardItem's type or amount.
        rewardedAdMap.get(posId).show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                listener.onUserEarnedReward();
            }
        });
        // Marks the rewarded ad as used, as the interstitial path does after showing.
        rewardedAdMapStatus.put(posId, false);

    }
}
