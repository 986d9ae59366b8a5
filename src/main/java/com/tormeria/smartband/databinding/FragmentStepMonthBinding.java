/*
 * Binds a monthly step layout, exposing a bar chart, a timeline and eight text views as non-null
 * fields. Nine of its ten ids match those looked up by the daily step binding; this layout adds
 * tv_health_detail and lacks the image, progress bar and no-data views. inflate creates the tree
 * from R.layout.fragment_step_month and passes its root to bind, which resolves the ids in a fixed
 * order and throws on the first one it cannot find. A returned binding therefore always has all
 * ten child references set.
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

public final class FragmentStepMonthBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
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
   * Private, so construction goes through bind and its null checks.
   */
  private FragmentStepMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView calValue,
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

  /**
   * Returns the same root that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and leaves the new root unattached.
   */
  @NonNull
  public static FragmentStepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is invoked on it.
   */
  @NonNull
  public static FragmentStepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the flag below decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.fragment_step_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout holding all ten ids, otherwise it throws.
   */
  @NonNull
  public static FragmentStepMonthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break jumps to the code after the block, with id still set to the view that was not found;
    // when both chart and walk_count are missing, chart comes first and is the one reported.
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

      // All ten lookups succeeded by this point; a root that is not a LinearLayout fails at this
      // cast.
      return new FragmentStepMonthBinding((LinearLayout) rootView, calValue, chart, mileageValue,
          timeline, tvAverageDailyCal, tvAverageDailyMileage, tvAverageDailyStep, tvDistanceUnit,
          tvHealthDetail, walkCount);
    }
    // Maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding with a NullPointerException naming the missing view, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
