/*
 * Holds typed references into the progress_update layout: a LinearLayout root with one TextView
 * and one ProgressBar. An instance comes from inflate, which builds the view tree and hands its
 * root to bind, or from calling bind on a view that is already inflated. bind looks up both
 * children by ID, and throws if either is absent, so a binding that exists always has both fields
 * set.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ProgressUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView precent;

  @NonNull
  public final ProgressBar progressUpdate;

  private ProgressUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView precent,
      @NonNull ProgressBar progressUpdate) {
    this.rootView = rootView;
    this.precent = precent;
    this.progressUpdate = progressUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching is done
   * afterwards by addView. When attachToParent is true, parent must not be null, because addView
   * is called on it directly.
   */
  @NonNull
  public static ProgressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressUpdateBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.precent;
      TextView precent = ViewBindings.findChildViewById(rootView, id);
      if (precent == null) {
        break missingId;
      }

      id = R.id.progress_update;
      ProgressBar progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      return new ProgressUpdateBinding((LinearLayout) rootView, precent, progressUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
