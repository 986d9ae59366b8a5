package com.tordaZo;

/**
 * Splash lifecycle events; onAdFailed also fires when a show request is refused.
 */
public interface CygnusSplashAdListener {

    /** Called when the app open ad has loaded. */
    void onAdLoaded();

    /** Called when a full screen content is opened. */
    void onAdOpened();

    /** Called when a full screen content is closed. */
    void onAdClosed();

    /** Called when the ad failed to load or to show. */
    void onAdFailed(TordaZoError adError);

}
