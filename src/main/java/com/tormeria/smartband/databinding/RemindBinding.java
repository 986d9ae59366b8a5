/*
 * Binds the remind layout, a RelativeLayout holding two TextViews, to typed final fields. inflate
 * builds the view tree and passes its root to bind. bind resolves both children by ID and returns
 * the binding, or throws an exception that names the first ID it could not find.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class RemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView remindKnow;

  @NonNull
  public final TextView remindNo;

  private RemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView remindKnow,
      @NonNull TextView remindNo) {
    this.rootView = rootView;
    this.remindKnow = remindKnow;
    this.remindNo = remindNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params from, and
    // the root's XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remind_know;
      TextView remindKnow = ViewBindings.findChildViewById(rootView, id);
      if (remindKnow == null) {
        break missingId;
      }

      id = R.id.remind_no;
      TextView remindNo = ViewBindings.findChildViewById(rootView, id);
      if (remindNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RemindBinding((RelativeLayout) rootView, remindKnow, remindNo);
    }
    // Example: if remind_know is found but remind_no is not, id still holds R.id.remind_no, so the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
