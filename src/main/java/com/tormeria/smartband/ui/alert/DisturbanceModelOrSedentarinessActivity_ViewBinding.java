/*
 * Binds the activity's views by id into its fields and routes clicks on the switch row and the
 * start and end rows to its onClick. The three clickable views are kept in fields so unbind can
 * detach their listeners; unbind then nulls every bound field and can run only once.
 */
package com.tormeria.smartband.ui.alert;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class DisturbanceModelOrSedentarinessActivity_ViewBinding implements Unbinder {
  private DisturbanceModelOrSedentarinessActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131362648;

  private View view2131363220;

  private View view2131363219;

  public DisturbanceModelOrSedentarinessActivity_ViewBinding(
      DisturbanceModelOrSedentarinessActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DisturbanceModelOrSedentarinessActivity_ViewBinding(
      final DisturbanceModelOrSedentarinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
    // type, so the layout must contain every view bound here.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_noti_on, "field 'ir_noti_on' and method 'onClick'");
    target.ir_noti_on = Utils.castView(view, R.id.ir_noti_on, "field 'ir_noti_on'", ItemRelativeLayout.class);
    view2131362648 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_Start'", TextView.class);
    target.tv_Time_Start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_Time_Start'", TextView.class);
    target.tv_End = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_End'", TextView.class);
    target.tv_Time_End = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_Time_End'", TextView.class);
    target.loopView_hour = Utils.findRequiredViewAsType(source, R.id.time_h, "field 'loopView_hour'", LoopView.class);
    target.loopView_min = Utils.findRequiredViewAsType(source, R.id.time_m, "field 'loopView_min'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rt_Start' and method 'onClick'");
    // The same found view serves as both the bound field and the click source.
    target.rt_Start = Utils.castView(view, R.id.rt_start, "field 'rt_Start'", RelativeLayout.class);
    view2131363220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_end, "field 'rt_End' and method 'onClick'");
    target.rt_End = Utils.castView(view, R.id.rt_end, "field 'rt_End'", RelativeLayout.class);
    view2131363219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity only changes its visibility.
    target.rt_Time = Utils.findRequiredViewAsType(source, R.id.rt_time, "field 'rt_Time'", RelativeLayout.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
  }

  @Override
  public void unbind() {
    DisturbanceModelOrSedentarinessActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.ir_noti_on = null;
    target.tv_Start = null;
    target.tv_Time_Start = null;
    target.tv_End = null;
    target.tv_Time_End = null;
    target.loopView_hour = null;
    target.loopView_min = null;
    target.rt_Start = null;
    target.rt_End = null;
    target.rt_Time = null;
    target.introduction = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    view2131362648.setOnClickListener(null);
    view2131362648 = null;
    view2131363220.setOnClickListener(null);
    view2131363220 = null;
    view2131363219.setOnClickListener(null);
    view2131363219 = null;
  }
}
