/*
 * Adds banner teardown to the screen base: its BaseEvent handler empties bannerContainer when a
 * BANNER_DESTROY event arrives.
 */
package com.tormeria.smartband.base;

import android.view.View;
import android.view.ViewGroup;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.model.event.BaseEvent;

/**
 * Base of the screens that carry a banner ad in their bannerContainer (the subclass fills it
 * with ADHolder.showBannerAd). A BANNER_DESTROY event empties the container.
 */
public abstract class BaseADActivity extends BaseActivity2 {

    public AppApplication getWearfitApplication() {
        return (AppApplication) getApplication();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event.getEventType() == BaseEvent.EventType.BANNER_DESTROY) {
            destroyBanner();
        }
    }

    protected void destroyBanner() {
        View container = findViewById(R.id.bannerContainer);
        // The instanceof check also covers layouts without a bannerContainer, where findViewById
        // returns null.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        }
    }
}
