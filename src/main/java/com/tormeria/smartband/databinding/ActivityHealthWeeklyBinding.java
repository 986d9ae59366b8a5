/*
 * Binds the activity_health_weekly layout's root and three children to typed fields. inflate
 * builds the tree and hands the root to bind, which resolves each child by id in order and builds
 * the binding through the private constructor. The first child not found stops binding with a
 * NullPointerException that names it.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.NListView;

public final class ActivityHealthWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Holds the app's NListView. A view of another class under this id fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final NListView lvHealthWeekly;

  @NonNull
  public final RelativeLayout rlHealthWeeklyBg;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityHealthWeeklyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull NListView lvHealthWeekly,
      @NonNull RelativeLayout rlHealthWeeklyBg) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.lvHealthWeekly = lvHealthWeekly;
    this.rlHealthWeeklyBg = rlHealthWeeklyBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes layout params from parent without attaching, so the layout root is what bind receives.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_health_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthWeeklyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break reports the first view not found. For example,
    // if bannerContainer exists but lv_health_weekly does not, the message names lv_health_weekly.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.lv_health_weekly;
      NListView lvHealthWeekly = ViewBindings.findChildViewById(rootView, id);
      if (lvHealthWeekly == null) {
        break missingId;
      }

      id = R.id.rl_health_weekly_bg;
      RelativeLayout rlHealthWeeklyBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthWeeklyBg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new ActivityHealthWeeklyBinding((LinearLayout) rootView, bannerContainer,
          lvHealthWeekly, rlHealthWeeklyBg);
    }
    // Only a break reaches this point, and it turns id into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
