/*
 * Binds the item_health_weekly layout: inflate builds it, and bind collects its LinearLayout root,
 * a BarChart and four other children into final fields. bind is the only way to get an instance,
 * and it succeeds only when all five ids resolve; otherwise it throws NullPointerException naming
 * the first missing id.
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

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;

public final class ItemHealthWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvHealthTip;

  @NonNull
  public final TextView tvHealthTips;

  private ItemHealthWeeklyBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull TextView itemTvTitle, @NonNull LinearLayout llChart, @NonNull TextView tvHealthTip,
      @NonNull TextView tvHealthTips) {
    this.rootView = rootView;
    this.chart = chart;
    this.itemTvTitle = itemTvTitle;
    this.llChart = llChart;
    this.tvHealthTip = tvHealthTip;
    this.tvHealthTips = tvHealthTips;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; attaching is decided
    // by the check below.
    View root = inflater.inflate(R.layout.item_health_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeeklyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The checked order is chart, item_tv_title, ll_chart, tv_health_tip, tv_health_tips. id
    // tracks the current lookup, so a missing tv_health_tip is the id reported even if
    // tv_health_tips is missing too.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.tv_health_tip;
      TextView tvHealthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTip == null) {
        break missingId;
      }

      id = R.id.tv_health_tips;
      TextView tvHealthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTips == null) {
        break missingId;
      }

      return new ItemHealthWeeklyBinding((LinearLayout) rootView, chart, itemTvTitle, llChart,
          tvHealthTip, tvHealthTips);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
