/*
 * Binds the item_alert layout, whose root is a RelativeLayout, to four typed child views. bind
 * looks them up in declaration order and returns an instance only if all four exist. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemAlertBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a RelativeLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mode;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView view;

  private ItemAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView mode,
      @NonNull ImageView status, @NonNull TextView time, @NonNull TextView view) {
    this.rootView = rootView;
    this.mode = mode;
    this.status = status;
    this.time = time;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the item's own root; addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id at the failing ID. For example, a tree lacking time
    // reports R.id.time, and view is never searched.
    missingId: {
      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the inflated root has another type.
      return new ItemAlertBinding((RelativeLayout) rootView, mode, status, time, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
