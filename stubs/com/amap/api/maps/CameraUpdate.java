/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps;

/** A camera change: a new centre (Web Mercator x/y in 0..1) and zoom level. */
public final class CameraUpdate {
    final double centerX;
    final double centerY;
    final float zoom;

    CameraUpdate(double centerX, double centerY, float zoom) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.zoom = zoom;
    }
}
