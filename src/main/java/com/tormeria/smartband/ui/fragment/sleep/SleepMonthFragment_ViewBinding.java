/*
 * Connects a SleepMonthFragment to the views of its inflated layout; ButterKnife.bind in
 * onViewCreated creates it, and onDestroyView calls unbind. The constructor finds nine views by id
 * in source, casts each to its field's type and writes it into the fragment's package-visible
 * fields. unbind nulls those same nine fields and can succeed only once per binding.
 */
package com.tormeria.smartband.ui.fragment.sleep;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class SleepMonthFragment_ViewBinding implements Unbinder {
  private SleepMonthFragment target;

  public SleepMonthFragment_ViewBinding(SleepMonthFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw
    // IllegalStateException naming the field, so a layout without R.id.chart fails here during
    // onViewCreated.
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
    SleepMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second unbind hits the check above; after this call
    // SleepMonthFragment.updateUI sees a null mChart and returns early.
    this.target = null;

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
