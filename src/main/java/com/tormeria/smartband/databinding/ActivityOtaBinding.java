/*
 * Gives code typed access to the twelve views of the activity_ota layout, under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind walks the required IDs
 * from bt_update to view2 and either returns a fully populated binding or throws, naming the first
 * ID it could not find. Fields are public and final, so callers set text and listeners on them
 * directly but cannot swap the views.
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

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final CircleView pbUpdate;

  @NonNull
  public final RelativeLayout rlCurrentVersion;

  @NonNull
  public final RelativeLayout rlLatestVersion;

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
   * Typed as plain View, so only base View methods are available without a cast; the same holds
   * for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull Button btUpdate,
      @NonNull CircleView pbUpdate, @NonNull RelativeLayout rlCurrentVersion,
      @NonNull RelativeLayout rlLatestVersion, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvUpdateWarn,
      @NonNull TextView tvVersionName, @NonNull TextView tvVersionState,
      @NonNull ImageView updateProgress, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.pbUpdate = pbUpdate;
    this.rlCurrentVersion = rlCurrentVersion;
    this.rlLatestVersion = rlLatestVersion;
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
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so a non-null parent contributes layout params only
    // and the new view is what gets returned.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    // With attachToParent true the caller must supply a parent; addView on null throws before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView, and breaks to the throw on null. Order
    // matters because only the first missing ID is reported.
    missingId: {
      id = R.id.bt_update;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.pb_update;
      // pb_update must resolve to the custom CircleView. If the layout put another widget type at
      // this ID, the assignment would fail with ClassCastException, not the missing-view error.
      CircleView pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.rl_current_version;
      RelativeLayout rlCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentVersion == null) {
        break missingId;
      }

      id = R.id.rl_latest_version;
      RelativeLayout rlLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlLatestVersion == null) {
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
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast happens after all twelve lookups, so a view tree whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityOtaBinding((LinearLayout) rootView, btUpdate, pbUpdate, rlCurrentVersion,
          rlLatestVersion, tvCurrentVersion, tvLatestVersion, tvUpdateWarn, tvVersionName,
          tvVersionState, updateProgress, view1, view2);
    }
    // Maps the int ID kept from the failed step to its package:type/entry name; for example, a
    // missing update_progress gives a message ending in id/update_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
