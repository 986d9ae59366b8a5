/*
 * Binds the smartbracelet_topbar layout, a RelativeLayout containing three ImageViews, two
 * TextViews, two LinearLayouts, a nested RelativeLayout and a plain View, to typed final fields.
 * inflate creates the view tree and passes its root to bind. bind finds nine children by ID in a
 * fixed order and throws for the first absent one. The tenth field, smartBraceletTopbar, is the
 * root itself, so it and getRoot return the same object.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class SmartbraceletTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView measureTimeIcon;

  /**
   * Declared as plain View, so a view of any class with ID red_dot satisfies bind, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout smartBraceletBack;

  @NonNull
  public final LinearLayout smartBraceletRightClick;

  @NonNull
  public final TextView smartBraceletRightText;

  @NonNull
  public final ImageView smartBraceletShare;

  @NonNull
  public final TextView smartBraceletTitle;

  @NonNull
  public final LinearLayout smartBraceletTitleLl;

  /**
   * Refers to the same RelativeLayout as rootView, so the root is exposed under this name as well
   * as through getRoot.
   */
  @NonNull
  public final RelativeLayout smartBraceletTopbar;

  private SmartbraceletTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView measureTimeIcon, @NonNull View redDot,
      @NonNull RelativeLayout smartBraceletBack, @NonNull LinearLayout smartBraceletRightClick,
      @NonNull TextView smartBraceletRightText, @NonNull ImageView smartBraceletShare,
      @NonNull TextView smartBraceletTitle, @NonNull LinearLayout smartBraceletTitleLl,
      @NonNull RelativeLayout smartBraceletTopbar) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.measureTimeIcon = measureTimeIcon;
    this.redDot = redDot;
    this.smartBraceletBack = smartBraceletBack;
    this.smartBraceletRightClick = smartBraceletRightClick;
    this.smartBraceletRightText = smartBraceletRightText;
    this.smartBraceletShare = smartBraceletShare;
    this.smartBraceletTitle = smartBraceletTitle;
    this.smartBraceletTitleLl = smartBraceletTitleLl;
    this.smartBraceletTopbar = smartBraceletTopbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartbraceletTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartbraceletTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind must
    // receive. Passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.smartbracelet_topbar, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartbraceletTopbarBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.measure_time_icon;
      ImageView measureTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // The null check below is the only requirement here, because any View subclass can be
      // assigned to this variable.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_back;
      RelativeLayout smartBraceletBack = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletBack == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_right_click;
      LinearLayout smartBraceletRightClick = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletRightClick == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_right_text;
      TextView smartBraceletRightText = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletRightText == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_share;
      ImageView smartBraceletShare = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletShare == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_title;
      TextView smartBraceletTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletTitle == null) {
        break missingId;
      }

      id = R.id.smart_bracelet_title_ll;
      LinearLayout smartBraceletTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (smartBraceletTitleLl == null) {
        break missingId;
      }

      // No lookup is made for this field. findChildViewById searches only below the root, so the
      // root is cast and reused instead, and this field can never be the one reported missing. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout smartBraceletTopbar = (RelativeLayout) rootView;

      // The first and last arguments are the same cast root, which is why getRoot and
      // smartBraceletTopbar return one object.
      return new SmartbraceletTopbarBinding((RelativeLayout) rootView, leftImage, measureTimeIcon,
          redDot, smartBraceletBack, smartBraceletRightClick, smartBraceletRightText,
          smartBraceletShare, smartBraceletTitle, smartBraceletTitleLl, smartBraceletTopbar);
    }
    // Example: if every child except smart_bracelet_title_ll is present, id still holds that ID,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
