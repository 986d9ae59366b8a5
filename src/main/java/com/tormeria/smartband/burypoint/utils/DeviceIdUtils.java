/*
 * Creates and persists a random per-install identifier in the private "device_info" preferences.
 * It is a 32-character hex UUID with its dashes removed. getUUID returns the stored ID, or
 * generates and stores one. getUUIDWithTimestamp returns the stored "ID_seconds" form, and falls
 * back to the plain ID when only that is stored. On its first call it generates and stores both
 * forms. Both paths share the device_id key, so whichever runs first fixes the ID. If getUUID runs
 * first, the timestamp form is never written.
 */
package com.tormeria.smartband.burypoint.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calsalio.common.utils.LogUtils;

import java.util.UUID;

public class DeviceIdUtils {

    private static final String TAG = "DeviceIdUtils";

    private static final String SP_NAME = "device_info";
    private static final String SP_KEY_DEVICE_ID = "device_id";
    private static final String SP_KEY_DEVICE_ID_TIMESTAMP = "device_id_timestamp";

    public static String getUUID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sharedPreferences.getString(SP_KEY_DEVICE_ID,"");
        if(!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }
        if (TextUtils.isEmpty(deviceId)) deviceId = UUID.randomUUID().toString().replace("-", "");
        // apply writes asynchronously, but the value is visible at once to later reads through the
        // same SharedPreferences.
        sharedPreferences.edit().putString(SP_KEY_DEVICE_ID,deviceId).apply();
        LogUtils.i(TAG, "用户UUID = " + deviceId);
        return deviceId;
    }

    public static String getUUIDWithTimestamp(Context context){
        return getUUIDBoth(context,true);

    }

    private static String getUUIDBoth(Context context,boolean withTimestamp) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String deviceId = sharedPreferences.getString(SP_KEY_DEVICE_ID,"");
        String uuidWithTimestamp = sharedPreferences.getString(SP_KEY_DEVICE_ID_TIMESTAMP,"");

        // Generation below only happens when no ID is stored, so an existing ID is never replaced.
        if(!TextUtils.isEmpty(deviceId)){
            if(withTimestamp){
                return TextUtils.isEmpty(uuidWithTimestamp)?deviceId:uuidWithTimestamp;
            }else {
                return deviceId;
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }

        // The suffix is whole seconds since the epoch. For example, 1,234,567 ms gives the suffix
        // "_1234".
        uuidWithTimestamp = deviceId + "_" + System.currentTimeMillis()/1000;

        sharedPreferences.edit().putString(SP_KEY_DEVICE_ID,deviceId).apply();

        sharedPreferences.edit().putString(SP_KEY_DEVICE_ID_TIMESTAMP, uuidWithTimestamp).apply();

        LogUtils.i(TAG, "用户UUID = " + deviceId + " with stamp = " + uuidWithTimestamp);

        return withTimestamp?uuidWithTimestamp:deviceId;
    }
}
