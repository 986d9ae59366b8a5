/*
 * Binds the fragment_tiwen_day layout to typed fields under a LinearLayout root, including one
 * nested section that is held as its own BottomTiwenBinding rather than as a plain view. inflate
 * creates the tree and hands it to bind. bind finds each child by ID in order and throws a
 * NullPointerException naming the first one absent, so only a complete set reaches the private
 * constructor.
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
import com.tormeria.smartband.ui.widget.view.LineChartDayView;

public final class FragmentTiwenDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateDay;

  /**
   * Holds a binding, not a View, so the section's own views are reached through this object.
   */
  @NonNull
  public final BottomTiwenBinding layoutBottom;

  @NonNull
  public final LineChartDayView lineChart;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  private FragmentTiwenDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dateDay,
      @NonNull BottomTiwenBinding layoutBottom, @NonNull LineChartDayView lineChart,
      @NonNull ImageView minus, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.layoutBottom = layoutBottom;
    this.lineChart = lineChart;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiwenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiwenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens through addView, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_tiwen_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiwenDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Fetched as a plain View because it is passed to BottomTiwenBinding.bind instead of being
      // stored directly.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before lineChart, minus and plus are searched, so any failure inside the nested bind
      // surfaces before theirs.
      BottomTiwenBinding binding_layoutBottom = BottomTiwenBinding.bind(layoutBottom);

      id = R.id.lineChart;
      LineChartDayView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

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

      // The LinearLayout cast fails with ClassCastException if the root has another type.
      return new FragmentTiwenDayBinding((LinearLayout) rootView, dateDay, binding_layoutBottom,
          lineChart, minus, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
