/*
 * Keys looked up in an ad request's options, plus a helper that reports the activity's current
 * orientation.
 */
package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Ad parameter keys of the Toutiao (Pangle) adapters, and the screen orientation they ask for.
 */
public class ToutiaoConfig {
    public static final String SPLASH_TIMEOUT_KEY = "TT_SPLASH_TIMEOUT";
    public static final String AD_TYPE_KEY = "TT_AD_TYPE";
    public static final String REWARD_TYPE = "reward";

    /**
     * True only for ORIENTATION_LANDSCAPE; portrait and undefined both count as not landscape.
     */
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
