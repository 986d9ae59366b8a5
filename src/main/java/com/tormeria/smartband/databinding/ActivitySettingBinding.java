/*
 * Maps the activity_setting layout onto typed fields: nine ItemLinearLayout rows, one
 * ItemRelativeLayout and three TextViews under a LinearLayout root. inflate parses the layout and
 * passes the root to bind. bind fetches each of the twelve views by id in a fixed sequence and
 * builds the holder only when none is missing; otherwise it throws a NullPointerException with the
 * first missing view's resource name. Instances do not change after construction, and every field
 * refers to a view found under the one root passed to bind.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the incoming root to that class in
   * the constructor call, after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLinearLayout agreement;

  @NonNull
  public final ItemLinearLayout appleHealth;

  @NonNull
  public final ItemLinearLayout clearBandData;

  @NonNull
  public final ItemLinearLayout clearPhoneData;

  @NonNull
  public final ItemLinearLayout healthTarget;

  /**
   * The only ItemRelativeLayout among the rows, imported from a different package than the
   * ItemLinearLayout fields.
   */
  @NonNull
  public final ItemRelativeLayout irHourSystem;

  @NonNull
  public final ItemLinearLayout privacy;

  @NonNull
  public final ItemLinearLayout resetBand;

  @NonNull
  public final ItemLinearLayout setPersonal;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvThird;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearLayout agreement, @NonNull ItemLinearLayout appleHealth,
      @NonNull ItemLinearLayout clearBandData, @NonNull ItemLinearLayout clearPhoneData,
      @NonNull ItemLinearLayout healthTarget, @NonNull ItemRelativeLayout irHourSystem,
      @NonNull ItemLinearLayout privacy, @NonNull ItemLinearLayout resetBand,
      @NonNull ItemLinearLayout setPersonal, @NonNull TextView textView4,
      @NonNull TextView tvLoginOut, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appleHealth = appleHealth;
    this.clearBandData = clearBandData;
    this.clearPhoneData = clearPhoneData;
    this.healthTarget = healthTarget;
    this.irHourSystem = irHourSystem;
    this.privacy = privacy;
    this.resetBand = resetBand;
    this.setPersonal = setPersonal;
    this.textView4 = textView4;
    this.tvLoginOut = tvLoginOut;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout parameters from parent; the
    // conditional addView then attaches the root, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if ir_hour_system is absent, the five ItemLinearLayout lookups before it succeed,
    // id ends at R.id.ir_hour_system, and the thrown message names that id; privacy through
    // tv_third are not searched.
    missingId: {
      id = R.id.agreement;
      ItemLinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.apple_health;
      ItemLinearLayout appleHealth = ViewBindings.findChildViewById(rootView, id);
      if (appleHealth == null) {
        break missingId;
      }

      id = R.id.clear_band_data;
      ItemLinearLayout clearBandData = ViewBindings.findChildViewById(rootView, id);
      if (clearBandData == null) {
        break missingId;
      }

      id = R.id.clear_phone_data;
      ItemLinearLayout clearPhoneData = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneData == null) {
        break missingId;
      }

      id = R.id.health_target;
      ItemLinearLayout healthTarget = ViewBindings.findChildViewById(rootView, id);
      if (healthTarget == null) {
        break missingId;
      }

      id = R.id.ir_hour_system;
      ItemRelativeLayout irHourSystem = ViewBindings.findChildViewById(rootView, id);
      if (irHourSystem == null) {
        break missingId;
      }

      id = R.id.privacy;
      ItemLinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.reset_band;
      ItemLinearLayout resetBand = ViewBindings.findChildViewById(rootView, id);
      if (resetBand == null) {
        break missingId;
      }

      id = R.id.set_personal;
      ItemLinearLayout setPersonal = ViewBindings.findChildViewById(rootView, id);
      if (setPersonal == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, agreement, appleHealth,
          clearBandData, clearPhoneData, healthTarget, irHourSystem, privacy, resetBand,
          setPersonal, textView4, tvLoginOut, tvThird);
    }
    // Converts the int id left from the failed step into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
