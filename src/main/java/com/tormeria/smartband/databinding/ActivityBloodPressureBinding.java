/*
 * Ties the activity_blood_pressure layout to typed fields. inflate creates the tree and bind walks
 * it, finding each required child by id in a fixed order, casting the root, and binding the topbar
 * child through its own SmartbraceletTopbarBinding before the private constructor stores
 * everything. getRoot returns the RelativeLayout root, which root also holds. The first child that
 * cannot be found ends binding with a NullPointerException naming its resource.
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
import com.tormeria.smartband.ui.widget.view.hr_bpo.BPScrollView;

public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ri;

  /**
   * Same object as rootView, taken by casting the root rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BPScrollView scroll;

  /**
   * A nested binding, so the topbar's own views are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final SmartbraceletTopbarBinding topbar;

  @NonNull
  public final TextView yue;

  @NonNull
  public final TextView zhou;

  private ActivityBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView ri, @NonNull RelativeLayout root,
      @NonNull BPScrollView scroll, @NonNull SmartbraceletTopbarBinding topbar,
      @NonNull TextView yue, @NonNull TextView zhou) {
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
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for; the parent then only shapes
    // layout params, and addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      // This cast is not guarded by a null check because it is the root itself; a root of another
      // type throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      BPScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The topbar is fetched as a plain View and null-checked, because the nested binding is
      // created from it on the next step.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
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

      return new ActivityBloodPressureBinding((RelativeLayout) rootView, linearLayout, ri, root,
          scroll, binding_topbar, yue, zhou);
    }
    // For example, if linearLayout is found but ri is not, id is R.id.ri, and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
