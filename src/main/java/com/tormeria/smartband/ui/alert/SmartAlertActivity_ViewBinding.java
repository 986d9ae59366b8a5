/*
 * Connects SmartAlertActivity's top bar, six setting rows and the anti-lost control, all of which
 * feed one onClick through debounced listeners. The rows come in two view types, ItemLinearLayout
 * and ItemRelativeLayout, and castView checks each. unbind clears the activity's fields, then
 * detaches all seven listeners. Calling it a second time throws IllegalStateException.
 */
package com.tormeria.smartband.ui.alert;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class SmartAlertActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a second call.
   */
  private SmartAlertActivity target;

  private View view7f0a00bb;

  private View view7f0a00ba;

  private View view7f0a00be;

  private View view7f0a00c7;

  private View view7f0a00d7;

  private View view7f0a00bd;

  /**
   * The only handle on the ir_anti_lost view, which has no activity field, so this is the one way
   * unbind can reach its listener.
   */
  private View view7f0a0349;

  /**
   * Searches the decor view, so the ids may sit anywhere in the window.
   */
  public SmartAlertActivity_ViewBinding(SmartAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartAlertActivity_ViewBinding(final SmartAlertActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    // The alarm rows are ItemLinearLayout, and castView throws IllegalStateException if the layout
    // uses another type for this id.
    view = Utils.findRequiredView(source, R.id.il_clock_alarm, "field 'il_clock_alarm' and method 'onClick'");
    target.il_clock_alarm = Utils.castView(view, R.id.il_clock_alarm, "field 'il_clock_alarm'", ItemLinearLayout.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_app_alarm, "field 'il_app_alarm' and method 'onClick'");
    target.il_app_alarm = Utils.castView(view, R.id.il_app_alarm, "field 'il_app_alarm'", ItemLinearLayout.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_sedentariness_alarm, "field 'il_sedentariness_alarm' and method 'onClick'");
    target.il_sedentariness_alarm = Utils.castView(view, R.id.il_sedentariness_alarm, "field 'il_sedentariness_alarm'", ItemLinearLayout.class);
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call and SMS rows are ItemRelativeLayout, unlike the alarm rows around them.
    view = Utils.findRequiredView(source, R.id.ir_incall_noti, "field 'ir_incall_noti' and method 'onClick'");
    target.ir_incall_noti = Utils.castView(view, R.id.ir_incall_noti, "field 'ir_incall_noti'", ItemRelativeLayout.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sms_noti, "field 'ir_sms_noti' and method 'onClick'");
    target.ir_sms_noti = Utils.castView(view, R.id.ir_sms_noti, "field 'ir_sms_noti'", ItemRelativeLayout.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_disturbance_model, "field 'il_disturbance_model' and method 'onClick'");
    target.il_disturbance_model = Utils.castView(view, R.id.il_disturbance_model, "field 'il_disturbance_model'", ItemLinearLayout.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the description names no field, and nothing is stored on the
    // activity for this id.
    view = Utils.findRequiredView(source, R.id.ir_anti_lost, "method 'onClick'");
    view7f0a0349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same onClick as the rows, so onClick has to recognise this view too.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read and cleared first, so every later call reaches the exception.
    SmartAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Six fields are cleared, not seven, because ir_anti_lost has no activity field.
    target.mCommonTopBar = null;
    target.il_clock_alarm = null;
    target.il_app_alarm = null;
    target.il_sedentariness_alarm = null;
    target.ir_incall_noti = null;
    target.ir_sms_noti = null;
    target.il_disturbance_model = null;

    // Listeners are removed through the private handles, since the activity's fields above are now
    // null.
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
  }
}
