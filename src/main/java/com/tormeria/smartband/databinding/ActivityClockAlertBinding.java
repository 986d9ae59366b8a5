/*
 * Binds the activity_clock_alert layout. inflate creates the tree and forwards its root to bind,
 * which resolves the three required children in order and builds the immutable holder through the
 * private constructor. A missing child stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityClockAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddClock;

  @NonNull
  public final ListView lvClock;

  @NonNull
  public final TextView tvAddClock;

  private ActivityClockAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddClock,
      @NonNull ListView lvClock, @NonNull TextView tvAddClock) {
    this.rootView = rootView;
    this.ivAddClock = ivAddClock;
    this.lvClock = lvClock;
    this.tvAddClock = tvAddClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clock_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent ID breaks out with id still set to it, so a
    // missing ivAddClock is reported even if lvClock is absent too.
    missingId: {
      id = R.id.iv_add_clock;
      ImageView ivAddClock = ViewBindings.findChildViewById(rootView, id);
      if (ivAddClock == null) {
        break missingId;
      }

      id = R.id.lv_clock;
      ListView lvClock = ViewBindings.findChildViewById(rootView, id);
      if (lvClock == null) {
        break missingId;
      }

      id = R.id.tv_add_clock;
      TextView tvAddClock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityClockAlertBinding((LinearLayout) rootView, ivAddClock, lvClock,
          tvAddClock);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
