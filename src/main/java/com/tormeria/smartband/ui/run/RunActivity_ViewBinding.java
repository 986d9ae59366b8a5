/*
 * Binds RunActivity's views for the ButterKnife annotations: it finds each view by id under a root
 * view, stores it in the matching activity field, and sends taps on the start button and the count
 * row to RunActivity.onClick through debouncing listeners. unbind clears the fields and listeners
 * again.
 */
package com.tormeria.smartband.ui.run;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;

public class RunActivity_ViewBinding implements Unbinder {
  private RunActivity target;

  private View tvStartView;
  private View llCountView;

  @UiThread
  public RunActivity_ViewBinding(RunActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunActivity_ViewBinding(final RunActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or of the
    // wrong type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.cv_rssi = Utils.findRequiredViewAsType(source, R.id.cv_rssi, "field 'cv_rssi'", GpsRssiView.class);
    target.tv_gps0 = Utils.findRequiredViewAsType(source, R.id.tv_gps0, "field 'tv_gps0'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    tvStartView = view;
    // Both click views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count, "method 'onClick'");
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_length = null;
    target.tv_count = null;
    target.cv_rssi = null;
    target.tv_gps0 = null;
    target.tv_km = null;

    // Removing the listeners drops their references to the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    llCountView.setOnClickListener(null);
    llCountView = null;
  }
}
