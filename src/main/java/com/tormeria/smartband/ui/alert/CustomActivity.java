/*
 * Lets the user pick which weekdays an alert repeats on and returns that choice to the calling
 * activity. onCreate seeds seven per-day flags from an AlertModel passed in the launching intent,
 * finds each day's check icon inside its row, and paints the icons from those flags. Tapping a row
 * flips its flag and icon. Tapping back packs the flags into a bitmask and finishes with
 * RESULT_OK, or asks for confirmation first when no day is chosen. The flags are the only
 * selection state; the icons just mirror them.
 */
package com.tormeria.smartband.ui.alert;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.view.dialog.CommPrompDialog;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.model.AlertModel;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class CustomActivity extends BaseActivity2 {
    /**
     * Extra keys for the per-day booleans put into the result intent; each carries whether that
     * day is selected.
     */
    public static final String SUNDAY = "sunday";
    public static final String MONDAY = "monday";
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";
    public static final String THURSDAY = "thursday";
    public static final String FRIDAY = "friday";
    public static final String SATURDAY = "saturday";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ir_sunday)
    ItemRelativeLayout ir_sunday;

    @BindView(R.id.ir_monday)
    ItemRelativeLayout ir_monday;

    @BindView(R.id.ir_tuesday)
    ItemRelativeLayout ir_tuesday;

    @BindView(R.id.ir_wednesday)
    ItemRelativeLayout ir_wednesday;

    @BindView(R.id.ir_thursday)
    ItemRelativeLayout ir_thursday;

    @BindView(R.id.ir_friday)
    ItemRelativeLayout ir_friday;

    @BindView(R.id.ir_saturday)
    ItemRelativeLayout ir_saturday;

    /**
     * Check icons located by initView; they stay null until it runs, so initSwitchState and
     * onClick depend on it having run first.
     */
    private ImageView iv_sunday;
    private ImageView iv_monday;
    private ImageView iv_tuesday;
    private ImageView iv_wednesday;
    private ImageView iv_thursday;
    private ImageView iv_friday;
    private ImageView iv_saturday;

    /**
     * Selection flags, one per day; they default to false, so every day starts unchecked when no
     * AlertModel arrives.
     */
    private boolean isMondayChecked;
    private boolean isTuesdayChecked;
    private boolean isWednesdayChecked;
    private boolean isThursdayChecked;
    private boolean isFridayChecked;
    private boolean isSaturdayChecked;
    private boolean isSundayChecked;

    /**
     * Result extra key for the packed repeat bitmask built in onClick.
     */
    public static final String CLOCK_ALERT_TIME = "clock_alert_time";

    /**
     * Bitmask of selected days, rebuilt from the flags on each back tap; kept as a field so the
     * dialog's positive button, which runs later, reads the value computed for that tap.
     */
    private int repeat;

    /**
     * Model received from the launcher; only its weekday flags are read here.
     */
    private AlertModel alertModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent, the bundle and the model may each be missing; at any null the flags keep
        // their false defaults and no day is pre-selected.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                alertModel = (AlertModel) bundle.getSerializable("alertModel");
                if(alertModel!=null){
                    Log.d("alertModel", "CustomActivity repeat:" + alertModel.toString());
                    isMondayChecked = alertModel.isMondayWarnOn();
                    isTuesdayChecked = alertModel.isTuesdayWarnOn();
                    isWednesdayChecked = alertModel.isWednesdayWarnOn();
                    isThursdayChecked = alertModel.isThursdayWarnOn();
                    isFridayChecked = alertModel.isFridayWarnOn();
                    isSaturdayChecked = alertModel.isSaturdayWarnOn();
                    isSundayChecked = alertModel.isSundayWarnOn();
                }
            }
        }

        // Order matters: initView must set the icon fields before initSwitchState dereferences
        // them, and the flags must already be loaded above before the icons are painted.
        initTitleBar();
        initView();
        initSwitchState();
    }

    // The check icon is the second child of each item's inner layout
    private void initView() {
        iv_sunday = (ImageView) ((RelativeLayout) ir_sunday.getChildAt(0)).getChildAt(1);
        iv_monday = (ImageView) ((RelativeLayout) ir_monday.getChildAt(0)).getChildAt(1);
        iv_tuesday = (ImageView) ((RelativeLayout) ir_tuesday.getChildAt(0)).getChildAt(1);
        iv_wednesday = (ImageView) ((RelativeLayout) ir_wednesday.getChildAt(0)).getChildAt(1);
        iv_thursday = (ImageView) ((RelativeLayout) ir_thursday.getChildAt(0)).getChildAt(1);
        iv_friday = (ImageView) ((RelativeLayout) ir_friday.getChildAt(0)).getChildAt(1);
        iv_saturday = (ImageView) ((RelativeLayout) ir_saturday.getChildAt(0)).getChildAt(1);
    }

    /**
     * Paints each day's icon from its flag; onClick repeats the same drawable choice after a
     * toggle, so a change of drawables has to be made in both places.
     */
    private void initSwitchState() {
        iv_sunday.setImageResource(isSundayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_monday.setImageResource(isMondayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_tuesday.setImageResource(isTuesdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_wednesday.setImageResource(isWednesdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_thursday.setImageResource(isThursdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_friday.setImageResource(isFridayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
        iv_saturday.setImageResource(isSaturdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @OnClick({R.id.ir_sunday, R.id.ir_monday, R.id.ir_tuesday, R.id.ir_wednesday, R.id.ir_thursday, R.id.ir_friday, R.id.ir_saturday, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://处理重复
                // Reset before summing so an earlier tap's total is not carried over; each day
                // adds a distinct power of two, Monday 1 up to Sunday 64, giving a bitmask from 0
                // to 127. For example Monday, Wednesday and Sunday give 1 + 4 + 64 = 69.
                repeat = 0;
                if (isMondayChecked) {//星期一
                    repeat = repeat + 1;
                }
                if (isTuesdayChecked) {//星期二
                    repeat = repeat + 2;
                }
                if (isWednesdayChecked) {//星期三
                    repeat = repeat + 4;
                }
                if (isThursdayChecked) {//星期四
                    repeat = repeat + 8;
                }
                if (isFridayChecked) {//星期五
                    repeat = repeat + 16;
                }
                if (isSaturdayChecked) {//星期六
                    repeat = repeat + 32;
                }
                if (isSundayChecked) {//星期日
                    repeat = repeat + 64;
                }

                // With at least one day chosen, returns the bitmask plus one boolean extra per day
                // and closes at once, skipping the dialog.
                if (repeat != 0) {
                    Intent intent = new Intent();
                    Log.d("alertModel", "iv_back repeat:" + repeat);
                    intent.putExtra(CLOCK_ALERT_TIME, repeat);
                    intent.putExtra(MONDAY, isMondayChecked);
                    intent.putExtra(TUESDAY, isTuesdayChecked);
                    intent.putExtra(WEDNESDAY, isWednesdayChecked);
                    intent.putExtra(THURSDAY, isThursdayChecked);
                    intent.putExtra(FRIDAY, isFridayChecked);
                    intent.putExtra(SATURDAY, isSaturdayChecked);
                    intent.putExtra(SUNDAY, isSundayChecked);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                // No day selected: a prompt asks the user to confirm; confirming returns repeat 0
                // without the per-day extras, while cancelling only closes the dialog and leaves
                // the screen open for more edits.
                CommPrompDialog commPrompDialog = new CommPrompDialog.Builder(mContext).setMessage(getResources().getString(R.string.select_day)).setPositiveButton(getString(R.string.common_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra(CLOCK_ALERT_TIME, repeat);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

                commPrompDialog.show();
                break;
            case R.id.ir_sunday://选中与不选中
                // Each day case flips its flag and updates only that day's icon; the bitmask is
                // not recomputed until back is tapped.
                this.isSundayChecked = !isSundayChecked;
                iv_sunday.setImageResource(isSundayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_monday://选中与不选中
                this.isMondayChecked = !isMondayChecked;
                iv_monday.setImageResource(isMondayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_tuesday:
                this.isTuesdayChecked = !isTuesdayChecked;
                iv_tuesday.setImageResource(isTuesdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_wednesday:
                this.isWednesdayChecked = !isWednesdayChecked;
                iv_wednesday.setImageResource(isWednesdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_thursday:
                this.isThursdayChecked = !isThursdayChecked;
                iv_thursday.setImageResource(isThursdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_friday:
                this.isFridayChecked = !isFridayChecked;
                iv_friday.setImageResource(isFridayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
            case R.id.ir_saturday:
                this.isSaturdayChecked = !isSaturdayChecked;
                iv_saturday.setImageResource(isSaturdayChecked ? R.drawable.week_checked : R.drawable.week_no_check);
                break;
        }
    }
}
