/*
 * Binds the activity_common_relativelayout_item layout, whose root is a RelativeLayout. inflate
 * creates the tree and passes its root to bind, which finds four required children by ID and
 * reuses the root itself for the rlCommonItem field, so getRoot and rlCommonItem return the same
 * object. A missing child aborts binding with a NullPointerException naming its resource ID.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityCommonRelativelayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonRight;

  /**
   * Same instance as rootView; assigned from the root in bind rather than found by lookup.
   */
  @NonNull
  public final RelativeLayout rlCommonItem;

  @NonNull
  public final TextView tvCommonDiliver;

  @NonNull
  public final TextView tvDownCommonLeft;

  @NonNull
  public final TextView tvUpCommonLeft;

  private ActivityCommonRelativelayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonRight, @NonNull RelativeLayout rlCommonItem,
      @NonNull TextView tvCommonDiliver, @NonNull TextView tvDownCommonLeft,
      @NonNull TextView tvUpCommonLeft) {
    this.rootView = rootView;
    this.ivCommonRight = ivCommonRight;
    this.rlCommonItem = rlCommonItem;
    this.tvCommonDiliver = tvCommonDiliver;
    this.tvDownCommonLeft = tvDownCommonLeft;
    this.tvUpCommonLeft = tvUpCommonLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRelativelayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRelativelayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled only by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_relativelayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRelativelayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the exception reports the child that
    // was absent, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_common_right;
      ImageView ivCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRight == null) {
        break missingId;
      }

      // The root layout itself is the common item container
      RelativeLayout rlCommonItem = (RelativeLayout) rootView;

      // No lookup happens for rlCommonItem, so id keeps the iv_common_right value until this
      // reassignment; no break can occur in between, so the error path never sees it.
      id = R.id.tv_common_diliver;
      TextView tvCommonDiliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDiliver == null) {
        break missingId;
      }

      id = R.id.tv_down_common_left;
      TextView tvDownCommonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCommonLeft == null) {
        break missingId;
      }

      id = R.id.tv_up_common_left;
      TextView tvUpCommonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUpCommonLeft == null) {
        break missingId;
      }

      // The earlier cast of the root for rlCommonItem already required a RelativeLayout, so this
      // second cast cannot fail.
      return new ActivityCommonRelativelayoutItemBinding((RelativeLayout) rootView, ivCommonRight,
          rlCommonItem, tvCommonDiliver, tvDownCommonLeft, tvUpCommonLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
