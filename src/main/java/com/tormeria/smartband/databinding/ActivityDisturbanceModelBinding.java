/*
 * Binds the activity_disturbance_model layout into a holder of fifteen required child views plus
 * the LinearLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind walks the ids in a fixed order, storing each view it finds, and builds the holder only when
 * every one is present. The holder does no event handling or data work; callers read and update
 * the public final fields directly. If any id is absent, bind throws a NullPointerException naming
 * the first missing resource.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public final class ActivityDisturbanceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror layout ids in camel case: tv_time_start becomes tvTimeStart, and time_h
   * becomes timeH. Ids already in camel case, such as imageView and textView5, are kept as they
   * are.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ItemRelativeLayout irNotiOn;

  @NonNull
  public final ImageView ivCommonArrow;

  @NonNull
  public final RelativeLayout rtEnd;

  @NonNull
  public final RelativeLayout rtStart;

  @NonNull
  public final RelativeLayout rtTime;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LoopView timeH;

  @NonNull
  public final LoopView timeM;

  @NonNull
  public final TextView tvCommonDiliver;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * The constructor is private, so instances come only from bind, which passes sixteen views it
   * has already checked for null.
   */
  private ActivityDisturbanceModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView introduction,
      @NonNull ItemRelativeLayout irNotiOn, @NonNull ImageView ivCommonArrow,
      @NonNull RelativeLayout rtEnd, @NonNull RelativeLayout rtStart, @NonNull RelativeLayout rtTime,
      @NonNull TextView textView5, @NonNull LoopView timeH, @NonNull LoopView timeM,
      @NonNull TextView tvCommonDiliver, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.introduction = introduction;
    this.irNotiOn = irNotiOn;
    this.ivCommonArrow = ivCommonArrow;
    this.rtEnd = rtEnd;
    this.rtStart = rtStart;
    this.rtTime = rtTime;
    this.textView5 = textView5;
    this.timeH = timeH;
    this.timeM = timeM;
    this.tvCommonDiliver = tvCommonDiliver;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisturbanceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisturbanceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_disturbance_model, parent, false);
    if (attachToParent) {
      // Any attaching is done by hand here, which needs parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisturbanceModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // imageView is checked first, so when several children are missing the error names
      // imageView's resource rather than a later one.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.ir_noti_on;
      ItemRelativeLayout irNotiOn = ViewBindings.findChildViewById(rootView, id);
      if (irNotiOn == null) {
        break missingId;
      }

      id = R.id.iv_common_arrow;
      ImageView ivCommonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonArrow == null) {
        break missingId;
      }

      id = R.id.rt_end;
      RelativeLayout rtEnd = ViewBindings.findChildViewById(rootView, id);
      if (rtEnd == null) {
        break missingId;
      }

      id = R.id.rt_start;
      RelativeLayout rtStart = ViewBindings.findChildViewById(rootView, id);
      if (rtStart == null) {
        break missingId;
      }

      id = R.id.rt_time;
      RelativeLayout rtTime = ViewBindings.findChildViewById(rootView, id);
      if (rtTime == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // These are the two LoopView children, time_h and then time_m. The generic lookup result is
      // cast to LoopView on assignment, so an element of another type with this id throws
      // ClassCastException instead of breaking out.
      id = R.id.time_h;
      LoopView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.time_m;
      LoopView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.tv_common_diliver;
      TextView tvCommonDiliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDiliver == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The holder is built only after all fifteen lookups pass. The cast of the root to
      // LinearLayout happens here, after the lookups.
      return new ActivityDisturbanceModelBinding((LinearLayout) rootView, imageView, introduction,
          irNotiOn, ivCommonArrow, rtEnd, rtStart, rtTime, textView5, timeH, timeM, tvCommonDiliver,
          tvEnd, tvStart, tvTimeEnd, tvTimeStart);
    }
    // getResourceName maps the saved id back to a name for the message, such as
    // package:id/tv_time_start if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
