/*
 * Binds the activity_user_info layout to typed fields: inflate builds the view tree from that
 * layout and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. Callers then reach the views through the public final fields and reach
 * the root through getRoot. No state is kept beyond these references, and one object serves one
 * inflated tree. If any child is missing, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.SegmentButton;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The view that bind was given, held as a RelativeLayout. bind casts to that type, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor. Its value comes from a lookup that
   * bind has already checked against null, so it never holds null and callers need no check before
   * use.
   */
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ItemRelativeLayout irBloodpressReference;

  @NonNull
  public final RelativeLayout itemCf;

  @NonNull
  public final RelativeLayout itemDistance;

  @NonNull
  public final ItemLinearLayout itemFallAsleep;

  @NonNull
  public final RelativeLayout itemHeight;

  @NonNull
  public final TextView itemSetSleepTime;

  @NonNull
  public final ItemLinearLayout itemStepLength;

  @NonNull
  public final ItemLinearLayout itemUserinfoBirthday;

  @NonNull
  public final ItemLinearLayout itemUserinfoDiastolicPressure;

  @NonNull
  public final ItemLinearLayout itemUserinfoHeight;

  @NonNull
  public final ItemLinearLayout itemUserinfoSystalticPressure;

  @NonNull
  public final TextView itemUserinfoUnit;

  @NonNull
  public final ItemLinearLayout itemUserinfoWeight;

  @NonNull
  public final ItemLinearLayout itemWakeUpTime;

  @NonNull
  public final RelativeLayout itemWeight;

  @NonNull
  public final LinearLayout llBp;

  @NonNull
  public final LinearLayout llSleepTimeSet;

  @NonNull
  public final SegmentButton sbCf;

  @NonNull
  public final SegmentButton sbDistance;

  @NonNull
  public final SegmentButton sbHeight;

  @NonNull
  public final SegmentButton sbWeight;

  @NonNull
  public final TextView tvCommonDiliver;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvUserinfoTip;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the sole way to build an instance and every argument has passed its null
   * check. The arguments are stored as given, in the same order as the fields.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull ItemRelativeLayout irBloodpressReference,
      @NonNull RelativeLayout itemCf, @NonNull RelativeLayout itemDistance,
      @NonNull ItemLinearLayout itemFallAsleep, @NonNull RelativeLayout itemHeight,
      @NonNull TextView itemSetSleepTime, @NonNull ItemLinearLayout itemStepLength,
      @NonNull ItemLinearLayout itemUserinfoBirthday,
      @NonNull ItemLinearLayout itemUserinfoDiastolicPressure,
      @NonNull ItemLinearLayout itemUserinfoHeight,
      @NonNull ItemLinearLayout itemUserinfoSystalticPressure, @NonNull TextView itemUserinfoUnit,
      @NonNull ItemLinearLayout itemUserinfoWeight, @NonNull ItemLinearLayout itemWakeUpTime,
      @NonNull RelativeLayout itemWeight, @NonNull LinearLayout llBp,
      @NonNull LinearLayout llSleepTimeSet, @NonNull SegmentButton sbCf,
      @NonNull SegmentButton sbDistance, @NonNull SegmentButton sbHeight,
      @NonNull SegmentButton sbWeight, @NonNull TextView tvCommonDiliver,
      @NonNull TextView tvDistance, @NonNull TextView tvHeight, @NonNull TextView tvUserinfoTip,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.irBloodpressReference = irBloodpressReference;
    this.itemCf = itemCf;
    this.itemDistance = itemDistance;
    this.itemFallAsleep = itemFallAsleep;
    this.itemHeight = itemHeight;
    this.itemSetSleepTime = itemSetSleepTime;
    this.itemStepLength = itemStepLength;
    this.itemUserinfoBirthday = itemUserinfoBirthday;
    this.itemUserinfoDiastolicPressure = itemUserinfoDiastolicPressure;
    this.itemUserinfoHeight = itemUserinfoHeight;
    this.itemUserinfoSystalticPressure = itemUserinfoSystalticPressure;
    this.itemUserinfoUnit = itemUserinfoUnit;
    this.itemUserinfoWeight = itemUserinfoWeight;
    this.itemWakeUpTime = itemWakeUpTime;
    this.itemWeight = itemWeight;
    this.llBp = llBp;
    this.llSleepTimeSet = llSleepTimeSet;
    this.sbCf = sbCf;
    this.sbDistance = sbDistance;
    this.sbHeight = sbHeight;
    this.sbWeight = sbWeight;
    this.tvCommonDiliver = tvCommonDiliver;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvUserinfoTip = tvUserinfoTip;
    this.tvWeight = tvWeight;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the very object that bind
   * received, not a child of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to generate layout params from, so the root's
   * layout_width and layout_height attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build the root's layout params. Attachment is always
   * false there and is done below by addView, so bind runs on the new root rather than on parent,
   * which the inflater would return if it attached.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Because the root was inflated against parent, it already carries layout params built from
      // the layout's attributes, and addView keeps those.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent, so one call
   * reports at most one missing id.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Labelled block used as a forward jump: every break skips the remaining lookups and the
    // return, landing on the throw below with id intact.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its generic result is cast to the local's declared type, so a view of a different
      // class under this id fails with ClassCastException rather than null.
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ir_bloodpress_reference;
      ItemRelativeLayout irBloodpressReference = ViewBindings.findChildViewById(rootView, id);
      if (irBloodpressReference == null) {
        break missingId;
      }

      id = R.id.item_cf;
      RelativeLayout itemCf = ViewBindings.findChildViewById(rootView, id);
      if (itemCf == null) {
        break missingId;
      }

      id = R.id.item_distance;
      RelativeLayout itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_fall_asleep;
      ItemLinearLayout itemFallAsleep = ViewBindings.findChildViewById(rootView, id);
      if (itemFallAsleep == null) {
        break missingId;
      }

      id = R.id.item_height;
      RelativeLayout itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_set_sleep_time;
      TextView itemSetSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSetSleepTime == null) {
        break missingId;
      }

      id = R.id.item_step_length;
      ItemLinearLayout itemStepLength = ViewBindings.findChildViewById(rootView, id);
      if (itemStepLength == null) {
        break missingId;
      }

      id = R.id.item_userinfo_birthday;
      ItemLinearLayout itemUserinfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoBirthday == null) {
        break missingId;
      }

      id = R.id.item_userinfo_diastolic_pressure;
      ItemLinearLayout itemUserinfoDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.item_userinfo_height;
      ItemLinearLayout itemUserinfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoHeight == null) {
        break missingId;
      }

      id = R.id.item_userinfo_systaltic_pressure;
      ItemLinearLayout itemUserinfoSystalticPressure = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoSystalticPressure == null) {
        break missingId;
      }

      id = R.id.item_userinfo_unit;
      TextView itemUserinfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoUnit == null) {
        break missingId;
      }

      id = R.id.item_userinfo_weight;
      ItemLinearLayout itemUserinfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemUserinfoWeight == null) {
        break missingId;
      }

      id = R.id.item_wake_up_time;
      ItemLinearLayout itemWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWakeUpTime == null) {
        break missingId;
      }

      id = R.id.item_weight;
      RelativeLayout itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.ll_bp;
      LinearLayout llBp = ViewBindings.findChildViewById(rootView, id);
      if (llBp == null) {
        break missingId;
      }

      id = R.id.ll_sleep_time_set;
      LinearLayout llSleepTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTimeSet == null) {
        break missingId;
      }

      id = R.id.sb_cf;
      SegmentButton sbCf = ViewBindings.findChildViewById(rootView, id);
      if (sbCf == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SegmentButton sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_height;
      SegmentButton sbHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sb_weight;
      SegmentButton sbWeight = ViewBindings.findChildViewById(rootView, id);
      if (sbWeight == null) {
        break missingId;
      }

      id = R.id.tv_common_diliver;
      TextView tvCommonDiliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDiliver == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_tip;
      TextView tvUserinfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoTip == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast here because getRoot must
      // return a RelativeLayout.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, bannerContainer,
          irBloodpressReference, itemCf, itemDistance, itemFallAsleep, itemHeight, itemSetSleepTime,
          itemStepLength, itemUserinfoBirthday, itemUserinfoDiastolicPressure,
          itemUserinfoHeight, itemUserinfoSystalticPressure, itemUserinfoUnit, itemUserinfoWeight,
          itemWakeUpTime, itemWeight, llBp, llSleepTimeSet, sbCf, sbDistance, sbHeight, sbWeight,
          tvCommonDiliver, tvDistance, tvHeight, tvUserinfoTip, tvWeight);
    }
    // Turns the numeric id into its package:type/entry form. For example, if only tv_weight were
    // missing, the message would end with id/tv_weight. If bannerContainer were missing as well,
    // only bannerContainer would be named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
