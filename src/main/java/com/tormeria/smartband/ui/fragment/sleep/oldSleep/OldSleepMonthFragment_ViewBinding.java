/*
 * Connects the nine view fields of OldSleepMonthFragment to views in its layout and later
 * disconnects them. The constructor looks up each id in source and casts it to the field's type,
 * failing with the field's name when a view is missing or of another type. unbind clears those
 * fields and the stored target, and throws IllegalStateException if called a second time.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class OldSleepMonthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, which uses null to detect a repeat call.
   */
  private OldSleepMonthFragment target;

  public OldSleepMonthFragment_ViewBinding(OldSleepMonthFragment target, View source) {
    this.target = target;

    // The ids are looked up only inside source, the view from onCreateView.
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
    // The target is copied to a local so the field can be cleared before the views are released.
    OldSleepMonthFragment target = this.target;
    // A second unbind fails here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields frees the view tree and makes the fragment's mChart null check return
    // early.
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
