/*
 * Stand-in for the TopOn ad SDK (com.anythink): the SDK is not served by the package registry, and
 * an ad network is not rebuilt here. Written from this app's calls only: it serves no ads, shows a
 * plain placeholder marked as such, and reports the listener callbacks on the main thread.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdClicked(ATAdInfo atAdInfo);

    void onInterstitialAdShow(ATAdInfo atAdInfo);

    void onInterstitialAdClose(ATAdInfo atAdInfo);

    void onInterstitialAdVideoStart(ATAdInfo atAdInfo);

    void onInterstitialAdVideoEnd(ATAdInfo atAdInfo);

    void onInterstitialAdVideoError(AdError adError);
}
