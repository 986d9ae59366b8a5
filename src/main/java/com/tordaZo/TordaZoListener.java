package com.tordaZo;

/**
 * Receives load results and ad events forwarded by TordaZoManager.
 */
public interface TordaZoListener {

    void onAdFailed(TordaZoError adError);

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();
}
