/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar draws through a native
 * renderer that a JVM (Robolectric) cannot load. Written from this app's calls only.
 */
package com.amap.api.maps.model;

/** A point on the map in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
