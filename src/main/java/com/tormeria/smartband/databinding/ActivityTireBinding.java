/*
 * Binds the layout from R.layout.activity_tire, whose root RelativeLayout holds a TiredScrollView,
 * a LinearLayout, three TextViews and an included top bar. inflate creates the tree and passes it
 * to bind, which finds each required view in order and wraps the top bar in its own
 * SmartbraceletTopbarBinding, so callers reach the bar's views through the topbar field. The root
 * is exposed both through getRoot and as the public root field, which refer to the same object. A
 * missing view stops bind with a NullPointerException naming the first absent id.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.hr_bpo.TiredScrollView;

public final class ActivityTireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ri;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TiredScrollView scroll;

  @NonNull
  public final SmartbraceletTopbarBinding topbar;

  @NonNull
  public final TextView yue;

  @NonNull
  public final TextView zhou;

  private ActivityTireBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView ri, @NonNull RelativeLayout root, @NonNull TiredScrollView scroll,
      @NonNull SmartbraceletTopbarBinding topbar, @NonNull TextView yue,
      @NonNull TextView zhou) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.ri = ri;
    this.root = root;
    this.scroll = scroll;
    this.topbar = topbar;
    this.yue = yue;
    this.zhou = zhou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate lets a non-null parent supply the root's layout params while
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_tire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ri;
      TextView ri = ViewBindings.findChildViewById(rootView, id);
      if (ri == null) {
        break missingId;
      }

      // root needs no lookup because it is the root itself; the cast runs after linearLayout and
      // ri are found, so a wrong root type surfaces as ClassCastException only when those two
      // exist.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      TiredScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is fetched as a plain View because it is wrapped by its own binding class
      // rather than stored directly.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested binding is built before yue and zhou are checked, so a top bar that fails to
      // bind is reported ahead of those two views.
      SmartbraceletTopbarBinding binding_topbar = SmartbraceletTopbarBinding.bind(topbar);

      id = R.id.yue;
      TextView yue = ViewBindings.findChildViewById(rootView, id);
      if (yue == null) {
        break missingId;
      }

      id = R.id.zhou;
      TextView zhou = ViewBindings.findChildViewById(rootView, id);
      if (zhou == null) {
        break missingId;
      }

      return new ActivityTireBinding((RelativeLayout) rootView, linearLayout, ri, root, scroll,
          binding_topbar, yue, zhou);
    }
    // Example: if zhou is the only missing view, every earlier lookup succeeds, id ends as
    // R.id.zhou, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
