/*
 * Binds the bottom_tiwen layout, a LinearLayout root holding eight required TextViews, to public
 * final fields. inflate builds the views and passes the root to bind, which finds each TextView by
 * id in field order. bind fails on the first missing one with a NullPointerException naming it,
 * and otherwise hands all of them to the private constructor.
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

public final class BottomTiwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageTemp;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView tiwen1;

  @NonNull
  public final TextView tiwen2;

  @NonNull
  public final TextView tiwen3;

  @NonNull
  public final TextView tiwen4;

  @NonNull
  public final TextView tiwen5;

  /**
   * Private and reached only from bind, so every argument is non-null. The root stays the
   * LinearLayout that getRoot returns.
   */
  private BottomTiwenBinding(@NonNull LinearLayout rootView, @NonNull TextView averageTemp,
      @NonNull TextView maxTemp, @NonNull TextView minTemp, @NonNull TextView tiwen1,
      @NonNull TextView tiwen2, @NonNull TextView tiwen3, @NonNull TextView tiwen4,
      @NonNull TextView tiwen5) {
    this.rootView = rootView;
    this.averageTemp = averageTemp;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.tiwen1 = tiwen1;
    this.tiwen2 = tiwen2;
    this.tiwen3 = tiwen3;
    this.tiwen4 = tiwen4;
    this.tiwen5 = tiwen5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root by hand when asked, so the value returned is
   * always a binding over the new root. When a parent is given, the root also gets its layout
   * params from it.
   */
  @NonNull
  public static BottomTiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_tiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child here is declared as a TextView, so a view of another type under one of these ids
   * makes the typed assignment throw ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static BottomTiwenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.average_temp;
      TextView averageTemp = ViewBindings.findChildViewById(rootView, id);
      if (averageTemp == null) {
        break missingId;
      }

      id = R.id.max_temp;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.min_temp;
      TextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.tiwen1;
      TextView tiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (tiwen1 == null) {
        break missingId;
      }

      id = R.id.tiwen2;
      TextView tiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (tiwen2 == null) {
        break missingId;
      }

      id = R.id.tiwen3;
      TextView tiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (tiwen3 == null) {
        break missingId;
      }

      id = R.id.tiwen4;
      TextView tiwen4 = ViewBindings.findChildViewById(rootView, id);
      if (tiwen4 == null) {
        break missingId;
      }

      id = R.id.tiwen5;
      TextView tiwen5 = ViewBindings.findChildViewById(rootView, id);
      if (tiwen5 == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the inflated root is of another
      // class, and only after all lookups have passed.
      return new BottomTiwenBinding((LinearLayout) rootView, averageTemp, maxTemp, minTemp, tiwen1,
          tiwen2, tiwen3, tiwen4, tiwen5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
