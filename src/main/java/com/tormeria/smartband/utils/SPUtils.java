/*
 * Reads and writes typed app settings by key in one private preferences file named by FILE_NAME.
 * Every call looks the file up again from the given Context, and every write goes through apply.
 * The public constants are shared key names that writers and readers must use with the same value
 * type.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    /**
     * Each key's stored name is the string itself, so renaming a value orphans whatever is already
     * saved under the old one.
     */
    public static final String BAND_VERSION = "BAND_VERSION";
    public static final String BAND_VERSION_TYPE = "BAND_VERSION_TYPE";
    public static final String BAND_VERSION_STATUS = "BAND_VERSION_STATUS";
    public static final String TARGET_STEP_COUNT_STRING = "TARGET_STEP_COUNT_STRING";
    public static final String DISTANCE_UNIT = "DISTANCE_UNIT";
    public static final String EMERGENCY_CONTACT = "EMERGENCY_CONTACT";
    public static final String FIRMWARE_PATH = "FIRMWARE_PATH";
    public static final String UPDATE_FAILED_DEVICE_ADDRESS = "UPDATE_FAILED_DEVICE_ADDRESS";
    public static final String IS_USER_INFO_INITIAL = "IS_USER_INFO_INITIAL";
    public static final String IS_USER_INFO_UPDATED = "IS_USER_INFO_UPDATED";
    public static final String IS_USER_INFO_SET = "IS_USER_INFO_SET";
    public static final String IS_OPEN_BLOOD_PRESSURE_REFERENCE = "IS_OPEN_BLOOD_PRESSURE_REFERENCE";
    /**
     * A key must be read with the type it was written with, or SharedPreferences throws
     * ClassCastException; BAND_VERSION_TYPE, for example, is stored as a float and would throw if
     * read with getInt.
     */
    public static final String IN_CALL_WARN_SWITCH = "IN_CALL_WARN_SWITCH";
    public static final String IN_SMS_WARN_SWITCH = "IN_SMS_WARN_SWITCH";
    public static final String IN_ANTI_LOST_SWITCH = "IN_ANTI_LOST_SWITCH";
    public static final String IN_HOUR_SYSTEM_SWITCH = "IN_HOUR_SYSTEM_SWITCH";
    public static final String WEIXIN_NOTI_SWITCH = "WEIXIN_NOTI_SWITCH";
    public static final String QQ_NOTI_SWITCH = "QQ_NOTI_SWITCH";
    public static final String WEIBO_NOTI_SWITCH = "WEIBO_NOTI_SWITCH";
    public static final String FACEBOOK_NOTI_SWITCH = "FACEBOOK_NOTI_SWITCH";
    public static final String TWITTER_NOTI_SWITCH = "TWITTER_NOTI_SWITCH";
    public static final String WHATSAPP_NOTI_SWITCH = "WHATSAPP_NOTI_SWITCH";
    public static final String LINE_NOTI_SWITCH = "LINE_NOTI_SWITCH";
    public static final String KAKAOTALK_NOTI_SWITCH = "KAKAOTALK_NOTI_SWITCH";
    public static final String SKYPE_NOTI_SWITCH = "SKYPE_NOTI_SWITCH";
    public static final String MESSENGER_NOTI_SWITCH = "MESSENGER_NOTI_SWITCH";
    public static final String INSTANGRAM_NOTI_SWITCH = "INSTANGRAM_NOTI_SWITCH";
    public static final String SNAPCHAT_NOTI_SWITCH = "SNAPCHAT_NOTI_SWITCH";
    public static final String VK_NOTI_SWITCH = "VK_NOTI_SWITCH";
    public static final String TELEGRAM_NOTI_SWITCH = "TELEGRAM_NOTI_SWITCH";
    public static final String KINGSCHAT_NOTI_SWITCH = "KINGSCHAT_NOTI_SWITCH";
    public static final String LINKEDIN_NOTI_SWITCH = "LINKEDIN_NOTI_SWITCH";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file to this app; the framework caches the instance per name, so
        // repeated lookups are cheap.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but a crash may lose it.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Absent keys give an empty string here; the overload below returns whatever default it is
        // given, null included.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // An absent key reads as 0, which callers cannot tell from a stored 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Long and float have no overloads without a default, so the caller always names the fallback.
     */
    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }
}
