/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to a holder that exposes the
 * drawer, three FrameLayout containers, a text view and an image view. The inflate methods create
 * the tree and call bind. bind looks up each child by ID and throws with the resource name of the
 * first one missing. Callers use getRoot or the drawerLayout field to reach the drawer; both hold
 * the same object.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

/**
 * Holders are created only through bind, and their final fields always refer to the views bound at
 * that time.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flSliding;

  @NonNull
  public final FrameLayout holdFragment;

  @NonNull
  public final TextView homeKnow;

  @NonNull
  public final ImageView homeKnowPic;

  /**
   * drawerLayout and rootView arrive as the same DrawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flSliding, @NonNull FrameLayout holdFragment,
      @NonNull TextView homeKnow, @NonNull ImageView homeKnowPic) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.drawerLayout = drawerLayout;
    this.flSliding = flSliding;
    this.holdFragment = holdFragment;
    this.homeKnow = homeKnow;
    this.homeKnowPic = homeKnowPic;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID that was not found.
    int id;
    missingId: {
      // bannerContainer is checked first, so it is the one named if it is missing together with
      // later views.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // No lookup for the drawer: the root itself is cast, and ClassCastException follows if the
      // layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_sliding;
      FrameLayout flSliding = ViewBindings.findChildViewById(rootView, id);
      if (flSliding == null) {
        break missingId;
      }

      id = R.id.hold_fragment;
      FrameLayout holdFragment = ViewBindings.findChildViewById(rootView, id);
      if (holdFragment == null) {
        break missingId;
      }

      id = R.id.home_know;
      TextView homeKnow = ViewBindings.findChildViewById(rootView, id);
      if (homeKnow == null) {
        break missingId;
      }

      id = R.id.home_know_pic;
      ImageView homeKnowPic = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowPic == null) {
        break missingId;
      }

      // Only reached when all five looked-up children are present.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerContainer, drawerLayout,
          flSliding, holdFragment, homeKnow, homeKnowPic);
    }
    // Builds a readable resource name from the numeric ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
