/*
 * Stand-in for Google Play services base and location (com.google.android.gms.common /
 * .location, play-services-base and play-services-location): the served AARs talk to the Google
 * Play services app, which is absent here, so their client never connects and no fused fix
 * arrives. Written from this app's calls only: the client connects on the main thread, and the
 * fused location is fed from Android's LocationManager at the request's interval, as the AMap
 * location stand-in (com.amap.api.location) does. ConnectionResult is the served
 * play-services-basement one.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** This stand-in is the Play services host, so it is always there. */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here; the real method checks the installed Play services app and can
        // return codes such as SERVICE_MISSING.
        return ConnectionResult.SUCCESS;
    }

    /** A dialog naming the error, for a result other than SUCCESS. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(new ConnectionResult(errorCode).toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
