/*
 * Binds the item_userinfo_hands layout, whose RelativeLayout root is exposed both as the root and
 * as itemHands, together with its two TextViews itemHandsLeft and itemHandsRight. inflate produces
 * the layout and hands its root to bind. bind casts the root first and then looks up the two
 * children, throwing if either is absent.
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

public final class ItemUserinfoHandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final RelativeLayout itemHands;

  @NonNull
  public final TextView itemHandsLeft;

  @NonNull
  public final TextView itemHandsRight;

  private ItemUserinfoHandsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemHands, @NonNull TextView itemHandsLeft,
      @NonNull TextView itemHandsRight) {
    this.rootView = rootView;
    this.itemHands = itemHands;
    this.itemHandsLeft = itemHandsLeft;
    this.itemHandsRight = itemHandsRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoHandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the item itself; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_userinfo_hands, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting comes first, so a root that is not a RelativeLayout throws ClassCastException before
   * either child is looked up.
   */
  @NonNull
  public static ItemUserinfoHandsBinding bind(@NonNull View rootView) {
    // The root view itself is the item_hands layout.
    RelativeLayout itemHands = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_hands_left;
      TextView itemHandsLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemHandsLeft == null) {
        break missingId;
      }

      id = R.id.item_hands_right;
      TextView itemHandsRight = ViewBindings.findChildViewById(rootView, id);
      if (itemHandsRight == null) {
        break missingId;
      }

      return new ItemUserinfoHandsBinding((RelativeLayout) rootView, itemHands, itemHandsLeft,
          itemHandsRight);
    }
    // Example: if item_hands_left is present but item_hands_right is not, the second break leaves
    // id at R.id.item_hands_right, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
