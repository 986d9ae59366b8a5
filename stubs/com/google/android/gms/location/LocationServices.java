/*
 * Stand-in for Google Play services base and location (com.google.android.gms.common /
 * .location, play-services-base and play-services-location): the served AARs talk to the Google
 * Play services app, which is absent here, so their client never connects and no fused fix
 * arrives. Written from this app's calls only: the client connects on the main thread, and the
 * fused location is fed from Android's LocationManager at the request's interval, as the AMap
 * location stand-in (com.amap.api.location) does. ConnectionResult is the served
 * play-services-basement one.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
