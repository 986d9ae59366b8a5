/*
 * Binds the item_view layout: a LinearLayout root with three TextViews and a TimelineView from the
 * app's own widget package. inflate builds the layout and calls bind. bind finds the four children
 * by id in order and constructs the binding only when all are present.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.hr_bpo.TimelineView;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView date;

  /**
   * Typed as the app's TimelineView, so the view under R.id.image in the layout must be of that
   * class; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TimelineView image;

  @NonNull
  public final TextView tvUnit;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull TextView date, @NonNull TimelineView image, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.data = data;
    this.date = date;
    this.image = image;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater, so root is the item and not the parent; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      // parent must not be null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Later views are not searched once one is missing, so at most one id is ever reported.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      TimelineView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemViewBinding((LinearLayout) rootView, data, date, image, tvUnit);
    }
    // For example, if data and date are found but image is not, this resolves R.id.image for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
