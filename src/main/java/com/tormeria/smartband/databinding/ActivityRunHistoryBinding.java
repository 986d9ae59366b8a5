/*
 * Binds the activity_run_history layout to a holder exposing its RelativeLayout root, a progress
 * bar and a SwipeMenuListView. inflate parses the layout and calls bind. bind casts the root,
 * looks up the two children by id in order, and throws a NullPointerException naming the first
 * absent one instead of returning a partly filled holder.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tormeria.smartband.R;

public final class ActivityRunHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed again as a public field.
   */
  @NonNull
  public final RelativeLayout activityRunHistory;

  @NonNull
  public final ProgressBar progressBarHistory;

  @NonNull
  public final SwipeMenuListView swipemenulistview;

  private ActivityRunHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRunHistory, @NonNull ProgressBar progressBarHistory,
      @NonNull SwipeMenuListView swipemenulistview) {
    this.rootView = rootView;
    this.activityRunHistory = activityRunHistory;
    this.progressBarHistory = progressBarHistory;
    this.swipemenulistview = swipemenulistview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here; attaching happens only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_run_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast sits inside the block but never breaks out of it; a root that is not a
      // RelativeLayout throws ClassCastException before either lookup.
      RelativeLayout activityRunHistory = (RelativeLayout) rootView;

      id = R.id.progress_bar_history;
      ProgressBar progressBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHistory == null) {
        break missingId;
      }

      id = R.id.swipemenulistview;
      SwipeMenuListView swipemenulistview = ViewBindings.findChildViewById(rootView, id);
      if (swipemenulistview == null) {
        break missingId;
      }

      return new ActivityRunHistoryBinding((RelativeLayout) rootView, activityRunHistory,
          progressBarHistory, swipemenulistview);
    }
    // Only reached after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
