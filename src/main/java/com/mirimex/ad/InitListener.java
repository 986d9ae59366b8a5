/*
 * Success has no payload; failure carries a DxAdError.
 */
package com.mirimex.ad;

/**
 * Result of starting one ad SDK.
 */
public interface InitListener {
	public void onSuccess();

	public void onFail(DxAdError adError);
}
