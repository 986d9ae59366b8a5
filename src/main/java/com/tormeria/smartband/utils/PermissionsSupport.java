/*
 * Checks and requests groups of runtime permissions for an activity or a fragment, routing the
 * answer to whichever one asked.
 */
package com.tormeria.smartband.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsSupport {

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first missing permission; an empty list means nothing is missing and
            // gives true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void getPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Asks for the permissions; the answer comes to the fragment's onRequestPermissionsResult. */
    public static void getPermissions(Fragment fragment, int requestCode, String... permissions) {
        // Requesting through the fragment lets the fragment, not its activity, receive the result
        // with this requestCode.
        fragment.requestPermissions(permissions, requestCode);
    }
}
