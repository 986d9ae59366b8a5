/*
 * Connects UpBleDeviceDialog's title, detail, cancel and confirm views by id and sends taps on
 * tv_cancel and tv_success to the dialog's single onViewClicked. The one-argument constructor
 * searches the dialog window's decor view, so the content must be set first. unbind clears the
 * four fields and both listeners, and it throws if called again.
 */
package com.tormeria.smartband.ui.widget;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tormeria.smartband.R;

public class UpBleDeviceDialog_ViewBinding implements Unbinder {
  private UpBleDeviceDialog target;

  /**
   * The two listened views are kept so unbind can remove their listeners.
   */
  private View view7f0a01db;

  private View view7f0a022e;

  public UpBleDeviceDialog_ViewBinding(UpBleDeviceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpBleDeviceDialog_ViewBinding(final UpBleDeviceDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0a01db = view;
    // Debounced: repeat taps are dropped until the first has been handled; onViewClicked gets the
    // tapped view to tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    view7f0a022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpBleDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvCancel = null;
    target.tvSuccess = null;

    // Detached after the fields are cleared so no late tap reaches the released dialog.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
  }
}
