/*
 * Gives typed, non-null references to the views of the fragment_sleep_month layout, whose root is
 * a LinearLayout. inflate loads that layout and passes its root to bind. bind finds twelve child
 * views by id, including a BarChart and a TimelineView, and calls the private constructor only
 * when all twelve are present. A missing one ends bind with an exception naming that id, so no
 * partly filled binding is returned.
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

public final class FragmentSleepMonthBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BarChart from the charting library. bind casts the found view to this type and throws
   * ClassCastException if it is another class.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView sleepTotalMinute;

  /**
   * Looked up in bind like every other field, so the layout must contain a view with this id or
   * bind throws.
   */
  @NonNull
  public final TextView textView3;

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
   * Only bind calls this, and only after all twelve lookups have returned non-null views.
   */
  private FragmentSleepMonthBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull TextView sleepTotalMinute, @NonNull TextView textView3,
      @NonNull TimelineView timeline, @NonNull TextView tvDeepSleepHour,
      @NonNull TextView tvDeepSleepMinute, @NonNull TextView tvShallowSleepHour,
      @NonNull TextView tvShallowSleepMinute, @NonNull TextView tvSleepTotalHour,
      @NonNull TextView tvSleepTotalTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvWakeupTimes) {
    this.rootView = rootView;
    this.chart = chart;
    this.sleepTotalMinute = sleepTotalMinute;
    this.textView3 = textView3;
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
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and receives no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs. A non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sleep_month, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMonthBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block, skipping the return. Only a complete
    // set of views reaches the constructor.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the view that
      // was not found.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.sleep_total_minute;
      TextView sleepTotalMinute = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalMinute == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException before the binding
      // exists.
      return new FragmentSleepMonthBinding((LinearLayout) rootView, chart, sleepTotalMinute,
          textView3, timeline, tvDeepSleepHour, tvDeepSleepMinute, tvShallowSleepHour,
          tvShallowSleepMinute, tvSleepTotalHour, tvSleepTotalTime, tvTimeDuration, tvWakeupTimes);
    }
    // getResourceName expands the id to its full package:type/entry name, ending for example in
    // :id/textView3, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named. With both chart and textView3 absent,
    // the message names chart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
