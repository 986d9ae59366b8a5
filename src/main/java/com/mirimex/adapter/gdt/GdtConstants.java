/*
 * Constant strings for one ad SDK adapter: the init JSON keys for app id, refresh time and fetch
 * timeout, the name it reports, a fully qualified class name whose presence can be probed, and two
 * network permissions.
 */
package com.mirimex.adapter.gdt;

import android.Manifest;

/**
 * Names the GDT adapter reads: keys of the init and ad parameters, the SDK's name, the class that
 * shows the SDK is present, and the permissions it asks for.
 */
public class GdtConstants {
	public static final String SDK_NAME = "GDT";
	public static final String MAIN_CLASS_NAME = "com.qq.e.comm.managers.GDTADManager";
	public static final String APPID_KEY = "GDT_APPID";
	public static final String REFRESH_TIME_KEY = "GDT_REFRESH_TIME";
	public static final String FETCH_TIMEOUT_KEY = "GDT_FETCH_TIMEOUT";
	public static final String[] SDK_PERMISSION = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
}
