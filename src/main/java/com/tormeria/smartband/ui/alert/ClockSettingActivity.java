/*
 * Lets the user pick an alarm time and a repeat pattern, then saves it as an AlertModel row
 * through LitePal and sends it to the band through CommandManager. onCreate first loads any alarm
 * being edited (initView), then fills the hour and minute wheels, then wires the save button. The
 * four repeat choices are held as mutually exclusive booleans, copied into isCheckeds and drawn as
 * checkmarks by calling setIsChecked and then setItemState. Whether save adds or edits is decided
 * by the static flag ClockAlertActivity.isAddClock, which must be set correctly before this screen
 * starts and is cleared when an add is saved.
 */
package com.tormeria.smartband.ui.alert;

import android.content.ContentValues;
import android.content.Context;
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
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.AlertModel;
import com.tormeria.smartband.pickerview.LoopListener;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ClockSettingActivity extends BaseActivity2 {
    /**
     * Request code for the CustomActivity launch in onClick; onActivityResult only accepts results
     * carrying this code.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Starts the screen without extras; initView reads the "position" extra only when
     * ClockAlertActivity.isAddClock is false.
     */
    public static void startClockSettingActivity(Context context) {
        Intent intent = new Intent(context, ClockSettingActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.hours)
    LoopView loopView_hour;
    @BindView(R.id.mins)
    LoopView loopView_min;
    @BindView(R.id.ir_only_one_noti)
    ItemRelativeLayout ir_only_one_noti;
    @BindView(R.id.ir_every)
    ItemRelativeLayout ir_every;
    @BindView(R.id.ir_monday_to_friday)
    ItemRelativeLayout ir_monday_to_friday;
    @BindView(R.id.il_custom)
    ItemRelativeLayout ir_custom;
    /**
     * Per-weekday flags for the custom pattern, static and so shared across instances; they are
     * assigned only from a loaded alarm in initView or from a CustomActivity result, otherwise
     * keep their last values, and the save handler copies them into custom alarms.
     */
    public static boolean isMondayWarnOn, isTuesdayWarnOn, isWednesdayWarnOn, isThursdayWarnOn, isFridayWarnOn, isSaturdayWarnOn, isSundayWarnOn;
    /**
     * hour and minute track the wheels and double as their list indices; position is the edited
     * alarm's index in DataSupport.findAll order.
     */
    private int hour, minute, position;
    private boolean isCheckedOnlyOneNoti = false;
    private boolean isCheckedEveny = false;
    /**
     * Monday to Friday is the default choice for a new alarm; exactly one of these four flags is
     * true after any handler here runs.
     */
    private boolean isCheckedMondayToFriday = true;
    private boolean isCheckedCustom = false;
    private ImageView iv_checked_only, iv_checked_every, iv_checked_monToFri, iv_checked_custom;
    private CommPrompDialog.Builder mBuilder;
    private ImageView[] ivs;
    /**
     * Same order as ivs (once, every day, Monday to Friday, custom), so index i of both arrays
     * describes the same row.
     */
    private Boolean[] isCheckeds;
    private ArrayList<String> stringsh;
    private ArrayList<String> stringsm;
    /**
     * The alarm being edited, null when adding; the save handler's local of the same name shadows
     * it, hence the explicit ClockSettingActivity.this.model there.
     */
    private AlertModel model;
    /**
     * Repeat mask of the loaded alarm or of the last CustomActivity result; save only uses it when
     * custom is chosen.
     */
    private int repeat;
    /**
     * Labels stored as the alarm's mode, in the same order as ivs.
     */
    private ArrayList<String> modelist;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before intiTimeLoop so that an edited alarm's hour and minute are
        // known when the wheels are positioned.
        super.onCreate(savedInstanceState);
        initView();
        intiTimeLoop();
        initTitleBar();
        // Redraws the checkmarks; initView already did this, so the shown state does not change
        // here.
        setIsChecked(isCheckedOnlyOneNoti, isCheckedEveny, isCheckedMondayToFriday, isCheckedCustom);
        setItemState(ivs, isCheckeds);
    }

    /**
     * Fills the wheels with zero-padded labels so each list index equals its value, e.g. index 7
     * holds "07"; that lets setCurrentItem take hour and minute directly and lets the listeners
     * parse the label back to the number.
     */
    private void intiTimeLoop() {
        stringsh = new ArrayList<>();
        stringsm = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                stringsh.add("0" + i);
            } else {
                stringsh.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                stringsm.add("0" + i);
            } else {
                stringsm.add(i + "");
            }
        }
        loopView_hour.setList(stringsh);
        loopView_min.setList(stringsm);
        // Reapplies the loaded time now that the lists exist; initView's earlier setCurrentItem
        // calls ran before any list was set.
        loopView_hour.setCurrentItem(hour);
        loopView_min.setCurrentItem(minute);
        loopView_hour.setNotLoop();
        loopView_min.setNotLoop();
        loopView_hour.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Parses the selected label, e.g. "09" gives 9, since Integer.valueOf accepts
                // leading zeros.
                hour = Integer.valueOf(stringsh.get(item));
            }
        });
        loopView_min.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                minute = Integer.valueOf(stringsm.get(item));
            }
        });
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.clock_setting);
        // Builds a fresh AlertModel from the current wheels and repeat choice, then either inserts
        // it or copies its fields onto the stored alarm.
        mCommonTopBar.setUpTextOption(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row count limits adds below and serves as the identifier when no last row is
                // found.
                int count = DataSupport.count(AlertModel.class);
                Log.d("alertModel", "count:" + count);
                AlertModel last = DataSupport.findLast(AlertModel.class);
                AlertModel model = new AlertModel();
                model.setHour(hour);
                model.setMinute(minute);
                // Every alarm saved from this screen, added or edited, is switched on.
                model.setStatus(true);
                if (last != null) {
                    // New identifier is one past the last row's, e.g. last identifier 5 gives 6,
                    // so it differs from the last stored alarm even when deletions left gaps.
                    model.setIdentifier(last.getIdentifier() + 1);
                } else {
                    model.setIdentifier(count);
                }
                // Repeat mask: 128 = once, 127 = every day, 31 = Monday to Friday
                if (isCheckedOnlyOneNoti) {
                    // Each preset takes its mode label from modelist at the same index as its
                    // checkmark.
                    model.setRepeat(128);
                    model.setMode(modelist.get(0));
                } else if (isCheckedEveny) {
                    model.setRepeat(127);
                    model.setMode(modelist.get(1));
                } else if (isCheckedMondayToFriday) {
                    model.setRepeat(31);
                    model.setMode(modelist.get(2));
                } else if (isCheckedCustom) {
                    Log.d("alertModel", "isCheckedCustom repeat:" + repeat);
                    // Custom uses the mask returned by CustomActivity together with the static
                    // weekday flags.
                    model.setRepeat(repeat);
                    model.setMode(modelist.get(3));
                    model.setMondayWarnOn(isMondayWarnOn);
                    model.setTuesdayWarnOn(isTuesdayWarnOn);
                    model.setWednesdayWarnOn(isWednesdayWarnOn);
                    model.setThursdayWarnOn(isThursdayWarnOn);
                    model.setFridayWarnOn(isFridayWarnOn);
                    model.setSaturdayWarnOn(isSaturdayWarnOn);
                    model.setSundayWarnOn(isSundayWarnOn);
                }
                // Add branch. The flag is cleared whatever the outcome, so if the limit dialog is
                // cancelled, a later save on this screen takes the edit branch, which returns at
                // once because no alarm was loaded.
                if (ClockAlertActivity.isAddClock) {
                    ClockAlertActivity.isAddClock = false;
                    // At most eight alarms are stored: a count of 0 to 7 allows the insert, while
                    // with 8 rows the dialog is shown instead.
                    if (count < 8) {
                        Log.d("alertModel", model.toString());
                        // Saved locally first, then sent to the band, then the screen closes.
                        model.save();
                        CommandManager.getInstance(ClockSettingActivity.this).setAlertClock(model);
                        ClockSettingActivity.this.finish();
                    } else {
                        // Confirm closes the screen without saving; cancel only dismisses the
                        // dialog and leaves the screen open.
                        mBuilder = new CommPrompDialog.Builder(mContext);
                        mBuilder.setMessage(getResources().getString(R.string.clock_setting_dialog));
                        mBuilder.setPositiveButton(getString(R.string.common_sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ClockSettingActivity.this.finish();
                            }
                        });
                        mBuilder.setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        mBuilder.create().show();
                    }
                } else {
                    // Edit branch; without a loaded alarm there is nothing to update.
                    if (ClockSettingActivity.this.model == null) {
                        return;
                    }
                    // Keys are the AlertModel column names; identifier is left out so the row
                    // keeps its own.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("hour", model.getHour());
                    contentValues.put("minute", model.getMinute());
                    contentValues.put("mode", model.getMode());
                    contentValues.put("status", model.isStatus());
                    contentValues.put("repeat", model.getRepeat());
                    contentValues.put("isMondayWarnOn", model.isMondayWarnOn());
                    contentValues.put("isTuesdayWarnOn", model.isTuesdayWarnOn());
                    contentValues.put("isWednesdayWarnOn", model.isWednesdayWarnOn());
                    contentValues.put("isThursdayWarnOn", model.isThursdayWarnOn());
                    contentValues.put("isFridayWarnOn", model.isFridayWarnOn());
                    contentValues.put("isSaturdayWarnOn", model.isSaturdayWarnOn());
                    contentValues.put("isSundayWarnOn", model.isSundayWarnOn());
                    Log.d("alertModel", "minute:" + model.getMinute() + " Identifier:" + ClockSettingActivity.this.model.getIdentifier());
                    // The row is matched by the loaded alarm's identifier, which is unique per
                    // stored alarm.
                    DataSupport.updateAll(AlertModel.class, contentValues, "identifier = ?", String.valueOf(ClockSettingActivity.this.model.getIdentifier()));
                    // The band gets the row re-read at the same index initView loaded it from,
                    // which carries the updated values as long as the findAll order is unchanged.
                    List<AlertModel> alertModelList = DataSupport.findAll(AlertModel.class);
                    AlertModel updateModel = alertModelList.get(position);
                    Log.d("alertModel", "position:" + position + " updateModel:" + updateModel.toString());
                    CommandManager.getInstance(ClockSettingActivity.this).setAlertClock(updateModel);
                    ClockSettingActivity.this.finish();
                }

            }
        });
    }

    /**
     * Locates each row's checkmark as the second child of the row's first child, loads the alarm
     * being edited, and derives the initial repeat choice from it.
     */
    private void initView() {
        iv_checked_only = (ImageView) ((RelativeLayout) ir_only_one_noti.getChildAt(0)).getChildAt(1);
        iv_checked_every = (ImageView) ((RelativeLayout) ir_every.getChildAt(0)).getChildAt(1);
        iv_checked_monToFri = (ImageView) ((RelativeLayout) ir_monday_to_friday.getChildAt(0)).getChildAt(1);
        iv_checked_custom = (ImageView) ((RelativeLayout) ir_custom.getChildAt(0)).getChildAt(1);
        ivs = new ImageView[]{iv_checked_only, iv_checked_every, iv_checked_monToFri, iv_checked_custom};
        modelist = new ArrayList<>();
        modelist.add(getString(R.string.only_one_noti));
        modelist.add(getString(R.string.every));
        modelist.add(getString(R.string.monday_to_friday));
        modelist.add(getString(R.string.custom));
        if (!ClockAlertActivity.isAddClock) {
            // Index into DataSupport.findAll order as passed by the caller; 9 is used when the
            // extra is absent.
            position = getIntent().getIntExtra("position", 9);
            Log.d("alertModel", "position:" + position);
            model = DataSupport.findAll(AlertModel.class).get(position);
            Log.d("alertModel", "model:" + model.toString());
            if (model != null) {
                hour = model.getHour();
                minute = model.getMinute();
                repeat = model.getRepeat();
                isMondayWarnOn = model.isMondayWarnOn();
                isTuesdayWarnOn = model.isTuesdayWarnOn();
                isWednesdayWarnOn = model.isWednesdayWarnOn();
                isThursdayWarnOn = model.isThursdayWarnOn();
                isFridayWarnOn = model.isFridayWarnOn();
                isSaturdayWarnOn = model.isSaturdayWarnOn();
                isSundayWarnOn = model.isSundayWarnOn();
                loopView_hour.setCurrentItem(hour);
                loopView_min.setCurrentItem(minute);
                // Decodes the mask with the same values the save handler writes: 128, 127 and 31
                // select the preset rows, and any other value selects custom.
                if (repeat == 128) {
                    isCheckedOnlyOneNoti = true;
                    isCheckedEveny = false;
                    isCheckedMondayToFriday = false;
                    isCheckedCustom = false;
                } else if (repeat == 127) {
                    isCheckedOnlyOneNoti = false;
                    isCheckedEveny = true;
                    isCheckedMondayToFriday = false;
                    isCheckedCustom = false;
                } else if (repeat == 31) {
                    isCheckedOnlyOneNoti = false;
                    isCheckedEveny = false;
                    isCheckedMondayToFriday = true;
                    isCheckedCustom = false;
                } else {
                    isCheckedOnlyOneNoti = false;
                    isCheckedEveny = false;
                    isCheckedMondayToFriday = false;
                    isCheckedCustom = true;
                }
            }
        }
        setIsChecked(isCheckedOnlyOneNoti, isCheckedEveny, isCheckedMondayToFriday, isCheckedCustom);
        setItemState(ivs, isCheckeds);
    }

    /**
     * Each row makes its choice the only checked one and redraws; custom also opens
     * CustomActivity, passing the loaded alarm (null when adding) in a bundle under "alertModel".
     */
    @OnClick({R.id.ir_only_one_noti, R.id.ir_every, R.id.ir_monday_to_friday, R.id.il_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_only_one_noti:
                isCheckedEveny = false;
                isCheckedMondayToFriday = false;
                isCheckedOnlyOneNoti = true;
                isCheckedCustom = false;
                break;
            case R.id.ir_every:
                isCheckedEveny = true;
                isCheckedMondayToFriday = false;
                isCheckedOnlyOneNoti = false;
                isCheckedCustom = false;
                break;
            case R.id.ir_monday_to_friday:
                isCheckedEveny = false;
                isCheckedMondayToFriday = true;
                isCheckedOnlyOneNoti = false;
                isCheckedCustom = false;
                break;
            case R.id.il_custom:
                isCheckedEveny = false;
                isCheckedMondayToFriday = false;
                isCheckedOnlyOneNoti = false;
                isCheckedCustom = true;
                // Custom is marked before any result arrives; onActivityResult may move the choice
                // back to Monday to Friday.
                Intent intent = new Intent(mContext, CustomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("alertModel", model);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
        setIsChecked(isCheckedOnlyOneNoti, isCheckedEveny, isCheckedMondayToFriday, isCheckedCustom);
        setItemState(ivs, isCheckeds);
    }

    /**
     * Creates the array on first use and afterwards updates it in place, so setItemState reads the
     * current choice.
     */
    private void setIsChecked(Boolean isCheckedOnlyOneNoti, Boolean isCheckedEveny, Boolean isCheckedMondayToFriday, Boolean isCheckedCustom) {
        if (isCheckeds == null) {

            isCheckeds = new Boolean[]{isCheckedOnlyOneNoti, isCheckedEveny, isCheckedMondayToFriday, isCheckedCustom};
        } else {
            isCheckeds[0] = isCheckedOnlyOneNoti;
            isCheckeds[1] = isCheckedEveny;
            isCheckeds[2] = isCheckedMondayToFriday;
            isCheckeds[3] = isCheckedCustom;
        }
    }

    /**
     * Shows the checked drawable on rows whose flag is true and clears the image on the rest; both
     * arrays must have the same length and order.
     */
    private void setItemState(ImageView[] imageViews, Boolean[] isCheckeds) {
        for (int i = 0; i < isCheckeds.length; i++) {
            if (isCheckeds[i]) {
                imageViews[i].setImageResource(R.drawable.week_checked);
            } else {
                imageViews[i].setImageDrawable(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, which leaves the custom row checked from
        // onClick.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing mask reads as 0 and missing day flags as false.
            repeat = data.getIntExtra("clock_alert_time", 0);
            isMondayWarnOn = data.getBooleanExtra("monday", false);
            isTuesdayWarnOn = data.getBooleanExtra("tuesday", false);
            isWednesdayWarnOn = data.getBooleanExtra("wednesday", false);
            isThursdayWarnOn = data.getBooleanExtra("thursday", false);
            isFridayWarnOn = data.getBooleanExtra("friday", false);
            isSaturdayWarnOn = data.getBooleanExtra("saturday", false);
            isSundayWarnOn = data.getBooleanExtra("sunday", false);
            // A nonzero mask keeps custom checked; a mask of 0 switches the choice back to Monday
            // to Friday.
            if (repeat != 0) {
                isCheckedOnlyOneNoti = false;
                isCheckedEveny = false;
                isCheckedMondayToFriday = false;
                isCheckedCustom = true;
            } else {
                isCheckedOnlyOneNoti = false;
                isCheckedEveny = false;
                isCheckedMondayToFriday = true;
                isCheckedCustom = false;
            }
            setIsChecked(isCheckedOnlyOneNoti, isCheckedEveny, isCheckedMondayToFriday, isCheckedCustom);
            setItemState(ivs, isCheckeds);
        }
    }
}
