/*
 * Reads the window width, the status bar height and dp conversions from display metrics.
 */
package com.tormeria.smartband.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UIHelper {

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // The status bar height is looked up by the platform's resource name; when that resource
        // is missing, 0 is returned.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        // System resources ignore any app-level display overrides; the rounding matches
        // ScreenUtils.dip2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
