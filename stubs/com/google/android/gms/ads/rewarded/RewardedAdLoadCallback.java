/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20-style API): the served artifacts
 * lack these classes or have the older API, and an ad service is not rebuilt here. Written from this
 * app's calls only: it serves no ads; every load reports "no fill" on the main thread.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
