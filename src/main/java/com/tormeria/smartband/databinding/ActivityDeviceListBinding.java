/*
 * Binds the activity_device_list layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up seven required children by id
 * and wraps them, with the root, in an immutable holder; it can also be called on a tree inflated
 * elsewhere. A missing child stops construction with a NullPointerException naming the resource,
 * so a returned holder never has a null field.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a layout
   * whose top element has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView devicelistIvBand;

  @NonNull
  public final LinearLayout llLinkinga;

  @NonNull
  public final LinearLayout llLinkingb;

  @NonNull
  public final ListView lvDevices;

  @NonNull
  public final TextView tvDeviceHint;

  @NonNull
  public final TextView tvNofindDevice;

  @NonNull
  public final TextView tvSearch;

  private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView devicelistIvBand, @NonNull LinearLayout llLinkinga,
      @NonNull LinearLayout llLinkingb, @NonNull ListView lvDevices,
      @NonNull TextView tvDeviceHint, @NonNull TextView tvNofindDevice,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.devicelistIvBand = devicelistIvBand;
    this.llLinkinga = llLinkinga;
    this.llLinkingb = llLinkingb;
    this.lvDevices = lvDevices;
    this.tvDeviceHint = tvDeviceHint;
    this.tvNofindDevice = tvNofindDevice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same top-level view that was passed to bind, which is the view to place on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_ attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the
    // layout's own root, which bind needs. Passing parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.devicelist_iv_band;
      ImageView devicelistIvBand = ViewBindings.findChildViewById(rootView, id);
      if (devicelistIvBand == null) {
        break missingId;
      }

      id = R.id.ll_linkinga;
      LinearLayout llLinkinga = ViewBindings.findChildViewById(rootView, id);
      if (llLinkinga == null) {
        break missingId;
      }

      id = R.id.ll_linkingb;
      LinearLayout llLinkingb = ViewBindings.findChildViewById(rootView, id);
      if (llLinkingb == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      ListView lvDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.tv_device_hint;
      TextView tvDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_nofind_device;
      TextView tvNofindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNofindDevice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The LinearLayout cast runs last, so a
      // missing child is reported before a wrong root type.
      return new ActivityDeviceListBinding((LinearLayout) rootView, devicelistIvBand, llLinkinga,
          llLinkingb, lvDevices, tvDeviceHint, tvNofindDevice, tvSearch);
    }
    // Turns the id saved from the failed step into its full resource name for the message; if only
    // the last lookup fails, the name has the form package:id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
