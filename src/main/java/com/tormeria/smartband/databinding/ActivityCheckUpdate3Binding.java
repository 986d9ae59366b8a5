/*
 * Binds the activity_check_update3 layout, whose root is a LinearLayout holding a Button, a
 * CircleView, two RelativeLayouts, five TextViews, an ImageView and two plain Views. Both inflate
 * overloads end in bind, which searches for each of the twelve children by id in a fixed order and
 * then passes them with the cast root to the private constructor. No field except rootView comes
 * from the root itself, so each one is a separate lookup. The first lookup that fails ends binding
 * with a NullPointerException naming that id.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CircleView;

public final class ActivityCheckUpdate3Binding implements ViewBinding {
  /**
   * The cast root; unlike the other fields it is not searched for by id, and getRoot returns
   * exactly the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpdate;

  /**
   * The lookup result is cast to CircleView, so a view of another class at pb_update throws
   * ClassCastException.
   */
  @NonNull
  public final CircleView pbUpdate;

  @NonNull
  public final RelativeLayout rlCurrentVersion;

  @NonNull
  public final RelativeLayout rlLastestFirmware;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvUpdateWarn;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionState;

  @NonNull
  public final ImageView updateProgress;

  /**
   * Typed as plain View, so a view of any class at view1 passes the lookup; only its presence is
   * required.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances exist only after bind has found all twelve children; the constructor
   * just stores the references.
   */
  private ActivityCheckUpdate3Binding(@NonNull LinearLayout rootView, @NonNull Button btUpdate,
      @NonNull CircleView pbUpdate, @NonNull RelativeLayout rlCurrentVersion,
      @NonNull RelativeLayout rlLastestFirmware, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvUpdateWarn,
      @NonNull TextView tvVersionName, @NonNull TextView tvVersionState,
      @NonNull ImageView updateProgress, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.pbUpdate = pbUpdate;
    this.rlCurrentVersion = rlCurrentVersion;
    this.rlLastestFirmware = rlLastestFirmware;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpdateWarn = tvUpdateWarn;
    this.tvVersionName = tvVersionName;
    this.tvVersionState = tvVersionState;
    this.updateProgress = updateProgress;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUpdate3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUpdate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout params, and bind
    // sees the same root on both paths.
    View root = inflater.inflate(R.layout.activity_check_update3, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckUpdate3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // First of the twelve lookups; this order decides which id gets reported when several views
      // are missing at once.
      id = R.id.bt_update;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.pb_update;
      CircleView pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.rl_current_version;
      RelativeLayout rlCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentVersion == null) {
        break missingId;
      }

      id = R.id.rl_lastest_firmware;
      RelativeLayout rlLastestFirmware = ViewBindings.findChildViewById(rootView, id);
      if (rlLastestFirmware == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_warn;
      TextView tvUpdateWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWarn == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_state;
      TextView tvVersionState = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionState == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ImageView updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.view1;
      // As with view2, a match of any view type is accepted here, and only a missing id fails.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException, not the NullPointerException below.
      return new ActivityCheckUpdate3Binding((LinearLayout) rootView, btUpdate, pbUpdate,
          rlCurrentVersion, rlLastestFirmware, tvCurrentVersion, tvLatestVersion, tvUpdateWarn,
          tvVersionName, tvVersionState, updateProgress, view1, view2);
    }
    // Example: if bt_update through update_progress are all found but view1 is not, id is
    // R.id.view1, the message ends with the name getResourceName gives it, and view2 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
