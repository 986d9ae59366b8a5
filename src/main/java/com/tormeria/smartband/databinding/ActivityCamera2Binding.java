/*
 * Binds the activity_camera2 layout: two ImageButtons and a CameraView are found under a
 * RelativeLayout root, which also serves as rlMain. inflate produces the tree and hands it to
 * bind, which runs the three lookups in order and builds the object only if every one of them
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.tormeria.smartband.R;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivSwitchCamera;

  @NonNull
  public final CameraView mCameraView;

  /**
   * Same object as the root and getRoot's result; bind never searches for it by id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ActivityCamera2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivBack,
      @NonNull ImageButton ivSwitchCamera, @NonNull CameraView mCameraView,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSwitchCamera = ivSwitchCamera;
    this.mCameraView = mCameraView;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageButton ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.mCameraView;
      CameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      // Cast only after the three lookups, so a root of another type throws ClassCastException
      // only once they have all passed.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ActivityCamera2Binding((RelativeLayout) rootView, ivBack, ivSwitchCamera,
          mCameraView, rlMain);
    }
    // For example, if iv_back is found but iv_switchCamera is not, the message ends with the
    // resource name for iv_switchCamera, and mCameraView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
