/*
 * Binds the activity_custom layout, which holds seven ItemRelativeLayout fields named after the
 * weekdays and an ImageView under a LinearLayout root. inflate creates the tree and gives the root
 * to bind. bind looks up the eight children in alphabetical order of their IDs and passes them to
 * the private constructor only when every one is found. The result is an immutable set of
 * references reached through getRoot and the public fields, and a missing child stops binding with
 * a NullPointerException naming its resource ID.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public final class ActivityCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRelativeLayout irFriday;

  @NonNull
  public final ItemRelativeLayout irMonday;

  @NonNull
  public final ItemRelativeLayout irSaturday;

  @NonNull
  public final ItemRelativeLayout irSunday;

  @NonNull
  public final ItemRelativeLayout irThursday;

  @NonNull
  public final ItemRelativeLayout irTuesday;

  @NonNull
  public final ItemRelativeLayout irWednesday;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ActivityCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRelativeLayout irFriday, @NonNull ItemRelativeLayout irMonday,
      @NonNull ItemRelativeLayout irSaturday, @NonNull ItemRelativeLayout irSunday,
      @NonNull ItemRelativeLayout irThursday, @NonNull ItemRelativeLayout irTuesday,
      @NonNull ItemRelativeLayout irWednesday, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.irFriday = irFriday;
    this.irMonday = irMonday;
    this.irSaturday = irSaturday;
    this.irSunday = irSunday;
    this.irThursday = irThursday;
    this.irTuesday = irTuesday;
    this.irWednesday = irWednesday;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attachment is done only by the addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their IDs, not weekday order, so with both ir_monday
    // and ir_sunday missing the error names ir_monday, the first one reached; id is set before
    // each search so it identifies the failure.
    missingId: {
      id = R.id.ir_friday;
      ItemRelativeLayout irFriday = ViewBindings.findChildViewById(rootView, id);
      if (irFriday == null) {
        break missingId;
      }

      id = R.id.ir_monday;
      ItemRelativeLayout irMonday = ViewBindings.findChildViewById(rootView, id);
      if (irMonday == null) {
        break missingId;
      }

      id = R.id.ir_saturday;
      ItemRelativeLayout irSaturday = ViewBindings.findChildViewById(rootView, id);
      if (irSaturday == null) {
        break missingId;
      }

      id = R.id.ir_sunday;
      ItemRelativeLayout irSunday = ViewBindings.findChildViewById(rootView, id);
      if (irSunday == null) {
        break missingId;
      }

      id = R.id.ir_thursday;
      ItemRelativeLayout irThursday = ViewBindings.findChildViewById(rootView, id);
      if (irThursday == null) {
        break missingId;
      }

      id = R.id.ir_tuesday;
      ItemRelativeLayout irTuesday = ViewBindings.findChildViewById(rootView, id);
      if (irTuesday == null) {
        break missingId;
      }

      id = R.id.ir_wednesday;
      ItemRelativeLayout irWednesday = ViewBindings.findChildViewById(rootView, id);
      if (irWednesday == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityCustomBinding((LinearLayout) rootView, irFriday, irMonday, irSaturday,
          irSunday, irThursday, irTuesday, irWednesday, ivBack);
    }
    // The resource name makes the message readable, for example one ending in id/iv_back when
    // iv_back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
