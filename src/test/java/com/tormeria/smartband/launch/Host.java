/*
 * Does in a test what Android does when MainActivity starts and binds WearfitService. It starts
 * the service with the address and name stored in SPUtils, then registers the service's binder so
 * that bindService receives it. The returned controller lets the caller destroy the service when
 * finished.
 */
package com.tormeria.smartband.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The part of Android that Robolectric leaves to the host: when MainActivity starts and binds the band service,
 * Android creates it and hands its binder to the connection. Here the host runs the service with the extras
 * MainActivity gives it and registers its binder for bindService.
 */
public final class Host {
    private Host() {
    }

    public static ServiceController<WearfitService> runWearfitService(Application app) {
        Intent start = new Intent(app, WearfitService.class);
        // Both extras are read from the preferences the tests write, with "" when none is stored.
        start.putExtra(WearfitService.EXTRA_DEVICE_ADDRESS, SPUtils.getString(app, "DEVICE_ADDRESS", ""));
        start.putExtra("com.tormeria.smartband.EXTRA_DEVICE_NAME", SPUtils.getString(app, "connectedDeviceName", ""));
        ServiceController<WearfitService> service =
                Robolectric.buildService(WearfitService.class, start).create().startCommand(0, 1);
        // Registers the binder that onBind returns for this intent, so a later bindService from
        // MainActivity gets this running service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WearfitService.class), service.get().onBind(start));
        return service;
    }
}
