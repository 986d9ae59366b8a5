/*
 * Wires GoogleMapActivity's fields and click handlers to the views under a root view, and unbind()
 * releases them again. The constructor looks up each required view by id and stores it in the
 * activity's fields. It then attaches debouncing click listeners to the location and switch_map
 * views, and both listeners forward to the activity's single onClick, which switches on the view
 * id. Those two views are kept in fields so that unbind() can detach their listeners. unbind() may
 * run only once, because it clears target, and a second call throws.
 */
package com.tormeria.smartband.ui.run;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;

public class GoogleMapActivity_ViewBinding implements Unbinder {
  private GoogleMapActivity target;

  private View view7f0a0133;

  private View view7f0a01ae;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoogleMapActivity_ViewBinding(final GoogleMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not under source or the view has another class;
    // the string names the field in that error.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.rl_map_top = Utils.findRequiredViewAsType(source, R.id.rl_map_top, "field 'rl_map_top'", RelativeLayout.class);
    target.show_run = Utils.findRequiredViewAsType(source, R.id.show_run, "field 'show_run'", RelativeLayout.class);
    target.cv_rssi = Utils.findRequiredViewAsType(source, R.id.cv_rssi, "field 'cv_rssi'", GpsRssiView.class);
    // The field shareview is filled from the rl_map id, not from an id of its own name.
    target.shareview = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'shareview'", RelativeLayout.class);
    target.tv_expend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tv_expend'", TextView.class);
    target.tv_distance3 = Utils.findRequiredViewAsType(source, R.id.tv_distance3, "field 'tv_distance3'", TextView.class);
    target.tv_distance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tv_distance2'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_km2 = Utils.findRequiredViewAsType(source, R.id.tv_km2, "field 'tv_km2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_speed3 = Utils.findRequiredViewAsType(source, R.id.tv_speed3, "field 'tv_speed3'", TextView.class);
    target.tv_time_info = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tv_time_info'", TextView.class);
    target.ll_sport_info = Utils.findRequiredViewAsType(source, R.id.ll_sport_info, "field 'll_sport_info'", LinearLayout.class);
    target.rl_time_info = Utils.findRequiredViewAsType(source, R.id.rl_time_info, "field 'rl_time_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.location, "method 'onClick'");
    // The view is kept so that unbind() can remove its listener later.
    view7f0a0133 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_map, "method 'onClick'");
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoogleMapActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.mCommonTopBar = null;
    target.rl_map_top = null;
    target.show_run = null;
    target.cv_rssi = null;
    target.shareview = null;
    target.tv_expend = null;
    target.tv_distance3 = null;
    target.tv_distance2 = null;
    target.tv_km = null;
    target.tv_km2 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_speed3 = null;
    target.tv_time_info = null;
    target.ll_sport_info = null;
    target.rl_time_info = null;

    // Removing the listeners stops these views from holding on to the activity through the
    // anonymous classes.
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
  }
}
