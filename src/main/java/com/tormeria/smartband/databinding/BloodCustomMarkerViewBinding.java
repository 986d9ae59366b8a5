/*
 * Binds the blood_custom_marker_view layout, whose root RelativeLayout is exposed both through
 * getRoot and as the marker field, plus two required TextViews found by id. inflate turns the
 * layout into views and passes the root to bind, which checks the children and builds the instance
 * through the private constructor.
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

public final class BloodCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout marker;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private BloodCustomMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout marker, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.marker = marker;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blood_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodCustomMarkerViewBinding bind(@NonNull View rootView) {
    // The root itself becomes marker with no id lookup, so marker and getRoot() return one and the
    // same object. A root that is not a RelativeLayout fails here with ClassCastException before
    // any child is checked.
    RelativeLayout marker = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new BloodCustomMarkerViewBinding((RelativeLayout) rootView, marker, tvContent, tvTime);
    }
    // tvContent is checked before tv_time, so if both are absent the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
