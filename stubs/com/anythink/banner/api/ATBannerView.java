/*
 * Stand-in for the TopOn ad SDK (com.anythink): the SDK is not served by the package registry, and
 * an ad network is not rebuilt here. Written from this app's calls only: it serves no ads, shows a
 * plain placeholder marked as such, and reports the listener callbacks on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Placeholder;

/**
 * A banner slot. loadAd shows the placeholder and reports loaded and shown (or failed when the SDK
 * was not initialised or no placement is set); a tap on the placeholder reports a click, a tap on
 * its close mark reports close.
 */
public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = ATSDK.checkLoad(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (listener != null) {
                        listener.onBannerFailed(error);
                    }
                    return;
                }
                showPlaceholder();
                if (listener != null) {
                    ATAdInfo info = new ATAdInfo(placementId);
                    listener.onBannerLoaded();
                    listener.onBannerShow(info);
                }
            }
        });
    }

    private void showPlaceholder() {
        removeAllViews();
        final ATAdInfo info = new ATAdInfo(placementId);
        TextView body = Placeholder.create(getContext(), "Ad placeholder (no ad network)");
        body.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClicked(info);
                }
            }
        });
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = Placeholder.create(getContext(), "\u00d7");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                if (listener != null) {
                    listener.onBannerClose(info);
                }
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }
}
