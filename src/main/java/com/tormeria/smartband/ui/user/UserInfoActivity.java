/*
 * Lets the user view and edit a personal profile: sex, wearing hand, birthday (shown as an age),
 * height, weight, step length, sleep and wake times, blood-pressure reference values and
 * measurement units. It then stores the profile and sends it to the band. getUserInfo loads the
 * single UserModel row from LitePal on every resume, and freshUI fills the labels from it. Picker
 * dialogs write chosen values into mUserModel through a shared save listener, which reads the
 * dialogType field to know which value came back. The save button persists the model, rereads row
 * 1 and passes it to CommandManager; the "next" button used during device setup hands the model to
 * PersonalTargetActivity instead.
 */
package com.tormeria.smartband.ui.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.view.dialog.CommPrompDialog;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.manager.DateManager;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.set.SettingActivity;
import com.tormeria.smartband.ui.widget.AbstractBaseDialog;
import com.tormeria.smartband.ui.widget.CommonDialog;
import com.tormeria.smartband.ui.widget.HeightDialog;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.SegmentButton;
import com.tormeria.smartband.ui.widget.SleepTimeDialog;
import com.tormeria.smartband.ui.widget.StepLengthDialog;
import com.tormeria.smartband.ui.widget.WeightDialog;
import com.tormeria.smartband.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity2 {
    /**
     * Centimetres in one foot. Heights and step lengths are stored in cm, divided by this for feet
     * labels and multiplied by it when a feet value is picked.
     */
    private static final float feet2cm = 30.48f;
    public static final String TAG = "UserInfoActivity";
    /**
     * Intent extra key for the caller's tag; it is read into prevTAG, which decides between the
     * save and next buttons and the back-key behaviour.
     */
    public static final String SOURCE = "source";
    @BindView(R.id.item_userinfo_height)
    ItemLinearLayout mLayoutHeight;
    @BindView(R.id.item_userinfo_weight)
    ItemLinearLayout mLayoutWeight;
    @BindView(R.id.item_userinfo_birthday)
    ItemLinearLayout mLayoutBirthday;

    @BindView(R.id.item_step_length)
    ItemLinearLayout mLayoutStepLength;

    @BindView(R.id.item_fall_asleep)
    ItemLinearLayout mLayoutFallSleep;
    @BindView(R.id.item_wake_up_time)
    ItemLinearLayout mLayoutWakeUpTime;

    private TextView mTextViewFallSleep;
    private TextView mTextViewWakeUpTime;

    private TextView mTextViewHeight;
    private TextView mTextViewWeight;
    private TextView mTextViewBirthday;
    private TextView mTextViewStepLength;

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;

    @BindView(R.id.item_sex_man)
    TextView mCheckboxMan;
    @BindView(R.id.item_sex_woman)
    TextView mCheckboxWoman;

    @BindView(R.id.item_sex)
    RelativeLayout mItemSex;

    @BindView(R.id.item_hands)
    RelativeLayout mItemHands;
    @BindView(R.id.item_hands_left)
    TextView mLeftHand;
    @BindView(R.id.item_hands_right)
    TextView mRightHand;

    @BindView(R.id.item_userinfo_systaltic_pressure)
    ItemLinearLayout item_userinfo_systaltic_pressure;
    @BindView(R.id.item_userinfo_diastolic_pressure)
    ItemLinearLayout item_userinfo_diastolic_pressure;
    @BindView(R.id.ir_bloodpress_reference)
    ItemRelativeLayout ir_bloodpress_reference;
    @BindView(R.id.tv_userinfo_tip)
    TextView tv_userinfo_tip;
    @BindView(R.id.ll_bp)
    LinearLayout ll_bp;

    @BindView(R.id.ll_sleep_time_set)
    LinearLayout ll_sleep_time_set;

    private ImageView mIv_bloodpress_reference;

    private TextView mTextViewDiastolic;
    private TextView mTextViewSystaltic;

    @BindView(R.id.sb_weight)
    SegmentButton sb_weight;
    @BindView(R.id.sb_height)
    SegmentButton sb_height;
    @BindView(R.id.sb_distance)
    SegmentButton sb_distance;
    @BindView(R.id.sb_cf)
    SegmentButton mSbCf;
    @BindView(R.id.item_cf)
    RelativeLayout itemCf;

    /**
     * Birthday parts kept by initCaledar for the date picker, with mMonth 1-based; they stay 0
     * until a birthday string parses.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar mCalendar;
    /**
     * The profile being edited; dialogs and handleDate change it in memory, and it reaches the
     * database only through the save button.
     */
    private UserModel mUserModel;
    private DateManager mDateManager;

    /**
     * Selected hand and sex codes, "1" or "2", kept current by setHands and setSex and copied into
     * mUserModel by saveData.
     */
    private String currentHand = "1";
    private String currentSex = "1";

    private CommPrompDialog.Builder mBuilder;
    /**
     * Caller tag, set in onCreate to "" when the extra is absent, so equals() on it in
     * initTitleBar and checkInfoFinishActvity never meets null.
     */
    public String prevTAG;

    /**
     * Picker ranges; the loops use these as a start and an exclusive end (the step length loops in
     * initData are inclusive).
     */
    private static final int HEIGHT_MIN = 50;
    private static final int HEIGHT_MAX = 250;

    private static final int DIATOLIC_MIN = 20;
    private static final int DIATOLIC_MAX = 200;

    private static final int SYSTALTIC_MIN = 50;
    private static final int SYSTALTIC_MAX = 250;

    private String age;

    private SimpleDateFormat dateFormat;
    private int mCount;

    private static final int WEIGHT_MIN = 20;
    private static final int WEIGHT_MAX = 400;

    private static final int mStepLength_MIN = 20;
    private static final int mStepLength_MAX = 100;
    private String stepLength;
    private String fall_sleep;
    private String wakeupSleep;
    private String heightUint;

    /**
     * Option lists handed to the picker dialogs. The height and step length lists hold cm or feet
     * strings depending on sb_height, and are rebuilt whenever that unit changes.
     */
    private List<String> mHeights = new ArrayList<>();
    private List<String> mWeights = new ArrayList<>();
    private List<String> mSystaltics = new ArrayList<>();
    private List<String> mDiatolics = new ArrayList<>();
    private List<String> mStepLength = new ArrayList<>();
    private List<String> mSleepHours = new ArrayList<>();
    private List<String> mSleepMins = new ArrayList<>();


    /**
     * Tells onSimpleSaveListener which value its result is: 1 weight, 2 height, 3 systolic, 4
     * diastolic, 5 step length. Each click handler sets it just before showing its dialog.
     */
    private int dialogType = 1;

    /**
     * Switch state for the blood-pressure reference; it is toggled in memory and written to
     * SPUtils and AppApplication only on save.
     */
    private boolean isOpenBloodPressurereference;
    /**
     * Selection of mSbCf, loaded from SPUtils (default true), updated by its listener and written
     * back under "sheshidu" on save.
     */
    private boolean sheshidu;

    /**
     * Static handle to the live activity, assigned in onCreate.
     */
    public static UserInfoActivity instance = null;
    /**
     * Shared result handler for the number-picker dialogs; it converts the picked string to the
     * stored unit and sets the matching label.
     */
    private AbstractBaseDialog.OnSaveListener onSimpleSaveListener = new AbstractBaseDialog.OnSaveListener() {
        @Override
        public void onSave(String resultString) {
            switch (dialogType) {
                case 1:
                    Log.i(TAG,"体重：" + resultString);
                    // A pound value is turned into whole kilograms, e.g. "155" lb -> 155 / 2.2 =
                    // 70.45 -> "70"; the label keeps the picked 155 lb.
                    mUserModel.setWeight((sb_weight.isSelected() ? ((int)(Integer.valueOf(resultString) / 2.2))+"" : resultString) );
                    mTextViewWeight.setText(resultString + (sb_weight.isSelected() ? " lb" : " kg"));
                    break;
                case 2:
                    Log.i(TAG,"身高："+ resultString);
                    Log.i(TAG,"sb_height："+ sb_height.isSelected());
                    if (sb_height.isSelected()){
                        // A feet value is stored as whole cm, e.g. "5.58" -> 5.58 * 30.48 = 170.08
                        // -> "170".
                        int height_cm = (int) (Float.parseFloat(resultString) * feet2cm);
                        mUserModel.setHeight(height_cm+"");
                        mTextViewHeight.setText(resultString + " " + "feet");
                        Log.i(TAG,"height_cm: " + height_cm);

                    }else {
                        mUserModel.setHeight(resultString);
                        mTextViewHeight.setText(resultString + " cm");
                    }
                    break;
                case 3:
                    mUserModel.setSystaltic(resultString);
                    mTextViewSystaltic.setText(resultString + " " + "mmHg");
                    break;
                case 4:
                    mUserModel.setDiastolic(resultString);
                    mTextViewDiastolic.setText(resultString + " " + "mmHg");
                    break;
                case 5:
                    Log.i(TAG,"sb_height："+ sb_height.isSelected());
                    if (sb_height.isSelected()){
                        // Step length uses the height unit button; "2.3" feet -> 2.3 * 30.48 =
                        // 70.1 -> "70" cm stored.
                        int step_cm = (int) (Float.parseFloat(resultString) * feet2cm);
                        mUserModel.setStepLength(step_cm + "");
                        mTextViewStepLength.setText(resultString + " " + "feet");
                        Log.i(TAG,"step_cm: " + step_cm);
                    }else {
                        mUserModel.setStepLength(resultString);
                        mTextViewStepLength.setText(resultString + " cm");
                    }
                    break;
            }

        }
    };
    /**
     * Forwards the picked date to handleDate, which gets the picker's 0-based month.
     */
    private DateManager.DatePickerLister mDatePickerLister = new DateManager.DatePickerLister() {
        @Override
        public void onDatePicker(int year, int month, int day) {
            handleDate(year, month, day);
        }
    };

    /**
     * 开启个人信息设置界面
     */
    public static void startUserInfoActivity(Context context, String prevTag) {
        // The source tag travels as an extra so the new activity can tell setup flow from
        // settings.
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(UserInfoActivity.SOURCE, prevTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //来源
        if (getIntent().getStringExtra(SOURCE) == null) {
            // An empty string stands for no source, so no prevTAG comparison can match.
            prevTAG = "";
        } else {
            prevTAG = getIntent().getStringExtra(SOURCE);
        }
        // Registered before any event can arrive; onDestroy unregisters it. UpdateEvent is
        // delivered to onEventMainThread on the UI thread.
        EventBus.getDefault().register(this);
        instance = this;
        // prevTAG is already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        // initView dereferences the @BindView fields, so it runs after super.onCreate, by which
        // point those fields must already be bound.
        initView();
        // The mSbCf row is shown when either of these two stored flags is true and hidden when
        // both are false.
        boolean tiwenOpen = SPUtils.getBoolean(this, "hastiwen", false);
        boolean liantiwenOpen = SPUtils.getBoolean(this, "haslianxutiwen", false);
        if (!tiwenOpen && !liantiwenOpen) {
            itemCf.setVisibility(View.GONE);
        } else {
            itemCf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void initView() {
        //设置item的文字信息
        mTextViewBirthday = (TextView) ((RelativeLayout) mLayoutBirthday.getChildAt(0)).getChildAt(3);
        // Each ItemLinearLayout holds a RelativeLayout whose fourth child (index 3) is the value
        // label; these casts rely on that layout and throw ClassCastException if it changes.
        mTextViewHeight = (TextView) ((RelativeLayout) mLayoutHeight.getChildAt(0)).getChildAt(3);
        mTextViewWeight = (TextView) ((RelativeLayout) mLayoutWeight.getChildAt(0)).getChildAt(3);
        mTextViewDiastolic = (TextView) ((RelativeLayout) item_userinfo_diastolic_pressure.getChildAt(0)).getChildAt(3);
        mTextViewSystaltic = (TextView) ((RelativeLayout) item_userinfo_systaltic_pressure.getChildAt(0)).getChildAt(3);
        mTextViewStepLength = (TextView) ((RelativeLayout) mLayoutStepLength.getChildAt(0)).getChildAt(3);
        mTextViewFallSleep = (TextView) ((RelativeLayout) mLayoutFallSleep.getChildAt(0)).getChildAt(3);
        mTextViewWakeUpTime = (TextView) ((RelativeLayout) mLayoutWakeUpTime.getChildAt(0)).getChildAt(3);

        // In this row the switch icon is the RelativeLayout's second child (index 1).
        mIv_bloodpress_reference = (ImageView) ((RelativeLayout) ir_bloodpress_reference.getChildAt(0)).getChildAt(1);
        // Switching units only relabels the stored kg value; mWeights keeps the same 20..399
        // numbers for both units.
        sb_weight.setOnSelectedChangeListener(new SegmentButton.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected) {
                if (isSelected) {
                    // An empty label stays empty; otherwise the stored kg is shown in pounds, e.g.
                    // "70" -> 70 * 2.2 = 154.0 -> "154 lb". The stored weight must be an integer
                    // string here.
                    mTextViewWeight.setText(TextUtils.isEmpty(mTextViewWeight.getText().toString().trim()) ? "" :
                            ( (int)(Integer.valueOf(mUserModel.getWeight()) * 2.2f) + " lb"));
                } else {
                    mTextViewWeight.setText(TextUtils.isEmpty(mTextViewWeight.getText().toString().trim()) ? "" : mUserModel.getWeight() + " kg");
                }
            }
        });
        // The height unit also governs step length, so both labels and both option lists are
        // rebuilt together.
        sb_height.setOnSelectedChangeListener(new SegmentButton.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected) {
                // With no stored step length, 70 cm is used for the converted label.
                String step_length = mUserModel.getStepLength();
                if (step_length == null ){
                    step_length = "70";
                }
                if (isSelected) {
                    // 170 cm / 30.48 = 5.577 -> "5.58 feet" after HALF_UP rounding to two places.
                    mTextViewHeight.setText(TextUtils.isEmpty(mTextViewHeight.getText().toString().trim()) ? "" :
                            new BigDecimal(Integer.valueOf(mUserModel.getHeight()) /feet2cm ).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue() + " feet");
                    mHeights.clear();
                    // Builds 200 feet strings for 50..249 cm, e.g. 50 / 30.48 = 1.640 -> "1.64".
                    for (int i = HEIGHT_MIN; i < HEIGHT_MAX; i++) {
                        mHeights.add("" + new BigDecimal(Integer.valueOf(i)/feet2cm).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
                    }

                    mTextViewStepLength.setText(TextUtils.isEmpty(mTextViewStepLength.getText().toString().trim()) ? "" :
                            new BigDecimal(Integer.valueOf(step_length)/feet2cm).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue() + " feet");
                    mStepLength.clear();
                    // This loop stops before mStepLength_MAX, giving 80 entries for 20..99 cm.
                    for (int i = mStepLength_MIN; i < mStepLength_MAX; i++) {
                        mStepLength.add("" + new BigDecimal(Integer.valueOf(i)/feet2cm).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
                    }

                } else {
                    mTextViewHeight.setText(TextUtils.isEmpty(mTextViewHeight.getText().toString().trim()) ? "" : mUserModel.getHeight() + " cm");
                    mHeights.clear();
                    for (int i = HEIGHT_MIN; i < HEIGHT_MAX; i++) {
                        mHeights.add("" + i);
                    }
                    mTextViewStepLength.setText(TextUtils.isEmpty(mTextViewStepLength.getText().toString().trim()) ? "" : step_length + " cm");
                    mStepLength.clear();
                    for (int i = mStepLength_MIN; i < mStepLength_MAX; i++) {
                        mStepLength.add("" + i);
                    }

                }
            }
        });

        // Only the in-memory flag changes here; it is persisted when the save button is pressed.
        mSbCf.setOnSelectedChangeListener(new SegmentButton.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected) {
                sheshidu = isSelected;
            }
        });


        // Visibility comes from the AppApplication flags; onEventMainThread applies them again
        // when BAND_VERSION_GOT arrives.
        mLayoutStepLength.setVisibility(AppApplication.isShowSteplength ? View.VISIBLE : View.GONE);
        ll_sleep_time_set.setVisibility(AppApplication.isShowSleepInterval ? View.VISIBLE : View.GONE);

        // For band_type 175 or 236 the ll_bp section is hidden.
        if (( AppApplication.band_type == 175 || AppApplication.band_type ==236) && ll_bp.getVisibility() == View.VISIBLE) {
            ll_bp.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every resume and after a RESULT_OK result, so values edited but not yet saved are
     * replaced by the stored row.
     */
    private void getUserInfo() {
        //判断数据库中是否存在数据
        mCount = DataSupport.count(UserModel.class);
        // An empty table gets a fresh model with default sex and hand "1"; it is inserted later by
        // the save button.
        if (mCount == 0) {
            //数据库没有数据
            mUserModel = new UserModel();
            //默认值
            mUserModel.setAdornHand("1");
            mUserModel.setSex("1");
            // Syncs the sex and hand buttons and currentSex/currentHand with the defaults.
            setSex(Integer.valueOf("1"));
            setHands(Integer.valueOf("1"));
            initCaledar(mUserModel);

        } else {
            // Only one profile row is used; findFirst returns it.
            mUserModel = DataSupport.findFirst(UserModel.class);
            freshUI(mUserModel);

        }
        // Loaded on each resume, so an unsaved change of mSbCf is reset from storage.
        sheshidu = SPUtils.getBoolean(this, "sheshidu", true);
        mSbCf.setSelected(sheshidu);
        // Called after freshUI has set sb_height, so the height and step lists match the stored
        // unit.
        initData();

    }

    /**
     * Fills all labels and unit buttons from the stored model and caches heightUint, stepLength,
     * fall_sleep and wakeupSleep in fields that onEventMainThread reuses.
     */
    private void freshUI(UserModel mUserModel) {
        initCaledar(mUserModel);
        String sex = mUserModel.getSex();
        String birthday = mUserModel.getBirthday();
        String height = mUserModel.getHeight();
        String weight = mUserModel.getWeight();
        String adornHand = mUserModel.getAdornHand();
        String systaltic = mUserModel.getSystaltic();
        String diastolic = mUserModel.getDiastolic();
        String disPlayUint = mUserModel.getDistanceUnit();
        String weightUint  = mUserModel.getWeightUint();
        heightUint  = mUserModel.getHeightUint();
        stepLength = mUserModel.getStepLength();
        fall_sleep = mUserModel.getFall_sleep();
        wakeupSleep = mUserModel.getWakeupSleep();
        // sex and adornHand must be integer strings; otherwise Integer.valueOf throws.
        setSex(Integer.valueOf(sex));
        setHands(Integer.valueOf(adornHand));
        //生日判断
        if (!TextUtils.isEmpty(birthday)) {
            // The pattern "yyyy-M-d" accepts both padded and unpadded dates.
            dateFormat = new SimpleDateFormat("yyyy-M-d");
            //计算年龄
            try {
                // A parse failure or a birthday later than now is caught below and leaves the
                // birthday label unchanged.
                age = getAge(dateFormat.parse(birthday));
                mTextViewBirthday.setText(age + " " + getApplicationContext().getString(R.string.year));
                Log.i("zgy", "age" + age);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //身高
        if (TextUtils.isEmpty(heightUint)){
            // No stored unit counts as cm, and the values are shown as stored.
            mTextViewHeight.setText(TextUtils.isEmpty(height) ? "" :  (height + " cm"));
            if (mLayoutStepLength.getVisibility() ==View.VISIBLE){
                if (stepLength == null ){
                    stepLength = "0";
                }
                mTextViewStepLength.setText(TextUtils.isEmpty(stepLength) ? "" : stepLength + " cm");
            }
        }else {
            // Unit "0" means cm. Any other non-empty value means feet, and the stored cm height is
            // converted to feet here; the block at 441 then overwrites the step length label
            // with a converted value.
            mTextViewHeight.setText(TextUtils.isEmpty(height) ? "" : ("0".equals(heightUint) ? height + " cm" :
                    new BigDecimal(Integer.valueOf(height) / feet2cm).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + " feet"));
            if (mLayoutStepLength.getVisibility() ==View.VISIBLE){
                if (stepLength == null ){
                    stepLength = "0";
                }
                mTextViewStepLength.setText(TextUtils.isEmpty(stepLength) ? "" : ( stepLength + ("0".equals(heightUint) ? " cm" : " feet")));
            }
        }

        //体重
        //数据库中单位
        if (TextUtils.isEmpty(weightUint)) {
            // No stored weight unit counts as kg.
            mTextViewWeight.setText(TextUtils.isEmpty(weight) ? "" : (weight + " kg"));
        } else {
            // Unit "0" is kg; any other unit shows pounds from the stored kg, e.g. "70" -> 154 lb.
            mTextViewWeight.setText(TextUtils.isEmpty(weight) ? "" : ("0".equals(weightUint) ? weight + " kg" : (int) (Integer.valueOf(weight) * 2.2f) + " lb"));
        }

        // In feet mode the step length label is redone from cm, e.g. 70 / 30.48 = 2.297 -> "2.3
        // feet"; an empty value falls back to 70 cm.
        if (mLayoutStepLength.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(heightUint) && !"0".equals(heightUint)) {
                mTextViewStepLength.setText( new BigDecimal((TextUtils.isEmpty(stepLength) ? 70 : Integer.valueOf(stepLength).intValue()) / feet2cm).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + " feet");
            } else {
                if (stepLength == null ){
                    stepLength = "0";
                }
                mTextViewStepLength.setText(stepLength+" cm");
            }
        }
        // Read from shared preferences on each refresh, replacing any unsaved toggle of the
        // switch.
        isOpenBloodPressurereference = SPUtils.getBoolean(mContext, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, false);
        //收缩压，舒张压
        mTextViewSystaltic.setText(TextUtils.isEmpty(systaltic) ? "" : (systaltic + " mmHg"));
        mTextViewDiastolic.setText(TextUtils.isEmpty(diastolic) ? "" : (diastolic + " mmHg"));
        mIv_bloodpress_reference.setImageResource(isOpenBloodPressurereference ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        item_userinfo_systaltic_pressure.setEnabled(isOpenBloodPressurereference);
        // setTextColor gets a color resource id here, while tv_userinfo_tip below resolves its
        // color through getColor.
        item_userinfo_systaltic_pressure.setTextColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray);
        item_userinfo_diastolic_pressure.setEnabled(isOpenBloodPressurereference);
        item_userinfo_diastolic_pressure.setTextColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray);
        tv_userinfo_tip.setTextColor(getResources().getColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray));

        // Distance unit "0" selects sb_distance, which saveData maps back to "0".
        sb_distance.setSelected(TextUtils.isEmpty(disPlayUint) ? false : ("0".equals(disPlayUint) ? true : false));//0：公制
        // For weight and height the mapping is the other way round: any non-"0" stored unit
        // selects the button (lb or feet), and saveData writes "1" for a selected button.
        sb_weight.setSelected(TextUtils.isEmpty(weightUint) ? false : (!"0".equals(weightUint) ? true : false));
        sb_height.setSelected(TextUtils.isEmpty(heightUint) ? false : (!"0".equals(heightUint) ? true : false));

        // Sleep labels are filled only while that section is visible.
        if (ll_sleep_time_set.getVisibility() == View.VISIBLE) {
            mTextViewFallSleep.setText(fall_sleep);
            mTextViewWakeUpTime.setText(wakeupSleep);
        }
    }

    /**
     * Creates the dialog builder used by checkInfoFinishActvity and the DateManager used for the
     * birthday picker.
     */
    @Override
    public void initParams() {

        mBuilder = new CommPrompDialog.Builder(mContext);

        mDateManager = DateManager.getInstance(this);
    }

    /**
     * Rebuilds every picker list from scratch; the clears make repeated calls from getUserInfo
     * leave no duplicates.
     */
    private void initData() {
        mWeights.clear();
        mHeights.clear();
        mDiatolics.clear();
        mSystaltics.clear();
        mStepLength.clear();
        mSleepHours.clear();
        mSleepMins.clear();


        // 380 entries, "20" to "399"; the same numbers serve for kg and lb.
        for (int i = WEIGHT_MIN; i < WEIGHT_MAX; i++) {
            mWeights.add("" + i);
        }

        // In feet mode the height options are the 50..249 cm range converted to two-decimal feet
        // strings.
        if (sb_height.isSelected()){
            for (int i = HEIGHT_MIN; i < HEIGHT_MAX; i++) {
                mHeights.add(""+new BigDecimal(Integer.valueOf(i)/feet2cm).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
            }
        }else {
            for (int i = HEIGHT_MIN; i < HEIGHT_MAX; i++) {
                mHeights.add("" + i);
            }
        }

        // 180 diastolic options ("20".."199") and 200 systolic options ("50".."249").
        for (int i = DIATOLIC_MIN; i < DIATOLIC_MAX; i++) {
            mDiatolics.add("" + i);
        }

        for (int i = SYSTALTIC_MIN; i < SYSTALTIC_MAX; i++) {
            mSystaltics.add("" + i);
        }

        // This loop includes mStepLength_MAX, giving 81 entries for 20..100 cm.
        if (sb_height.isSelected()){
            for (int i = mStepLength_MIN; i <= mStepLength_MAX; i++) {
                mStepLength.add("" + new BigDecimal(Integer.valueOf(i)/feet2cm).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
            }
        }else {
            for (int i = mStepLength_MIN; i <= mStepLength_MAX; i++) {
                mStepLength.add("" + i);
            }
        }

        // mSleepHours and mSleepMins are cleared above, so each call rebuilds 24 hours and 60
        // minutes. mStepLength is cleared above as well.
        for (int i = 0; i < 24; i++) {
            mSleepHours.add(String.format("%02d", i));
        }

        for (int i = 0; i < 60; i++) {
            mSleepMins.add(String.format("%02d", i));
        }

    }

    /**
     * Splits the stored birthday into mYear, mMonth and mDay so the date picker opens on it.
     */
    private void initCaledar(UserModel userModel) {
        //日期信息

        String birthday = userModel.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            // With no birthday stored, the picker opens on a fixed default date.
            birthday = "1990-01-01";
        }
        // Padded pattern, matching the string handleDate stores.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(birthday);
            mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            //获得年月日等信息
            mYear = mCalendar.get(Calendar.YEAR);
            // mMonth is 1-based here, as showDatePickerDialog takes it.
            mMonth = mCalendar.get(Calendar.MONTH) + 1;
            mDay = mCalendar.get(Calendar.DATE);
        } catch (ParseException e) {
            // On a parse failure the previous mYear, mMonth and mDay values are kept.
            e.printStackTrace();
        }
    }

    @Override
    public void initTitleBar() {
        //自定义标题栏
        mCommonTopBar.setUpNavigate(R.drawable.arrow_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow follows the same path as the back key.
                checkInfoFinishActvity();
            }
        });

        mCommonTopBar.setTitle(R.string.userinfo);


        // In the setup flow the right button only advances; the profile is saved after
        // PersonalTargetActivity, and RESULT_OK makes this screen reload.
        if (prevTAG.equals("DeviceListActivity")) {
            mCommonTopBar.setUpTextOption(getString(R.string.base_next), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPersonalTargetActivity();
                }
            });
        } else {
            mCommonTopBar.setUpTextOption(getString(R.string.save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before the event is posted, so receivers reading
                    // "sheshidu" see the new value.
                    SPUtils.putBoolean(UserInfoActivity.this, "sheshidu", sheshidu);
                    //生成事件
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TIWEN_UNIT_CHANGE));
                    // Copies the sex, hand and unit selections into mUserModel before it is
                    // written.
                    saveData();

                    // An empty table means a first insert; otherwise the existing row with id 1 is
                    // updated.
                    if (DataSupport.count(UserModel.class) == 0) {
                        if (mUserModel.save()) {
                            Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "save usermodel failed");
                        }
                    } else {
                        // LitePal update(id) writes the model's fields to the row with id 1.
                        mUserModel.update(1);
                        Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                    }

                    // The reference switch is stored both in preferences and in the AppApplication
                    // field.
                    SPUtils.putBoolean(mContext, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, isOpenBloodPressurereference);
                    AppApplication.isOpenBloodPressureReference = isOpenBloodPressurereference;
                    UserModel userModel = mUserModel;

                    // The row is reread from the database, so the band gets the stored values
                    // rather than the in-memory object.
                    userModel = UserModel.find(UserModel.class, 1);
                    Log.d("lq","userModel:"+userModel.toString());

                    // Profile, sleep range and blood-pressure reference are sent as three separate
                    // commands, all from the reread model, before the screen closes.
                    CommandManager.getInstance(mContext).setUserInfo(userModel);//设置个人信息

                    CommandManager.getInstance(mContext).setSleepRange(1, userModel);
                    CommandManager.getInstance(mContext).setBloodPressureReference(userModel);
                    //结束当前
                    finish();
                }
            });
        }

    }

    /**
     * Routes every tappable row through one handler; each dialog case sets dialogType first so the
     * shared listener interprets its result.
     */
    @OnClick({R.id.item_sex_man, R.id.item_sex_woman, R.id.item_hands_left, R.id.item_hands_right, R.id.item_userinfo_birthday, R.id.item_userinfo_height, R.id.item_userinfo_weight, R.id.item_userinfo_diastolic_pressure, R.id.item_userinfo_systaltic_pressure, R.id.item_step_length, R.id.item_fall_asleep, R.id.item_wake_up_time,R.id.ir_bloodpress_reference, 2131362678, 2131362697})
    public void onClick(View view) {
        // The two numeric ids in the annotation reach the default case and do nothing.
        switch (view.getId()) {
            case R.id.item_sex_man:
                setSex(1);
                break;
            case R.id.item_sex_woman:
                setSex(2);
                break;
            case R.id.item_hands_left:
                setHands(1);
                break;
            case R.id.item_hands_right:
                setHands(2);
                break;
            case R.id.item_userinfo_birthday:
                // mMonth is passed 1-based; the result comes back through mDatePickerLister to
                // handleDate.
                mDateManager.showDatePickerDialog(mYear, mMonth, mDay, mDatePickerLister);
                break;
            case R.id.item_userinfo_height:

                // Type 2 makes onSimpleSaveListener treat the result as a height in the sb_height
                // unit.
                dialogType = 2;
                HeightDialog heightDialog = new HeightDialog(this);
                heightDialog.showTitle(getResources().getString(R.string.userinfo_height));
                heightDialog.showUnit(sb_height.isSelected() ? "feet" : "cm");
                heightDialog.setData(mHeights);
                // The label is split at its space to get the number, e.g. "5.58 feet" -> "5.58";
                // an empty label gives a single "" token.
                String[] heights = mTextViewHeight.getText().toString().split(" ");
                if (heights.length >= 1) {
                    heightDialog.setCurrentItem(heights[0]);
                }
                heightDialog.onSave(onSimpleSaveListener);

                break;
            case R.id.item_userinfo_weight:
                Log.i(TAG,"体重" + mWeights.toString());
                dialogType = 1;
                WeightDialog weightDialog = new WeightDialog(this);
                weightDialog.showTitle(getResources().getString(R.string.userinfo_weight));
                weightDialog.showUnit(sb_weight.isSelected() ? "lb" : "kg");
                weightDialog.setData(mWeights);
                // An empty label starts at "20"; otherwise the 3-character " kg" or " lb" suffix
                // is cut, e.g. "154 lb" -> "154".
                weightDialog.setCurrentItem(TextUtils.isEmpty(mTextViewWeight.getText().toString()) ? "20" : mTextViewWeight.getText().toString().substring(0, mTextViewWeight.getText().toString().length() - 3));
                weightDialog.onSave(onSimpleSaveListener);
                break;
            case R.id.item_step_length:
                // Step length uses mStepLength, which was built in the sb_height unit.
                dialogType = 5;
                StepLengthDialog stepLengthDialog = new StepLengthDialog(this);
                stepLengthDialog.showTitle(getResources().getString(R.string.step_length));
                stepLengthDialog.showUnit(sb_height.isSelected() ? "feet" : "cm");
                stepLengthDialog.setData(mStepLength);
                String[] step_length = mTextViewStepLength.getText().toString().split(" ");
                if (step_length.length >= 1) {
                    stepLengthDialog.setCurrentItem(step_length[0]);
                }
                stepLengthDialog.onSave(onSimpleSaveListener);
                break;
            case R.id.item_userinfo_diastolic_pressure:

                dialogType = 4;
                HeightDialog heightDialog2 = new HeightDialog(this);
                heightDialog2.showUnit("mmHg");
                heightDialog2.showTitle(getResources().getString(R.string.diastolic_pressure));
                heightDialog2.setData(mDiatolics);
                // The 5-character " mmHg" suffix is cut, e.g. "80 mmHg" -> "80"; an empty label
                // starts at DIATOLIC_MIN.
                heightDialog2.setCurrentItem(TextUtils.isEmpty(mTextViewDiastolic.getText().toString()) ? "20" : mTextViewDiastolic.getText().toString().substring(0, mTextViewDiastolic.getText().toString().length() - 5));
                heightDialog2.onSave(onSimpleSaveListener);
                break;
            case R.id.item_userinfo_systaltic_pressure:

                dialogType = 3;
                HeightDialog heightDialog3 = new HeightDialog(this);
                heightDialog3.showUnit("mmHg");
                heightDialog3.showTitle(getResources().getString(R.string.systolic_pressure));
                heightDialog3.setData(mSystaltics);

                // Same suffix cut as diastolic; an empty label starts at SYSTALTIC_MIN.
                heightDialog3.setCurrentItem(TextUtils.isEmpty(mTextViewSystaltic.getText().toString()) ? "50" : mTextViewSystaltic.getText().toString().substring(0, mTextViewSystaltic.getText().toString().length() - 5));
                heightDialog3.onSave(onSimpleSaveListener);
                break;
            case R.id.item_fall_asleep:

                // Sleep time dialogs get their own listener, so dialogType is not involved here.
                SleepTimeDialog sleepTimeDialog = new SleepTimeDialog(this);
                sleepTimeDialog.showTitle(getResources().getString(R.string.fall_asleep));
                sleepTimeDialog.setData(mSleepHours, mSleepMins);
                String str = mTextViewFallSleep.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    sleepTimeDialog.setCurrentItem("00", "00");
                } else {
                    // A non-empty label must contain ":" with two parts, e.g. "23:30" -> "23",
                    // "30", matching the two-digit hour and minute lists.
                    String[] times = str.split(":");
                    sleepTimeDialog.setCurrentItem(times[0], times[1]);
                }

                // Only the in-memory model and label change; the value is persisted by the save
                // button.
                sleepTimeDialog.onSave(new CommonDialog.OnSaveListener() {
                    @Override
                    public void onSave(String resultString) {
                        mUserModel.setFall_sleep(resultString);
                        mTextViewFallSleep.setText(resultString);
                    }
                });

                break;

            case R.id.item_wake_up_time:
                SleepTimeDialog wakeTimeDialog = new SleepTimeDialog(this);
                wakeTimeDialog.showTitle(getResources().getString(R.string.wake_up_time));
                wakeTimeDialog.setData(mSleepHours, mSleepMins);
                String wake = mTextViewWakeUpTime.getText().toString();
                if (TextUtils.isEmpty(wake)) {
                    wakeTimeDialog.setCurrentItem("00", "00");
                } else {
                    String[] times = wake.split(":");
                    wakeTimeDialog.setCurrentItem(times[0], times[1]);
                }

                wakeTimeDialog.onSave(new CommonDialog.OnSaveListener() {
                    @Override
                    public void onSave(String resultString) {
                        mUserModel.setWakeupSleep(resultString);
                        mTextViewWakeUpTime.setText(resultString);
                    }
                });
                break;
            case R.id.ir_bloodpress_reference:
                // Flips the reference switch and greys out or enables both pressure rows together
                // with the tip text.
                isOpenBloodPressurereference = !isOpenBloodPressurereference;
                mIv_bloodpress_reference.setImageResource(isOpenBloodPressurereference ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                item_userinfo_systaltic_pressure.setEnabled(isOpenBloodPressurereference);
                item_userinfo_systaltic_pressure.setTextColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray);
                item_userinfo_diastolic_pressure.setEnabled(isOpenBloodPressurereference);
                item_userinfo_diastolic_pressure.setTextColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray);
                tv_userinfo_tip.setTextColor(getResources().getColor(isOpenBloodPressurereference ? R.color.textColor : R.color.textcolor_default_gray));
                break;
            default:
                break;
        }
    }

    /**
     * 开启参数设置界面
     */
    private void startPersonalTargetActivity() {
        // saveData throws if mUserModel is null; the model goes to PersonalTargetActivity by
        // serialization, not through the database.
        saveData();
        Intent intent = new Intent(UserInfoActivity.this, PersonalTargetActivity.class);
        Bundle bundle = new Bundle();
        // The blood-pressure flag goes as a separate extra because it is not stored in UserModel.
        bundle.putSerializable("UserModel", mUserModel);
        intent.putExtras(bundle);
        intent.putExtra("BP_reference", isOpenBloodPressurereference);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the profile from the database, replacing the
        // in-memory copy.
        if (resultCode == RESULT_OK) {
            getUserInfo();
        }
    }

    /**
     * 获得用户输入的数据，写入 mUserModel。
     */
    private void saveData() {
        // The model exists only after getUserInfo has run.
        if (mUserModel == null) {
            LogUtils.e(TAG, "the UserModel cannot be null");
            throw new RuntimeException("the UserModel cannot be null");
        }

        String strSystaltic = mTextViewSystaltic.getText().toString();
        String strDiastolic = mTextViewDiastolic.getText().toString();
        String strWeight = mTextViewWeight.getText().toString().trim();
        String strBirthday = mTextViewBirthday.getText().toString().trim();
        String strHeight = mTextViewHeight.getText().toString().trim();

        Log.d(TAG, "sex:" + currentSex + "/adornhand:" + currentHand + "/weight:" + strWeight + "/birthday:" + strBirthday + "/height:" + strHeight
                + "/sys:" + strSystaltic + "/dia:" + strDiastolic);

        // Weight, height, pressures and birthday are already in mUserModel from the dialogs and
        // handleDate; the label texts only decide which setters run and are logged.
        if (!TextUtils.isEmpty(currentSex)) {
            mUserModel.setSex(currentSex);
        }
        if (!TextUtils.isEmpty(currentHand)) {
            mUserModel.setAdornHand(currentHand);
        }
        if (!TextUtils.isEmpty(strWeight)) {
            mUserModel.setWeight(mUserModel.getWeight());
        }
        if (!TextUtils.isEmpty(strBirthday)) {
            mUserModel.setBirthday(mUserModel.getBirthday());
        }
        if (!TextUtils.isEmpty(strHeight)) {
            mUserModel.setHeight(mUserModel.getHeight());
        }
        if (!TextUtils.isEmpty(strSystaltic)) {
            mUserModel.setSystaltic(mUserModel.getSystaltic());
        }
        if (!TextUtils.isEmpty(strDiastolic)) {
            mUserModel.setDiastolic(mUserModel.getDiastolic());
        }

        // Distance unit "0" when its button is selected; weight and height units become "1" when
        // their buttons are selected.
        mUserModel.setDistanceUnit(sb_distance.isSelected() ? "0" : "1");
        mUserModel.setWeightUint(sb_weight.isSelected() ? "1" : "0");
        mUserModel.setHeightUint(sb_height.isSelected() ? "1" : "0");

        // The preference gets the same code as the model's distance unit: "0" when sb_distance is
        // selected, "1" otherwise.
        SPUtils.putString(mContext, SPUtils.DISTANCE_UNIT, !sb_distance.isSelected() ? "1" : "0");       //给里程单位赋值
        Log.d("lq","mUserModel:"+mUserModel.toString());

    }

    //根据选择的时间，换算成年龄
    protected void handleDate(int year, int monthOfYear, int dayOfMonth) {
        // Stores the picked birthday as a padded "yyyy-MM-dd" string and shows the resulting age;
        // nothing is stored if the age cannot be computed.
        Log.i("zwq", year + "--" + monthOfYear + "--" + dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        //计算年龄
        try {
            // The age is computed for the label from the picked date; the picker's month is 0-based.
            String age = getAge(dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            mTextViewBirthday.setText(age + " " + getApplicationContext().getString(R.string.year));
            Log.i("zgy", "age" + age);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Log.i("zgy", "year:" + year + "month:" + monthOfYear + "day:" + dayOfMonth);
        String mMonth;
        String mDayOfMonth;
        // The 0-based picker month is made 1-based and zero-padded.
        int nextMonth = monthOfYear + 1;
        if (nextMonth < 10) {
            mMonth = "0" + nextMonth;
        } else {
            mMonth = "" + nextMonth;
        }
        if (dayOfMonth < 10) {
            mDayOfMonth = "0" + dayOfMonth;
        } else {
            mDayOfMonth = dayOfMonth + "";
        }
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        // e.g. year 1995, monthOfYear 2, day 7 gives "1995-03-07".
        String date = year + "-" + mMonth + "-" + mDayOfMonth;
        Log.i("zgy", date);
        // The birthday is stored as the padded date string above; Time t is not used afterwards.
        mUserModel.setBirthday(date);

        // Re-splits the new birthday so the next picker opens on it.
        initCaledar(mUserModel);//更新日历
    }

    /**
     * Returns whole years since birthDay. It throws when the date is after now; callers catch that
     * and leave the label (and handleDate the birthday) unchanged.
     */
    public String getAge(Date birthDay) throws Exception {
        // Age is the year difference minus one when this year's birthday has not yet come.
        Calendar cal = Calendar.getInstance();

        // A birthday after now throws, and both callers catch that.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // e.g. birth month 6, day 15: on month 6, day 10 of a later year the day check subtracts
        // one; in month 7 the full difference is kept.
        int age = yearNow - yearBirth;

        //今年生日未到则减一岁
        if (monthNow <= monthBirth) {
            // An earlier month always subtracts one; the same month subtracts only when today's
            // day is before the birth day.
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {

                    age--;
                }
            } else {
                age--;
            }
        }

        return age + "";
    }

    /**
     * Type 1 selects the left hand and any other value selects the right, setting currentHand to
     * "1" or "2".
     */
    private void setHands(int type) {
        if (type == 1) {   //默认是左手
            Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_left_hand_checked);
            // setCompoundDrawables draws nothing without bounds, so each icon gets a 32x32 pixel
            // box.
            leftDrawable.setBounds(0, 0, 32, 32);
            mLeftHand.setCompoundDrawables(leftDrawable, null, null, null);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_right_hand_def);
            rightDrawable.setBounds(0, 0, 32, 32);
            mRightHand.setCompoundDrawables(rightDrawable, null, null, null);
            mLeftHand.setTextColor(Color.parseColor("#ff52a3b5"));
            mRightHand.setTextColor(Color.parseColor("#8a000000"));
            currentHand = "1";
        } else {
            Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_left_hand_def);
            leftDrawable.setBounds(0, 0, 32, 32);
            mLeftHand.setCompoundDrawables(leftDrawable, null, null, null);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_right_hand_checked);
            rightDrawable.setBounds(0, 0, 32, 32);
            mRightHand.setCompoundDrawables(rightDrawable, null, null, null);
            mLeftHand.setTextColor(Color.parseColor("#8a000000"));
            mRightHand.setTextColor(Color.parseColor("#ff52a3b5"));
            currentHand = "2";
        }
    }

    /**
     * Type 1 selects man and any other value selects woman, setting currentSex to "1" or "2";
     * icons use their intrinsic sizes as bounds.
     */
    private void setSex(int type) {
        if (type == 1) {
            Drawable mans = getResources().getDrawable(R.drawable.man_selected);
            /// 这一步必须要做,否则不会显示.
            mans.setBounds(0, 0, mans.getIntrinsicWidth(), mans.getIntrinsicHeight());
            mCheckboxMan.setCompoundDrawables(mans, null, null, null);
            Drawable womens = getResources().getDrawable(R.drawable.women_unselected);
            womens.setBounds(0, 0, womens.getIntrinsicWidth(), womens.getIntrinsicHeight());
            mCheckboxWoman.setCompoundDrawables(womens, null, null, null);
            mCheckboxMan.setTextColor(Color.parseColor("#ff4893ff"));
            mCheckboxWoman.setTextColor(Color.parseColor("#8a000000"));
            currentSex = "1";
        } else {
            Drawable men = getResources().getDrawable(R.drawable.man_unselected);
            /// 这一步必须要做,否则不会显示.
            men.setBounds(0, 0, men.getIntrinsicWidth(), men.getIntrinsicHeight());
            mCheckboxMan.setCompoundDrawables(men, null, null, null);
            Drawable women = getResources().getDrawable(R.drawable.women_selected);
            women.setBounds(0, 0, women.getIntrinsicWidth(), women.getIntrinsicHeight());
            mCheckboxWoman.setCompoundDrawables(women, null, null, null);
            mCheckboxMan.setTextColor(Color.parseColor("#8a000000"));
            mCheckboxWoman.setTextColor(Color.parseColor("#ff4893ff"));
            currentSex = "2";
        }

    }

    /**
     * 按下返回键进行的操作
     */
    private void checkInfoFinishActvity() {
        //来源为 DeviceListActivity 时，确认后跳转到主页
        if (prevTAG.equals("DeviceListActivity")) {
            // In the setup flow, leaving asks for confirmation instead of closing at once.
            mBuilder.setMessage(getResources().getString(R.string.userinfo_setting_dialog));
            mBuilder.setPositiveButton(getString(R.string.common_sure),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming opens the main screen and closes this one and
                            // SettingActivity through its static instance.
                            MainActivity.startMainActivity(UserInfoActivity.this);
                            finish();
                            SettingActivity.instance.finish();
                        }
                    });

            mBuilder.setNegativeButton(getString(R.string.common_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //这里不关闭当前activity.
                            dialog.dismiss();
                        }
                    });
            mBuilder.create().show();
        } else {
            // Outside the setup flow, back closes the screen and leaves any unsaved edits out of
            // the database.
            finish();
        }
    }


    /**
     * After the band version arrives, reapplies the feature visibility flags and redraws the step
     * length and sleep labels from the values cached by freshUI.
     */
    public void onEventMainThread(UpdateEvent event) {
        switch (event.getEventType()) {

            case BAND_VERSION_GOT:
                // The same visibility rules as initView, now using the updated AppApplication
                // flags.
                mLayoutStepLength.setVisibility(AppApplication.isShowSteplength ? View.VISIBLE : View.GONE);
                ll_sleep_time_set.setVisibility(AppApplication.isShowSleepInterval ? View.VISIBLE : View.GONE);

                if ((AppApplication.band_type == 175 || AppApplication.band_type==236) && ll_bp.getVisibility() == View.VISIBLE) {
                    ll_bp.setVisibility(View.GONE);
                }

                if (mLayoutStepLength.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(heightUint) && !"0".equals(heightUint)) {
                        // As in freshUI, a null or empty stepLength falls back to 70 cm. The cm
                        // branch omits the space before "cm".
                        mTextViewStepLength.setText(new BigDecimal((TextUtils.isEmpty(stepLength) ? 70 : Integer.valueOf(stepLength).intValue()) / feet2cm).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + " feet");
                    } else {
                        // A null step length is shown as "0cm".
                        mTextViewStepLength.setText((stepLength == null ? "0" : stepLength)+"cm");
                    }
                }

                // The sleep times come from freshUI's cached fields, so a value picked in a dialog
                // but not saved is replaced here.
                if (ll_sleep_time_set.getVisibility() == View.VISIBLE) {
                    mTextViewFallSleep.setText(fall_sleep);
                    mTextViewWakeUpTime.setText(wakeupSleep);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through checkInfoFinishActvity so the setup-flow confirmation also applies to
        // the hardware key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                checkInfoFinishActvity();
                return true;
        }
        // The back key is consumed above; other keys use the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
