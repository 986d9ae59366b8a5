/*
 * Wraps the splash screen layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from R.layout.activity_splash and hands the root
 * to bind, which finds the one required child, the ad container, and throws at once if it is
 * absent. The root RelativeLayout is exposed twice, as the private rootView returned by getRoot
 * and as the public RelativeLayout1, and both hold the same object.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

@SuppressWarnings("ALL")
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout RelativeLayout1;

    @NonNull
    public final FrameLayout flAdContainer;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout RelativeLayout1, @NonNull FrameLayout flAdContainer) {
        this.rootView = rootView;
        this.RelativeLayout1 = RelativeLayout1;
        this.flAdContainer = flAdContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false still lets a non-null parent supply layout params for the
        // root, while attaching is left to the flag below; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
        // the child lookup runs.
        RelativeLayout _RelativeLayout1 = (RelativeLayout) rootView;

        int id = R.id.fl_ad_container;
        FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
        if (flAdContainer == null) {
            // A missing container becomes a NullPointerException whose message carries the full
            // resource name of fl_ad_container, taken from the root's Resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }


        return new ActivitySplashBinding((RelativeLayout) rootView, _RelativeLayout1, flAdContainer);
    }
}
