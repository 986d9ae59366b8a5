/*
 * Binds StepDayFragment's view fields from an inflated layout and routes taps on the record icon
 * to its onClick, following ButterKnife's Unbinder contract. The constructor looks up every view
 * and installs the listener. unbind reverses both and may be called only once, because clearing
 * the target makes a second call throw.
 */
package com.tormeria.smartband.ui.fragment.step;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public class StepDayFragment_ViewBinding implements Unbinder {
  private StepDayFragment target;

  /**
   * Kept so that unbind can detach the listener; the icon has no field in the fragment.
   */
  private View ivRecordView;

  public StepDayFragment_ViewBinding(final StepDayFragment target, View source) {
    this.target = target;

    View view;
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.walk_count = Utils.findRequiredViewAsType(source, R.id.walk_count, "field 'walk_count'", TextView.class);
    target.mileage_value = Utils.findRequiredViewAsType(source, R.id.mileage_value, "field 'mileage_value'", TextView.class);
    target.cal_value = Utils.findRequiredViewAsType(source, R.id.cal_value, "field 'cal_value'", TextView.class);
    target.pb_target_complete = Utils.findRequiredViewAsType(source, R.id.pb_target_complete, "field 'pb_target_complete'", ProgressBar.class);
    target.not_available_data = Utils.findRequiredViewAsType(source, R.id.not_available_data, "field 'not_available_data'", TextView.class);
    target.time_line_view = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'time_line_view'", TimelineView.class);
    target.tv_distanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distanceUnit, "field 'tv_distanceUnit'", TextView.class);
    // Looked up as a plain View because only its click is needed; the message names the method
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
    ivRecordView = view;
    // ButterKnife's debouncing listener collapses taps that arrive in quick succession and
    // forwards the tapped view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.walk_count = null;
    target.mileage_value = null;
    target.cal_value = null;
    target.pb_target_complete = null;
    target.not_available_data = null;
    target.time_line_view = null;
    target.tv_distanceUnit = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as final.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
  }
}
