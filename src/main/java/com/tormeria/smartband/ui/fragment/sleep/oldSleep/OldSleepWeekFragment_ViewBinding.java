/*
 * Connects OldSleepWeekFragment's view fields to the views in an inflated layout and later
 * disconnects them, following ButterKnife's Unbinder contract. The constructor fills every field
 * from the source view, and unbind clears them again. The two must run in that order, with unbind
 * called only once, because a second call finds no target and throws.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class OldSleepWeekFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null, which is how a repeated
   * call is detected.
   */
  private OldSleepWeekFragment target;

  public OldSleepWeekFragment_ViewBinding(OldSleepWeekFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is what the
    // ButterKnife helper reports if the view is missing or has another class.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_wakeup_times = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_times, "field 'tv_wakeup_times'", TextView.class);
    target.tv_shallow_sleep_minute = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep_minute, "field 'tv_shallow_sleep_minute'", TextView.class);
    target.tv_shallow_sleep_hour = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep_hour, "field 'tv_shallow_sleep_hour'", TextView.class);
    target.tv_deep_sleep_minute = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_minute, "field 'tv_deep_sleep_minute'", TextView.class);
    target.tv_deep_sleep_hour = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_hour, "field 'tv_deep_sleep_hour'", TextView.class);
    target.sleep_total_minute = Utils.findRequiredViewAsType(source, R.id.sleep_total_minute, "field 'sleep_total_minute'", TextView.class);
    target.tv_sleep_total_hour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_total_hour, "field 'tv_sleep_total_hour'", TextView.class);
  }

  @Override
  public void unbind() {
    OldSleepWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the next unbind throws instead of running again.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.mChart = null;
    target.time_line_view = null;
    target.tv_wakeup_times = null;
    target.tv_shallow_sleep_minute = null;
    target.tv_shallow_sleep_hour = null;
    target.tv_deep_sleep_minute = null;
    target.tv_deep_sleep_hour = null;
    target.sleep_total_minute = null;
    target.tv_sleep_total_hour = null;
  }
}
