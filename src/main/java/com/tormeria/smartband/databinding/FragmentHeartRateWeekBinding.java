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
 * A view binding class for the layout/fragment_heart_rate_week.xml file.
 *
 * 绑定 fragment_heart_rate_week.xml  布局文件的视图绑定类。
 */
public final class FragmentHeartRateWeekBinding implements ViewBinding {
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
   * Reachable only from bind, so every argument has already been checked for non-null.
   */
  private FragmentHeartRateWeekBinding(@NonNull LinearLayout rootView,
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
   * Inflates a new instance of FragmentHeartRateWeekBinding from fragment_heart_rate_week.xml
   *
   * 从 fragment_heart_rate_week.xml  中填充 FragmentHeartRateWeekBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   *
   */
  @NonNull
  public static FragmentHeartRateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentHeartRateWeekBinding from fragment_heart_rate_week.xml
   *
   * 从 fragment_heart_rate_week.xml  中填充 FragmentHeartRateWeekBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   * @param parent The parent view that this binding should be attached to.
   *               此绑定应附加到的父视图。
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   *                       充气层次结构是否应该附加到父视图中。
   *
   */
  @NonNull
  public static FragmentHeartRateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the XML layout params be resolved without attaching;
    // attachment is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_heart_rate_week, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of FragmentHeartRateWeekBinding.
   *
   * 将提供的 View 绑定到 FragmentHeartRateWeekBinding 的新实例。
   * @param rootView The root view to bind to.
   *                 要绑定到的根视图。
   *
   */
  @NonNull
  public static FragmentHeartRateWeekBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a failed lookup can report which view was absent.
    int id;
    // Any null lookup breaks out of this block to the error path; lookups stop at the first
    // missing view, so only one missing ID is ever reported.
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

      // Casting assumes fragment_heart_rate_week.xml has a LinearLayout root; any other root type
      // fails here with ClassCastException.
      return new FragmentHeartRateWeekBinding((LinearLayout) rootView, averageHeartRate,
          averageHeartRateValue, chart, healthTips, heartRateState, highestHeartRate,
          highestHeartRateValue, lowestHeartRate, lowestHeartRateValue, timeline, tvHealthDetail);
    }
    // Only a break leads here, so id holds the ID that failed; the resource name makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
