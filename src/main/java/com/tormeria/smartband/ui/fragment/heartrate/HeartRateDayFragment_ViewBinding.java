/*
 * Connects HeartRateDayFragment's view fields to the views of its inflated layout, and disconnects
 * them again. ButterKnife.bind builds this class, and its constructor looks up each id under
 * source and assigns the typed view to the matching package-private field; unbind later clears the
 * fields.
 */
package com.tormeria.smartband.ui.fragment.heartrate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class HeartRateDayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private HeartRateDayFragment target;

  public HeartRateDayFragment_ViewBinding(HeartRateDayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the given field when the id is missing under
    // source or the view has another type, so a layout mismatch shows up at bind time.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_average_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.average_heart_rate_value, "field 'tv_average_heart_rate_value'", TextView.class);
    target.tv_highest_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.highest_heart_rate_value, "field 'tv_highest_heart_rate_value'", TextView.class);
    target.tv_lowest_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.lowest_heart_rate_value, "field 'tv_lowest_heart_rate_value'", TextView.class);
    target.heart_rate_state = Utils.findRequiredViewAsType(source, R.id.heart_rate_state, "field 'heart_rate_state'", TextView.class);
    target.tv_health_detail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'tv_health_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateDayFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.mChart = null;
    target.time_line_view = null;
    target.tv_average_heart_rate_value = null;
    target.tv_highest_heart_rate_value = null;
    target.tv_lowest_heart_rate_value = null;
    target.heart_rate_state = null;
    target.tv_health_detail = null;
  }
}
