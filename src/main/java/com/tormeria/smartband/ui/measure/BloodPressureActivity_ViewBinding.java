/*
 * Connects the back and share views of a BloodPressureActivity layout to its onClick through
 * debouncing click listeners. The views are kept so that unbind can detach the listeners and
 * release them.
 */
package com.tormeria.smartband.ui.measure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  private View view2131755152;

  private View view2131755155;

  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // Uses the activity's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    view2131755152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "method 'onClick'");
    view2131755155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755152.setOnClickListener(null);
    view2131755152 = null;
    view2131755155.setOnClickListener(null);
    view2131755155 = null;
  }
}
