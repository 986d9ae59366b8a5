/*
 * Stand-in for the TopOn ad SDK (com.anythink): the SDK is not served by the package registry, and
 * an ad network is not rebuilt here. Written from this app's calls only: it serves no ads, shows a
 * plain placeholder marked as such, and reports the listener callbacks on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The plain view shown where an ad would be. */
public final class Placeholder {
    private Placeholder() {
    }

    public static TextView create(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.rgb(230, 230, 230));
        return view;
    }
}
