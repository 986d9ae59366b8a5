/*
 * Wraps the item_device_list layout, whether inflated here or passed in, and exposes its
 * RelativeLayout root and six required child views as final fields. Both inflate overloads hand
 * the new root to bind, which is the only caller of the private constructor. If any of the six ids
 * is absent, bind throws instead of building an instance, so every field is non-null once an
 * instance exists.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceConnected;

  @NonNull
  public final ImageView ivDeviceConnecting;

  @NonNull
  public final ImageView ivDeviceUnconnected;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceConnected, @NonNull ImageView ivDeviceConnecting,
      @NonNull ImageView ivDeviceUnconnected, @NonNull ImageView ivRssi,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceConnected = ivDeviceConnected;
    this.ivDeviceConnecting = ivDeviceConnecting;
    this.ivDeviceUnconnected = ivDeviceUnconnected;
    this.ivRssi = ivRssi;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach, because attaching
    // happens below; this way the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is added
    // before bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the first null leaves id on
    // that view; e.g. with iv_rssi missing, three lookups pass, the error names iv_rssi and the
    // last two are never tried.
    missingId: {
      id = R.id.iv_device_connected;
      ImageView ivDeviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnected == null) {
        break missingId;
      }

      id = R.id.iv_device_connecting;
      ImageView ivDeviceConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnecting == null) {
        break missingId;
      }

      id = R.id.iv_device_unconnected;
      ImageView ivDeviceUnconnected = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceUnconnected == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemDeviceListBinding((RelativeLayout) rootView, ivDeviceConnected,
          ivDeviceConnecting, ivDeviceUnconnected, ivRssi, tvDeviceAddress, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
