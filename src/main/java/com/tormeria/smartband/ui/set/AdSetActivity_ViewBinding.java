/*
 * ButterKnife binder that fills AdSetActivity's commonTopBar and aSwitch fields from a view tree
 * and sets them back to null on unbind.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class AdSetActivity_ViewBinding implements Unbinder {
  private AdSetActivity target;

  @UiThread
  public AdSetActivity_ViewBinding(AdSetActivity target) {
    // With no source view given, the fields are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdSetActivity_ViewBinding(AdSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name goes into that message.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'commonTopBar'", CommonTopBar.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.ad_switch, "field 'aSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSetActivity target = this.target;
    // Unbind works only once, because target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.aSwitch = null;
  }
}
