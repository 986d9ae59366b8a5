/*
 * Wraps an inflated activity_measure layout in an object whose final fields hold its views, so a
 * screen can read or update them without its own findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by ID and only then
 * calls the private constructor. bind also accepts a tree inflated elsewhere. A binding exists
 * only when all seventeen looked-up views were found; otherwise bind throws.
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
import com.tormeria.smartband.ui.widget.view.OneKeyView;

public final class ActivityMeasureBinding implements ViewBinding {
  /**
   * The view the layout was inflated into. getRoot returns it, and in this class it is the same
   * object that the public root field holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBloodOxygen;

  @NonNull
  public final ImageView ivBloodPressure;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ImageView ivTired;

  @NonNull
  public final OneKeyView oneKeyView;

  @NonNull
  public final RelativeLayout rlBloodOxygen;

  @NonNull
  public final RelativeLayout rlBloodPressure;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final RelativeLayout rlTired;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so root and getRoot()
   * give one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvMeasureRecently;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvOneKeyMeasure;

  @NonNull
  public final TextView tvTired;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null; the constructor itself only stores them.
   */
  private ActivityMeasureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBloodOxygen, @NonNull ImageView ivBloodPressure,
      @NonNull ImageView ivHeartRate, @NonNull ImageView ivTired, @NonNull OneKeyView oneKeyView,
      @NonNull RelativeLayout rlBloodOxygen, @NonNull RelativeLayout rlBloodPressure,
      @NonNull RelativeLayout rlHeartRate, @NonNull RelativeLayout rlTired,
      @NonNull LinearLayout root, @NonNull TextView tvBloodOxygen,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvHeartRate,
      @NonNull TextView tvMeasureRecently, @NonNull TextView tvMeasureTime,
      @NonNull TextView tvOneKeyMeasure, @NonNull TextView tvTired) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBloodOxygen = ivBloodOxygen;
    this.ivBloodPressure = ivBloodPressure;
    this.ivHeartRate = ivHeartRate;
    this.ivTired = ivTired;
    this.oneKeyView = oneKeyView;
    this.rlBloodOxygen = rlBloodOxygen;
    this.rlBloodPressure = rlBloodPressure;
    this.rlHeartRate = rlHeartRate;
    this.rlTired = rlTired;
    this.root = root;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvBloodPressure = tvBloodPressure;
    this.tvHeartRate = tvHeartRate;
    this.tvMeasureRecently = tvMeasureRecently;
    this.tvMeasureTime = tvMeasureTime;
    this.tvOneKeyMeasure = tvOneKeyMeasure;
    this.tvTired = tvTired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached layout: it passes a null parent and false, so the result has no
   * parent.
   */
  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent only supplies
    // layout params here and the new tree, not the parent, is returned. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so a failed lookup still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or a cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw below,
    // with id still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched for. Lookups
      // stop at the first miss, so if iv_back and tv_tired are both absent, only iv_back is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blood_oxygen;
      ImageView ivBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygen == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure;
      ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_tired;
      ImageView ivTired = ViewBindings.findChildViewById(rootView, id);
      if (ivTired == null) {
        break missingId;
      }

      id = R.id.one_key_view;
      OneKeyView oneKeyView = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyView == null) {
        break missingId;
      }

      id = R.id.rl_blood_oxygen;
      RelativeLayout rlBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodOxygen == null) {
        break missingId;
      }

      id = R.id.rl_blood_pressure;
      RelativeLayout rlBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressure == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.rl_tired;
      RelativeLayout rlTired = ViewBindings.findChildViewById(rootView, id);
      if (rlTired == null) {
        break missingId;
      }

      // This cast runs only after the first ten lookups succeed, so a non-LinearLayout root with
      // missing children reports the missing ID rather than a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_blood_oxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_measure_recently;
      TextView tvMeasureRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureRecently == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tv_one_key_measure;
      TextView tvOneKeyMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyMeasure == null) {
        break missingId;
      }

      id = R.id.tv_tired;
      TextView tvTired = ViewBindings.findChildViewById(rootView, id);
      if (tvTired == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, which is what lets every
      // field be declared @NonNull.
      return new ActivityMeasureBinding((LinearLayout) rootView, ivBack, ivBloodOxygen,
          ivBloodPressure, ivHeartRate, ivTired, oneKeyView, rlBloodOxygen, rlBloodPressure,
          rlHeartRate, rlTired, root, tvBloodOxygen, tvBloodPressure, tvHeartRate,
          tvMeasureRecently, tvMeasureTime, tvOneKeyMeasure, tvTired);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message; for example,
    // a missing tv_tired yields a name ending in id/tv_tired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
