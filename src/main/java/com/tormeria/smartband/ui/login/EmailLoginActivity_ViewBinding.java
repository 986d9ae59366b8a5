/*
 * Binds the eight view fields of EmailLoginActivity and routes five click targets to its onClick.
 * References to the clickable views are kept so unbind can detach their listeners after clearing
 * the fields.
 */
package com.tormeria.smartband.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  private EmailLoginActivity target;

  /**
   * These five views are held here only so unbind can remove their click listeners. Three of them
   * have no field on the activity.
   */
  private View guiderBuiedView;

  private View guiderEnterView;

  private View forgetPwdView;

  private View loginView;

  private View registerView;

  @UiThread
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    target.guider_vp = Utils.findRequiredViewAsType(source, R.id.guider_vp, "field 'guider_vp'", ViewPager.class);
    target.guider_tv_describe = Utils.findRequiredViewAsType(source, R.id.guider_tv_describe, "field 'guider_tv_describe'", TextView.class);
    // Looked up once and then cast, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.guider_buied, "field 'guider_buied' and method 'onClick'");
    target.guider_buied = Utils.castView(view, R.id.guider_buied, "field 'guider_buied'", TextView.class);
    guiderBuiedView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled, which limits repeated submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guider_tv_enter, "field 'guider_tv_enter' and method 'onClick'");
    target.guider_tv_enter = Utils.castView(view, R.id.guider_tv_enter, "field 'guider_tv_enter'", TextView.class);
    guiderEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.guider_ll_point = Utils.findRequiredViewAsType(source, R.id.guider_ll_point, "field 'guider_ll_point'", LinearLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Bound for the click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guider_vp = null;
    target.guider_tv_describe = null;
    target.guider_buied = null;
    target.guider_tv_enter = null;
    target.guider_ll_point = null;
    target.emailEt = null;
    target.passwordEt = null;
    target.progressbar = null;

    // Removing the listeners stops these views from calling onClick on an activity whose fields
    // are now null.
    guiderBuiedView.setOnClickListener(null);
    guiderBuiedView = null;
    guiderEnterView.setOnClickListener(null);
    guiderEnterView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
