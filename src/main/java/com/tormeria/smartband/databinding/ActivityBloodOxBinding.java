/*
 * Binds the activity_blood_ox layout: inflate builds the tree, bind checks it, and the private
 * constructor stores the results as final fields, with the RelativeLayout root returned by
 * getRoot. Besides plain views it holds a BOScrollView and a nested SmartbraceletTopbarBinding for
 * the topbar child, so one bind call also binds that sub-tree. If a required view cannot be found,
 * binding ends with a NullPointerException that names its id.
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
import com.tormeria.smartband.ui.widget.view.hr_bpo.BOScrollView;

public final class ActivityBloodOxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ri;

  /**
   * Same object as rootView; bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BOScrollView scroll;

  /**
   * A binding object rather than a view, built from the topbar child by
   * SmartbraceletTopbarBinding.bind.
   */
  @NonNull
  public final SmartbraceletTopbarBinding topbar;

  @NonNull
  public final TextView yue;

  @NonNull
  public final TextView zhou;

  private ActivityBloodOxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView ri, @NonNull RelativeLayout root,
      @NonNull BOScrollView scroll, @NonNull SmartbraceletTopbarBinding topbar,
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
  public static ActivityBloodOxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens afterwards with addView, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_ox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxBinding bind(@NonNull View rootView) {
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

      // Cast of the root, not a lookup, so it can never be missing; a root that is not a
      // RelativeLayout throws ClassCastException here, once the first two lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      BOScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View and null-checked first, so the nested bind below is never handed
      // null.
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

      return new ActivityBloodOxBinding((RelativeLayout) rootView, linearLayout, ri, root, scroll,
          binding_topbar, yue, zhou);
    }
    // For example, if linearLayout and ri are found but scroll is not, id still holds R.id.scroll,
    // and topbar, yue and zhou are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
