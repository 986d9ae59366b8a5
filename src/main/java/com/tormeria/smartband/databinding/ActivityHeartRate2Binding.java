/*
 * Binds the activity_heart_rate2 layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind resolves each child by id, exposes the root a second time as root, and turns
 * the included top bar into its own SmartbraceletTopbarBinding. Everything then goes through the
 * private constructor. Callers reach the banner container, the scroll view, the top bar's binding
 * and the text views through the public fields. The first absent child makes bind throw a
 * NullPointerException that names it.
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
import com.tormeria.smartband.ui.widget.view.hr_bpo.HRScrollView;

public final class ActivityHeartRate2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ri;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HRScrollView scroll;

  /**
   * A nested binding rather than a View, so the top bar's own children are reached through this
   * object.
   */
  @NonNull
  public final SmartbraceletTopbarBinding topbar;

  @NonNull
  public final TextView yue;

  @NonNull
  public final TextView zhou;

  /**
   * Private, so only bind builds instances, after all lookups have succeeded.
   */
  private ActivityHeartRate2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout linearLayout,
      @NonNull TextView ri, @NonNull RelativeLayout root, @NonNull HRScrollView scroll,
      @NonNull SmartbraceletTopbarBinding topbar, @NonNull TextView yue, @NonNull TextView zhou) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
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
  public static ActivityHeartRate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind gets the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_heart_rate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRate2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set ahead of each lookup so that a break names the first absent view. For example, a
    // missing ri with bannerContainer and linearLayout present exits with id equal to R.id.ri.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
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

      // findChildViewById looks only below rootView, so the root is cast directly instead; the
      // next lookup overwrites id before any break.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      HRScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View because its typed binding is built in the next step.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The top bar's children are bound by SmartbraceletTopbarBinding.bind. Any exception it
      // raises propagates as is, without the missing-id message below.
      SmartbraceletTopbarBinding topbarBinding = SmartbraceletTopbarBinding.bind(topbar);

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

      return new ActivityHeartRate2Binding((RelativeLayout) rootView, bannerContainer, linearLayout,
          ri, root, scroll, topbarBinding, yue, zhou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
