/*
 * Gives banners fixed answers for the preload part of IDxAd; show and the lifecycle methods are
 * left to subclasses.
 */
package com.mirimex.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import org.json.JSONObject;

/**
 * Base of the banner adapters: a banner loads in show(), so there is nothing to preload and it is
 * always ready to be shown.
 */
public abstract class BaseDxBanner implements IDxAd {

	/**
	 * Empty, so the listener never hears anything from load.
	 */
	@Override
	public void load(Activity act, ViewGroup container, String posId, JSONObject extOpt, IDxAdListener listener) {
	}

	@Override
	public boolean isReady() {
		return true;
	}
}
