/*
 * Binds the activity_personal_target layout: a RelativeLayout root holding a TargetView and an
 * introduction TextView. inflate creates the tree, and bind checks both IDs, loopview first,
 * before building the binding. If either is absent, bind throws with the missing ID's name.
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
import com.tormeria.smartband.pickerview.targetView.TargetView;

public final class ActivityPersonalTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TargetView loopview;

  @NonNull
  public final TextView tvIntroduction;

  private ActivityPersonalTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull TargetView loopview, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.loopview = loopview;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The optional addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTargetBinding bind(@NonNull View rootView) {
    int id;
    // If loopview is missing, tv_introduction is never searched, so the error names loopview even
    // when both are absent.
    missingId: {
      id = R.id.loopview;
      TargetView loopview = ViewBindings.findChildViewById(rootView, id);
      if (loopview == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // Casting here means a root other than RelativeLayout fails with ClassCastException only
      // after both children were found.
      return new ActivityPersonalTargetBinding((RelativeLayout) rootView, loopview, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
