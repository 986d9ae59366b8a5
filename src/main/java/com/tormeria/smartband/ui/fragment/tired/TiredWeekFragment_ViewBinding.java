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

public class TiredWeekFragment_ViewBinding implements Unbinder {
  private TiredWeekFragment target;

  @UiThread
  public TiredWeekFragment_ViewBinding(TiredWeekFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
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
    TiredWeekFragment target = this.target;
    // target is cleared after the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mChart is what lets the fragment's updateUI detect a destroyed view and return
    // early.
    target.mChart = null;
    target.time_line_view = null;
    target.tv_average_tired = null;
    target.tv_highest_tired = null;
    target.tv_lowest_tired = null;
    target.heart_rate_state = null;
    target.tv_health_detail = null;
  }
}
