/*
 * Reports ad events to Umeng analytics under an event name built from the app's version code and a
 * region tag, "zh" for one entry point and "haiwai" for the other. Example: version code 12,
 * adType "banner" and status "show" through zhAdStatistics send event "12_zh" with adType "banner"
 * and status "banner_show".
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;
import com.tormeria.smartband.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * des: 针对广告做了友盟统计如下;<br/>
 * 国内统计用UMStatistics.zhAdStatistics<br/>
 * 海外统计用UMStatistics.haiwaiAdStatistics<br/>
 */
public class UMStatistics {
  // 用于广告的统计
  public static void zhAdStatistics(String adType, String status) {
    adStatistics("zh", adType, status);
  }

  public static void haiwaiAdStatistics(String adType, String status) {
    adStatistics("haiwai", adType, status);
  }

  // -----------------------------私有方法
  private static void adStatistics(String type, String adType, String status) {
    Map<String, Object> map = new HashMap<>();
    map.put("adType", adType);
    map.put("status", adType + "_" + status);
    //事件名加上版本号
    MobclickAgent.onEventObject(AppApplication.getContext(), getAppVersionCode(AppApplication.getContext()) +"_"+type ,map);
  }

  /**
   * Falls back to 1 when the package lookup throws NameNotFoundException.
   */
  public static int getAppVersionCode(Context context) {
    int versionCode = 1;
    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionCode = pi.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }
}
