/*
 * Maps the activity_smart_alert layout to seven typed fields: four ItemLinearLayout and three
 * ItemRelativeLayout views below a LinearLayout root. The two inflate overloads create the view
 * tree and forward its root to bind. bind resolves each id in a set order, stops at the first null
 * result and throws a NullPointerException carrying that id's resource name. Otherwise it casts
 * the root and builds the holder through the private constructor, so callers never receive a
 * binding with a null field.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public final class ActivitySmartAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLinearLayout ilAppAlarm;

  @NonNull
  public final ItemLinearLayout ilClockAlarm;

  @NonNull
  public final ItemLinearLayout ilDisturbanceModel;

  @NonNull
  public final ItemLinearLayout ilSedentarinessAlarm;

  /**
   * First of the three ItemRelativeLayout fields; bind looks them up after all four
   * ItemLinearLayout fields.
   */
  @NonNull
  public final ItemRelativeLayout irAntiLost;

  @NonNull
  public final ItemRelativeLayout irIncallNoti;

  @NonNull
  public final ItemRelativeLayout irSmsNoti;

  /**
   * Only assigns; all validation has already happened in bind.
   */
  private ActivitySmartAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearLayout ilAppAlarm, @NonNull ItemLinearLayout ilClockAlarm,
      @NonNull ItemLinearLayout ilDisturbanceModel,
      @NonNull ItemLinearLayout ilSedentarinessAlarm, @NonNull ItemRelativeLayout irAntiLost,
      @NonNull ItemRelativeLayout irIncallNoti, @NonNull ItemRelativeLayout irSmsNoti) {
    this.rootView = rootView;
    this.ilAppAlarm = ilAppAlarm;
    this.ilClockAlarm = ilClockAlarm;
    this.ilDisturbanceModel = ilDisturbanceModel;
    this.ilSedentarinessAlarm = ilSedentarinessAlarm;
    this.irAntiLost = irAntiLost;
    this.irIncallNoti = irIncallNoti;
    this.irSmsNoti = irSmsNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater does not attach the root; the explicit addView does so
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: with ir_incall_noti absent, the first five lookups succeed, id is set to
    // R.id.ir_incall_noti, the null result breaks out and the message names ir_incall_noti;
    // ir_sms_noti is never searched.
    missingId: {
      id = R.id.il_app_alarm;
      ItemLinearLayout ilAppAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ilAppAlarm == null) {
        break missingId;
      }

      id = R.id.il_clock_alarm;
      ItemLinearLayout ilClockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ilClockAlarm == null) {
        break missingId;
      }

      id = R.id.il_disturbance_model;
      ItemLinearLayout ilDisturbanceModel = ViewBindings.findChildViewById(rootView, id);
      if (ilDisturbanceModel == null) {
        break missingId;
      }

      id = R.id.il_sedentariness_alarm;
      ItemLinearLayout ilSedentarinessAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ilSedentarinessAlarm == null) {
        break missingId;
      }

      id = R.id.ir_anti_lost;
      ItemRelativeLayout irAntiLost = ViewBindings.findChildViewById(rootView, id);
      if (irAntiLost == null) {
        break missingId;
      }

      id = R.id.ir_incall_noti;
      ItemRelativeLayout irIncallNoti = ViewBindings.findChildViewById(rootView, id);
      if (irIncallNoti == null) {
        break missingId;
      }

      id = R.id.ir_sms_noti;
      ItemRelativeLayout irSmsNoti = ViewBindings.findChildViewById(rootView, id);
      if (irSmsNoti == null) {
        break missingId;
      }

      return new ActivitySmartAlertBinding((LinearLayout) rootView, ilAppAlarm, ilClockAlarm,
          ilDisturbanceModel, ilSedentarinessAlarm, irAntiLost, irIncallNoti, irSmsNoti);
    }
    // Reached only via break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
