/*
 * Assigns StepWeekFragment's view fields from views found by id in the inflated layout, then
 * clears them again on unbind. The constructor is the binding step that ButterKnife.bind performs.
 * unbind may run only once per binding.
 */
package com.tormeria.smartband.ui.fragment.step;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class StepWeekFragment_ViewBinding implements Unbinder {
  private StepWeekFragment target;

  @UiThread
  public StepWeekFragment_ViewBinding(StepWeekFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that error message.
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mHealthDeatail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'mHealthDeatail'", TextView.class);
    target.walk_count = Utils.findRequiredViewAsType(source, R.id.walk_count, "field 'walk_count'", TextView.class);
    target.mileage_value = Utils.findRequiredViewAsType(source, R.id.mileage_value, "field 'mileage_value'", TextView.class);
    target.cal_value = Utils.findRequiredViewAsType(source, R.id.cal_value, "field 'cal_value'", TextView.class);
    target.tv_distanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distanceUnit, "field 'tv_distanceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepWeekFragment target = this.target;
    // target is read and then cleared, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment sees its views as null; updateUI's mChart check depends on that.
    target.time_line_view = null;
    target.mChart = null;
    target.mHealthDeatail = null;
    target.walk_count = null;
    target.mileage_value = null;
    target.cal_value = null;
    target.tv_distanceUnit = null;
  }
}
