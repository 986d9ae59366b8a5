/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps;

import android.graphics.Bitmap;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map of a MapView: its markers, lines and camera. */
public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the map was fully drawn; 0: not yet laid out. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    /** Camera centre in Web Mercator x/y (0..1) and zoom level. */
    double centerX = 0.5;
    double centerY = 0.5;
    float zoom = CameraUpdateFactory.MIN_ZOOM;
    OnMapLoadedListener loadedListener;

    AMap(MapView view) {
        this.view = view;
    }

    /** Called once the map view has been created and laid out (at once if it already was). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        view.notifyLoadedIfReady();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        centerX = update.centerX;
        centerY = update.centerY;
        zoom = update.zoom;
        view.invalidate();
    }

    /** Draws the map into a bitmap and hands it to the listener on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = view.snapshot();
                int status = view.isLoaded() ? 1 : 0;
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, status);
            }
        });
    }
}
