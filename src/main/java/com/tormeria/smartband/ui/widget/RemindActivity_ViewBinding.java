/*
 * Binds RemindActivity's views ButterKnife-style: the constructor looks up two TextViews by id, in
 * the given view or in the activity's decor view, and assigns them to the activity's fields;
 * unbind clears them again.
 */
package com.tormeria.smartband.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.remind_know = Utils.findRequiredViewAsType(source, R.id.remind_know, "field 'remind_know'", TextView.class);
    target.remind_no = Utils.findRequiredViewAsType(source, R.id.remind_no, "field 'remind_no'", TextView.class);
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind_know = null;
    target.remind_no = null;
  }
}
