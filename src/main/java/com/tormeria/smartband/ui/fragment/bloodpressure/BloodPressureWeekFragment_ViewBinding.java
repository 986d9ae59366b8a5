/*
 * Connects the week fragment's seven view fields to views in its inflated layout and clears them
 * again. ButterKnife.bind constructs this binding, which finds each view by id and casts it to the
 * field's type. The fragment stores the binding as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.tormeria.smartband.ui.fragment.bloodpressure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class BloodPressureWeekFragment_ViewBinding implements Unbinder {
  private BloodPressureWeekFragment target;

  public BloodPressureWeekFragment_ViewBinding(BloodPressureWeekFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or it is of another type; the quoted
    // text identifies the field in that message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_average_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_average_blood_pressure, "field 'tv_average_blood_pressure'", TextView.class);
    target.tv_highest_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_highest_blood_pressure, "field 'tv_highest_blood_pressure'", TextView.class);
    target.tv_lowest_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_lowest_blood_pressure, "field 'tv_lowest_blood_pressure'", TextView.class);
    target.blood_pressure_state = Utils.findRequiredViewAsType(source, R.id.blood_pressure_state, "field 'blood_pressure_state'", TextView.class);
    target.tv_health_detail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'tv_health_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureWeekFragment target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing mChart is what makes the fragment's updateUI return early after the view is
    // destroyed.
    target.mChart = null;
    target.time_line_view = null;
    target.tv_average_blood_pressure = null;
    target.tv_highest_blood_pressure = null;
    target.tv_lowest_blood_pressure = null;
    target.blood_pressure_state = null;
    target.tv_health_detail = null;
  }
}
