/*
 * Holds non-null references to the views of a daily step layout: a bar chart, a timeline, an
 * image, a progress bar and eight text views. Callers either inflate R.layout.fragment_step_day
 * through inflate, which then calls bind, or pass an existing root to bind directly. bind checks
 * the twelve child ids one after another and only builds the binding when all of them are found;
 * the first missing one stops the search and is reported in the exception. The resulting object is
 * read-only: every field is final and set once by the private constructor.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public final class FragmentStepDayBinding implements ViewBinding {
  /**
   * Root kept private; getRoot is the only accessor and returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calValue;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView mileageValue;

  /**
   * Required like every other child: bind throws rather than leaving this reference null.
   */
  @NonNull
  public final TextView notAvailableData;

  @NonNull
  public final ProgressBar pbTargetComplete;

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
  public final TextView walkCount;

  /**
   * Receives only references that bind has confirmed as non-null, and stores each without further
   * checks.
   */
  private FragmentStepDayBinding(@NonNull LinearLayout rootView, @NonNull TextView calValue,
      @NonNull BarChart chart, @NonNull ImageView ivRecord, @NonNull TextView mileageValue,
      @NonNull TextView notAvailableData, @NonNull ProgressBar pbTargetComplete,
      @NonNull TimelineView timeline, @NonNull TextView tvAverageDailyCal,
      @NonNull TextView tvAverageDailyMileage, @NonNull TextView tvAverageDailyStep,
      @NonNull TextView tvDistanceUnit, @NonNull TextView walkCount) {
    this.rootView = rootView;
    this.calValue = calValue;
    this.chart = chart;
    this.ivRecord = ivRecord;
    this.mileageValue = mileageValue;
    this.notAvailableData = notAvailableData;
    this.pbTargetComplete = pbTargetComplete;
    this.timeline = timeline;
    this.tvAverageDailyCal = tvAverageDailyCal;
    this.tvAverageDailyMileage = tvAverageDailyMileage;
    this.tvAverageDailyStep = tvAverageDailyStep;
    this.tvDistanceUnit = tvDistanceUnit;
    this.walkCount = walkCount;
  }

  /**
   * Narrows the interface return type to LinearLayout, consistent with the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no container and no attaching.
   */
  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets layout params be generated for that container even though the inflater
    // does not attach the root.
    View root = inflater.inflate(R.layout.fragment_step_day, parent, false);
    // Attaching is done here instead of by the inflater, so the same bind step runs whichever way
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws, so this method never returns a
    // partial one.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided its root is a LinearLayout and it contains all
   * twelve ids.
   */
  @NonNull
  public static FragmentStepDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was not found; if only walk_count is missing, eleven lookups pass and walk_count is named.
    missingId: {
      id = R.id.cal_value;
      TextView calValue = ViewBindings.findChildViewById(rootView, id);
      if (calValue == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.mileage_value;
      TextView mileageValue = ViewBindings.findChildViewById(rootView, id);
      if (mileageValue == null) {
        break missingId;
      }

      id = R.id.not_available_data;
      TextView notAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableData == null) {
        break missingId;
      }

      id = R.id.pb_target_complete;
      ProgressBar pbTargetComplete = ViewBindings.findChildViewById(rootView, id);
      if (pbTargetComplete == null) {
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

      id = R.id.walk_count;
      TextView walkCount = ViewBindings.findChildViewById(rootView, id);
      if (walkCount == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast of rootView raises ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentStepDayBinding((LinearLayout) rootView, calValue, chart, ivRecord,
          mileageValue, notAvailableData, pbTargetComplete, timeline, tvAverageDailyCal,
          tvAverageDailyMileage, tvAverageDailyStep, tvDistanceUnit, walkCount);
    }
    // Resolves the numeric id to its resource name, which requires the id to exist in the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view with an exception naming that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
