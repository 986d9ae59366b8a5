/*
 * Binds the activity_connect_manager layout to seven typed child references under a LinearLayout
 * root. inflate builds the tree from the layout resource and hands the root to bind, which finds
 * each child by ID in a fixed order and calls the private constructor only when every one is
 * present. The object holds no other state, and getRoot returns the same root view on each call. A
 * child that cannot be found ends binding with a NullPointerException whose message includes the
 * resource name of the missing ID.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityConnectManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBandConnected;

  @NonNull
  public final ImageView ivDeviceConnected;

  @NonNull
  public final RelativeLayout rlBandConnected;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDisconnectBand;

  /**
   * Only bind calls this, after null-checking each view.
   */
  private ActivityConnectManagerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBandConnected, @NonNull ImageView ivDeviceConnected,
      @NonNull RelativeLayout rlBandConnected, @NonNull TextView tvConnectState,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDisconnectBand) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBandConnected = ivBandConnected;
    this.ivDeviceConnected = ivDeviceConnected;
    this.rlBandConnected = rlBandConnected;
    this.tvConnectState = tvConnectState;
    this.tvDeviceName = tvDeviceName;
    this.tvDisconnectBand = tvDisconnectBand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout parameters from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_connect_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id naming the failed lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_band_connected;
      ImageView ivBandConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivBandConnected == null) {
        break missingId;
      }

      id = R.id.iv_device_connected;
      ImageView ivDeviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnected == null) {
        break missingId;
      }

      id = R.id.rl_band_connected;
      RelativeLayout rlBandConnected = ViewBindings.findChildViewById(rootView, id);
      if (rlBandConnected == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_band;
      TextView tvDisconnectBand = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectBand == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityConnectManagerBinding((LinearLayout) rootView, divider, ivBandConnected,
          ivDeviceConnected, rlBandConnected, tvConnectState, tvDeviceName, tvDisconnectBand);
    }
    // For example, a layout without tv_disconnect_band passes six checks, breaks at the last, and
    // the message names id/tv_disconnect_band.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
