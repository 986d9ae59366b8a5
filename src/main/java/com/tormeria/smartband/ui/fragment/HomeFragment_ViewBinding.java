/*
 * Connects a home fragment's fields to views found in its layout and routes clicks on two
 * temperature cards and a left button to the fragment's onClick. The constructor must run after
 * the layout exists, because every lookup is required and fails if the id is missing. unbind
 * reverses all of it exactly once: it clears the fields, then detaches the three click listeners
 * through view references the binder keeps for that purpose.
 */
package com.tormeria.smartband.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodOxygenView;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodPressureView;
import com.tormeria.smartband.ui.widget.view.home.HomeHeartRateView;
import com.tormeria.smartband.ui.widget.view.home.HomeSleepView;
import com.tormeria.smartband.ui.widget.view.home.HomeStepCountView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiredView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiwenView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view7f0801ab;

  private View view7f080158;

  private View view7f080153;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.home_step_count_view = Utils.findRequiredViewAsType(source, R.id.home_step_count_view, "field 'home_step_count_view'", HomeStepCountView.class);
    target.home_sleep_view = Utils.findRequiredViewAsType(source, R.id.home_sleep_view, "field 'home_sleep_view'", HomeSleepView.class);
    target.homeHeartFateView = Utils.findRequiredViewAsType(source, R.id.home_heart_rate_view, "field 'homeHeartFateView'", HomeHeartRateView.class);
    target.home_blood_pressure_view = Utils.findRequiredViewAsType(source, R.id.home_blood_pressure_view, "field 'home_blood_pressure_view'", HomeBloodPressureView.class);
    target.home_blood_oxygen_view = Utils.findRequiredViewAsType(source, R.id.home_blood_oxygen_view, "field 'home_blood_oxygen_view'", HomeBloodOxygenView.class);
    target.home_tired_view = Utils.findRequiredViewAsType(source, R.id.home_tired_view, "field 'home_tired_view'", HomeTiredView.class);
    // The view is looked up as a plain View first because it serves both as a typed field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tiwen_view, "field 'homeTiwenView' and method 'onClick'");
    target.homeTiwenView = Utils.castView(view, R.id.tiwen_view, "field 'homeTiwenView'", HomeTiwenView.class);
    view7f0801ab = view;
    // ButterKnife's debouncing listener drops repeated clicks until the main thread re-enables it,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiwen_lianxu_view, "field 'homeTiwenLianxuView' and method 'onClick'");
    target.homeTiwenLianxuView = Utils.castView(view, R.id.tiwen_lianxu_view, "field 'homeTiwenLianxuView'", HomeTiwenView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // This view has no field on the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.left_click, "method 'onClick'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call made during teardown already sees the
    // binder as unbound.
    this.target = null;

    target.mCommonTopBar = null;
    target.home_step_count_view = null;
    target.home_sleep_view = null;
    target.homeHeartFateView = null;
    target.home_blood_pressure_view = null;
    target.home_blood_oxygen_view = null;
    target.home_tired_view = null;
    target.homeTiwenView = null;
    target.homeTiwenLianxuView = null;
    target.swipe = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
