/*
 * Wraps the about-screen layout: it inflates or accepts a view tree, finds five required child
 * views by id and keeps them with the root in final fields. Both inflate overloads end in bind, so
 * every binding is built there, and bind checks each lookup in a fixed order. Any missing view
 * makes bind throw rather than return a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.tormeria.smartband.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; it must be a LinearLayout because bind casts it before
   * constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLinearLayout itemVersionDetection;

  @NonNull
  public final ItemLinearLayout itemVersionHelp;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final TextView tvCommonDiliver;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearLayout itemVersionDetection, @NonNull ItemLinearLayout itemVersionHelp,
      @NonNull ImageView ivAboutLogo, @NonNull TextView tvCommonDiliver,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.itemVersionDetection = itemVersionDetection;
    this.itemVersionHelp = itemVersionHelp;
    this.ivAboutLogo = ivAboutLogo;
    this.tvCommonDiliver = tvCommonDiliver;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while still
    // returning the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.item_version_detection;
      ItemLinearLayout itemVersionDetection = ViewBindings.findChildViewById(rootView, id);
      if (itemVersionDetection == null) {
        break missingId;
      }

      id = R.id.item_version_help;
      ItemLinearLayout itemVersionHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemVersionHelp == null) {
        break missingId;
      }

      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_common_diliver;
      TextView tvCommonDiliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDiliver == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, itemVersionDetection,
          itemVersionHelp, ivAboutLogo, tvCommonDiliver, tvVersionName);
    }
    // The name comes back as package:type/entry, so a missing logo view gives a message ending in
    // id/iv_about_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
