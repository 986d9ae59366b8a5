/*
 * Stateless static helpers shared by the ad adapter classes. Resources are found by name and type
 * in the app's own package, so adapters can refer to layouts, drawables and ids without compiled R
 * constants. A class can be probed by name without being initialised. All three log methods write
 * under one fixed tag.
 */
package com.mirimex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Small helpers of the ad adapters: resource lookup by name, sizes, class probes and logging.
 */
public class Ut {
	private static final String TAG = "DxAd";

	public static boolean isStringEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/** The class of that name, or null when it is not there. */
	public static Class<?> getCls(ClassLoader loader, String className) {
		try {
			// initialize is false, so the class's static initialisers do not run. Catching
			// Throwable also turns linkage errors into null.
			return Class.forName(className, false, loader);
		} catch (Throwable e) {
			return null;
		}
	}

	/** Returns its argument as it is: nothing is decoded here. */
	public static String deCode(String str) {
		return str;
	}

	public static int getDrawableId(Context context, String name) {
		return getResId(context, name, "drawable");
	}

	public static int getLayoutId(Context context, String name) {
		return getResId(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getResId(context, name, "id");
	}

	/** 0 when the name is empty or no such resource exists. */
	private static int getResId(Context context, String name, String type) {
		if (isStringEmpty(name)) {
			return 0;
		}
		// getIdentifier answers 0 for an unknown name, so callers must treat 0 as not found.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel for input of zero or more. At density 2.75, 10 dip gives
		// 27.5 + 0.5 = 28.
		return (int) (dip * scale + 0.5f);
	}

	public static String getAppName(Context context) {
		// The label is a CharSequence; String.valueOf flattens it to plain text.
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public static void logE(String msg) {
		Log.e(TAG, msg);
	}

	public static void logI(String msg) {
		Log.i(TAG, msg);
	}

	public static void logD(String msg) {
		Log.d(TAG, msg);
	}
}
