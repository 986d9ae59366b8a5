/*
 * Inflates the activity_ad_set layout and holds its root LinearLayout and the ad_switch Switch as
 * typed fields. Both inflate overloads end in bind, which looks up the switch by id and builds the
 * holder, or throws an error that names the missing view's resource.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityAdSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch adSwitch;

    private ActivityAdSetBinding(@NonNull LinearLayout rootView, @NonNull Switch adSwitch) {
        this.rootView = rootView;
        this.adSwitch = adSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand afterwards, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ad_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdSetBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the error path, with id
        // still holding the resource id that was not found.
        missingId: {
            id = R.id.ad_switch;
            Switch adSwitch = ViewBindings.findChildViewById(rootView, id);
            if (adSwitch == null) {
                break missingId;
            }

            // The cast holds only while the layout's root element is a LinearLayout.
            return new ActivityAdSetBinding((LinearLayout) rootView, adSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
