/*
 * Binds the activity_record layout: a RelativeLayout root and a single FrameLayout, hold_fragment.
 * inflate builds the tree, and bind looks up that one child, throwing with its resource name when
 * it is missing.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout holdFragment;

  private ActivityRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout holdFragment) {
    this.rootView = rootView;
    this.holdFragment = holdFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params. Attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports hold_fragment.
      id = R.id.hold_fragment;
      FrameLayout holdFragment = ViewBindings.findChildViewById(rootView, id);
      if (holdFragment == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast, after the child was found.
      return new ActivityRecordBinding((RelativeLayout) rootView, holdFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
