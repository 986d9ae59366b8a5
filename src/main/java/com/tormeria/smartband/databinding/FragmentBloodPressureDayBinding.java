/*
 * Wraps the fragment_blood_pressure_day layout, exposing its LinearLayout root and eleven children
 * (nine TextViews, a BarChart and a TimelineView) as final fields. Callers either inflate through
 * one of the two inflate overloads, which call bind at the end, or call bind on a tree they
 * already have. bind looks up each child by id in a fixed order and constructs the binding only
 * after all of them are found, so every field of a returned instance is non-null. The first id
 * that is not found ends the binding with an exception naming it.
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

public final class FragmentBloodPressureDayBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind casts the view it receives to LinearLayout to set this
   * field.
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
  public final TextView tvAverageBloodPressure;

  @NonNull
  public final TextView tvHealthDetail;

  @NonNull
  public final TextView tvHighestBloodPressure;

  @NonNull
  public final TextView tvLowestBloodPressure;

  /**
   * Reachable only from bind, after every lookup has succeeded, which is what lets each field be
   * marked non-null.
   */
  private FragmentBloodPressureDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageBloodPressure, @NonNull TextView bloodPressureState,
      @NonNull BarChart chart, @NonNull TextView healthTips, @NonNull TextView highestBloodPressure,
      @NonNull TextView lowestBloodPressure, @NonNull TimelineView timeline,
      @NonNull TextView tvAverageBloodPressure, @NonNull TextView tvHealthDetail,
      @NonNull TextView tvHighestBloodPressure, @NonNull TextView tvLowestBloodPressure) {
    this.rootView = rootView;
    this.averageBloodPressure = averageBloodPressure;
    this.bloodPressureState = bloodPressureState;
    this.chart = chart;
    this.healthTips = healthTips;
    this.highestBloodPressure = highestBloodPressure;
    this.lowestBloodPressure = lowestBloodPressure;
    this.timeline = timeline;
    this.tvAverageBloodPressure = tvAverageBloodPressure;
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
  public static FragmentBloodPressureDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout attributes are not turned into
    // layout params; the three-argument overload takes a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root instead of the parent, and the parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_day, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureDayBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps out of this labeled block, skipping the return; execution
    // continues at the throw with id left at the missing view.
    missingId: {
      // Order matters for reporting: if blood_pressure_state and chart are both absent, the
      // message names blood_pressure_state, the second id checked.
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

      id = R.id.tv_average_blood_pressure;
      TextView tvAverageBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBloodPressure == null) {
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

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentBloodPressureDayBinding((LinearLayout) rootView, averageBloodPressure,
          bloodPressureState, chart, healthTips, highestBloodPressure, lowestBloodPressure,
          timeline, tvAverageBloodPressure, tvHealthDetail, tvHighestBloodPressure,
          tvLowestBloodPressure);
    }
    // Converts the failing id into its resource name so the error message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
