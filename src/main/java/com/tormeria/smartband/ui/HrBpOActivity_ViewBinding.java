/*
 * Connects the left image and share views of an HrBpOActivity to its onClick through debouncing
 * listeners, and unbind removes that link again.
 */
package com.tormeria.smartband.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class HrBpOActivity_ViewBinding implements Unbinder {
  private HrBpOActivity target;

  private View view2131362742;

  private View view2131363275;

  public HrBpOActivity_ViewBinding(HrBpOActivity target) {
    // Searches from the window's decor view, so both views must be in the activity's own
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HrBpOActivity_ViewBinding(final HrBpOActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    view2131362742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "method 'onClick'");
    view2131363275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the listeners stops the views from calling back into the
    // activity.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362742.setOnClickListener(null);
    view2131362742 = null;
    view2131363275.setOnClickListener(null);
    view2131363275 = null;
  }
}
