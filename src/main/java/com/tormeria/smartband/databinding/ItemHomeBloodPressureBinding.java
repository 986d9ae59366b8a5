/*
 * Inflates or wraps the item_home_blood_pressure layout and returns an object holding its
 * LinearLayout root and six required children found by id. inflate always ends in bind. bind
 * either returns a fully populated instance or throws NullPointerException naming the first id it
 * could not find, so callers never see a partly filled binding.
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

public final class ItemHomeBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeBloodPressureTime;

  @NonNull
  public final TextView homeBloodPressureValue;

  @NonNull
  public final ImageView ivBloodPressureProgress;

  @NonNull
  public final ImageView ivPositionPregress;

  @NonNull
  public final ImageView notAvailableData;

  @NonNull
  public final RelativeLayout rlBp;

  private ItemHomeBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeBloodPressureTime, @NonNull TextView homeBloodPressureValue,
      @NonNull ImageView ivBloodPressureProgress, @NonNull ImageView ivPositionPregress,
      @NonNull ImageView notAvailableData, @NonNull RelativeLayout rlBp) {
    this.rootView = rootView;
    this.homeBloodPressureTime = homeBloodPressureTime;
    this.homeBloodPressureValue = homeBloodPressureValue;
    this.ivBloodPressureProgress = ivBloodPressureProgress;
    this.ivPositionPregress = ivPositionPregress;
    this.notAvailableData = notAvailableData;
    this.rlBp = rlBp;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout type; it is the same view that
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there is nothing to attach to and no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only informs the layout params, and the
    // flag is applied below.
    View root = inflater.inflate(R.layout.item_home_blood_pressure, parent, false);
    // addView runs before bind, so an attached view remains in parent even if bind throws; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBloodPressureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is fixed: time, value, progress image, position image, not_available_data,
    // rl_bp. id is overwritten before each lookup, so if both iv_position_pregress and rl_bp are
    // absent, the message names only iv_position_pregress.
    missingId: {
      id = R.id.home_blood_pressure_time;
      TextView homeBloodPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodPressureTime == null) {
        break missingId;
      }

      id = R.id.home_blood_pressure_value;
      TextView homeBloodPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodPressureValue == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure_progress;
      ImageView ivBloodPressureProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressureProgress == null) {
        break missingId;
      }

      id = R.id.iv_position_pregress;
      ImageView ivPositionPregress = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionPregress == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      ImageView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      id = R.id.rl_bp;
      RelativeLayout rlBp = ViewBindings.findChildViewById(rootView, id);
      if (rlBp == null) {
        break missingId;
      }

      // All six views were found. The root cast to LinearLayout throws ClassCastException for any
      // other root type.
      return new ItemHomeBloodPressureBinding((LinearLayout) rootView, homeBloodPressureTime,
          homeBloodPressureValue, ivBloodPressureProgress, ivPositionPregress, notAvailableData,
          rlBp);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
