/*
 * Picks permission arrays by the running SDK level. The BLE set is fixed once when the class
 * loads, while the file set is rebuilt on each call.
 */
package com.tormeria.smartband.utils.permissions;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions each feature asks for, by Android version.
 */
public class PermissionGroup {

    /** Scanning for and connecting to the band. */
    public static final String[] BLE_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Taking a photo. */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /** Reading and saving pictures and files. */
    public static String[] getFilePermissions() {
        // From TIRAMISU on, image access alone replaces the external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
