package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstial implements IDxAd {
	private static UnifiedInterstitialAD unifiedInterstitialAD;
	static boolean isReady = false;
	@Override
	public void onDestory(Activity act) {
		if (unifiedInterstitialAD != null) {
			unifiedInterstitialAD.destroy();
			unifiedInterstitialAD = null;
		}
	}

	@Override
	public void onPause(Activity act) {
	}

	@Override
	public void onResume(Activity act) {
	}

	@Override
	public void onStop(Activity act) {
	}

	@Override
	public void setVisibility(boolean visibility) {
		
	}
	
	@Override
	public void show(final Activity act, final ViewGroup container,
			String posId, JSONObject extOpt, final IDxAdListener listener) {
		Ut.logE("GDT Interstial showAd");
		if(isReady && unifiedInterstitialAD != null){
			unifiedInterstitialAD.show();
		}else{
			isReady = false;
			if(listener != null){
				listener.onAdFailed(new DxAdError("GDTAd is null..."));
			}
		}
	}

	@Override
	public boolean isReady() {
		return isReady;
	}
	
	@Override
	public void load(Activity act, ViewGroup container, String posId,
			JSONObject extOpt, final IDxAdListener listener) {
		Ut.logE("GDT Interstial loadAd");
		if (unifiedInterstitialAD != null) {
			unifiedInterstitialAD.close();
			unifiedInterstitialAD.destroy();
			unifiedInterstitialAD = null;
		}
		
		unifiedInterstitialAD = new UnifiedInterstitialAD(act, posId,new UnifiedInterstitialADListener() {
			@Override
			public void onNoAD(AdError arg0) {
				isReady = false;
				if(listener != null){
					listener.onAdFailed(new DxAdError(arg0.getErrorCode(),arg0.getErrorMsg()));
				}
			}

			@Override
			public void onADReceive() {
				isReady = true;
				if(listener != null){
					listener.onAdReady();
				}
			}

			@Override
			public void onADOpened() {
				isReady = false;
			}

			@Override
			public void onADExposure() {
				isReady = false;
				if(listener != null){
					listener.onAdShow();
				}
			}

			@Override
			public void onADClosed() {
				isReady = false;
				if(listener != null){
					listener.onAdDismissed();
				}
			}

			@Override
			public void onADClicked() {
				if(listener != null){
					listener.onAdClick();
				}
			}

			@Override
			public void onADLeftApplication() {

			}

			@Override
			public void onRenderSuccess() {
				
			}

			@Override
			public void onRenderFail() {
				
			}

			@Override
			public void onVideoCached() {
				
			}
		});
		unifiedInterstitialAD.loadAD();
	}
}
