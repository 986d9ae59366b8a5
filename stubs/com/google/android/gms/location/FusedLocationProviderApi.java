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

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The fused location: the newest last-known fix, and updates from LocationManager (GPS for high
 * accuracy, else the best enabled provider) at the request's interval, on the main thread.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> requests = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the newest last-known fix over all enabled LocationManager providers; the real API
     * returns the fused provider's own last fix.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = manager(client);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : manager.getBestProvider(new Criteria(), true);
        // With no enabled provider this stub registers nothing and the listener never hears back,
        // while the real fused provider keeps the request.
        if (provider == null) {
            return;
        }
        android.location.LocationListener fixes = listener::onLocationChanged;
        requests.put(listener, fixes);
        manager.requestLocationUpdates(provider, request.getInterval(), 0, fixes, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener fixes = requests.remove(listener);
        if (fixes != null) {
            manager(client).removeUpdates(fixes);
        }
    }
}
