/*
 * One method per ad event; only a failure carries data, as a DxAdError.
 */
package com.mirimex.ad;

/**
 * Events of one ad, as the adapters report them to the app.
 */
public interface IDxAdListener {
	public void onAdFailed(DxAdError adError);

	public void onAdShow();

	public void onAdClick();

	public void onAdDismissed();

	public void onAdReady();

	public void onAdReward();
}
