/*
 * Binds the fragment_tiwen_month layout to typed fields under a LinearLayout root, one of which is
 * a nested section held as a BottomTiwenBinding. bind searches five IDs in the order the fields
 * are declared and builds the object only when all are present. The first absent ID is named in a
 * NullPointerException.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.BarChartMonthView;

public final class FragmentTiwenMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChartMonthView barChartMonth;

  @NonNull
  public final TextView dateMonth;

  /**
   * Wraps the layout_bottom child; its views are reached through this binding rather than as
   * fields here.
   */
  @NonNull
  public final BottomTiwenBinding layoutBottom;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  private FragmentTiwenMonthBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartMonthView barChartMonth, @NonNull TextView dateMonth,
      @NonNull BottomTiwenBinding layoutBottom, @NonNull ImageView minus, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.barChartMonth = barChartMonth;
    this.dateMonth = dateMonth;
    this.layoutBottom = layoutBottom;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiwenMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiwenMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind gets the layout root even when a parent is passed;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tiwen_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiwenMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barChartMonth;
      BarChartMonthView barChartMonth = ViewBindings.findChildViewById(rootView, id);
      if (barChartMonth == null) {
        break missingId;
      }

      id = R.id.date_month;
      TextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Kept as a plain View because only BottomTiwenBinding.bind uses it.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Called before minus and plus are looked up, so the nested binding is built even when one
      // of those is absent and bind then throws.
      BottomTiwenBinding binding_layoutBottom = BottomTiwenBinding.bind(layoutBottom);

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // Only reached once every lookup is non-null; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentTiwenMonthBinding((LinearLayout) rootView, barChartMonth, dateMonth,
          binding_layoutBottom, minus, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
