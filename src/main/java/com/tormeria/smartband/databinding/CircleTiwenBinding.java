/*
 * Binds the circle_tiwen layout: a RelativeLayout root with two required TextViews and one
 * CircleView, all found by id in bind. inflate creates the views from that layout and hands the
 * root to bind. bind either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
import com.tormeria.smartband.ui.widget.CircleView;

public final class CircleTiwenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView measure;

  @NonNull
  public final TextView recentTemp;

  @NonNull
  public final CircleView stepCircle;

  private CircleTiwenBinding(@NonNull RelativeLayout rootView, @NonNull TextView measure,
      @NonNull TextView recentTemp, @NonNull CircleView stepCircle) {
    this.rootView = rootView;
    this.measure = measure;
    this.recentTemp = recentTemp;
    this.stepCircle = stepCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_tiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTiwenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.measure;
      TextView measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.recent_temp;
      TextView recentTemp = ViewBindings.findChildViewById(rootView, id);
      if (recentTemp == null) {
        break missingId;
      }

      id = R.id.stepCircle;
      // The typed lookup requires the view under this id to be a CircleView; a view of any other
      // class fails with ClassCastException instead of returning null.
      CircleView stepCircle = ViewBindings.findChildViewById(rootView, id);
      if (stepCircle == null) {
        break missingId;
      }

      return new CircleTiwenBinding((RelativeLayout) rootView, measure, recentTemp, stepCircle);
    }
    // Lookups run measure, recent_temp, then stepCircle, so when several are missing the message
    // names the earliest in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
