/*
 * Lets the user pick a daily step target and saves it together with the blood-pressure-reference
 * setting and the user profile. onCreate installs the top bar, reads the launch extras into flag
 * and mUserModel, then fills the picker with 27 targets and preselects the stored one. Save writes
 * the target and setting to SPUtils and the AppApplication statics, posts UPDATE_STEP, then
 * inserts or updates the LitePal UserModel row and sends it to the device through CommandManager.
 * flag picks between the fuller path, which also sends sleep range and pressure reference and
 * opens MainActivity, and the shorter path, which sends only user info.
 */
package com.tormeria.smartband.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.pickerview.targetView.LoopListener;
import com.tormeria.smartband.pickerview.targetView.TargetView;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.set.SettingActivity;
import com.tormeria.smartband.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class PersonalTargetActivity extends BaseActivity2 {

    public static final String TAG = "PersonalTargetActivity";
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.loopview)
    TargetView loopview;

    /**
     * The 27 target strings shown in the picker; position indexes into it, is moved by the picker
     * callback and is read when saving.
     */
    private ArrayList<String> datalist;
    /**
     * Stored target read from preferences, "8000" when none was saved yet.
     */
    private String stepCount;
    private int position;

    /**
     * Comes from the "BP_reference" extra or the stored preference, and is written back to both
     * SPUtils and AppApplication on save.
     */
    private boolean isOpenBloodPressurereference;

    /**
     * True when the launch intent carried any extras; it selects the save path in the top bar
     * listener.
     */
    private boolean flag = false;
    private UserModel mUserModel;  //有可能为null

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_target;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The save listener set up here reads datalist, position, flag and mUserModel only when
        // clicked, so it can be installed before inidatas and init fill them.
        initTopBar();
        inidatas();
        init();

    }

    /**
     * Starts the screen with no extras, so inidatas sets flag false and loads the first stored
     * UserModel.
     */
    public static void startPersonalTargetActivity(Context context) {
        Intent intent = new Intent(context, PersonalTargetActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            // Values run from 4000 at i = 0 to 30000 at i = 26 in steps of 1000; for example i = 4
            // gives 8000.
            int x = 4000 + i * 1000;
            String s = new String(x + "");
            datalist.add(s);
        }

        loopview.setList(datalist);
        loopview.setNotLoop();
        stepCount = SPUtils.getString(mContext, SPUtils.TARGET_STEP_COUNT_STRING, "8000");
        // indexOf compares strings, so the default "8000" resolves to index 4.
        position = datalist.indexOf(stepCount);
        loopview.setCurrentItem(position);
        loopview.setListener(new LoopListener() {

            @Override
            public void onItemSelect(int item) {
                // Keeps position in step with the wheel; save reads datalist.get(position) from
                // it.
                position = item;
            }
        });
    }

    private void initTopBar() {
        mCommonTopBar.setUpNavigateForDeviceListActivity(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTopBar.setTitle(R.string.personal_target);
        mCommonTopBar.setUpTextOption(getString(R.string.save), new View.OnClickListener() {
            private int mCount;

            @Override
            public void onClick(View v) {
                SPUtils.putString(mContext, SPUtils.TARGET_STEP_COUNT_STRING, datalist.get(position));
                SPUtils.putBoolean(mContext, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, isOpenBloodPressurereference);
                AppApplication.isOpenBloodPressureReference = isOpenBloodPressurereference;
                // The same selected string is stored in preferences and parsed to an int for the
                // app-wide target.
                AppApplication.TARGET_STEP_COUNT = Integer.parseInt(datalist.get(position));

                // Subscribers to UPDATE_STEP pick up the new target after the fields above are
                // already set.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_STEP));

                if (flag) {
                    // With no stored row the model is inserted and sent only if save() succeeds;
                    // otherwise row id 1 is updated and the first stored row is re-read so the
                    // device gets the database copy.
                    if (DataSupport.count(UserModel.class) == 0) {
                        if (mUserModel.save()) {
                            Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                            CommandManager.getInstance(mContext).setUserInfo(mUserModel);
                            CommandManager.getInstance(mContext).setSleepRange(1, mUserModel);
                            CommandManager.getInstance(mContext).setBloodPressureReference(mUserModel);
                            Log.w(TAG, "onClick: count " + DataSupport.count(UserModel.class));
                        } else {
                            Log.d(TAG, "save usermodel failed");
                        }
                    } else {
                        mUserModel.update(1);
                        Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                        UserModel userModel = DataSupport.findFirst(UserModel.class);
                        CommandManager.getInstance(mContext).setUserInfo(userModel);
                        CommandManager.getInstance(mContext).setSleepRange(1, userModel);
                        CommandManager.getInstance(mContext).setBloodPressureReference(userModel);
                    }

                    // Both flags are only ever switched from false to true, never cleared here.
                    if (!SPUtils.getBoolean(mContext, SPUtils.IS_USER_INFO_UPDATED, false)) {
                        SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_UPDATED, true);
                    }

                    if (!SPUtils.getBoolean(mContext, SPUtils.IS_USER_INFO_SET, false)) {
                        SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_SET, true);
                    }

                    // Opens MainActivity and closes UserInfoActivity and SettingActivity through
                    // their static instance references when they are set.
                    MainActivity.startMainActivity(PersonalTargetActivity.this);

                    if (UserInfoActivity.instance != null) {
                        UserInfoActivity.instance.finish();
                    }

                    if (SettingActivity.instance != null) {
                        SettingActivity.instance.finish();
                    }
                } else {
                    // Without extras the profile is written only when one was found, and only user
                    // info is sent to the device.
                    if (mUserModel != null) {
                        if (DataSupport.count(UserModel.class) == 0) {
                            if (mUserModel.save()) {
                                Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                                CommandManager.getInstance(mContext).setUserInfo(mUserModel);
                                Log.w(TAG, "onClick: count " + DataSupport.count(UserModel.class));
                            } else {
                                Log.d(TAG, "save usermodel failed");
                            }
                        } else {
                            mUserModel.update(1);
                            Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                            UserModel userModel = DataSupport.findFirst(UserModel.class);
                            CommandManager.getInstance(mContext).setUserInfo(userModel);
                        }
                        Toast.makeText(mContext, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
                    }
                }
                // The screen closes after saving on either path.
                finish();
            }
        });
    }

    /**
     * The presence of any extras bundle, not only a "UserModel" key, decides flag; "BP_reference"
     * defaults to the stored setting when missing.
     */
    private void inidatas() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        isOpenBloodPressurereference = intent.getBooleanExtra("BP_reference",
                SPUtils.getBoolean(this, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, false));
        if (bundle != null) {
            mUserModel = (UserModel) bundle.getSerializable("UserModel");
            flag = true;
        } else {
            mUserModel = DataSupport.findFirst(UserModel.class);
            flag = false;
        }
    }

}
