/*
 * Binds SlidingFragment's annotated view fields to the views in its layout, and sends clicks on
 * eight views to SlidingFragment.onClick: seven of those views are also fields, and tv_run gets
 * only a listener. ButterKnife.bind in the fragment builds this object, and the fragment's
 * onDestroyView calls unbind. Each clickable view is also kept in a view field, so unbind can
 * remove its listener after it clears the fragment's fields and target. A second unbind throws
 * because target is already null.
 */
package com.tormeria.smartband.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class SlidingFragment_ViewBinding implements Unbinder {
  private SlidingFragment target;

  /**
   * This field and the seven below it each keep one clickable view, in declaration order:
   * tv_personal_info, tv_takephoto, tv_run, tv_health_news, tv_sliding_setting, tv_sliding_about,
   * tv_device_manage and tv_disconnect_band.
   */
  private View view2131363522;

  private View view2131363527;

  private View view2131363497;

  private View view2131363510;

  private View view2131363521;

  private View view2131363463;

  private View view2131363461;

  private View view2131363474;

  public SlidingFragment_ViewBinding(final SlidingFragment target, View source) {
    this.target = target;

    View view;
    // The three status views get no listener. A missing id or a wrong type throws at once, and the
    // message names the field.
    target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
    target.tv_battery_percent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tv_battery_percent'", TextView.class);
    target.pb_battery_progress = Utils.findRequiredViewAsType(source, R.id.pb_battery_progress, "field 'pb_battery_progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "field 'tv_personal_info' and method 'onClick'");
    target.tv_personal_info = Utils.castView(view, R.id.tv_personal_info, "field 'tv_personal_info'", TextView.class);
    view2131363522 = view;
    // Every listener forwards to the same onClick, which chooses the action from v.getId(). The
    // debouncing listener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_news, "field 'tv_health_news' and method 'onClick'");
    target.tv_health_news = Utils.castView(view, R.id.tv_health_news, "field 'tv_health_news'", TextView.class);
    view2131363510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_manage, "field 'tv_device_manage' and method 'onClick'");
    target.tv_device_manage = Utils.castView(view, R.id.tv_device_manage, "field 'tv_device_manage'", TextView.class);
    view2131363461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_setting, "field 'tv_sliding_setting' and method 'onClick'");
    target.tv_sliding_setting = Utils.castView(view, R.id.tv_sliding_setting, "field 'tv_sliding_setting'", TextView.class);
    view2131363521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_about, "field 'tv_sliding_about' and method 'onClick'");
    target.tv_sliding_about = Utils.castView(view, R.id.tv_sliding_about, "field 'tv_sliding_about'", TextView.class);
    view2131363463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disconnect_band, "field 'tv_disconnect_band' and method 'onClick'");
    target.tv_disconnect_band = Utils.castView(view, R.id.tv_disconnect_band, "field 'tv_disconnect_band'", TextView.class);
    view2131363474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takephoto, "field 'tv_takephoto' and method 'onClick'");
    target.tv_takephoto = Utils.castView(view, R.id.tv_takephoto, "field 'tv_takephoto'", TextView.class);
    view2131363527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_run has no field in SlidingFragment, so the view is kept only in view2131363497 for
    // unbinding, and its message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_run, "method 'onClick'");
    view2131363497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SlidingFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_connect_state = null;
    target.tv_battery_percent = null;
    target.pb_battery_progress = null;
    target.tv_personal_info = null;
    target.tv_health_news = null;
    target.tv_device_manage = null;
    target.tv_sliding_setting = null;
    target.tv_sliding_about = null;
    target.tv_disconnect_band = null;
    target.tv_takephoto = null;

    // Removing the listeners takes the anonymous listeners, each of which captures target, off the
    // views.
    view2131363522.setOnClickListener(null);
    view2131363522 = null;
    view2131363510.setOnClickListener(null);
    view2131363510 = null;
    view2131363461.setOnClickListener(null);
    view2131363461 = null;
    view2131363521.setOnClickListener(null);
    view2131363521 = null;
    view2131363463.setOnClickListener(null);
    view2131363463 = null;
    view2131363474.setOnClickListener(null);
    view2131363474 = null;
    view2131363527.setOnClickListener(null);
    view2131363527 = null;
    view2131363497.setOnClickListener(null);
    view2131363497 = null;
  }
}
