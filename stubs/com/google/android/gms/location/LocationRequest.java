/*
 * Stand-in for Google Play services base and location (com.google.android.gms.common /
 * .location, play-services-base and play-services-location): the served AARs talk to the Google
 * Play services app, which is absent here, so their client never connects and no fused fix
 * arrives. Written from this app's calls only: the client connects on the main thread, and the
 * fused location is fed from Android's LocationManager at the request's interval, as the AMap
 * location stand-in (com.amap.api.location) does. ConnectionResult is the served
 * play-services-basement one.
 */
package com.google.android.gms.location;

/** What a client asks fixes for: the interval and the priority. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    /**
     * Starts at 0 here. The real LocationRequest defaults to PRIORITY_BALANCED_POWER_ACCURACY.
     */
    private int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** The cap on fixes that other apps' requests bring; this client is the only one, so none come faster. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
