/*
 * Stand-in for the "Dx" ad aggregator SDK (com.dx.api): a vendor SDK that can't be had, and an
 * ad service is not rebuilt here. Written from this app's calls only: it serves no ads; every
 * request reports "no fill" to its listener on the main thread.
 */
package com.dx.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;
import com.mirimex.ad.IDxResponse;

/**
 * One ad slot of an activity (a banner in its container, or native ads handed to a response). Its
 * requests end in "no fill"; visibility is applied to the container.
 */
public class DxAd {
    /** The code the aggregator reports when no network has an ad. */
    private static final int NO_FILL = 204;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final IDxAdListener listener;
    private final DxAdType type;

    public DxAd(Activity activity, ViewGroup container, IDxAdListener listener, DxAdType type) {
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    public void showAd(String posId) {
        noFill(listener, posId);
    }

    public <T> void showNative(String posId, IDxResponse<T> response) {
        noFill(response, posId);
    }

    private void noFill(final IDxAdListener to, final String posId) {
        if (to == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                to.onAdFailed(new DxAdError(NO_FILL, "no fill: " + type + " " + posId));
            }
        });
    }

    public void setVisibility(boolean visible) {
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestory() {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
