/*
 * Wires the activity's back and share views to its onClick(View) through debounced listeners, and
 * unbind detaches both listeners and drops the references again.
 */
package com.tormeria.smartband.ui.measure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class HeartRateActivity_ViewBinding implements Unbinder {
  private HeartRateActivity target;

  private View view7f0a03b6;

  private View view7f0a05cb;

  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    // Uses the window's decor view as the root in which both views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    view7f0a03b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "method 'onClick'");
    view7f0a05cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a03b6.setOnClickListener(null);
    view7f0a03b6 = null;
    view7f0a05cb.setOnClickListener(null);
    view7f0a05cb = null;
  }
}
