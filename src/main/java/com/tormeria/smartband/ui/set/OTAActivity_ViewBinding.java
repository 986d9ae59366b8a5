/*
 * Connects OTAActivity's annotated fields and its button click to views in the inflated layout.
 * The constructor looks up each required view by id, checks its type, and stores it on the target.
 * It also wraps the update button's click in a debouncing listener that calls onViewClicked.
 * unbind reverses all of this and may run only once.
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

public class OTAActivity_ViewBinding implements Unbinder {
  private OTAActivity target;

  private View btUpdateView;

  public OTAActivity_ViewBinding(OTAActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OTAActivity_ViewBinding(final OTAActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'commonTopBar'", CommonTopBar.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", CircleView.class);
    target.tvVersionState = Utils.findRequiredViewAsType(source, R.id.tv_version_state, "field 'tvVersionState'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
    target.tvUpdateWarn = Utils.findRequiredViewAsType(source, R.id.tv_update_warn, "field 'tvUpdateWarn'", TextView.class);
    // One lookup serves both the btUpdate field and the click handler. The view is kept in
    // btUpdateView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, which then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLatestVersion = Utils.findRequiredViewAsType(source, R.id.rl_latest_version, "field 'rlLatestVersion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OTAActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.pbUpdate = null;
    target.tvVersionState = null;
    target.tvVersionName = null;
    target.tvCurrentVersion = null;
    target.tvLatestVersion = null;
    target.tvUpdateWarn = null;
    target.btUpdate = null;
    target.rlLatestVersion = null;

    // Removing the listener means the button no longer holds the anonymous class that references
    // the activity.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
