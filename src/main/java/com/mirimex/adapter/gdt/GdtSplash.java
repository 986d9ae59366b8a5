package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtSplash implements IDxAd{
	private static final String FETCH_TIMEOUT_KEY = GdtConstants.FETCH_TIMEOUT_KEY;
	private SplashAD splashAD;
	private static boolean isCustom = false;
	private static int logoId = -1;
	private static int logoBottomId = -1;//底部logo区域的布局id
	private static View logoBottomView = null;
	/**步进值，当屏幕分辨率超过2136 像素专用;  单位%**/
	private static float hStep = 0f;
	ImageView logoImg;
	FrameLayout bgLayout;
	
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
	public void show(final Activity act, ViewGroup container, String posId,
			JSONObject extOpt, final IDxAdListener listener) {
		int fetchDelay = 0;
		if(extOpt != null){
			try {
				String fetchDelayStr = extOpt.optString(FETCH_TIMEOUT_KEY);
				if(fetchDelayStr != null){
					fetchDelay = Integer.parseInt(fetchDelayStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		bgLayout = new FrameLayout(act);

		logoId = -1 == logoId? Ut.getDrawableId(act,Ut.deCode("")):logoId;
		if(logoId!= -1)
			container.setBackgroundResource(logoId);
		
		splashAD = new SplashAD(act, posId, new SplashADListener() {
			@Override
			public void onADExposure() {

			}

			@Override
			public void onADTick(long millisUntilFinished) {

			}

			@Override
			public void onADPresent() {
				if(logoImg != null){
					logoImg.setVisibility(View.VISIBLE);
				}
				if(listener!= null){
					listener.onAdShow();
				}
			}

			@Override
			public void onADLoaded(long expireTimestamp) {
				if(listener!= null){
					listener.onAdReady();
				}
			}

			@Override
			public void onADDismissed() {
				if(listener!= null){
					listener.onAdDismissed();
				}
			}

			@Override
			public void onNoAD(AdError adError) {
				if(listener!= null){
					listener.onAdFailed(new DxAdError(adError.getErrorCode(), adError.getErrorMsg()));
				}
			}

			@Override
			public void onADClicked() {
				if(listener!= null){
					listener.onAdClick();
				}
			}
		}, fetchDelay);
		
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		int h = dm.heightPixels;

		LinearLayout splashLayout = new LinearLayout(act);
		splashLayout.setOrientation(LinearLayout.VERTICAL);
		ViewGroup splashContainer = null;

		int layoutId = Ut.getLayoutId(act, Ut.deCode(""));
		int splashContainerId = Ut.getId(act, Ut.deCode(""));
		int logoBottomLayoutId = Ut.getId(act, Ut.deCode(""));
		int logoRootViewId = Ut.getId(act, "");

		ViewGroup logoRootLayout = null;
		if(-1 != layoutId && layoutId !=0){
			logoRootLayout = (ViewGroup)LayoutInflater.from(act).inflate(layoutId, null);
			logoRootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		}
		
		if(logoRootLayout != null){
			if(-1 != splashContainerId && 0 != splashContainerId && -1 != logoBottomLayoutId && 0!= logoBottomLayoutId){
				splashContainer = (ViewGroup)logoRootLayout.findViewById(splashContainerId);
				logoBottomView = logoRootLayout.findViewById(logoBottomLayoutId);
				isCustom = true;

				if(-1 != logoRootViewId && 0 != logoRootViewId){
					View logoRoot = logoRootLayout.findViewById(logoRootViewId);
					if(logoRoot != null){
						logoRoot.setVisibility(View.GONE);
					}
				}
			}
		}
		
		if(!isCustom){
			splashContainer = new FrameLayout(act);
			splashContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
		}
		
		splashAD.fetchAndShowIn(splashContainer);

		if(h > 2136){
			hStep = -0.05f;
		}

		if(!isCustom){
			if(-1 != logoId && 0 != logoId){
				splashLayout.addView(splashContainer,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int)(h*(0.8 - hStep))));
			}else{
				splashLayout.addView(splashContainer,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			}

			logoBottomId = Ut.getLayoutId(act, Ut.deCode(""));
			if(-1 != logoBottomId && 0 != logoBottomId){
				splashLayout.removeView(splashContainer);
				if(logoBottomView == null || logoBottomView.getParent() != null){
					logoBottomView = LayoutInflater.from(act).inflate(logoBottomId, null);
				}
			}
			
			Ut.logD("logoId:"+logoId);
			if(logoBottomView != null){
				splashLayout.addView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int)(h*(0.8 - hStep))));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int)(h*(0.2 + hStep)));
				params.addRule(RelativeLayout.BELOW,splashContainer.getId());
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				logoBottomView.setLayoutParams(params);
				splashLayout.addView(logoBottomView);
			}else if(logoId != -1){
				logoImg = new ImageView(act);
				LinearLayout.LayoutParams logoImgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,0);
				logoImgParams.weight = 0.2f;
				logoImg.setLayoutParams(logoImgParams);
				splashLayout.addView(logoImg);
			}
		}

		if(!isCustom){
			bgLayout.addView(splashLayout);
		}else{
			bgLayout.addView(logoRootLayout);
		}
		
		container.addView(bgLayout);
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void load(Activity act, ViewGroup container, String posId,
			JSONObject extOpt, IDxAdListener listener) {
	}
}
