/*
 * Wraps a screen layout with a single required button: both inflate overloads create the view tree
 * and pass it to bind, which finds the button by id and builds the binding, or throws a
 * NullPointerException naming the id if it is absent.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityAppleHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only child view kept; set once in the constructor and never null.
   */
  @NonNull
  public final Button disconnectGooglefit;

  private ActivityAppleHealthBinding(@NonNull LinearLayout rootView,
      @NonNull Button disconnectGooglefit) {
    this.rootView = rootView;
    this.disconnectGooglefit = disconnectGooglefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppleHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below so the inflated
    // root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_apple_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppleHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    // The block exists so a failed lookup skips the return and reaches the throw with id set.
    missingId: {
      id = R.id.disconnect_googlefit;
      Button disconnectGooglefit = ViewBindings.findChildViewById(rootView, id);
      if (disconnectGooglefit == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityAppleHealthBinding((LinearLayout) rootView, disconnectGooglefit);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
