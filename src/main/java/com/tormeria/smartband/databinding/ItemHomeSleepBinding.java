/*
 * Connects the item_home_sleep layout to typed fields: a LinearLayout root with three TextViews,
 * an ImageView and a ProgressBar. inflate creates the root and passes it to bind. bind resolves
 * all five children in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first missing id.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemHomeSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeSleepProjValue;

  @NonNull
  public final TextView homeSleepTime;

  @NonNull
  public final ImageView ivNotAvailableData;

  /**
   * Typed as ProgressBar despite the iv prefix. bind assigns its lookup to this type, so a
   * different view type under iv_sleep_progress fails with ClassCastException during bind.
   */
  @NonNull
  public final ProgressBar ivSleepProgress;

  /**
   * This is a TextView in this layout; ivNotAvailableData is the separate ImageView.
   */
  @NonNull
  public final TextView notAvailableData;

  private ItemHomeSleepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeSleepProjValue, @NonNull TextView homeSleepTime,
      @NonNull ImageView ivNotAvailableData, @NonNull ProgressBar ivSleepProgress,
      @NonNull TextView notAvailableData) {
    this.rootView = rootView;
    this.homeSleepProjValue = homeSleepProjValue;
    this.homeSleepTime = homeSleepTime;
    this.ivNotAvailableData = ivNotAvailableData;
    this.ivSleepProgress = ivSleepProgress;
    this.notAvailableData = notAvailableData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When the flag is true, the root is added to parent below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSleepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; e.g. a layout
    // without iv_not_available_data passes two lookups and reports that id.
    missingId: {
      id = R.id.home_sleep_proj_value;
      TextView homeSleepProjValue = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepProjValue == null) {
        break missingId;
      }

      id = R.id.home_sleep_time;
      TextView homeSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepTime == null) {
        break missingId;
      }

      id = R.id.iv_not_available_data;
      ImageView ivNotAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAvailableData == null) {
        break missingId;
      }

      id = R.id.iv_sleep_progress;
      ProgressBar ivSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepProgress == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      TextView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      return new ItemHomeSleepBinding((LinearLayout) rootView, homeSleepProjValue, homeSleepTime,
          ivNotAvailableData, ivSleepProgress, notAvailableData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
