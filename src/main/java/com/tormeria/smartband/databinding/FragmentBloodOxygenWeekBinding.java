/*
 * Binds the fragment_blood_oxygen_week layout: its LinearLayout root and eleven child views (nine
 * TextViews, a BarChart and a TimelineView) become final fields. The inflate overloads inflate the
 * layout and then call bind, and bind also accepts a tree that has already been inflated. Children
 * are looked up one at a time in a fixed order, and the constructor runs only after every lookup
 * has found its view. A missing child stops the binding with an exception naming the first id that
 * failed.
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

public final class FragmentBloodOxygenWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view passed to bind, so it must be the layout's
   * top-level LinearLayout.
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
   * Only bind calls this private constructor, and only after each of the eleven views has been
   * found, so no field is ever null.
   */
  private FragmentBloodOxygenWeekBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBloodOxygenWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attach; the root's layout attributes then have no
    // container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the inflated root
    // itself, which bind needs; the parent is passed only to build layout params.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_week, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenWeekBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // break leaves this block early and skips the return, so control falls through to the throw,
    // where id still holds the lookup that failed.
    missingId: {
      // Only the first absent view is reported: with both timeline and tv_health_detail missing,
      // the message names timeline because it is checked earlier.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // after all lookups have passed.
      return new FragmentBloodOxygenWeekBinding((LinearLayout) rootView, averageBloodPressure,
          bloodPressureState, chart, healthTips, highestBloodPressure, lowestBloodPressure,
          timeline, tvAverageBloodOxygen, tvHealthDetail, tvHighestBloodPressure,
          tvLowestBloodPressure);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
