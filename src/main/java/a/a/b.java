/*
 * Receives the full-screen callbacks of one rewarded ad (shown, dismissed, failed to show) and
 * turns each into a single debug line under the shared TordaZo tag. None of them changes state,
 * grants a reward or reloads anything.
 */
package a.a;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Full-screen events of a rewarded ad loaded by TordaZoManager (given the load callback that got
 * it); they are logged.
 */
public class b extends FullScreenContentCallback {
    private static final String TAG = "TordaZo";

    private final RewardedAdLoadCallback loadCallback;

    public b(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(TAG, "rewarded ad dismissed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ads SDK's numeric code and its message go on one line, separated by a space.
        Log.d(TAG, "rewarded ad failed to show: " + adError.getCode() + " " + adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(TAG, "rewarded ad showed");
    }
}
