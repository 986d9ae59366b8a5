/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location): the real client needs an AMap
 * key and AMap's location servers, which are not at hand here. Written from this app's calls only:
 * fixes come from Android's own LocationManager (GPS in Device_Sensors mode, else the best enabled
 * provider), so the platform's location (or Robolectric's location shadows) feeds the app.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/** Location client: startLocation() delivers fixes (or an error) to the listener on the main thread. */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission"));
            return;
        }
        // Battery_Saving and Hight_Accuracy both take the single best enabled provider, which may
        // be GPS. AMap instead uses only network location in Battery_Saving and combines network
        // with GPS in Hight_Accuracy.
        String provider = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? LocationManager.GPS_PROVIDER : manager.getBestProvider(new Criteria(), true);
        if (provider == null || !manager.isProviderEnabled(provider)) {
            deliver(AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "location is off"));
            return;
        }
        manager.requestLocationUpdates(provider, option.getInterval(), 0, fixes, Looper.getMainLooper());
    }

    public void stopLocation() {
        manager.removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
