/*
 * Converts density-independent sizes to pixels and sp using the context's display metrics.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 before the cast rounds the result: at density 2.625, 10 dp is 26.25 + 0.5 =
        // 26.75, which is cut to 26.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to pixels, unrounded, for drawing and text sizes. */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /** The sp value that shows as large as dpValue dp whatever the user's font scale. */
    public static float dp2sp(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // At density 3 and scaledDensity 3.6 (font scale 1.2), 10 dp gives 30 / 3.6 = 8.33 sp,
        // which renders as 30 px.
        return dpValue * dm.density / dm.scaledDensity;
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
