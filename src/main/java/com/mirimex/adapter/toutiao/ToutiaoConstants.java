/*
 * Constants for one ad SDK's entry: the init keys it reads, the name and class it checks for, the
 * network permissions it lists, and its two failure messages.
 */
package com.mirimex.adapter.toutiao;

import android.Manifest;

/**
 * Names and messages of the Toutiao (Pangle) adapter's entry: keys of the init parameters, the
 * SDK's name and main class, and the permissions it asks for.
 */
public class ToutiaoConstants {
    public static final String SDK_NAME = "Toutiao";
    public static final String SDK_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdSdk";
    public static final String[] SDK_PERMISSION = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
    public static final String KEY_APP_ID = "TT_APPID";
    public static final String KEY_DEBUG = "TT_DEBUG";
    /**
     * A string, not a boolean, so the value under KEY_DEBUG must be the text "1" to equal it.
     */
    public static final String DEBUG_ON = "1";
    public static final String MSG_NO_PARAMS = "init params is null!!";
    public static final String MSG_NO_SDK = "Toutiao sdk not found!!";
}
