/*
 * Binds the history list layout from R.layout.activity_tiwen_history, whose LinearLayout root
 * holds a CommonTitleLayout2 title, a RecyclerView, a LinearLayout with an ImageView, and two
 * TextViews. inflate creates the tree and delegates to bind, which finds six required descendants
 * in order and builds the binding only once all are present. The first absent view ends the
 * search, and its resource name is reported in a NullPointerException, so callers never receive a
 * binding with null fields.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout2;

public final class ActivityTiwenHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final LinearLayout isNoData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CommonTitleLayout2 mTitle;

  @NonNull
  public final TextView tiwenUnit;

  @NonNull
  public final TextView tv;

  private ActivityTiwenHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationView, @NonNull LinearLayout isNoData,
      @NonNull RecyclerView mRecyclerView, @NonNull CommonTitleLayout2 mTitle,
      @NonNull TextView tiwenUnit, @NonNull TextView tv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.isNoData = isNoData;
    this.mRecyclerView = mRecyclerView;
    this.mTitle = mTitle;
    this.tiwenUnit = tiwenUnit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiwenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiwenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the flag decides addView, while a non-null parent
    // still gives the root its layout params; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_tiwen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiwenHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // All six lookups break to the shared throw below, and the return at the block's end is
    // reached only when none of them is null.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.is_no_data;
      LinearLayout isNoData = ViewBindings.findChildViewById(rootView, id);
      if (isNoData == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // bind only locates the RecyclerView; it sets no adapter or layout manager, so the caller
      // must supply both before the list can show items.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      CommonTitleLayout2 mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tiwen_unit;
      TextView tiwenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tiwenUnit == null) {
        break missingId;
      }

      id = R.id.tv;
      // tv is checked last, so it is reported missing only when the other five views are all
      // present.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new ActivityTiwenHistoryBinding((LinearLayout) rootView, animationView, isNoData,
          mRecyclerView, mTitle, tiwenUnit, tv);
    }
    // Example: with is_no_data missing, id holds R.id.is_no_data, so the exception names that
    // resource and the remaining four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
