/*
 * Holds the view tree of the fragment_blood_oxygen_month layout: a LinearLayout root plus eleven
 * children (nine TextViews, a BarChart and a TimelineView). Both inflate overloads end in bind,
 * and bind can also be given an existing tree directly. bind looks up each child by id in a fixed
 * order and only builds the binding once every lookup has succeeded, so a returned instance never
 * has a null field. The first missing id stops the binding with an exception that names it.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public final class FragmentBloodOxygenMonthBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to LinearLayout
   * to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageBloodPressure;

  @NonNull
  public final TextView bloodPressureState;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView healthTips;

  @NonNull
  public final TextView highestBloodPressure;

  @NonNull
  public final TextView lowestBloodPressure;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvAverageBloodOxygen;

  @NonNull
  public final TextView tvHealthDetail;

  @NonNull
  public final TextView tvHighestBloodPressure;

  @NonNull
  public final TextView tvLowestBloodPressure;

  /**
   * Private, so bind is the only way to create an instance, and bind only gets here after all
   * eleven lookups have returned non-null views.
   */
  private FragmentBloodOxygenMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageBloodPressure, @NonNull TextView bloodPressureState,
      @NonNull BarChart chart, @NonNull TextView healthTips, @NonNull TextView highestBloodPressure,
      @NonNull TextView lowestBloodPressure, @NonNull TimelineView timeline,
      @NonNull TextView tvAverageBloodOxygen, @NonNull TextView tvHealthDetail,
      @NonNull TextView tvHighestBloodPressure, @NonNull TextView tvLowestBloodPressure) {
    this.rootView = rootView;
    this.averageBloodPressure = averageBloodPressure;
    this.bloodPressureState = bloodPressureState;
    this.chart = chart;
    this.healthTips = healthTips;
    this.highestBloodPressure = highestBloodPressure;
    this.lowestBloodPressure = lowestBloodPressure;
    this.timeline = timeline;
    this.tvAverageBloodOxygen = tvAverageBloodOxygen;
    this.tvHealthDetail = tvHealthDetail;
    this.tvHighestBloodPressure = tvHighestBloodPressure;
    this.tvLowestBloodPressure = tvLowestBloodPressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no layout params from a container; use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent is still passed so it can build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_month, parent, false);
    // attachToParent may only be true when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenMonthBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below with id still set to the view that was not found.
    missingId: {
      // Lookups stop at the first miss: if both chart and timeline were absent, only chart is
      // reported because it is checked third.
      id = R.id.average_blood_pressure;
      TextView averageBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (averageBloodPressure == null) {
        break missingId;
      }

      id = R.id.blood_pressure_state;
      TextView bloodPressureState = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureState == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.health_tips;
      TextView healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }

      id = R.id.highest_blood_pressure;
      TextView highestBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (highestBloodPressure == null) {
        break missingId;
      }

      id = R.id.lowest_blood_pressure;
      TextView lowestBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (lowestBloodPressure == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_average_blood_oxygen;
      TextView tvAverageBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_health_detail;
      TextView tvHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDetail == null) {
        break missingId;
      }

      id = R.id.tv_highest_blood_pressure;
      TextView tvHighestBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_lowest_blood_pressure;
      TextView tvLowestBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestBloodPressure == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a tree with another root type fails here with a
      // ClassCastException, not the missing-view exception.
      return new FragmentBloodOxygenMonthBinding((LinearLayout) rootView, averageBloodPressure,
          bloodPressureState, chart, healthTips, highestBloodPressure, lowestBloodPressure,
          timeline, tvAverageBloodOxygen, tvHealthDetail, tvHighestBloodPressure,
          tvLowestBloodPressure);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
