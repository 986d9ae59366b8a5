/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps, play-services-maps): the served
 * AAR draws through the Google Play services app, which is absent here, so its map never becomes
 * ready. Written from this app's calls only: the map keeps its polylines, markers and camera and
 * draws them over a plain background (no map imagery).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera change: a new target (null keeps the current one) and zoom (NaN keeps the current one). */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
