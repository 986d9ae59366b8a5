/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps, play-services-maps): the served
 * AAR draws through the Google Play services app, which is absent here, so its map never becomes
 * ready. Written from this app's calls only: the map keeps its polylines, markers and camera and
 * draws them over a plain background (no map imagery).
 */
package com.google.android.gms.maps.model;

/** A point in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Stored as given. The real LatLng clamps latitude to -90..90 and wraps longitude into
     * -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
