/*
 * Initializes the ad SDK from mInitParams when the application is created and reports the outcome
 * through mInitListener. It checks, in order, that init parameters exist, that the SDK class can
 * be found through the context's class loader, and that an app id is present. These checks fail
 * with codes 111, 112 and 111 respectively, before TTAdSdk.init is reached.
 */
package com.mirimex.adapter.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mirimex.Ut;
import com.mirimex.ad.BaseDxAdEntry;
import com.mirimex.ad.DxAdError;

public class ToutiaoEntry extends BaseDxAdEntry {
    public ToutiaoEntry() {
        super();
        sdkNm = ToutiaoConstants.SDK_NAME;
        sdkVer = "4.0.1.9";
        sdkPermission = ToutiaoConstants.SDK_PERMISSION;
    }

    @Override
    public void onApplicationCreate() {
        if(mInitParams == null) {
            if(mInitListener != null) mInitListener.onFail(new DxAdError(111, ToutiaoConstants.MSG_NO_PARAMS));
            return;
        }

        Class<?> sdkClass = Ut.getCls(mContext.getClassLoader(), ToutiaoConstants.SDK_CLASS_NAME);
        if(sdkClass == null) {
            if(mInitListener != null) mInitListener.onFail(new DxAdError(112, ToutiaoConstants.MSG_NO_SDK));
            return;
        }

        String appId = mInitParams.optString(ToutiaoConstants.KEY_APP_ID);
        if(Ut.isStringEmpty(appId)) {
            if(mInitListener != null) mInitListener.onFail(new DxAdError(111, "appid is null!!"));
            return;
        }

        String ifDebug = mInitParams.optString(ToutiaoConstants.KEY_DEBUG);
        // Debug mode is enabled only when the configured value equals DEBUG_ON exactly; any other
        // value, including a missing key, leaves it off.
        boolean boolDebug = ifDebug != null && ToutiaoConstants.DEBUG_ON.equals(ifDebug);
        TTAdSdk.init(mContext.getApplicationContext(), new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(Ut.getAppName(mContext))
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(boolDebug)
                .supportMultiProcess(false) //是否允许sdk多进程使用
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Ut.logE("TT: 4.0.1.9 初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                Ut.logE("TT: 4.0.1.9 初始化失败, Code : " + code + ",Msg : " + msg);
            }
        });

        // Success is reported as soon as init has been called, independent of the init callback,
        // whose success and fail branches only log.
        if(mInitListener != null) {
            mInitListener.onSuccess();
        }
    }

    @Override
    public boolean isNeedPermissionInit() {
        // Reports that there is no permission-dependent init step; onPermissionDoInit is
        // accordingly empty.
        return false;
    }

    @Override
    public void onPermissionDoInit() {

    }

    @Override
    public void onActivityCreate(Activity act) {

    }

    @Override
    public void exit(Activity activity) {

    }
}
