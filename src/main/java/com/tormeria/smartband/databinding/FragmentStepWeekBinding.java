/*
 * Binds the views of the fragment_step_week layout to typed, non-null fields so calling code can
 * fill them without repeated ID lookups. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already hold. bind looks up ten child IDs
 * in a fixed order and either returns a binding or throws naming the first ID it could not find.
 * The fields are final, so a binding keeps pointing at the same view tree for its whole life.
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

/**
 * A view binding guaranteeing the non-nullability of inflated view references.
 */
public final class FragmentStepWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calValue;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView mileageValue;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvAverageDailyCal;

  @NonNull
  public final TextView tvAverageDailyMileage;

  @NonNull
  public final TextView tvAverageDailyStep;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHealthDetail;

  @NonNull
  public final TextView walkCount;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private FragmentStepWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView calValue,
      @NonNull BarChart chart, @NonNull TextView mileageValue, @NonNull TimelineView timeline,
      @NonNull TextView tvAverageDailyCal, @NonNull TextView tvAverageDailyMileage,
      @NonNull TextView tvAverageDailyStep, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvHealthDetail, @NonNull TextView walkCount) {
    this.rootView = rootView;
    this.calValue = calValue;
    this.chart = chart;
    this.mileageValue = mileageValue;
    this.timeline = timeline;
    this.tvAverageDailyCal = tvAverageDailyCal;
    this.tvAverageDailyMileage = tvAverageDailyMileage;
    this.tvAverageDailyStep = tvAverageDailyStep;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHealthDetail = tvHealthDetail;
    this.walkCount = walkCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout parameters
    // from it; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_step_week, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepWeekBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A break leaves this block, skipping the return, with id still holding the ID that failed; if
    // chart were absent, lookup would stop there, the message would name the chart ID, and the
    // eight IDs after it would never be checked.
    missingId: {
      id = R.id.cal_value;
      TextView calValue = ViewBindings.findChildViewById(rootView, id);
      if (calValue == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic lookup casts its result to BarChart here, so a view of another type under this
      // ID throws ClassCastException instead of breaking out.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.mileage_value;
      TextView mileageValue = ViewBindings.findChildViewById(rootView, id);
      if (mileageValue == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_average_daily_cal;
      TextView tvAverageDailyCal = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDailyCal == null) {
        break missingId;
      }

      id = R.id.tv_average_daily_mileage;
      TextView tvAverageDailyMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDailyMileage == null) {
        break missingId;
      }

      id = R.id.tv_average_daily_step;
      TextView tvAverageDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDailyStep == null) {
        break missingId;
      }

      id = R.id.tv_distanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_health_detail;
      TextView tvHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDetail == null) {
        break missingId;
      }

      id = R.id.walk_count;
      TextView walkCount = ViewBindings.findChildViewById(rootView, id);
      if (walkCount == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException even
      // after every child was found.
      return new FragmentStepWeekBinding((LinearLayout) rootView, calValue, chart, mileageValue,
          timeline, tvAverageDailyCal, tvAverageDailyMileage, tvAverageDailyStep, tvDistanceUnit,
          tvHealthDetail, walkCount);
    }
    // getResourceName returns the full package:type/entry form, so a missing walk_count view is
    // reported with a name ending in id/walk_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
