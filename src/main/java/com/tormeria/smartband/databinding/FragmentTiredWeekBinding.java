/*
 * Gives typed access to the views of the fragment_tired_week layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which searches for eleven child views by ID in
 * a fixed order. It calls the private constructor only after every one is found, so a returned
 * object never holds a null field. The first ID not found ends the search and is named in a
 * NullPointerException. The object holds references into the caller's view tree and keeps no other
 * state.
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

public final class FragmentTiredWeekBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and kept private so callers reach it only through that
   * method.
   */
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

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private FragmentTiredWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView averageTired,
      @NonNull BarChart chart, @NonNull TextView healthTips, @NonNull TextView heartRateState,
      @NonNull TextView highestTired, @NonNull TextView lowestTired,
      @NonNull TimelineView timeline, @NonNull TextView tvAverageTired,
      @NonNull TextView tvHealthDetail, @NonNull TextView tvHighestTired,
      @NonNull TextView tvLowestTired) {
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
  public static FragmentTiredWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiredWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // attaching is left to addView below, so the returned View is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tired_week, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiredWeekBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every null check breaks out of this block, skipping the return and reaching the throw below.
    // Lookups run in field order, so only the first absent view is reported: if chart is absent,
    // id is R.id.chart and the nine views after it are never searched.
    missingId: {
      id = R.id.average_tired;
      TextView averageTired = ViewBindings.findChildViewById(rootView, id);
      if (averageTired == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentTiredWeekBinding((LinearLayout) rootView, averageTired, chart, healthTips,
          heartRateState, highestTired, lowestTired, timeline, tvAverageTired, tvHealthDetail,
          tvHighestTired, tvLowestTired);
    }
    // getResourceName turns the integer ID into its full package:id/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
