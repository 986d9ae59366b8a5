/*
 * Connects the view fields of OldSleepDayFragment to views in its inflated layout, then
 * disconnects them. The constructor looks up each id inside source, casts the view to the field's
 * type and fails with a message naming the field when the view is missing or of another type.
 * unbind nulls the same thirteen fields and the stored target, so a second call throws
 * IllegalStateException instead of silently doing nothing.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class OldSleepDayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeat call.
   */
  private OldSleepDayFragment target;

  public OldSleepDayFragment_ViewBinding(OldSleepDayFragment target, View source) {
    this.target = target;

    // Lookup is limited to source, the view returned by onCreateView, so the ids must exist in
    // that layout.
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline_two, "field 'time_line_view'", TimelineView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chat, "field 'mChart'", BarChart.class);
    target.tv_wakeup_times = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_times_two, "field 'tv_wakeup_times'", TextView.class);
    target.tv_shallow_sleep_minute = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep_minute_two, "field 'tv_shallow_sleep_minute'", TextView.class);
    target.tv_shallow_sleep_hour = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep_hour_two, "field 'tv_shallow_sleep_hour'", TextView.class);
    target.tv_deep_sleep_minute = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_minute_two, "field 'tv_deep_sleep_minute'", TextView.class);
    target.tv_deep_sleep_hour = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_hour_two, "field 'tv_deep_sleep_hour'", TextView.class);
    target.sleep_total_minute = Utils.findRequiredViewAsType(source, R.id.sleep_total_minute_two, "field 'sleep_total_minute'", TextView.class);
    target.tv_sleep_total_hour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_total_hour_two, "field 'tv_sleep_total_hour'", TextView.class);
    target.tv_wake_up_hour = Utils.findRequiredViewAsType(source, R.id.tv_xinglai_hour_two, "field 'tv_wake_up_hour'", TextView.class);
    target.tv_wake_up_minutes = Utils.findRequiredViewAsType(source, R.id.tv_xinglai_minute_two, "field 'tv_wake_up_minutes'", TextView.class);
    target.tv_yesterday_sleep = Utils.findRequiredViewAsType(source, R.id.tv_zuowangrushui_textview_two, "field 'tv_yesterday_sleep'", TextView.class);
    target.getTv_yesterday_minutes = Utils.findRequiredViewAsType(source, R.id.tv_zuowangrushui_minute_two, "field 'getTv_yesterday_minutes'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    OldSleepDayFragment target = this.target;
    // Guards against a double unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view tree be collected while the fragment lives on,
    // and makes the fragment's mChart null check return early.
    target.time_line_view = null;
    target.mChart = null;
    target.tv_wakeup_times = null;
    target.tv_shallow_sleep_minute = null;
    target.tv_shallow_sleep_hour = null;
    target.tv_deep_sleep_minute = null;
    target.tv_deep_sleep_hour = null;
    target.sleep_total_minute = null;
    target.tv_sleep_total_hour = null;
    target.tv_wake_up_hour = null;
    target.tv_wake_up_minutes = null;
    target.tv_yesterday_sleep = null;
    target.getTv_yesterday_minutes = null;
  }
}
