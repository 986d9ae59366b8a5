/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps, play-services-maps): the served
 * AAR draws through the Google Play services app, which is absent here, so its map never becomes
 * ready. Written from this app's calls only: the map keeps its polylines, markers and camera and
 * draws them over a plain background (no map imagery).
 */
package com.google.android.gms.maps;

/** Told once the map of a SupportMapFragment can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
