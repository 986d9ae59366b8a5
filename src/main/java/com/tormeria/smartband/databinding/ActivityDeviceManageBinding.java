/*
 * Binds the activity_device_manage layout. inflate creates the view tree, and bind resolves ten
 * required children by id, in the order written, into public final fields of one holder. The root
 * LinearLayout is exposed twice: privately through getRoot and publicly as the field root, and
 * both point at the same object. The first child not found ends bind with a NullPointerException
 * carrying its resource name; otherwise every field is non-null. Widget types from other packages
 * are cast on assignment from the generic lookup, so a layout element of another type with a
 * matching id throws ClassCastException instead.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.view.CircleView;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRelativeLayout irOnTimeMeasure;

  @NonNull
  public final ItemRelativeLayout irShowPingBao;

  @NonNull
  public final ItemRelativeLayout irUpLightscreen;

  @NonNull
  public final ItemLinearLayout itemConnectManage;

  @NonNull
  public final ItemLinearLayout itemFindBand;

  @NonNull
  public final ItemLinearLayout itemSmartAlert;

  @NonNull
  public final ItemLinearLayout itemVersionUpdate;

  @NonNull
  public final CircleView pbRemainBattery;

  /**
   * This field is not filled by a child lookup. bind fills it with the root view itself, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final ItemRelativeLayout watchBg;

  private ActivityDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRelativeLayout irOnTimeMeasure, @NonNull ItemRelativeLayout irShowPingBao,
      @NonNull ItemRelativeLayout irUpLightscreen, @NonNull ItemLinearLayout itemConnectManage,
      @NonNull ItemLinearLayout itemFindBand, @NonNull ItemLinearLayout itemSmartAlert,
      @NonNull ItemLinearLayout itemVersionUpdate, @NonNull CircleView pbRemainBattery,
      @NonNull LinearLayout root, @NonNull TextView tvBatteryPercent,
      @NonNull ItemRelativeLayout watchBg) {
    this.rootView = rootView;
    this.irOnTimeMeasure = irOnTimeMeasure;
    this.irShowPingBao = irShowPingBao;
    this.irUpLightscreen = irUpLightscreen;
    this.itemConnectManage = itemConnectManage;
    this.itemFindBand = itemFindBand;
    this.itemSmartAlert = itemSmartAlert;
    this.itemVersionUpdate = itemVersionUpdate;
    this.pbRemainBattery = pbRemainBattery;
    this.root = root;
    this.tvBatteryPercent = tvBatteryPercent;
    this.watchBg = watchBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind, which is the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added after parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.ir_on_time_measure;
      ItemRelativeLayout irOnTimeMeasure = ViewBindings.findChildViewById(rootView, id);
      if (irOnTimeMeasure == null) {
        break missingId;
      }

      id = R.id.ir_show_pingBao;
      ItemRelativeLayout irShowPingBao = ViewBindings.findChildViewById(rootView, id);
      if (irShowPingBao == null) {
        break missingId;
      }

      id = R.id.ir_up_lightscreen;
      ItemRelativeLayout irUpLightscreen = ViewBindings.findChildViewById(rootView, id);
      if (irUpLightscreen == null) {
        break missingId;
      }

      id = R.id.item_connect_manage;
      ItemLinearLayout itemConnectManage = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectManage == null) {
        break missingId;
      }

      id = R.id.item_find_band;
      ItemLinearLayout itemFindBand = ViewBindings.findChildViewById(rootView, id);
      if (itemFindBand == null) {
        break missingId;
      }

      id = R.id.item_smart_alert;
      ItemLinearLayout itemSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (itemSmartAlert == null) {
        break missingId;
      }

      id = R.id.item_version_update;
      ItemLinearLayout itemVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemVersionUpdate == null) {
        break missingId;
      }

      id = R.id.pb_remain_battery;
      CircleView pbRemainBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbRemainBattery == null) {
        break missingId;
      }

      // This line has no null check because it uses the view already in hand. A root that is not a
      // LinearLayout throws ClassCastException here, after the first eight lookups have passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.watch_bg;
      ItemRelativeLayout watchBg = ViewBindings.findChildViewById(rootView, id);
      if (watchBg == null) {
        break missingId;
      }

      // The same cast root view is passed twice, once as rootView and once as root.
      return new ActivityDeviceManageBinding((LinearLayout) rootView, irOnTimeMeasure,
          irShowPingBao, irUpLightscreen, itemConnectManage, itemFindBand, itemSmartAlert,
          itemVersionUpdate, pbRemainBattery, root, tvBatteryPercent, watchBg);
    }
    // id still holds the value from the step that broke out; if watch_bg alone is absent, the
    // message ends with id/watch_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
