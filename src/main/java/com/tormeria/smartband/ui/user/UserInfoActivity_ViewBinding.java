/*
 * Connects UserInfoActivity's fields to its layout. The constructor looks up each id, checks its
 * type and assigns the field. Clickable rows are also kept in private fields and given a
 * debouncing listener that forwards every click to the activity's single onClick. unbind, valid
 * once after construction, nulls all bound fields and removes each listener it added.
 */
package com.tormeria.smartband.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.SegmentButton;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private UserInfoActivity target;

    /**
     * Fifteen clickable views are kept here only so unbind can detach their listeners.
     */
    private View mBirthdayView;
    private View mWeightView;
    private View mHeightView;
    private View mItemSexView;
    private View mItemHandsView;
    private View mSexManView;
    private View mSexWomanView;
    private View mRightHandView;
    private View mLeftHandView;
    private View mStepLengthView;
    private View mFallAsleepView;
    private View mWakeUpTimeView;
    private View mBloodPressReferenceView;
    private View mSystolicPressureView;
    private View mDiastolicPressureView;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // The decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup; its value is copied into the matching field before
        // the next lookup.
        View view;
        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
        // findRequiredView raises an error naming the field and method when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.item_userinfo_birthday, "field 'mLayoutBirthday' and method 'onClick'");
        // castView checks the found view against the field's type and raises an error with the
        // given description on a mismatch.
        target.mLayoutBirthday = Utils.castView(view, R.id.item_userinfo_birthday, "field 'mLayoutBirthday'", ItemLinearLayout.class);
        mBirthdayView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view forwards to the same onClick, which has to tell rows apart
                // by clickedView.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_userinfo_weight, "field 'mLayoutWeight' and method 'onClick'");
        target.mLayoutWeight = Utils.castView(view, R.id.item_userinfo_weight, "field 'mLayoutWeight'", ItemLinearLayout.class);
        mWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_userinfo_height, "field 'mLayoutHeight' and method 'onClick'");
        target.mLayoutHeight = Utils.castView(view, R.id.item_userinfo_height, "field 'mLayoutHeight'", ItemLinearLayout.class);
        mHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The sex row and its man and woman options are bound separately, so each of the three
        // clicks reaches onClick.
        view = Utils.findRequiredView(source, R.id.item_sex, "field 'mItemSex' and method 'onClick'");
        target.mItemSex = Utils.castView(view, R.id.item_sex, "field 'mItemSex'", RelativeLayout.class);
        mItemSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The hands row and its right and left options follow the same pattern as the sex row.
        view = Utils.findRequiredView(source, R.id.item_hands, "field 'mItemHands' and method 'onClick'");
        target.mItemHands = Utils.castView(view, R.id.item_hands, "field 'mItemHands'", RelativeLayout.class);
        mItemHandsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_sex_man, "field 'mCheckboxMan' and method 'onClick'");
        target.mCheckboxMan = Utils.castView(view, R.id.item_sex_man, "field 'mCheckboxMan'", TextView.class);
        mSexManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_sex_woman, "field 'mCheckboxWoman' and method 'onClick'");
        target.mCheckboxWoman = Utils.castView(view, R.id.item_sex_woman, "field 'mCheckboxWoman'", TextView.class);
        mSexWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_hands_right, "field 'mRightHand' and method 'onClick'");
        target.mRightHand = Utils.castView(view, R.id.item_hands_right, "field 'mRightHand'", TextView.class);
        mRightHandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_hands_left, "field 'mLeftHand' and method 'onClick'");
        target.mLeftHand = Utils.castView(view, R.id.item_hands_left, "field 'mLeftHand'", TextView.class);
        mLeftHandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The distance, height and weight segment buttons are bound as fields only; no click
        // listener is attached here.
        target.sb_distance = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'sb_distance'", SegmentButton.class);
        target.sb_height = Utils.findRequiredViewAsType(source, R.id.sb_height, "field 'sb_height'", SegmentButton.class);
        target.sb_weight = Utils.findRequiredViewAsType(source, R.id.sb_weight, "field 'sb_weight'", SegmentButton.class);
        // Step length, fall-asleep and wake-up rows each forward clicks to onClick.
        view = Utils.findRequiredView(source, R.id.item_step_length, "field 'mLayoutStepLength' and method 'onClick'");
        target.mLayoutStepLength = Utils.castView(view, R.id.item_step_length, "field 'mLayoutStepLength'", ItemLinearLayout.class);
        mStepLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_fall_asleep, "field 'mLayoutFallSleep' and method 'onClick'");
        target.mLayoutFallSleep = Utils.castView(view, R.id.item_fall_asleep, "field 'mLayoutFallSleep'", ItemLinearLayout.class);
        mFallAsleepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wake_up_time, "field 'mLayoutWakeUpTime' and method 'onClick'");
        target.mLayoutWakeUpTime = Utils.castView(view, R.id.item_wake_up_time, "field 'mLayoutWakeUpTime'", ItemLinearLayout.class);
        mWakeUpTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Both containers are assigned as fields only, without listeners.
        target.ll_sleep_time_set = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time_set, "field 'll_sleep_time_set'", LinearLayout.class);
        target.ll_bp = Utils.findRequiredViewAsType(source, R.id.ll_bp, "field 'll_bp'", LinearLayout.class);
        // The blood pressure reference row and the systolic and diastolic rows after it are all
        // clickable.
        view = Utils.findRequiredView(source, R.id.ir_bloodpress_reference, "field 'ir_bloodpress_reference' and method 'onClick'");
        target.ir_bloodpress_reference = Utils.castView(view, R.id.ir_bloodpress_reference, "field 'ir_bloodpress_reference'", ItemRelativeLayout.class);
        mBloodPressReferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_userinfo_systaltic_pressure, "field 'item_userinfo_systaltic_pressure' and method 'onClick'");
        target.item_userinfo_systaltic_pressure = Utils.castView(view, R.id.item_userinfo_systaltic_pressure, "field 'item_userinfo_systaltic_pressure'", ItemLinearLayout.class);
        mSystolicPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_userinfo_diastolic_pressure, "field 'item_userinfo_diastolic_pressure' and method 'onClick'");
        target.item_userinfo_diastolic_pressure = Utils.castView(view, R.id.item_userinfo_diastolic_pressure, "field 'item_userinfo_diastolic_pressure'", ItemLinearLayout.class);
        mDiastolicPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The tip text, the cf row and its segment button are plain field bindings with no click
        // handling.
        target.tv_userinfo_tip = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tip, "field 'tv_userinfo_tip'", TextView.class);
        target.itemCf = Utils.findRequiredViewAsType(source, R.id.item_cf, "field 'itemCf'", RelativeLayout.class);
        target.mSbCf = Utils.findRequiredViewAsType(source, R.id.sb_cf, "field 'mSbCf'", SegmentButton.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws, since the target reference is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the activity's references to its views.
        target.mCommonTopBar = null;
        target.mLayoutBirthday = null;
        target.mLayoutWeight = null;
        target.mLayoutHeight = null;
        target.mItemSex = null;
        target.mItemHands = null;
        target.mCheckboxMan = null;
        target.mCheckboxWoman = null;
        target.mRightHand = null;
        target.mLeftHand = null;
        target.sb_distance = null;
        target.sb_height = null;
        target.sb_weight = null;
        target.mLayoutStepLength = null;
        target.mLayoutFallSleep = null;
        target.mLayoutWakeUpTime = null;
        target.ll_sleep_time_set = null;
        target.ll_bp = null;
        target.ir_bloodpress_reference = null;
        target.item_userinfo_systaltic_pressure = null;
        target.item_userinfo_diastolic_pressure = null;
        target.tv_userinfo_tip = null;
        target.itemCf = null;
        target.mSbCf = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer point back to the activity.
        mBirthdayView.setOnClickListener(null);
        mBirthdayView = null;
        mWeightView.setOnClickListener(null);
        mWeightView = null;
        mHeightView.setOnClickListener(null);
        mHeightView = null;
        mItemSexView.setOnClickListener(null);
        mItemSexView = null;
        mItemHandsView.setOnClickListener(null);
        mItemHandsView = null;
        mSexManView.setOnClickListener(null);
        mSexManView = null;
        mSexWomanView.setOnClickListener(null);
        mSexWomanView = null;
        mRightHandView.setOnClickListener(null);
        mRightHandView = null;
        mLeftHandView.setOnClickListener(null);
        mLeftHandView = null;
        mStepLengthView.setOnClickListener(null);
        mStepLengthView = null;
        mFallAsleepView.setOnClickListener(null);
        mFallAsleepView = null;
        mWakeUpTimeView.setOnClickListener(null);
        mWakeUpTimeView = null;
        mBloodPressReferenceView.setOnClickListener(null);
        mBloodPressReferenceView = null;
        mSystolicPressureView.setOnClickListener(null);
        mSystolicPressureView = null;
        mDiastolicPressureView.setOnClickListener(null);
        mDiastolicPressureView = null;
    }
}
