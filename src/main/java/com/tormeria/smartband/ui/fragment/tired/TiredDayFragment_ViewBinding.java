/*
 * Assigns TiredDayFragment's view fields from views found by id in the inflated layout, and clears
 * them on unbind. The constructor is the binding step that ButterKnife.bind performs. unbind may
 * run only once per binding.
 */
package com.tormeria.smartband.ui.fragment.tired;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class TiredDayFragment_ViewBinding implements Unbinder {
  private TiredDayFragment target;

  @UiThread
  public TiredDayFragment_ViewBinding(TiredDayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that error message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_average_tired = Utils.findRequiredViewAsType(source, R.id.tv_average_tired, "field 'tv_average_tired'", TextView.class);
    target.tv_highest_tired = Utils.findRequiredViewAsType(source, R.id.tv_highest_tired, "field 'tv_highest_tired'", TextView.class);
    target.tv_lowest_tired = Utils.findRequiredViewAsType(source, R.id.tv_lowest_tired, "field 'tv_lowest_tired'", TextView.class);
    target.heart_rate_state = Utils.findRequiredViewAsType(source, R.id.heart_rate_state, "field 'heart_rate_state'", TextView.class);
    target.tv_health_detail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'tv_health_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiredDayFragment target = this.target;
    // target is read and then cleared, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mChart is what lets the fragment's updateUI skip work after the view is destroyed.
    target.mChart = null;
    target.time_line_view = null;
    target.tv_average_tired = null;
    target.tv_highest_tired = null;
    target.tv_lowest_tired = null;
    target.heart_rate_state = null;
    target.tv_health_detail = null;
  }
}
