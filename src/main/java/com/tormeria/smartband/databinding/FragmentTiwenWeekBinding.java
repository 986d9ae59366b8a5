/*
 * Binds the fragment_tiwen_week layout to typed fields under a LinearLayout root, including a
 * nested section wrapped in a BottomTiwenBinding. Every path to an instance goes through bind.
 * bind checks each ID in turn and throws a NullPointerException naming the first absent one, so no
 * field of a built object is null.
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
import com.tormeria.wearfit2.view.BarChartWeekView;

public final class FragmentTiwenWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the com.tormeria.wearfit2.view package, unlike the chart views of the day
   * and month bindings.
   */
  @NonNull
  public final BarChartWeekView barChartWeek;

  @NonNull
  public final TextView dateWeek;

  @NonNull
  public final BottomTiwenBinding layoutBottom;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  private FragmentTiwenWeekBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartWeekView barChartWeek, @NonNull TextView dateWeek,
      @NonNull BottomTiwenBinding layoutBottom, @NonNull ImageView minus, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.barChartWeek = barChartWeek;
    this.dateWeek = dateWeek;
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
  public static FragmentTiwenWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiwenWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the explicit addView below does the attaching,
    // and it requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tiwen_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiwenWeekBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break carries the failing ID in id to the throw. For example,
    // without date_week the error names R.id.date_week, and layout_bottom, minus and plus are
    // never searched.
    missingId: {
      id = R.id.barChartWeek;
      BarChartWeekView barChartWeek = ViewBindings.findChildViewById(rootView, id);
      if (barChartWeek == null) {
        break missingId;
      }

      id = R.id.date_week;
      TextView dateWeek = ViewBindings.findChildViewById(rootView, id);
      if (dateWeek == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Wraps the found section; this happens before the minus and plus checks.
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

      return new FragmentTiwenWeekBinding((LinearLayout) rootView, barChartWeek, dateWeek,
          binding_layoutBottom, minus, plus);
    }
    // Turns the integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
