/*
 * Holds typed references to the views of the item_home_tired layout. Both inflate variants build
 * the layout and pass its root to bind, which can also be called on a view inflated elsewhere.
 * bind finds six child views by id in a fixed order and hands them to the private constructor. All
 * fields are final, so an instance keeps the views found at bind time, and getRoot returns the
 * LinearLayout that bind received.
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

public final class ItemHomeTiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTiredProjValue;

  @NonNull
  public final TextView homeTiredTime;

  @NonNull
  public final ImageView ivTired;

  @NonNull
  public final ImageView ivTiredProgress;

  @NonNull
  public final ImageView notAvailableData;

  @NonNull
  public final RelativeLayout rlTired;

  private ItemHomeTiredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTiredProjValue, @NonNull TextView homeTiredTime,
      @NonNull ImageView ivTired, @NonNull ImageView ivTiredProgress,
      @NonNull ImageView notAvailableData, @NonNull RelativeLayout rlTired) {
    this.rootView = rootView;
    this.homeTiredProjValue = homeTiredProjValue;
    this.homeTiredTime = homeTiredTime;
    this.ivTired = ivTired;
    this.ivTiredProgress = ivTiredProgress;
    this.notAvailableData = notAvailableData;
    this.rlTired = rlTired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item's own root rather than the
    // parent; the parent is still given so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.item_home_tired, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup skips the constructor, and the order of the lookups decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.home_tired_proj_value;
      TextView homeTiredProjValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTiredProjValue == null) {
        break missingId;
      }

      id = R.id.home_tired_time;
      TextView homeTiredTime = ViewBindings.findChildViewById(rootView, id);
      if (homeTiredTime == null) {
        break missingId;
      }

      id = R.id.iv_tired;
      ImageView ivTired = ViewBindings.findChildViewById(rootView, id);
      if (ivTired == null) {
        break missingId;
      }

      id = R.id.iv_tired_progress;
      ImageView ivTiredProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivTiredProgress == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      ImageView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      id = R.id.rl_tired;
      RelativeLayout rlTired = ViewBindings.findChildViewById(rootView, id);
      if (rlTired == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHomeTiredBinding((LinearLayout) rootView, homeTiredProjValue, homeTiredTime,
          ivTired, ivTiredProgress, notAvailableData, rlTired);
    }
    // For example, if only home_tired_time is missing, id still holds R.id.home_tired_time, and
    // its full resource name, in package:id/name form, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
