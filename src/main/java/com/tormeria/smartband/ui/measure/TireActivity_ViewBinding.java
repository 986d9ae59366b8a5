/*
 * Connects TireActivity's annotated fields to views found by id under the activity's decor view or
 * a given root, and forwards taps on the back and share views to its onClick. unbind clears these
 * fields and listeners and can succeed only once.
 */
package com.tormeria.smartband.ui.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CircleView;
import com.tormeria.smartband.ui.widget.view.hr_bpo.TiredScrollView;

public class TireActivity_ViewBinding implements Unbinder {
  private TireActivity target;

  private View view2131362742;

  private View view2131363275;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public TireActivity_ViewBinding(TireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TireActivity_ViewBinding(final TireActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.scrollViewTired = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollViewTired'", TiredScrollView.class);
    target.circle_tired_progress = Utils.findRequiredViewAsType(source, R.id.circle_tired_progress, "field 'circle_tired_progress'", CircleView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.time_a = Utils.findRequiredViewAsType(source, R.id.time_a, "field 'time_a'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", TextView.class);
    view2131362742 = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    // The debouncing listener ignores a tap that follows another too quickly, so finish or the
    // share dialog is not triggered twice.
    view2131362742.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131363275 = Utils.findRequiredView(source, R.id.smart_bracelet_share, "method 'onClick'");
    view2131363275.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TireActivity target = this.target;
    // A second unbind fails because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewTired = null;
    target.circle_tired_progress = null;
    target.data = null;
    target.time_a = null;
    target.button1 = null;

    // Listeners are removed so the views stop referring to the activity.
    view2131362742.setOnClickListener(null);
    view2131362742 = null;
    view2131363275.setOnClickListener(null);
    view2131363275 = null;
  }
}
