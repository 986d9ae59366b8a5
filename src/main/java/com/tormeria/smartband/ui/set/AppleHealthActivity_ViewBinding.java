/*
 * Binds AppleHealthActivity's only view, the common top bar, from the root view into the
 * activity's field. unbind clears that field, and a second call throws IllegalStateException.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class AppleHealthActivity_ViewBinding implements Unbinder {
  private AppleHealthActivity target;

  public AppleHealthActivity_ViewBinding(AppleHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppleHealthActivity_ViewBinding(AppleHealthActivity target, View source) {
    this.target = target;

    // This fails with an exception if the id is missing or the view is not a CommonTopBar.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
  }

  @Override
  public void unbind() {
    AppleHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
  }
}
