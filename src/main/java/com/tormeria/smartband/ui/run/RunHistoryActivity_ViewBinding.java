/*
 * Finds the title bar, swipe list and progress bar of RunHistoryActivity by resource id and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.tormeria.smartband.ui.run;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class RunHistoryActivity_ViewBinding implements Unbinder {
  private RunHistoryActivity target;

  public RunHistoryActivity_ViewBinding(RunHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RunHistoryActivity_ViewBinding(RunHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.swipemenulistview = Utils.findRequiredViewAsType(source, R.id.swipemenulistview, "field 'swipemenulistview'", SwipeMenuListView.class);
    target.progress_bar_history = Utils.findRequiredViewAsType(source, R.id.progress_bar_history, "field 'progress_bar_history'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RunHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.swipemenulistview = null;
    target.progress_bar_history = null;
  }
}
