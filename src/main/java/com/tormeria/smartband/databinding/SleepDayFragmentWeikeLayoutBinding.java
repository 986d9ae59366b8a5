/*
 * Binds the sleep_day_fragment_weike_layout, a LinearLayout whose children include a BarChart from
 * the charting library, a TimelineView and thirteen TextViews. inflate inflates the layout and
 * calls bind. bind resolves all fifteen children in a fixed order and stops at the first absent
 * one, throwing an exception that names it. Otherwise it passes every view to the private
 * constructor in field order. All fields are final, so a binding always refers to the one view
 * tree it was built from, and inflating again means making a new binding.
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

public final class SleepDayFragmentWeikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart, so chart setup can use this field without a cast.
   * bind assigns the found view to this type, so the child with ID bar_chat must be a BarChart.
   */
  @NonNull
  public final BarChart barChat;

  @NonNull
  public final TextView sleepTotalMinuteTwo;

  /**
   * TimelineView is this app's own widget class, and bind requires the child with ID timeline_two
   * to be one.
   */
  @NonNull
  public final TimelineView timelineTwo;

  @NonNull
  public final TextView tvDeepSleepHourTwo;

  @NonNull
  public final TextView tvDeepSleepMinuteTwo;

  @NonNull
  public final TextView tvShallowSleepHourTwo;

  @NonNull
  public final TextView tvShallowSleepMinuteTwo;

  @NonNull
  public final TextView tvSleepTotalHourTwo;

  @NonNull
  public final TextView tvSleepTotalTimeTwo;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvWakeupTimesTwo;

  @NonNull
  public final TextView tvXinglaiHourTwo;

  @NonNull
  public final TextView tvXinglaiMinuteTwo;

  @NonNull
  public final TextView tvZuowangrushuiMinuteTwo;

  @NonNull
  public final TextView tvZuowangrushuiTextviewTwo;

  /**
   * Thirteen of these parameters share the TextView type. Swapping two arguments at the call in
   * bind would still compile but would bind the wrong views, so the order must match the field
   * list.
   */
  private SleepDayFragmentWeikeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChat, @NonNull TextView sleepTotalMinuteTwo,
      @NonNull TimelineView timelineTwo, @NonNull TextView tvDeepSleepHourTwo,
      @NonNull TextView tvDeepSleepMinuteTwo, @NonNull TextView tvShallowSleepHourTwo,
      @NonNull TextView tvShallowSleepMinuteTwo, @NonNull TextView tvSleepTotalHourTwo,
      @NonNull TextView tvSleepTotalTimeTwo, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvWakeupTimesTwo, @NonNull TextView tvXinglaiHourTwo,
      @NonNull TextView tvXinglaiMinuteTwo, @NonNull TextView tvZuowangrushuiMinuteTwo,
      @NonNull TextView tvZuowangrushuiTextviewTwo) {
    this.rootView = rootView;
    this.barChat = barChat;
    this.sleepTotalMinuteTwo = sleepTotalMinuteTwo;
    this.timelineTwo = timelineTwo;
    this.tvDeepSleepHourTwo = tvDeepSleepHourTwo;
    this.tvDeepSleepMinuteTwo = tvDeepSleepMinuteTwo;
    this.tvShallowSleepHourTwo = tvShallowSleepHourTwo;
    this.tvShallowSleepMinuteTwo = tvShallowSleepMinuteTwo;
    this.tvSleepTotalHourTwo = tvSleepTotalHourTwo;
    this.tvSleepTotalTimeTwo = tvSleepTotalTimeTwo;
    this.tvTimeDuration = tvTimeDuration;
    this.tvWakeupTimesTwo = tvWakeupTimesTwo;
    this.tvXinglaiHourTwo = tvXinglaiHourTwo;
    this.tvXinglaiMinuteTwo = tvXinglaiMinuteTwo;
    this.tvZuowangrushuiMinuteTwo = tvZuowangrushuiMinuteTwo;
    this.tvZuowangrushuiTextviewTwo = tvZuowangrushuiTextviewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepDayFragmentWeikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepDayFragmentWeikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root to search its children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.sleep_day_fragment_weike_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepDayFragmentWeikeLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so that after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.bar_chat;
      BarChart barChat = ViewBindings.findChildViewById(rootView, id);
      if (barChat == null) {
        break missingId;
      }

      id = R.id.sleep_total_minute_two;
      TextView sleepTotalMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalMinuteTwo == null) {
        break missingId;
      }

      id = R.id.timeline_two;
      // A child with this ID that is not a TimelineView makes this assignment throw
      // ClassCastException instead of returning null to the check below.
      TimelineView timelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (timelineTwo == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_hour_two;
      TextView tvDeepSleepHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_minute_two;
      TextView tvDeepSleepMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_shallow_sleep_hour_two;
      TextView tvShallowSleepHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowSleepHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_shallow_sleep_minute_two;
      TextView tvShallowSleepMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowSleepMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_hour_two;
      TextView tvSleepTotalHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time_two;
      TextView tvSleepTotalTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_times_two;
      TextView tvWakeupTimesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupTimesTwo == null) {
        break missingId;
      }

      id = R.id.tv_xinglai_hour_two;
      TextView tvXinglaiHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvXinglaiHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_xinglai_minute_two;
      TextView tvXinglaiMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvXinglaiMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_zuowangrushui_minute_two;
      TextView tvZuowangrushuiMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvZuowangrushuiMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_zuowangrushui_textview_two;
      TextView tvZuowangrushuiTextviewTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvZuowangrushuiTextviewTwo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. The fifteen views are passed in
      // the same order as the constructor's parameters.
      return new SleepDayFragmentWeikeLayoutBinding((LinearLayout) rootView, barChat,
          sleepTotalMinuteTwo, timelineTwo, tvDeepSleepHourTwo, tvDeepSleepMinuteTwo,
          tvShallowSleepHourTwo, tvShallowSleepMinuteTwo, tvSleepTotalHourTwo, tvSleepTotalTimeTwo,
          tvTimeDuration, tvWakeupTimesTwo, tvXinglaiHourTwo, tvXinglaiMinuteTwo,
          tvZuowangrushuiMinuteTwo, tvZuowangrushuiTextviewTwo);
    }
    // Example: if tv_time_duration and tv_wakeup_times_two are both missing, the break happens at
    // tv_time_duration, which is checked first, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
