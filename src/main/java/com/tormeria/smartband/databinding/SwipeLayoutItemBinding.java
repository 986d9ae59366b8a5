/*
 * Binds the swipe_layout_item layout, whose root is the app's SwipeLayout, to typed fields for a
 * toggle ImageView, a RelativeLayout and three TextViews. inflate inflates the layout and hands
 * its root to bind. bind checks the five children in order and throws an exception that names the
 * first missing one. The root appears twice, as rootView behind getRoot and as the public
 * swipelayoutId field, and both hold the same object.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.swipe.SwipeLayout;

public final class SwipeLayoutItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final RelativeLayout rlClockTime;

  @NonNull
  public final SwipeLayout swipelayoutId;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * The swipelayoutId argument receives the same reference as rootView, so the two stay identical
   * for the life of the binding.
   */
  private SwipeLayoutItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivToggle,
      @NonNull RelativeLayout rlClockTime, @NonNull SwipeLayout swipelayoutId,
      @NonNull TextView tvDelete, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.rlClockTime = rlClockTime;
    this.swipelayoutId = swipelayoutId;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SwipeLayout root itself, which bind casts.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.swipe_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeLayoutItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.rl_clock_time;
      RelativeLayout rlClockTime = ViewBindings.findChildViewById(rootView, id);
      if (rlClockTime == null) {
        break missingId;
      }

      // The root is cast and reused for this field instead of being looked up, because
      // findChildViewById never matches the root. Because this cast runs before tv_delete is
      // checked, a root of the wrong type throws ClassCastException even when later children are
      // missing.
      SwipeLayout swipelayoutId = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // This cast repeats the earlier one and cannot fail here, since a wrong root type would
      // already have thrown.
      return new SwipeLayoutItemBinding((SwipeLayout) rootView, ivToggle, rlClockTime,
          swipelayoutId, tvDelete, tvTime, tvWeek);
    }
    // getResourceName turns the int ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
