/*
 * Binds StepMonthFragment's chart, timeline, health text and four text labels from an inflated
 * layout, following ButterKnife's Unbinder contract. unbind nulls the same seven fields and throws
 * if called a second time, since it clears the stored target first.
 */
package com.tormeria.smartband.ui.fragment.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class StepMonthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private StepMonthFragment target;

  public StepMonthFragment_ViewBinding(StepMonthFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another class, so the layout must contain all seven views.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.mHealthDeatail = Utils.findRequiredViewAsType(source, R.id.tv_health_detail, "field 'mHealthDeatail'", TextView.class);
    target.walk_count = Utils.findRequiredViewAsType(source, R.id.walk_count, "field 'walk_count'", TextView.class);
    target.mileage_value = Utils.findRequiredViewAsType(source, R.id.mileage_value, "field 'mileage_value'", TextView.class);
    target.cal_value = Utils.findRequiredViewAsType(source, R.id.cal_value, "field 'cal_value'", TextView.class);
    target.tv_distanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distanceUnit, "field 'tv_distanceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    StepMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.time_line_view = null;
    target.mHealthDeatail = null;
    target.walk_count = null;
    target.mileage_value = null;
    target.cal_value = null;
    target.tv_distanceUnit = null;
  }
}
