/*
 * Binds the activity_check_update layout to typed references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by ID and,
 * only if all twelve are found, passes them with the root to the private constructor. The
 * resulting object is immutable, and callers reach the tree through getRoot and the public final
 * fields. A missing child ends construction with a NullPointerException naming the resource, so a
 * layout edit that drops or renames an ID fails at bind time rather than on first use of the
 * field.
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

public final class ActivityCheckUpdateBinding implements ViewBinding {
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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityCheckUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btUpdate,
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
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it, but attachment
    // is always deferred to the explicit addView below; bind runs on the root either way.
    View root = inflater.inflate(R.layout.activity_check_update, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each step below sets id before searching, and the first null result breaks out of this
    // block, skipping the remaining lookups and the constructor.
    missingId: {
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

      // Reached only when all twelve lookups succeeded; the cast requires the bound view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCheckUpdateBinding((LinearLayout) rootView, btUpdate, pbUpdate,
          rlCurrentVersion, rlLatestVersion, tvCurrentVersion, tvLatestVersion, tvUpdateWarn,
          tvVersionName, tvVersionState, updateProgress, view1, view2);
    }
    // Converts the failing numeric ID into its resource name, so for example a missing
    // tv_update_warn yields a message ending in id/tv_update_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
