package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;
import com.mirimex.ad.IDxResponse;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

import java.util.List;

public class GdtNative implements IDxAd {

	private NativeExpressAD nativeExpressAD;
	
	@Override
	public void onDestory(Activity act) {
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
	public void show(Activity act, ViewGroup container, String posId,
			JSONObject extOpt, final IDxAdListener listener) {
		nativeExpressAD = new NativeExpressAD(act, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
			@Override
			public void onNoAD(AdError arg0) {
				Ut.logE("广告加载失败--> "+arg0.getErrorCode()+"--->"+arg0.getErrorMsg());
				if(listener != null){
					listener.onAdFailed(new DxAdError(arg0.getErrorCode(),arg0.getErrorMsg()));
				}
			}

			@Override
			public void onADLoaded(List<NativeExpressADView> arg0) {
				if(arg0 != null && arg0.size() > 0){
					if(listener != null){
						listener.onAdReady();
					}
					if(listener != null){
						((IDxResponse<NativeExpressADView>)listener).onResponse(arg0);
					}
				}
			}

			@Override
			public void onRenderFail(NativeExpressADView arg0) {
				
			}

			@Override
			public void onRenderSuccess(NativeExpressADView arg0) {
				
			}

			@Override
			public void onADExposure(NativeExpressADView arg0) {
				if(listener != null){
					listener.onAdShow();
				}
			}

			@Override
			public void onADClicked(NativeExpressADView arg0) {
				if(listener != null){
					listener.onAdClick();
				}
			}

			@Override
			public void onADClosed(NativeExpressADView arg0) {
				if(listener != null){
					listener.onAdDismissed();
				}
				if(listener != null){
					((IDxResponse<NativeExpressADView>)listener).onAdClose(arg0);
				}
			}

			@Override
			public void onADLeftApplication(NativeExpressADView arg0) {
				
			}

			@Override
			public void onADOpenOverlay(NativeExpressADView arg0) {
				
			}

			@Override
			public void onADCloseOverlay(NativeExpressADView arg0) {
				
			}
		}); 
		int count = 6;
		nativeExpressAD.loadAD(count);
	}

	@Override
	public void load(Activity act, ViewGroup container, String posId,
			JSONObject extOpt, IDxAdListener listener) {

	}

	@Override
	public boolean isReady() {
		return false;
	}
}
