/*
 * Binds the step screen layout: inflate creates the tree from R.layout.activity_step, and bind
 * resolves five required descendants into final fields, a LinearLayout, a FrameLayout content area
 * and three TextViews. Lookups run in a fixed order and stop at the first missing view, so a
 * layout with several missing views reports only the earliest one. The constructor is private, so
 * instances come only from bind, and every field is non-null once an object exists.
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

@SuppressWarnings("ALL")
public final class ActivityStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout stepContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ActivityStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout stepContent, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.stepContent = stepContent;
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
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under the attachToParent flag, while
    // a non-null parent still gives the root its layout params; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path after it;
    // reaching the return inside the block means all five views were found.
    missingId: {
      id = R.id.linearLayout;
      // ViewBindings.findChildViewById searches the root's descendants, so each view may sit at
      // any depth under rootView.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.step_content;
      FrameLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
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

      return new ActivityStepBinding((LinearLayout) rootView, linearLayout, stepContent, tvDay,
          tvMonth, tvWeek);
    }
    // Example: if tv_day is absent, id was last set to R.id.tv_day, so the message names that
    // resource even though tv_month and tv_week were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
