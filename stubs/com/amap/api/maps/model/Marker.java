/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps.model;

/** A marker on the map. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
