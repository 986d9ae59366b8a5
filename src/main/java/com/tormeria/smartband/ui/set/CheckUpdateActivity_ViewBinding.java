/*
 * Connects the CheckUpdateActivity fields to the views of its layout by id and routes taps on the
 * update button to the activity's onClick. The constructor looks up every view in source. The
 * one-argument form takes source from the window's decor view, so it must run after the content
 * view is set. unbind undoes both steps and can run only once.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CircleView;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private CheckUpdateActivity target;

  /**
   * Only the button has a listener, so only its view is kept for unbind to detach.
   */
  private View view7f0a006f;

  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpdateActivity_ViewBinding(final CheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once; the quoted text names the field in
    // that error.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.pb_update = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pb_update'", CircleView.class);
    target.mTv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTv_current_version'", TextView.class);
    target.mTv_latest_version = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'mTv_latest_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'mtv_update' and method 'onClick'");
    target.mtv_update = Utils.castView(view, R.id.bt_update, "field 'mtv_update'", Button.class);
    view7f0a006f = view;
    // The debouncing listener drops further taps until the main thread has handled this one, then
    // passes the button to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_latest_version = Utils.findRequiredViewAsType(source, R.id.rl_latest_version, "field 'rl_latest_version'", RelativeLayout.class);
    target.tv_update_warn = Utils.findRequiredViewAsType(source, R.id.tv_update_warn, "field 'tv_update_warn'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tv_version_state = Utils.findRequiredViewAsType(source, R.id.tv_version_state, "field 'tv_version_state'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
  }

  @Override
  public void unbind() {
    CheckUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.pb_update = null;
    target.mTv_current_version = null;
    target.mTv_latest_version = null;
    target.mtv_update = null;
    target.rl_latest_version = null;
    target.tv_update_warn = null;
    target.tv_version_name = null;
    target.tv_version_state = null;
    target.view2 = null;

    // Removing the listener keeps a late tap from reaching an activity whose fields are now null.
    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
  }
}
