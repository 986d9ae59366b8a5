/*
 * Binds the popu_view layout: a LinearLayout root with two TextViews, tvPopuviewGaode and
 * tvPopuviewGoogle. inflate builds the layout and passes it to bind, which finds both by id and
 * throws if either is missing.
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

public final class PopuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopuviewGaode;

  @NonNull
  public final TextView tvPopuviewGoogle;

  private PopuViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopuviewGaode,
      @NonNull TextView tvPopuviewGoogle) {
    this.rootView = rootView;
    this.tvPopuviewGaode = tvPopuviewGaode;
    this.tvPopuviewGoogle = tvPopuviewGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the popu_view root itself; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.popu_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_popuview_gaode;
      TextView tvPopuviewGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuviewGaode == null) {
        break missingId;
      }

      id = R.id.tv_popuview_google;
      TextView tvPopuviewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuviewGoogle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopuViewBinding((LinearLayout) rootView, tvPopuviewGaode, tvPopuviewGoogle);
    }
    // If both views are missing, only tv_popuview_gaode is named, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
