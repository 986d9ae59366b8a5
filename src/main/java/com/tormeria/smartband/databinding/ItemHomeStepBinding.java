/*
 * Exposes the item_home_step layout through typed fields: a LinearLayout root holding four
 * TextViews, a ProgressBar and a RelativeLayout, seven required children in all. Both inflate
 * overloads produce the root and call bind, which also accepts a root that was already inflated.
 * bind checks the seven ids one by one and builds the instance only when every one resolves;
 * otherwise it throws NullPointerException with the first missing id's resource name.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemHomeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeStepProjValue;

  @NonNull
  public final TextView homeStepTime;

  @NonNull
  public final TextView homeStepUnit;

  /**
   * ProgressBar despite the iv prefix. bind assigns its lookup to this type, so another view type
   * under iv_step_progress makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar ivStepProgress;

  @NonNull
  public final TextView notAvailableData;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvPercent;

  private ItemHomeStepBinding(@NonNull LinearLayout rootView, @NonNull TextView homeStepProjValue,
      @NonNull TextView homeStepTime, @NonNull TextView homeStepUnit,
      @NonNull ProgressBar ivStepProgress, @NonNull TextView notAvailableData,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.homeStepProjValue = homeStepProjValue;
    this.homeStepTime = homeStepTime;
    this.homeStepUnit = homeStepUnit;
    this.ivStepProgress = ivStepProgress;
    this.notAvailableData = notAvailableData;
    this.rlProgress = rlProgress;
    this.tvPercent = tvPercent;
  }

  /**
   * Returns the same LinearLayout that bind received, with its concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the flag below decides it; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is proj value, time, unit, progress bar, not_available_data, rl_progress,
    // tv_percent. If only tv_percent is missing, six lookups pass and the message names
    // tv_percent.
    missingId: {
      id = R.id.home_step_proj_value;
      TextView homeStepProjValue = ViewBindings.findChildViewById(rootView, id);
      if (homeStepProjValue == null) {
        break missingId;
      }

      id = R.id.home_step_time;
      TextView homeStepTime = ViewBindings.findChildViewById(rootView, id);
      if (homeStepTime == null) {
        break missingId;
      }

      id = R.id.home_step_unit;
      TextView homeStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (homeStepUnit == null) {
        break missingId;
      }

      id = R.id.iv_step_progress;
      ProgressBar ivStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivStepProgress == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      TextView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast to LinearLayout throws ClassCastException for any
      // other root type.
      return new ItemHomeStepBinding((LinearLayout) rootView, homeStepProjValue, homeStepTime,
          homeStepUnit, ivStepProgress, notAvailableData, rlProgress, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException text is the fixed prefix followed by the package:type/entry name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
