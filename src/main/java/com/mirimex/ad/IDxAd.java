/*
 * Contract every ad adapter implements, so one caller can drive any SDK's ad types with the same
 * calls and get results through IDxAdListener.
 */
package com.mirimex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * One ad type of one SDK (banner, interstitial, splash, native, video), driven by the activity's
 * lifecycle.
 */
public interface IDxAd {
	public void show(Activity act, ViewGroup container, String posId, JSONObject extOpt, IDxAdListener listener);

	public void load(Activity act, ViewGroup container, String posId, JSONObject extOpt, IDxAdListener listener);

	/**
	 * BaseDxBanner answers true unconditionally, since its load does nothing.
	 */
	public boolean isReady();

	public void setVisibility(boolean visibility);

	public void onDestory(Activity act);

	public void onPause(Activity act);

	public void onResume(Activity act);

	public void onStop(Activity act);
}
