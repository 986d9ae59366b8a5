/*
 * Wires HeartRateMonthFragment's package-private view fields to the views inside its layout, and
 * clears them again on unbind. ButterKnife.bind creates this class with the fragment and its root
 * view, and the constructor resolves each id under that root.
 */
package com.tormeria.smartband.ui.fragment.heartrate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class HeartRateMonthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the binding as used up.
   */
  private HeartRateMonthFragment target;

  public HeartRateMonthFragment_ViewBinding(HeartRateMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the given field if the id is absent under
    // source or the view is of another type, so layout mismatches fail at bind time.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.tv_average_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.average_heart_rate_value, "field 'tv_average_heart_rate_value'", TextView.class);
    target.tv_highest_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.highest_heart_rate_value, "field 'tv_highest_heart_rate_value'", TextView.class);
    target.tv_lowest_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.lowest_heart_rate_value, "field 'tv_lowest_heart_rate_value'", TextView.class);
    target.tv_heart_rate_state = Utils.findRequiredViewAsType(source, R.id.heart_rate_state, "field 'tv_heart_rate_state'", TextView.class);
    target.tv_health_detail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'tv_health_detail'", TextView.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
  }

  @Override
  public void unbind() {
    HeartRateMonthFragment target = this.target;
    // Unbinding a second time fails here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer keeps the fragment
    // reachable.
    this.target = null;

    target.mChart = null;
    target.tv_average_heart_rate_value = null;
    target.tv_highest_heart_rate_value = null;
    target.tv_lowest_heart_rate_value = null;
    target.tv_heart_rate_state = null;
    target.tv_health_detail = null;
    target.time_line_view = null;
  }
}
