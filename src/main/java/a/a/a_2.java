/*
 * Receives the full-screen callbacks of one interstitial (shown, dismissed, failed to show) and
 * turns each into a single debug line under the shared TordaZo tag. None of them changes state,
 * shows another ad or reloads one.
 */
package a.a;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen events of an interstitial loaded by TordaZoManager (given the load callback that got
 * it); they are logged.
 */
public class a_2 extends FullScreenContentCallback {
    private static final String TAG = "TordaZo";

    private final InterstitialAdLoadCallback loadCallback;

    public a_2(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(TAG, "interstitial dismissed");
    }

    /**
     * A show failure puts the ads SDK's numeric code and its message on one line, separated by a
     * space.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(TAG, "interstitial failed to show: " + adError.getCode() + " " + adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(TAG, "interstitial showed");
    }
}
