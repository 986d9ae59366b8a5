/*
 * Abstract lifecycle contract for one ad SDK. The three fields set in attachBaseContext stay null
 * until it runs, so it must come before any hook that reads them.
 */
package com.mirimex.ad;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Entry of one ad SDK: gets the context, its init parameters and a listener, then starts the SDK
 * in onApplicationCreate.
 */
public abstract class BaseDxAdEntry {
	protected Context mContext;
	protected JSONObject mInitParams;
	protected InitListener mInitListener;
	/**
	 * Nothing here sets sdkNm, sdkVer or sdkPermission; they stay null unless a subclass assigns
	 * them.
	 */
	protected String sdkNm;
	protected String sdkVer;
	protected String[] sdkPermission;

	public void attachBaseContext(Context baseContext, JSONObject params, InitListener listener) {
		mContext = baseContext;
		mInitParams = params;
		mInitListener = listener;
	}

	public abstract void onApplicationCreate();

	public abstract void onActivityCreate(Activity act);

	public abstract void exit(Activity act);

	public abstract boolean isNeedPermissionInit();

	public abstract void onPermissionDoInit();
}
