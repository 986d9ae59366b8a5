/*
 * Wraps the fragment_tired_month layout in an object whose eleven view fields are guaranteed
 * non-null once it exists. Inflation goes through inflate, which delegates to bind; bind can also
 * wrap a root inflated by other code. It searches for each required ID in declaration order,
 * builds the binding when all are present, and otherwise throws with the resource name of the
 * first ID missing. Its fields match FragmentTiredDayBinding's in name, type and lookup order;
 * only the inflated layout differs.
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
public final class FragmentTiredMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageTired;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView healthTips;

  @NonNull
  public final TextView heartRateState;

  @NonNull
  public final TextView highestTired;

  @NonNull
  public final TextView lowestTired;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvAverageTired;

  @NonNull
  public final TextView tvHealthDetail;

  @NonNull
  public final TextView tvHighestTired;

  @NonNull
  public final TextView tvLowestTired;

  private FragmentTiredMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageTired, @NonNull BarChart chart, @NonNull TextView healthTips,
      @NonNull TextView heartRateState, @NonNull TextView highestTired,
      @NonNull TextView lowestTired, @NonNull TimelineView timeline,
      @NonNull TextView tvAverageTired, @NonNull TextView tvHealthDetail,
      @NonNull TextView tvHighestTired, @NonNull TextView tvLowestTired) {
    this.rootView = rootView;
    this.averageTired = averageTired;
    this.chart = chart;
    this.healthTips = healthTips;
    this.heartRateState = heartRateState;
    this.highestTired = highestTired;
    this.lowestTired = lowestTired;
    this.timeline = timeline;
    this.tvAverageTired = tvAverageTired;
    this.tvHealthDetail = tvHealthDetail;
    this.tvHighestTired = tvHighestTired;
    this.tvLowestTired = tvLowestTired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiredMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiredMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, is used only for layout
    // parameters. The explicit addView below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tired_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiredMonthBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here with id unchanged, bypassing the return; since the search
    // stops at the first null, a layout lacking both timeline and tv_lowest_tired is reported only
    // for timeline.
    missingId: {
      id = R.id.average_tired;
      TextView averageTired = ViewBindings.findChildViewById(rootView, id);
      if (averageTired == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic lookup is checked against BarChart only at this assignment, so a mismatched
      // view type throws ClassCastException instead of reaching the null check.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.health_tips;
      TextView healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }

      id = R.id.heart_rate_state;
      TextView heartRateState = ViewBindings.findChildViewById(rootView, id);
      if (heartRateState == null) {
        break missingId;
      }

      id = R.id.highest_tired;
      TextView highestTired = ViewBindings.findChildViewById(rootView, id);
      if (highestTired == null) {
        break missingId;
      }

      id = R.id.lowest_tired;
      TextView lowestTired = ViewBindings.findChildViewById(rootView, id);
      if (lowestTired == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_average_tired;
      TextView tvAverageTired = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTired == null) {
        break missingId;
      }

      id = R.id.tv_health_detail;
      TextView tvHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDetail == null) {
        break missingId;
      }

      id = R.id.tv_highest_tired;
      TextView tvHighestTired = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTired == null) {
        break missingId;
      }

      id = R.id.tv_lowest_tired;
      TextView tvLowestTired = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTired == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, regardless of whether every
      // child was found.
      return new FragmentTiredMonthBinding((LinearLayout) rootView, averageTired, chart, healthTips,
          heartRateState, highestTired, lowestTired, timeline, tvAverageTired, tvHealthDetail,
          tvHighestTired, tvLowestTired);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
