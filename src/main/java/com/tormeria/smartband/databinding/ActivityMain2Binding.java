/*
 * Binds the activity_main2 layout, whose RelativeLayout root holds a frame, a linear layout, three
 * text views and an included top bar. bind looks up each child by ID in order. The top bar's view
 * is handed to SmartbraceletTopbarBinding.bind, so the title field is a nested holder rather than
 * a plain view. A missing ID stops the lookup and throws with that ID's resource name.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

/**
 * The root field and getRoot refer to the same RelativeLayout object.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ri;

  /**
   * This is the root itself, not a separate child, so it needs no lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the nested binding for the included top bar, not the included view itself.
   */
  @NonNull
  public final SmartbraceletTopbarBinding title;

  @NonNull
  public final TextView yue;

  @NonNull
  public final TextView zhou;

  /**
   * Receives the root twice, once as rootView and once as root, both pointing to the same layout.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout linearLayout, @NonNull TextView ri, @NonNull RelativeLayout root,
      @NonNull SmartbraceletTopbarBinding title, @NonNull TextView yue, @NonNull TextView zhou) {
    this.rootView = rootView;
    this.frame = frame;
    this.linearLayout = linearLayout;
    this.ri = ri;
    this.root = root;
    this.title = title;
    this.yue = yue;
    this.zhou = zhou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Records the ID being searched so a break reports the right one.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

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

      // Cast directly with no ID check; a root that is not a RelativeLayout throws
      // ClassCastException here, before title, yue and zhou are looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      // Only the presence of the included view is checked here; its own children are checked by
      // the nested bind below.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An error raised inside this nested bind propagates out of this method unchanged, so it
      // does not pass through the missing-ID message below.
      SmartbraceletTopbarBinding binding_title = SmartbraceletTopbarBinding.bind(title);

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

      // The second cast of rootView is the same object already held in root.
      return new ActivityMain2Binding((RelativeLayout) rootView, frame, linearLayout, ri, root,
          binding_title, yue, zhou);
    }
    // Reached only by a break, at which point id holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
