/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps, play-services-maps): the served
 * AAR draws through the Google Play services app, which is absent here, so its map never becomes
 * ready. Written from this app's calls only: the map keeps its polylines, markers and camera and
 * draws them over a plain background (no map imagery).
 */
package com.google.android.gms.maps.model;

/** Makes marker icons. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
