/*
 * Binds AboutActivity's top bar, version text and two menu items from the root view into the
 * activity, and sends clicks on both items to the activity's onClick. unbind undoes this once by
 * clearing the activity fields and removing the listeners.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * This is held here as well as in the activity, so that unbind can still remove the listener
   * after it has cleared the activity's field.
   */
  private View itemVersionHelp;

  private View itemVersionDetection;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.mTv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTv_versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_version_help, "field 'itemVersionHelp' and method 'onClick'");
    target.itemVersionHelp = Utils.castView(view, R.id.item_version_help, "field 'itemVersionHelp'", ItemLinearLayout.class);
    itemVersionHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click listener is bound for this item. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.item_version_detection, "method 'onClick'");
    itemVersionDetection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.mTv_versionName = null;
    target.itemVersionHelp = null;

    itemVersionHelp.setOnClickListener(null);
    itemVersionHelp = null;
    itemVersionDetection.setOnClickListener(null);
    itemVersionDetection = null;
  }
}
