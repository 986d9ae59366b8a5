/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps.model;

/** A marker's position and image (drawn with its bottom centre on the position). */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
