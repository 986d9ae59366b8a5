/*
 * Checks whether the connected band needs a firmware upgrade and, if so, shows UpBleDeviceDialog.
 * checkBleUp reads the band type, firmware version and device name saved through SPUtils, then
 * picks one of three server queries: upFjw, upHtx or upNordic. Each query is sent with Retrofit's
 * enqueue, so checkBleUp returns at once and any dialog appears later from the callback. The
 * dialog receives the server's forced flag and a source code of 1, 2 or 3 that tells it which
 * query found the update. Every failure, whether HTTP, server code or parse, is only logged, and
 * nothing is retried.
 */
package com.tormeria.smartband.Biz;

import android.app.Activity;
import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.bean.FjwFirmwareBean;
import com.tormeria.smartband.bean.HuntersunBean;
import com.tormeria.smartband.bean.NordicBean;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.widget.UpBleDeviceDialog;
import com.tormeria.smartband.utils.SPUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @decs 蓝牙固件升级信息检查
 */
public class UpBleBiz {
    private static final String TAG = "UpBleBiz";

    /**
     * Routes by device. If the name is exactly "M4", the type is 188 and the version is within
     * 1.04 to 1.99 inclusive, upFjw runs. For example, M4/188/1.05 goes to upFjw, while
     * M4/188/2.00 falls through to the AppApplication.isHanTianXia flag, which picks upHtx when
     * true and upNordic otherwise.
     */
    public static void checkBleUp(Activity activity) {
        // The band type is stored as a float and truncated to an int, so 188.0f becomes 188; a
        // missing entry gives 0, which can never match the first branch.
        int bandType = (int) SPUtils.getFloat(AppApplication.getContext(), SPUtils.BAND_VERSION_TYPE, 0.0f);
        float bandVersion = SPUtils.getFloat(AppApplication.getContext(), SPUtils.BAND_VERSION, 0.0f);
        String name = SPUtils.getString(AppApplication.getContext(), "connectedDeviceName", "");
        Log.e(TAG, "bandType = "+bandType+"    bandVersion = "+bandVersion+"    name = "+name+"    汉天下 = "+AppApplication.isHanTianXia);
        // These are float comparisons against float literals. A stored 1.04f passes the lower
        // bound, but anything above 1.99f fails it.
        if (name.equals("M4") && bandType == 188 && bandVersion >= 1.04f && bandVersion <= 1.99f) {
            upFjw(activity, bandType, bandVersion, name);
        }else {
            if (AppApplication.isHanTianXia) {
                upHtx(activity, bandType, bandVersion, name);
            }else {
                upNordic(activity, bandType, bandVersion, name);
            }
        }
    }

    /**
     * Posts the band type, current version and Bluetooth name as string form parameters. A newer
     * version is reported only when the server's firmwareVersion parses above bandVersion.
     */
    private static void upFjw(Activity activity, int bandType, float bandVersion, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bandType", String.valueOf(bandType));
        params.put("version", String.valueOf(bandVersion));
        params.put("bluetoothName", name);
        Log.i(TAG, params.toString());
        AppApplication.retrofit.create(WakeupService.class)
                .upFjw(params)
                .enqueue(new Callback<FjwFirmwareBean>() {
                    @Override
                    public void onResponse(Call<FjwFirmwareBean> call, Response<FjwFirmwareBean> response) {
                        try {
                            // The try block covers this whole check. A missing body, null fields
                            // or a non-numeric firmwareVersion that makes parseFloat throw all end
                            // in the catch and only log.
                            if (response.isSuccessful()) {
                                FjwFirmwareBean responseBean = response.body();
                                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                                    // The comparison is strictly greater, done after parsing the
                                    // string as a float. For example, server "1.1" against a band
                                    // at 1.09 prompts, but "1.05" against 1.05 does not.
                                    if (Float.parseFloat(responseBean.getData().getFirmwareVersion()) > bandVersion) {
                                        Log.e(TAG, "奉加威升级检查:需要升级");
                                        // Source code 1 marks this query's result for the dialog;
                                        // getForced is passed through unchanged.
                                        UpBleDeviceDialog.showUpBleDeviceDialog(activity, responseBean.getData().getForced(), 1);
                                    }else {
                                        Log.e(TAG, "奉加威升级检查:不需要升级");
                                    }
                                }else {
                                    String msg = "奉加威升级检查:code = "+responseBean.getCode()+"    msg = "+responseBean.getMsg()+"    errors = "+responseBean.getErrors();
                                    Log.e(TAG, msg);
                                }
                            }else {
                                Log.e(TAG, "奉加威升级检查:请求不成功");
                            }
                        }catch (Exception e) {
                            Log.e(TAG, "奉加威升级检查:"+e.getMessage());
                        }
                    }

                    // Called on network or I/O failure, with no HTTP response. The check simply
                    // ends here; the user sees nothing.
                    @Override
                    public void onFailure(Call<FjwFirmwareBean> call, Throwable throwable) {
                        Log.e(TAG, "奉加威升级检查:请求失败");
                    }
                });
    }

    /**
     * Uses the same parameters and response handling as upFjw, but through the upHtx endpoint and
     * with dialog source code 2.
     */
    private static void upHtx(Activity activity, int bandType, float bandVersion, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bandType", String.valueOf(bandType));
        params.put("version", String.valueOf(bandVersion));
        params.put("bluetoothName", name);
        AppApplication.retrofit.create(WakeupService.class)
                .upHtx(params)
                .enqueue(new Callback<HuntersunBean>() {
                    @Override
                    public void onResponse(Call<HuntersunBean> call, Response<HuntersunBean> response) {
                        try {
                            if (response.isSuccessful()) {
                                HuntersunBean responseBean = response.body();
                                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                                    if (Float.parseFloat(responseBean.getData().getFirmwareVersion()) > bandVersion) {
                                        Log.e(TAG, "汉天下升级检查:需要升级");
                                        // Source code 2 tells UpBleDeviceDialog that this update
                                        // came from the upHtx query.
                                        UpBleDeviceDialog.showUpBleDeviceDialog(activity, responseBean.getData().getForced(), 2);
                                    }else {
                                        Log.e(TAG, "汉天下升级检查:不需要升级");
                                    }
                                }else {
                                    String msg = "汉天下升级检查:code = "+responseBean.getCode()+"    msg = "+responseBean.getMsg()+"    errors = "+responseBean.getErrors();
                                    Log.e(TAG, msg);
                                }
                            }else {
                                Log.e(TAG, "汉天下升级检查:请求不成功");
                            }
                        }catch (Exception e) {
                            Log.e(TAG, "汉天下升级检查:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<HuntersunBean> call, Throwable throwable) {
                        Log.e(TAG, "汉天下升级检查:请求失败");
                    }
                });
    }

    /**
     * Sends only the band type as a single argument; the name is not sent. The response data is a
     * list rather than a single object.
     */
    private static void upNordic(Activity activity, int bandType, float bandVersion, String name) {
        AppApplication.retrofit.create(WakeupService.class)
                .upNordic(String.valueOf(bandType))
                .enqueue(new Callback<NordicBean>() {
                    @Override
                    public void onResponse(Call<NordicBean> call, Response<NordicBean> response) {
                        try {
                            if (response.isSuccessful()) {
                                NordicBean responseBean = response.body();
                                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                                    // Only the first list element is compared. An empty list
                                    // throws IndexOutOfBoundsException, which the catch below
                                    // logs.
                                    if (Float.parseFloat(responseBean.getData().get(0).getFirmwareVersion()) > bandVersion) {
                                        Log.e(TAG, "Nordic升级检查:需要升级");
                                        // Source code 3 marks the upNordic query; the forced flag
                                        // also comes from the first list element.
                                        UpBleDeviceDialog.showUpBleDeviceDialog(activity, responseBean.getData().get(0).getForced(), 3);
                                    }else {
                                        Log.e(TAG, "Nordic升级检查:不需要升级");
                                    }
                                }else {
                                    String msg = "Nordic升级检查:code = "+responseBean.getCode()+"    msg = "+responseBean.getMsg()+"    errors = "+responseBean.getErrors();
                                    Log.e(TAG, msg);
                                }
                            }else {
                                Log.e(TAG, "Nordic升级检查:请求不成功");
                            }
                        }catch (Exception e) {
                            Log.e(TAG, "Nordic升级检查:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NordicBean> call, Throwable throwable) {
                        Log.e(TAG, "Nordic升级检查:请求失败");
                    }
                });
    }
}
