package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;
import com.mirimex.ad.banner.BaseDxBanner;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtBanner extends BaseDxBanner{
	private static final String GDT_REFRESH_TIME_KEY = GdtConstants.REFRESH_TIME_KEY;
	private static final int GDT_BANNER_DEFAULT_REFRESH_TIME = 30;
	private UnifiedBannerView bannerView;
	private ViewGroup mContainner;
	private boolean mVisibility = true;
	
	@Override
	public void onDestory(Activity act) {
		if(mContainner != null){
			mContainner.removeAllViews();
		}
		if (bannerView != null) {
			bannerView.destroy();
			bannerView = null;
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
		mVisibility = visibility;
		if(mContainner != null){
			mContainner.setVisibility(mVisibility?View.VISIBLE:View.GONE);
		}
	}

	@Override
	public void show(final Activity act, final ViewGroup container, String posId,
			JSONObject extOpt, final IDxAdListener listener) {
		String gdtAppKey = GdtEntry.getAppId();
		
		onDestory(act);
		mContainner = container;
		bannerView = new UnifiedBannerView(act, posId,new UnifiedBannerADListener() {

			@Override
			public void onNoAD(AdError arg0) {
				if(listener != null){
					listener.onAdFailed(new DxAdError(arg0.getErrorCode(),arg0.getErrorMsg()));
				}
			}

			@Override
			public void onADReceive() {
				if(listener != null){
					listener.onAdReady();
				}
			}

			@Override
			public void onADExposure() {
				if(listener != null){
					listener.onAdShow();
				}
			}

			@Override
			public void onADClosed() {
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
			public void onADOpenOverlay() {

			}

			@Override
			public void onADCloseOverlay() {

			}
		});
		
		container.addView(bannerView);
		bannerView.loadAD();
		setVisibility(mVisibility);
	}
	
}
