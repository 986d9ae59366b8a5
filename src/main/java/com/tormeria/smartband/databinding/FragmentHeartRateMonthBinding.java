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
import com.tormeria.smartband.ui.widget.view.TimelineView;

/**
 * A view binding class for the layout/fragment_heart_rate_month.xml file.
 *
 * 绑定 fragment_heart_rate_month.xml  布局文件的视图绑定类。
 */
public final class FragmentHeartRateMonthBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   *
   * 布局文件的根视图。
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageHeartRate;

  @NonNull
  public final TextView averageHeartRateValue;

  /**
   * A reference to the [BarChart] with `R.id.chart` in the layout file.
   *
   * 对布局文件中 BarChart 带有的 R.id.chart  的引用。
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView healthTips;

  @NonNull
  public final TextView heartRateState;

  @NonNull
  public final TextView highestHeartRate;

  @NonNull
  public final TextView highestHeartRateValue;

  @NonNull
  public final TextView lowestHeartRate;

  @NonNull
  public final TextView lowestHeartRateValue;

  /**
   * A reference to the [TimelineView] with `R.id.timeline` in the layout file.
   *
   * 对布局文件中 TimelineView 带有的 R.id.timeline  的引用。
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvHealthDetail;

  /**
   * Private so instances come only from bind or inflate, which guarantee that every field is
   * non-null.
   */
  private FragmentHeartRateMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageHeartRate, @NonNull TextView averageHeartRateValue,
      @NonNull BarChart chart, @NonNull TextView healthTips, @NonNull TextView heartRateState,
      @NonNull TextView highestHeartRate, @NonNull TextView highestHeartRateValue,
      @NonNull TextView lowestHeartRate, @NonNull TextView lowestHeartRateValue,
      @NonNull TimelineView timeline, @NonNull TextView tvHealthDetail) {
    this.rootView = rootView;
    this.averageHeartRate = averageHeartRate;
    this.averageHeartRateValue = averageHeartRateValue;
    this.chart = chart;
    this.healthTips = healthTips;
    this.heartRateState = heartRateState;
    this.highestHeartRate = highestHeartRate;
    this.highestHeartRateValue = highestHeartRateValue;
    this.lowestHeartRate = lowestHeartRate;
    this.lowestHeartRateValue = lowestHeartRateValue;
    this.timeline = timeline;
    this.tvHealthDetail = tvHealthDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FragmentHeartRateMonthBinding from fragment_heart_rate_month.xml
   *
   * 从 fragment_heart_rate_month.xml  中填充 FragmentHeartRateMonthBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   *
   */
  @NonNull
  public static FragmentHeartRateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params in the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentHeartRateMonthBinding from fragment_heart_rate_month.xml
   *
   * 从 fragment_heart_rate_month.xml  中填充 FragmentHeartRateMonthBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   * @param parent The parent view that this binding should be attached to.
   *               此绑定应附加到的父视图。
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   *                       充气层次结构是否应该附加到父视图中。
   *
   */
  @NonNull
  public static FragmentHeartRateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params; the view is then added by hand below.
    View root = inflater.inflate(R.layout.fragment_heart_rate_month, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of FragmentHeartRateMonthBinding.
   *
   * 将提供的 View 绑定到 FragmentHeartRateMonthBinding 的新实例。
   * @param rootView The root view to bind to.
   *                 要绑定到的根视图。
   *
   */
  @NonNull
  public static FragmentHeartRateMonthBinding bind(@NonNull View rootView) {
    // Holds the resource ID currently being looked up, so that after a failed lookup the exception
    // can name the exact view that was missing.
    int id;
    // Every lookup that returns null breaks out of this labeled block; only when all eleven views
    // are found does the block return normally.
    missingId:
    {
      id = R.id.average_heart_rate;
      TextView averageHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartRate == null) {
        break missingId;
      }

      id = R.id.average_heart_rate_value;
      TextView averageHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartRateValue == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.health_tips;
      TextView healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }

      id = R.id.heart_rate_state;
      TextView heartRateState = ViewBindings.findChildViewById(rootView, id);
      if (heartRateState == null) {
        break missingId;
      }

      id = R.id.highest_heart_rate;
      TextView highestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (highestHeartRate == null) {
        break missingId;
      }

      id = R.id.highest_heart_rate_value;
      TextView highestHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (highestHeartRateValue == null) {
        break missingId;
      }

      id = R.id.lowest_heart_rate;
      TextView lowestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (lowestHeartRate == null) {
        break missingId;
      }

      id = R.id.lowest_heart_rate_value;
      TextView lowestHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestHeartRateValue == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_health_detail;
      TextView tvHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type would
      // throw ClassCastException here rather than the missing-view error.
      return new FragmentHeartRateMonthBinding((LinearLayout) rootView, averageHeartRate,
          averageHeartRateValue, chart, healthTips, heartRateState, highestHeartRate,
          highestHeartRateValue, lowestHeartRate, lowestHeartRateValue, timeline, tvHealthDetail);
    }
    // Reached only through a break, so id is always the first ID whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
