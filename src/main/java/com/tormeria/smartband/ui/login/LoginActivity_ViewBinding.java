/*
 * Connects LoginActivity's annotated fields and its onClick method to the views under a given
 * root, and later undoes that. The constructor looks each id up as required, casts it to the field
 * type and stores it on the activity. Five views also get a debouncing click listener that
 * forwards to onClick, and those views are kept here so unbind can detach them. unbind clears
 * every field and listener and may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These views are kept only so their click listeners can be removed in unbind.
   */
  private View guiderBuiedView;

  private View guiderTvEnterView;

  private View forgetPwdView;

  private View loginView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The activity form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the source or the view has another type, so
    // a layout mismatch shows up at bind time.
    target.guider_vp = Utils.findRequiredViewAsType(source, R.id.guider_vp, "field 'guider_vp'", ViewPager.class);
    target.guider_tv_describe = Utils.findRequiredViewAsType(source, R.id.guider_tv_describe, "field 'guider_tv_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guider_buied, "field 'guider_buied' and method 'onClick'");
    target.guider_buied = Utils.castView(view, R.id.guider_buied, "field 'guider_buied'", TextView.class);
    guiderBuiedView = view;
    // Each listener forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guider_tv_enter, "field 'guider_tv_enter' and method 'onClick'");
    target.guider_tv_enter = Utils.castView(view, R.id.guider_tv_enter, "field 'guider_tv_enter'", TextView.class);
    guiderTvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.guider_ll_point = Utils.findRequiredViewAsType(source, R.id.guider_ll_point, "field 'guider_ll_point'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // These three views are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, which keeps a fast double tap from sending two login requests at once.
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
    LoginActivity target = this.target;
    // Reading and then nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guider_vp = null;
    target.guider_tv_describe = null;
    target.guider_buied = null;
    target.guider_tv_enter = null;
    target.guider_ll_point = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.progressbar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    guiderBuiedView.setOnClickListener(null);
    guiderBuiedView = null;
    guiderTvEnterView.setOnClickListener(null);
    guiderTvEnterView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
