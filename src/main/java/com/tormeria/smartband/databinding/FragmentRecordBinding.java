/*
 * Gives typed, non-null references to the views of the fragment_record layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and pass its root to bind. bind looks
 * up thirteen views by id and takes the root itself as a fourteenth. It constructs the binding
 * only when none of these is null, and throws otherwise. The root is held twice: as the private
 * rootView returned by getRoot, and as the public recordFragment field.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.SemicircleView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Refers to the same object as rootView. bind fills it from the root directly rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout recordFragment;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlPause;

  /**
   * Typed as the custom SemicircleView. bind's lookup casts to it and throws ClassCastException if
   * the view with that id is of another class.
   */
  @NonNull
  public final SemicircleView scvPauseBtnPregress;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMapDisplay;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRecordGps;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null.
   */
  private FragmentRecordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull RelativeLayout recordFragment, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlPause, @NonNull SemicircleView scvPauseBtnPregress,
      @NonNull TextView tvComplete, @NonNull TextView tvContinue, @NonNull TextView tvDistance,
      @NonNull TextView tvMapDisplay, @NonNull TextView tvPause, @NonNull TextView tvRecordGps,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.recordFragment = recordFragment;
    this.rl = rl;
    this.rlPause = rlPause;
    this.scvPauseBtnPregress = scvPauseBtnPregress;
    this.tvComplete = tvComplete;
    this.tvContinue = tvContinue;
    this.tvDistance = tvDistance;
    this.tvMapDisplay = tvMapDisplay;
    this.tvPause = tvPause;
    this.tvRecordGps = tvRecordGps;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams while the
    // call still returns the layout root, which bind needs. Attaching happens below.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this labelled block to the throw at its end. Falling
    // through to the return means all views were found.
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookup searches the root's children and would
      // not match the root's own id. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout recordFragment = (RelativeLayout) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_pause;
      RelativeLayout rlPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPause == null) {
        break missingId;
      }

      id = R.id.scv_pause_btn_pregress;
      SemicircleView scvPauseBtnPregress = ViewBindings.findChildViewById(rootView, id);
      if (scvPauseBtnPregress == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_map_display;
      TextView tvMapDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDisplay == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_record_gps;
      TextView tvRecordGps = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGps == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as recordFragment; both are the same
      // RelativeLayout.
      return new FragmentRecordBinding((RelativeLayout) rootView, llPoint, recordFragment, rl,
          rlPause, scvPauseBtnPregress, tvComplete, tvContinue, tvDistance, tvMapDisplay, tvPause,
          tvRecordGps, tvSpeed, tvTime, tvUnit);
    }
    // id still holds the id of the lookup that broke out. getResourceName gives its full
    // package:type/entry name, ending for example in :id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported. ll_point is checked first, so a
    // layout lacking both ll_point and tv_unit reports ll_point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
