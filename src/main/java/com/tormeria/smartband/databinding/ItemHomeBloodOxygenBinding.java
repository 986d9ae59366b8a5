/*
 * Ties the item_home_blood_oxygen layout to typed fields: a LinearLayout root, two TextViews,
 * three ImageViews and a RelativeLayout. Callers either inflate the layout through one of the two
 * inflate methods or call bind on an existing root. Both paths end in bind, which fills all six
 * child fields or throws, and no field is reassigned after construction.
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

public final class ItemHomeBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeBloodOxygenTime;

  @NonNull
  public final TextView homeBloodOxygenValue;

  @NonNull
  public final ImageView ivBloodOxygenProgress;

  @NonNull
  public final ImageView ivBo;

  /**
   * Here this is an ImageView, while the same not_available_data id is a TextView in the sleep and
   * step layouts; the two do not clash because bind searches only under this root.
   */
  @NonNull
  public final ImageView notAvailableData;

  @NonNull
  public final RelativeLayout rlBo;

  private ItemHomeBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeBloodOxygenTime, @NonNull TextView homeBloodOxygenValue,
      @NonNull ImageView ivBloodOxygenProgress, @NonNull ImageView ivBo,
      @NonNull ImageView notAvailableData, @NonNull RelativeLayout rlBo) {
    this.rootView = rootView;
    this.homeBloodOxygenTime = homeBloodOxygenTime;
    this.homeBloodOxygenValue = homeBloodOxygenValue;
    this.ivBloodOxygenProgress = ivBloodOxygenProgress;
    this.ivBo = ivBo;
    this.notAvailableData = notAvailableData;
    this.rlBo = rlBo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so there are no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. attachToParent is honoured by the explicit addView below, after
    // which bind runs on the same root.
    View root = inflater.inflate(R.layout.item_home_blood_oxygen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBloodOxygenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id assignment comes before its lookup, so on a break id names the view just found
    // missing; e.g. a layout lacking rl_bo passes five lookups and reports rl_bo.
    missingId: {
      id = R.id.home_blood_oxygen_time;
      TextView homeBloodOxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodOxygenTime == null) {
        break missingId;
      }

      id = R.id.home_blood_oxygen_value;
      TextView homeBloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodOxygenValue == null) {
        break missingId;
      }

      id = R.id.iv_blood_oxygen_progress;
      ImageView ivBloodOxygenProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygenProgress == null) {
        break missingId;
      }

      id = R.id.iv_bo;
      ImageView ivBo = ViewBindings.findChildViewById(rootView, id);
      if (ivBo == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      ImageView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      id = R.id.rl_bo;
      RelativeLayout rlBo = ViewBindings.findChildViewById(rootView, id);
      if (rlBo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ItemHomeBloodOxygenBinding((LinearLayout) rootView, homeBloodOxygenTime,
          homeBloodOxygenValue, ivBloodOxygenProgress, ivBo, notAvailableData, rlBo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
