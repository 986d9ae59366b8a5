/*
 * Finds the title bar and countdown text of RunStartActivity by resource id and assigns them to
 * its fields, then sets them back to null on unbind.
 */
package com.tormeria.smartband.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class RunStartActivity_ViewBinding implements Unbinder {
  private RunStartActivity target;

  public RunStartActivity_ViewBinding(RunStartActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RunStartActivity_ViewBinding(RunStartActivity target, View source) {
    this.target = target;

    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    // Throws if the id is missing from the layout or the view is not a TextView.
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
  }

  @Override
  public void unbind() {
    RunStartActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.tv_countdown = null;
  }
}
