/*
 * Gives typed access to the seven named views of the item_home_tiwen layout: text views, a
 * ProgressBar and a RelativeLayout under a LinearLayout root. inflate builds the layout and
 * delegates to bind, which resolves the children in the listed order. bind either constructs the
 * binding or throws, naming the first absent id. Instances only hold the views; nothing here sets
 * their contents.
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

public final class ItemHomeTiwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeStepProjValue;

  @NonNull
  public final TextView homeStepTime;

  @NonNull
  public final TextView homeStepUnit;

  @NonNull
  public final ProgressBar ivStepProgress;

  /**
   * Bound as a TextView here, although ItemHomeTiredBinding binds the same R.id.not_available_data
   * as an ImageView; ids are shared across layouts, and the type comes from this layout alone.
   */
  @NonNull
  public final TextView notAvailableData;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvPercent;

  private ItemHomeTiwenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeStepProjValue, @NonNull TextView homeStepTime,
      @NonNull TextView homeStepUnit, @NonNull ProgressBar ivStepProgress,
      @NonNull TextView notAvailableData, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.homeStepProjValue = homeStepProjValue;
    this.homeStepTime = homeStepTime;
    this.homeStepUnit = homeStepUnit;
    this.ivStepProgress = ivStepProgress;
    this.notAvailableData = notAvailableData;
    this.rlProgress = rlProgress;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTiwenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root gets no layout
    // params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_tiwen, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTiwenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      // Looked up only after the four earlier views were found; a miss here reports
      // not_available_data even if rl_progress and tv_percent are missing too.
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

      return new ItemHomeTiwenBinding((LinearLayout) rootView, homeStepProjValue, homeStepTime,
          homeStepUnit, ivStepProgress, notAvailableData, rlProgress, tvPercent);
    }
    // Runs only after a break, when id is the first missing view's id; getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
