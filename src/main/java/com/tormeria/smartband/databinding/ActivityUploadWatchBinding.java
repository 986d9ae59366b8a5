/*
 * Binds the layout from R.layout.activity_upload_watch, a ConstraintLayout root holding three
 * Buttons, a CommonTitleLayout title and an ImageView. inflate builds the tree and passes its root
 * to bind, which finds five required descendants in a fixed order and hands them to the private
 * constructor. A missing view stops the search, and its resource name is reported in a
 * NullPointerException, so every field of a returned binding is non-null.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout;

public final class ActivityUploadWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reSelect;

  @NonNull
  public final Button select;

  @NonNull
  public final Button send;

  @NonNull
  public final CommonTitleLayout title;

  @NonNull
  public final ImageView watchBgIv;

  private ActivityUploadWatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button reSelect,
      @NonNull Button select, @NonNull Button send, @NonNull CommonTitleLayout title,
      @NonNull ImageView watchBgIv) {
    this.rootView = rootView;
    this.reSelect = reSelect;
    this.select = select;
    this.send = send;
    this.title = title;
    this.watchBgIv = watchBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params for the root while attachToParent
    // decides whether addView runs; that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadWatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup breaks to the single throw below on null, so only the first missing view among
    // the five is ever reported.
    missingId: {
      id = R.id.re_select;
      Button reSelect = ViewBindings.findChildViewById(rootView, id);
      if (reSelect == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The title is typed as CommonTitleLayout, a different class from the CommonTitleLayout2
      // other screens use, so a layout swapping the two fails this cast with ClassCastException.
      id = R.id.title;
      CommonTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_bg_iv;
      ImageView watchBgIv = ViewBindings.findChildViewById(rootView, id);
      if (watchBgIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityUploadWatchBinding((ConstraintLayout) rootView, reSelect, select, send,
          title, watchBgIv);
    }
    // Example: if send is absent, id holds R.id.send, so the message names that resource and the
    // title and image lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
