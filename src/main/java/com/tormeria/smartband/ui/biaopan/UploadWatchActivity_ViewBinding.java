/*
 * Looks up the five views of UploadWatchActivity's layout by id and assigns them to its fields,
 * failing if any is missing or of the wrong type, and clears those fields again on unbind.
 */
package com.tormeria.smartband.ui.biaopan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout;

public class UploadWatchActivity_ViewBinding implements Unbinder {
  private UploadWatchActivity target;

  public UploadWatchActivity_ViewBinding(UploadWatchActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UploadWatchActivity_ViewBinding(UploadWatchActivity target, View source) {
    this.target = target;

    target.watchBgIv = Utils.findRequiredViewAsType(source, R.id.watch_bg_iv, "field 'watchBgIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", Button.class);
    target.reSelect = Utils.findRequiredViewAsType(source, R.id.re_select, "field 'reSelect'", Button.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
  }

  @Override
  public void unbind() {
    UploadWatchActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watchBgIv = null;
    target.title = null;
    target.select = null;
    target.reSelect = null;
    target.send = null;
  }
}
