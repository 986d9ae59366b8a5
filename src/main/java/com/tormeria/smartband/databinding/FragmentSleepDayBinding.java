/*
 * Gives typed, non-null references to the views of the fragment_sleep_day layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and hand its root to bind. bind finds
 * eleven child views by id in declaration order and builds the binding only if every one is found,
 * throwing otherwise. getRoot returns the LinearLayout root for use as the fragment's content
 * view.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.TimelineView;

public final class FragmentSleepDayBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout, because bind casts the root to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A HorizontalBarChart from the charting library. bind's lookup casts the found view to this
   * type.
   */
  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final TextView sleepTotalMinute;

  /**
   * Custom TimelineView. A view with this id of any other class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvDeepSleepHour;

  @NonNull
  public final TextView tvDeepSleepMinute;

  @NonNull
  public final TextView tvShallowSleepHour;

  @NonNull
  public final TextView tvShallowSleepMinute;

  @NonNull
  public final TextView tvSleepTotalHour;

  @NonNull
  public final TextView tvSleepTotalTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvWakeupTimes;

  /**
   * Reached only from bind, which has rejected every null lookup result first.
   */
  private FragmentSleepDayBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart chart1, @NonNull TextView sleepTotalMinute,
      @NonNull TimelineView timeline, @NonNull TextView tvDeepSleepHour,
      @NonNull TextView tvDeepSleepMinute, @NonNull TextView tvShallowSleepHour,
      @NonNull TextView tvShallowSleepMinute, @NonNull TextView tvSleepTotalHour,
      @NonNull TextView tvSleepTotalTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvWakeupTimes) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.sleepTotalMinute = sleepTotalMinute;
    this.timeline = timeline;
    this.tvDeepSleepHour = tvDeepSleepHour;
    this.tvDeepSleepMinute = tvDeepSleepMinute;
    this.tvShallowSleepHour = tvShallowSleepHour;
    this.tvShallowSleepMinute = tvShallowSleepMinute;
    this.tvSleepTotalHour = tvSleepTotalHour;
    this.tvSleepTotalTime = tvSleepTotalTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvWakeupTimes = tvWakeupTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent. parent, if
    // given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_sleep_day, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception below.
    missingId: {
      // Each id is stored before its lookup, so that on a break it identifies the view that was
      // not found.
      id = R.id.chart1;
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.sleep_total_minute;
      TextView sleepTotalMinute = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalMinute == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_hour;
      TextView tvDeepSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_minute;
      TextView tvDeepSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_shallow_sleep_hour;
      TextView tvShallowSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_shallow_sleep_minute;
      TextView tvShallowSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowSleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_hour;
      TextView tvSleepTotalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time;
      TextView tvSleepTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_times;
      TextView tvWakeupTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupTimes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new FragmentSleepDayBinding((LinearLayout) rootView, chart1, sleepTotalMinute,
          timeline, tvDeepSleepHour, tvDeepSleepMinute, tvShallowSleepHour, tvShallowSleepMinute,
          tvSleepTotalHour, tvSleepTotalTime, tvTimeDuration, tvWakeupTimes);
    }
    // getResourceName gives the id's full package:type/entry name, ending for example in
    // :id/timeline, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks stop at the first absent view. If chart1 and timeline are both absent, only chart1 is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
