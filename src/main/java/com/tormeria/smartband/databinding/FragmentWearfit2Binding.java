/*
 * Binds the fragment_wearfit2 layout, a LinearLayout root holding a single Button; bind throws a
 * NullPointerException naming that button's ID if it is not found.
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

public final class FragmentWearfit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; bind fails without it.
   */
  @NonNull
  public final Button sure;

  private FragmentWearfit2Binding(@NonNull LinearLayout rootView, @NonNull Button sure) {
    this.rootView = rootView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWearfit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWearfit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_wearfit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWearfit2Binding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, a break here always means sure was not found, so the message names
    // R.id.sure.
    missingId: {
      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new FragmentWearfit2Binding((LinearLayout) rootView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
