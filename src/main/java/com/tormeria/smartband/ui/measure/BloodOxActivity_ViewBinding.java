/*
 * Attaches debounced click listeners on left_image and smart_bracelet_share that forward to
 * BloodOxActivity.onClick. It keeps both views so unbind can detach them.
 */
package com.tormeria.smartband.ui.measure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class BloodOxActivity_ViewBinding implements Unbinder {
  private BloodOxActivity target;

  private View leftImageView;

  private View shareView;

  public BloodOxActivity_ViewBinding(BloodOxActivity target) {
    // Looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodOxActivity_ViewBinding(final BloodOxActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks this id, rather than returning null.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftImageView.setOnClickListener(null);
    leftImageView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
