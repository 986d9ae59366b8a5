/*
 * Only overrides getNotificationTarget. DfuBaseService does the firmware transfer and builds its
 * notification, and asks this method for the activity that the notification's intent opens.
 */
package com.tormeria.smartband.service;

import android.app.Activity;

import com.tormeria.smartband.ui.dfu.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that ui/set/CheckUpdateActivity starts; its notification opens
 * NotificationActivity.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
