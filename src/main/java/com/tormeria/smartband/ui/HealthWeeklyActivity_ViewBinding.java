/*
 * Links the activity's annotated view fields to the views found by id in a given root. It also
 * sends clicks on the back and share views to the activity's onClick. The constructor must run
 * before those fields are used. unbind reverses the work by clearing the fields and detaching both
 * click listeners, and it may run only once per binding.
 */
package com.tormeria.smartband.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.NListView;

public class HealthWeeklyActivity_ViewBinding implements Unbinder {
  private HealthWeeklyActivity target;

  private View leftImageView;
  private View shareView;

  public HealthWeeklyActivity_ViewBinding(HealthWeeklyActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HealthWeeklyActivity_ViewBinding(final HealthWeeklyActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail at once if the id is missing or the view has another type. The quoted
    // text names the field in the error.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.smart_bracelet_topbar, "field 'mCommonTopBar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.smart_bracelet_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.left_image, "field 'mBack'", ImageView.class);
    // The raw view is kept only so unbind can remove its listener.
    leftImageView = view;
    // A debouncing listener ignores a click that follows another one too quickly, then passes the
    // clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.smart_bracelet_share, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.healthWeeklyBg = Utils.findRequiredViewAsType(source, R.id.rl_health_weekly_bg, "field 'healthWeeklyBg'", RelativeLayout.class);
    target.lv_health_weekly = Utils.findRequiredViewAsType(source, R.id.lv_health_weekly, "field 'lv_health_weekly'", NListView.class);
  }

  @Override
  public void unbind() {
    HealthWeeklyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.mShare = null;
    target.healthWeeklyBg = null;
    target.lv_health_weekly = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
