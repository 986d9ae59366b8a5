/*
 * Connects BloodOxygenWeekFragment's annotated fields to the views of its inflated layout, then
 * clears them again. ButterKnife.bind in the fragment's onViewCreated creates this object, and the
 * fragment calls unbind in onDestroyView.
 */
package com.tormeria.smartband.ui.fragment.bloodoxygen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class BloodOxygenWeekFragment_ViewBinding implements Unbinder {
  private BloodOxygenWeekFragment target;

  /**
   * Each lookup throws if source has no view with that id or the view has a different type. The
   * quoted field name goes into that error.
   */
  public BloodOxygenWeekFragment_ViewBinding(BloodOxygenWeekFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_average_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.tv_average_blood_oxygen, "field 'tv_average_blood_oxygen'", TextView.class);
    target.tv_highest_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_highest_blood_pressure, "field 'tv_highest_blood_pressure'", TextView.class);
    target.tv_lowest_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_lowest_blood_pressure, "field 'tv_lowest_blood_pressure'", TextView.class);
    target.blood_pressure_state = Utils.findRequiredViewAsType(source, R.id.blood_pressure_state, "field 'blood_pressure_state'", TextView.class);
    target.mHealthDeatail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'mHealthDeatail'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodOxygenWeekFragment target = this.target;
    // target is set to null first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views, and the fragment's updateUI checks mChart for null
    // to detect it.
    target.mChart = null;
    target.time_line_view = null;
    target.tv_average_blood_oxygen = null;
    target.tv_highest_blood_pressure = null;
    target.tv_lowest_blood_pressure = null;
    target.blood_pressure_state = null;
    target.mHealthDeatail = null;
  }
}
