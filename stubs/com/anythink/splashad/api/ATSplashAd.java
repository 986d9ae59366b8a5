/*
 * Stand-in for the TopOn ad SDK (com.anythink): the SDK is not served by the package registry, and
 * an ad network is not rebuilt here. Written from this app's calls only: it serves no ads, shows a
 * plain placeholder marked as such, and reports the listener callbacks on the main thread.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Placeholder;

/**
 * A splash ad. loadAd reports onAdLoaded(false) (or onNoAdError when the SDK was not initialised or
 * the placement is empty); the load needs no network, so it never times out. show puts a
 * placeholder in the container, reports show, and after the countdown (or a tap, which skips)
 * removes it and reports dismiss.
 */
public class ATSplashAd {
    /** How long the placeholder stays, in milliseconds. */
    public static final long SHOW_MILLIS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private boolean ready;

    /** defaultRequestInfo and defaultAdSourceConfig name fallback ad sources: none exist here. */
    public ATSplashAd(Context context, String placementId, Object defaultRequestInfo, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = ATSDK.checkLoad(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = error == null;
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onNoAdError(error);
                } else {
                    listener.onAdLoaded(false);
                }
            }
        });
    }

    public void show(Activity activity, final ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        final TextView placeholder = Placeholder.create(activity, "Ad placeholder (no ad network)\ntap to skip");
        final boolean[] dismissed = {false};
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                dismiss(container, placeholder, info, dismissed, ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER);
            }
        };
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main.removeCallbacks(timeOver);
                dismiss(container, placeholder, info, dismissed, ATSplashAdExtraInfo.DISMISS_TYPE_SKIP);
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(info);
        }
        main.postDelayed(timeOver, SHOW_MILLIS);
    }

    private void dismiss(ViewGroup container, View placeholder, ATAdInfo info, boolean[] dismissed, int type) {
        if (dismissed[0]) {
            return;
        }
        dismissed[0] = true;
        container.removeView(placeholder);
        if (listener != null) {
            listener.onAdDismiss(info, new ATSplashAdExtraInfo(type));
        }
    }
}
