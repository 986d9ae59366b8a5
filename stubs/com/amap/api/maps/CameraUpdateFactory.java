/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** Makes camera changes. */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    /** World width in pixels at zoom 0. */
    static final double TILE_SIZE = 256.0;

    private CameraUpdateFactory() {
    }

    /** Web Mercator x of a longitude, 0..1 west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y of a latitude, 0..1 north to south. */
    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit a width x height pixel area
     * less padding on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double west = mercatorX(bounds.southwest.longitude);
        double east = mercatorX(bounds.northeast.longitude);
        double north = mercatorY(bounds.northeast.latitude);
        double south = mercatorY(bounds.southwest.latitude);
        double spanX = east - west;
        double spanY = south - north;
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(usableW / (spanX * TILE_SIZE)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(usableH / (spanY * TILE_SIZE)));
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return new CameraUpdate((west + east) / 2, (north + south) / 2, (float) zoom);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
