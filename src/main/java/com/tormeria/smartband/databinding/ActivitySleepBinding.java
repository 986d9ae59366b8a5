/*
 * Connects the activity_sleep layout to typed fields for a LinearLayout, a FrameLayout named
 * sleepContent and three TextViews under a LinearLayout root. inflate produces the view tree and
 * calls bind, which checks the five ids in order and either constructs the holder or throws a
 * NullPointerException naming the first absent view.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout sleepContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ActivitySleepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout sleepContent,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.sleepContent = sleepContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached by addView below, not by the
    // inflater, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For instance, if tv_month is missing, linearLayout, sleep_content and tv_day are found, id
    // is set to R.id.tv_month, that lookup returns null and the break jumps to the throw; tv_week
    // is not checked.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sleep_content;
      FrameLayout sleepContent = ViewBindings.findChildViewById(rootView, id);
      if (sleepContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens after all five lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivitySleepBinding((LinearLayout) rootView, linearLayout, sleepContent, tvDay,
          tvMonth, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
