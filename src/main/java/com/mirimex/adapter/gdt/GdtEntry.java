package com.mirimex.adapter.gdt;

import android.app.Activity;
import android.content.Context;

import com.mirimex.Ut;
import com.mirimex.ad.BaseDxAdEntry;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.InitListener;
import com.qq.e.comm.managers.GDTADManager;

import org.json.JSONObject;

public class GdtEntry extends BaseDxAdEntry{

	private static final String GDT_APPID_KEY = GdtConstants.APPID_KEY;
	private static final String GDT_CLS_NM = GdtConstants.MAIN_CLASS_NAME;
	private static String appId;
	
	public static String getAppId(){
		return appId;
	}
	
	public GdtEntry() {
		sdkNm = GdtConstants.SDK_NAME;
		sdkVer = "4.422.1292";
		sdkPermission = GdtConstants.SDK_PERMISSION;
	}
	
	@Override
	public void onApplicationCreate() {
		if(mInitParams == null || !mInitParams.has(GDT_APPID_KEY)){
			if(mInitListener != null){
				mInitListener.onFail(new DxAdError(111,sdkNm+":"+sdkVer+"初始化参数为空..."));
			}
			return;
		}
		appId = mInitParams.optString(GDT_APPID_KEY);
		if(Ut.isStringEmpty(appId)){
			if(mInitListener != null){
				mInitListener.onFail(new DxAdError(111,sdkNm+":"+sdkVer+"appid 为空..."));
			}
			return;
		}
		GDTADManager.getInstance().initWith(mContext.getApplicationContext(), appId); 
		if(Ut.getCls(mContext.getClassLoader(), GDT_CLS_NM) == null){
			if(mInitListener != null){
				mInitListener.onFail(new DxAdError(112,sdkNm+":"+sdkVer+"找不到jar主类..."));
			}
			return;
		}
		if(mInitListener != null){
			mInitListener.onSuccess();
		}
	}

	@Override
	public void attachBaseContext(Context baseContext, JSONObject params,
			InitListener listener) {
		super.attachBaseContext(baseContext, params, listener);
	}

	@Override
	public void onActivityCreate(Activity act) {
		
	}

	@Override
	public void exit(Activity act) {
		
	}

	@Override
	public boolean isNeedPermissionInit() {
        return false;
    }

	@Override
	public void onPermissionDoInit() {

	}

}
