/*
 * Gives typed access to the item_home_heart_rate layout: its LinearLayout root plus two TextViews
 * and two ImageViews found by id. Both inflate overloads funnel into bind, and bind is the only
 * caller of the constructor, so a binding exists only when all four views were found.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemHomeHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeHeartRateTime;

  @NonNull
  public final TextView homeHeartRateValue;

  @NonNull
  public final ImageView ivHeartRateProgress;

  /**
   * This is an ImageView here, while the same not_available_data id is a TextView in other
   * layouts; this does not clash because bind searches only under this root.
   */
  @NonNull
  public final ImageView notAvailableData;

  private ItemHomeHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeHeartRateTime, @NonNull TextView homeHeartRateValue,
      @NonNull ImageView ivHeartRateProgress, @NonNull ImageView notAvailableData) {
    this.rootView = rootView;
    this.homeHeartRateTime = homeHeartRateTime;
    this.homeHeartRateValue = homeHeartRateValue;
    this.ivHeartRateProgress = ivHeartRateProgress;
    this.notAvailableData = notAvailableData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false regardless of the flag; the flag is handled by
    // addView below.
    View root = inflater.inflate(R.layout.item_home_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeartRateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first null lookup breaks out with id still holding that view's id; with
    // iv_heart_rate_progress missing, two lookups succeed and not_available_data is never checked.
    missingId: {
      id = R.id.home_heart_rate_time;
      TextView homeHeartRateTime = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartRateTime == null) {
        break missingId;
      }

      id = R.id.home_heart_rate_value;
      TextView homeHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartRateValue == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_progress;
      ImageView ivHeartRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateProgress == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      ImageView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      return new ItemHomeHeartRateBinding((LinearLayout) rootView, homeHeartRateTime,
          homeHeartRateValue, ivHeartRateProgress, notAvailableData);
    }
    // Only reached through a break. It turns id into a readable resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
