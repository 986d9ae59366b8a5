/*
 * Binds the activity_clock_setting layout, whose seven required children include two LoopView
 * instances and four ItemRelativeLayout rows. inflate creates the tree from the layout resource
 * and passes the root to bind. bind looks up each child in a fixed order and, only when all are
 * found, hands them to the private constructor. The first child that cannot be found aborts
 * binding with a NullPointerException naming its resource ID, and no partly bound object is
 * created.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public final class ActivityClockSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView hours;

  @NonNull
  public final ItemRelativeLayout ilCustom;

  @NonNull
  public final ItemRelativeLayout irEvery;

  @NonNull
  public final ItemRelativeLayout irMondayToFriday;

  @NonNull
  public final ItemRelativeLayout irOnlyOneNoti;

  @NonNull
  public final LinearLayout llClockRepeat;

  @NonNull
  public final LoopView mins;

  /**
   * Private; bind is the only caller and supplies references that were each null-checked.
   */
  private ActivityClockSettingBinding(@NonNull LinearLayout rootView, @NonNull LoopView hours,
      @NonNull ItemRelativeLayout ilCustom, @NonNull ItemRelativeLayout irEvery,
      @NonNull ItemRelativeLayout irMondayToFriday, @NonNull ItemRelativeLayout irOnlyOneNoti,
      @NonNull LinearLayout llClockRepeat, @NonNull LoopView mins) {
    this.rootView = rootView;
    this.hours = hours;
    this.ilCustom = ilCustom;
    this.irEvery = irEvery;
    this.irMondayToFriday = irMondayToFriday;
    this.irOnlyOneNoti = irOnlyOneNoti;
    this.llClockRepeat = llClockRepeat;
    this.mins = mins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; whether the root joins it is
    // decided by attachToParent below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockSettingBinding bind(@NonNull View rootView) {
    int id;
    // The label gives a single exit for every failed lookup; because id is reassigned before each
    // search, the value left in it after a break is exactly the missing one.
    missingId: {
      id = R.id.hours;
      LoopView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.il_custom;
      ItemRelativeLayout ilCustom = ViewBindings.findChildViewById(rootView, id);
      if (ilCustom == null) {
        break missingId;
      }

      id = R.id.ir_every;
      ItemRelativeLayout irEvery = ViewBindings.findChildViewById(rootView, id);
      if (irEvery == null) {
        break missingId;
      }

      id = R.id.ir_monday_to_friday;
      ItemRelativeLayout irMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (irMondayToFriday == null) {
        break missingId;
      }

      id = R.id.ir_only_one_noti;
      ItemRelativeLayout irOnlyOneNoti = ViewBindings.findChildViewById(rootView, id);
      if (irOnlyOneNoti == null) {
        break missingId;
      }

      id = R.id.ll_clock_repeat;
      LinearLayout llClockRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llClockRepeat == null) {
        break missingId;
      }

      // mins is looked up last, so if both hours and mins are missing only hours is reported.
      id = R.id.mins;
      LoopView mins = ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityClockSettingBinding((LinearLayout) rootView, hours, ilCustom, irEvery,
          irMondayToFriday, irOnlyOneNoti, llClockRepeat, mins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
