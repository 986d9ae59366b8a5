/*
 * Connects ClockSettingActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view, casts it to the field's type and assigns it, and gives the
 * four repeat rows debounced listeners that forward to onClick. It keeps those four views so that
 * unbind can later detach their listeners and null every field, releasing the activity.
 */
package com.tormeria.smartband.ui.alert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class ClockSettingActivity_ViewBinding implements Unbinder {
  private ClockSettingActivity target;

  private View view7f0a035a;

  private View view7f0a034b;

  private View view7f0a0357;

  private View view7f0a0334;

  public ClockSettingActivity_ViewBinding(ClockSettingActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ClockSettingActivity_ViewBinding(final ClockSettingActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing or the view has the wrong type,
    // naming the field in the message.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.loopView_hour = Utils.findRequiredViewAsType(source, R.id.hours, "field 'loopView_hour'", LoopView.class);
    target.loopView_min = Utils.findRequiredViewAsType(source, R.id.mins, "field 'loopView_min'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.ir_only_one_noti, "field 'ir_only_one_noti' and method 'onClick'");
    target.ir_only_one_noti = Utils.castView(view, R.id.ir_only_one_noti, "field 'ir_only_one_noti'", ItemRelativeLayout.class);
    view7f0a035a = view;
    // The debouncing listener drops clicks that follow each other too quickly, then forwards to
    // the shared onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_every, "field 'ir_every' and method 'onClick'");
    target.ir_every = Utils.castView(view, R.id.ir_every, "field 'ir_every'", ItemRelativeLayout.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_monday_to_friday, "field 'ir_monday_to_friday' and method 'onClick'");
    target.ir_monday_to_friday = Utils.castView(view, R.id.ir_monday_to_friday, "field 'ir_monday_to_friday'", ItemRelativeLayout.class);
    view7f0a0357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_custom, "field 'ir_custom' and method 'onClick'");
    target.ir_custom = Utils.castView(view, R.id.il_custom, "field 'ir_custom'", ItemRelativeLayout.class);
    view7f0a0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClockSettingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.loopView_hour = null;
    target.loopView_min = null;
    target.ir_only_one_noti = null;
    target.ir_every = null;
    target.ir_monday_to_friday = null;
    target.ir_custom = null;

    // Listeners are removed so the views no longer hold the activity.
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a0357.setOnClickListener(null);
    view7f0a0357 = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}
