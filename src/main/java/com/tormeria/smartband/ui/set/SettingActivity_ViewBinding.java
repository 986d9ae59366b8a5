/*
 * Binds SettingActivity's fields to its settings layout by id and routes row taps to two handlers.
 * Taps on health_target, ir_hour_system, set_personal, apple_health, clear_band_data, reset_band,
 * tv_login_out and clear_phone_data go to onClick. Taps on agreement and privacy go to
 * onViewClicked. Six of these views are only listened to and get no field on the activity, while
 * tv_third is a field with no listener. Every listened view is also kept in a private field so
 * unbind can detach its listener after clearing the activity's fields.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private SettingActivity target;

  /**
   * One field per listened view, kept only so unbind can remove its listener; the method-only
   * views are held nowhere else.
   */
  private View view7f0a0096;

  private View view7f0a00c6;

  private View view7f0a0199;

  private View view7f0a0061;

  private View view7f0a0077;

  private View view7f0a0175;

  private View view7f0a020a;

  private View view7f0a0078;

  private View view7f0a005f;

  private View view7f0a015c;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view as source works only after setContentView, since every lookup below
    // searches its tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or the wrong view type throws, naming the quoted field.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.health_target, "field 'health_target' and method 'onClick'");
    target.health_target = Utils.castView(view, R.id.health_target, "field 'health_target'", ItemLinearLayout.class);
    view7f0a0096 = view;
    // Debounced: further taps are dropped until the main thread has handled this one; the
    // activity's onClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_hour_system, "field 'ir_hour_system' and method 'onClick'");
    target.ir_hour_system = Utils.castView(view, R.id.ir_hour_system, "field 'ir_hour_system'", ItemRelativeLayout.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_personal, "field 'mItemPersonal' and method 'onClick'");
    target.mItemPersonal = Utils.castView(view, R.id.set_personal, "field 'mItemPersonal'", ItemLinearLayout.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only: tv_third is looked up but gets no listener, so unbind has nothing to detach for
    // it.
    target.tv_third = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tv_third'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apple_health, "field 'apple_health' and method 'onClick'");
    target.apple_health = Utils.castView(view, R.id.apple_health, "field 'apple_health'", ItemLinearLayout.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Method-only binding: the view must exist, but it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.clear_band_data, "method 'onClick'");
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_band, "method 'onClick'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    view7f0a020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_phone_data, "method 'onClick'");
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement and privacy rows go to onViewClicked, not onClick.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view7f0a005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f0a015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are cleared; the method-only rows never had one.
    target.commonTopBar = null;
    target.health_target = null;
    target.ir_hour_system = null;
    target.mItemPersonal = null;
    target.tv_third = null;
    target.apple_health = null;

    // Listeners are detached so the views no longer call into the released activity.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a005f.setOnClickListener(null);
    view7f0a005f = null;
    view7f0a015c.setOnClickListener(null);
    view7f0a015c = null;
  }
}
