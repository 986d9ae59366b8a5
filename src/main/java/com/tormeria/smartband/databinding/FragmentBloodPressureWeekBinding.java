/*
 * Gives typed references to the views of the fragment_blood_pressure_week layout, so callers do
 * not have to look each one up by id. Both inflate overloads end in bind, and a caller that
 * already holds the inflated view can call bind directly. Bind looks up eleven child views in a
 * fixed order and builds an instance only if all of them are found, so each public field is set
 * once and is never null. The root view must be a LinearLayout, because bind casts it to that
 * type.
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

public final class FragmentBloodPressureWeekBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a LinearLayout and returned by getRoot; all the child
   * fields below were found under it.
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
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private FragmentBloodPressureWeekBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() to a container itself
   * if it needs to.
   */
  @NonNull
  public static FragmentBloodPressureWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent only supplies layout params
    // here and the next step adds the root; parent must not be null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent; a rootView that is
   * not a LinearLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentBloodPressureWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id. For example, if chart and timeline are both absent, the break happens at chart
    // and the timeline lookup never runs.
    missingId: {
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

      // Reached only when all eleven lookups returned a view.
      return new FragmentBloodPressureWeekBinding((LinearLayout) rootView, averageBloodPressure,
          bloodPressureState, chart, healthTips, highestBloodPressure, lowestBloodPressure,
          timeline, tvAverageBloodPressure, tvHealthDetail, tvHighestBloodPressure,
          tvLowestBloodPressure);
    }
    // Converts the integer id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
