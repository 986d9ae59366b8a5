/*
 * Binds the two TextViews, mData and mTime, of the item_tiwen_history layout under a
 * RelativeLayout root. inflate builds the layout and calls bind, which finds both children by id
 * or throws, naming the first that is missing.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemTiwenHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mData;

  @NonNull
  public final TextView mTime;

  private ItemTiwenHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView mData,
      @NonNull TextView mTime) {
    this.rootView = rootView;
    this.mData = mData;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiwenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiwenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root; the parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.item_tiwen_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiwenHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mData;
      TextView mData = ViewBindings.findChildViewById(rootView, id);
      if (mData == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTiwenHistoryBinding((RelativeLayout) rootView, mData, mTime);
    }
    // If mData is missing, mTime is never looked up, and the message names mData even when both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
