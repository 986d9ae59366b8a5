/*
 * Binds MapActivity's view fields and two click handlers from a layout root, then clears them
 * again on unbind. The constructor looks up each view by ID, checks its type, and stores it in the
 * matching activity field. It then attaches debounced click listeners to the switch_map and
 * location views, and both forward to the activity's onClick. Those two views are kept in fields
 * so unbind can detach their listeners. Bindings can be cleared once only.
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

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private MapActivity target;

  /**
   * The switch_map view, kept so unbind can remove its click listener.
   */
  private View view7f0a05fd;

  /**
   * The location view, kept so unbind can remove its click listener.
   */
  private View view7f0a03dd;

  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the window's decor view, so every bound ID must exist somewhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rl_map_top = Utils.findRequiredViewAsType(source, R.id.rl_map_top, "field 'rl_map_top'", RelativeLayout.class);
    target.tv_distance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tv_distance2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.show_run = Utils.findRequiredViewAsType(source, R.id.show_run, "field 'show_run'", RelativeLayout.class);
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.ll_sport_info = Utils.findRequiredViewAsType(source, R.id.ll_sport_info, "field 'll_sport_info'", LinearLayout.class);
    target.rl_time_info = Utils.findRequiredViewAsType(source, R.id.rl_time_info, "field 'rl_time_info'", RelativeLayout.class);
    target.tv_time_info = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tv_time_info'", TextView.class);
    target.tv_distance3 = Utils.findRequiredViewAsType(source, R.id.tv_distance3, "field 'tv_distance3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_speed3 = Utils.findRequiredViewAsType(source, R.id.tv_speed3, "field 'tv_speed3'", TextView.class);
    target.tv_expend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tv_expend'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_km2 = Utils.findRequiredViewAsType(source, R.id.tv_km2, "field 'tv_km2'", TextView.class);
    target.cv_rssi = Utils.findRequiredViewAsType(source, R.id.cv_rssi, "field 'cv_rssi'", GpsRssiView.class);
    // Only presence is checked here, since this view gets a listener rather than a typed field.
    view = Utils.findRequiredView(source, R.id.switch_map, "method 'onClick'");
    view7f0a05fd = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. Both listeners call the same
    // onClick, so the activity must tell the views apart by v's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onClick'");
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_map_top = null;
    target.tv_distance2 = null;
    target.tv_time2 = null;
    target.show_run = null;
    target.mCommonTopBar = null;
    target.ll_sport_info = null;
    target.rl_time_info = null;
    target.tv_time_info = null;
    target.tv_distance3 = null;
    target.tv_time3 = null;
    target.tv_speed3 = null;
    target.tv_expend = null;
    target.tv_km = null;
    target.tv_km2 = null;
    target.cv_rssi = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture target.
    view7f0a05fd.setOnClickListener(null);
    view7f0a05fd = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;
  }
}
