/*
 * Wraps an inflated sleep-week layout and holds typed, non-null references to its bar chart,
 * timeline and ten text views, so callers reach them without repeated lookups. Creation runs
 * through inflate, which inflates R.layout.fragment_sleep_week and hands the root to bind, or
 * straight through bind when a view tree already exists. bind resolves every id in a fixed order
 * and either builds the object with all eleven child views or throws, so a caller never receives a
 * partly filled binding. After construction the object only keeps these references and holds no
 * other state.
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

public final class FragmentSleepWeekBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and reachable only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView sleepTotalMinute;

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
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentSleepWeekBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull TextView sleepTotalMinute, @NonNull TimelineView timeline,
      @NonNull TextView tvDeepSleepHour, @NonNull TextView tvDeepSleepMinute,
      @NonNull TextView tvShallowSleepHour, @NonNull TextView tvShallowSleepMinute,
      @NonNull TextView tvSleepTotalHour, @NonNull TextView tvSleepTotalTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvWakeupTimes) {
    this.rootView = rootView;
    this.chart = chart;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no container: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static FragmentSleepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSleepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the actual add under this method's control.
    View root = inflater.inflate(R.layout.fragment_sleep_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A child missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any existing tree, but rootView must be a LinearLayout because of the cast before
   * construction.
   */
  @NonNull
  public static FragmentSleepWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so on a break id still names the view that failed; if
    // tv_time_duration is absent, the nine earlier lookups succeed, the break happens with id =
    // R.id.tv_time_duration, and that name is reported.
    missingId: {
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

      // Reached only after all eleven lookups returned non-null; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentSleepWeekBinding((LinearLayout) rootView, chart, sleepTotalMinute,
          timeline, tvDeepSleepHour, tvDeepSleepMinute, tvShallowSleepHour, tvShallowSleepMinute,
          tvSleepTotalHour, tvSleepTotalTime, tvTimeDuration, tvWakeupTimes);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
