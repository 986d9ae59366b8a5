/*
 * Exposes the views of the fragment_heart_rate_day layout as typed public fields under a
 * LinearLayout root. The inflate methods inflate that layout and pass its root to bind; a caller
 * holding the view already can call bind itself. Bind looks up eleven children in a fixed order
 * and creates the binding only if all of them are present, so none of the fields can be null. Each
 * *Value TextView sits beside its matching label field, such as averageHeartRate.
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
import com.tormeria.smartband.ui.widget.view.TimelineView;

public final class FragmentHeartRateDayBinding implements ViewBinding {
  /**
   * View handed to bind, cast to LinearLayout and returned by getRoot; every child field lies
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageHeartRate;

  @NonNull
  public final TextView averageHeartRateValue;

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

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvHealthDetail;

  /**
   * Private so that the only way to get an instance is through bind, after the null checks.
   */
  private FragmentHeartRateDayBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so nothing is attached and no container supplies layout params to the
   * root.
   */
  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be attached by hand below; if attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_heart_rate_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException at the cast
   * if rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentHeartRateDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the search, so a break leaves id equal to the first missing view's
    // id. For example, if heartRateState and timeline are both absent, heartRateState is the one
    // reported, because it is checked first.
    missingId: {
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

      // Reached only after all eleven lookups found their views.
      return new FragmentHeartRateDayBinding((LinearLayout) rootView, averageHeartRate,
          averageHeartRateValue, chart, healthTips, heartRateState, highestHeartRate,
          highestHeartRateValue, lowestHeartRate, lowestHeartRateValue, timeline, tvHealthDetail);
    }
    // Converts the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
