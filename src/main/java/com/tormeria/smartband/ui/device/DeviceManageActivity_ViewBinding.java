/*
 * Connects a DeviceManageActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field. For eight item rows it also keeps the view in a field of its
 * own and sends the row's clicks to the activity's single onViewClicked, which tells the rows
 * apart by the clicked view. unbind reverses this exactly once: it clears the activity fields,
 * then removes each stored listener so the rows no longer reach the activity.
 */
package com.tormeria.smartband.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.view.CircleView;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private DeviceManageActivity target;

  /**
   * Each of these view fields holds one clickable row, so unbind can still remove that row's
   * listener after the activity's own fields have been set to null.
   */
  private View view7f0a00e9;

  private View view7f0a00f0;

  private View view7f0a00de;

  private View view7f0a00d1;

  private View view7f0a00fb;

  private View view7f0a00e6;

  private View view7f0a00d5;

  private View view7f0a0257;

  /**
   * Searches the window's decor view, so this works only after the activity's content has been
   * set.
   */
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout. A layout change that drops one of these views therefore breaks at binding time, not
    // later through a null field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_find_band, "field 'item_find_band' and method 'onViewClicked'");
    target.item_find_band = Utils.castView(view, R.id.item_find_band, "field 'item_find_band'", ItemLinearLayout.class);
    view7f0a00e9 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens one screen and not two; every row passes through to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_smart_alert, "field 'item_smart_alert' and method 'onViewClicked'");
    target.item_smart_alert = Utils.castView(view, R.id.item_smart_alert, "field 'item_smart_alert'", ItemLinearLayout.class);
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_up_lightscreen, "field 'ir_up_lightscreen' and method 'onViewClicked'");
    target.ir_up_lightscreen = Utils.castView(view, R.id.ir_up_lightscreen, "field 'ir_up_lightscreen'", ItemRelativeLayout.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_on_time_measure, "field 'ir_on_time_measure' and method 'onViewClicked'");
    target.ir_on_time_measure = Utils.castView(view, R.id.ir_on_time_measure, "field 'ir_on_time_measure'", ItemRelativeLayout.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_version_update, "field 'item_version_update' and method 'onViewClicked'");
    target.item_version_update = Utils.castView(view, R.id.item_version_update, "field 'item_version_update'", ItemLinearLayout.class);
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_connect_manage, "field 'itemConnectManage' and method 'onViewClicked'");
    target.itemConnectManage = Utils.castView(view, R.id.item_connect_manage, "field 'itemConnectManage'", ItemLinearLayout.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_show_pingBao, "field 'irShowPingBao' and method 'onViewClicked'");
    target.irShowPingBao = Utils.castView(view, R.id.ir_show_pingBao, "field 'irShowPingBao'", ItemRelativeLayout.class);
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_bg, "field 'watchBg' and method 'onViewClicked'");
    target.watchBg = Utils.castView(view, R.id.watch_bg, "field 'watchBg'", ItemRelativeLayout.class);
    view7f0a0257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The battery ring, its percentage text and the top bar are only looked up and get no
    // listener, so unbind needs no view field for them.
    target.pb_remain_battery = Utils.findRequiredViewAsType(source, R.id.pb_remain_battery, "field 'pb_remain_battery'", CircleView.class);
    target.tv_battery_percent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tv_battery_percent'", TextView.class);
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A second call fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.root = null;
    target.item_find_band = null;
    target.item_smart_alert = null;
    target.ir_up_lightscreen = null;
    target.ir_on_time_measure = null;
    target.item_version_update = null;
    target.itemConnectManage = null;
    target.irShowPingBao = null;
    target.watchBg = null;
    target.pb_remain_battery = null;
    target.tv_battery_percent = null;
    target.mCommonTopBar = null;

    // Listeners come off last; the view fields still hold the rows even though the activity fields
    // were nulled above.
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a0257.setOnClickListener(null);
    view7f0a0257 = null;
  }
}
