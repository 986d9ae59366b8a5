/*
 * Settings screen that lets the user edit preferences, send commands to the band, and clear stored
 * data. onCreate decides which rows are visible based on the band type, the system language, the
 * connected device name and version, and AppApplication.isShowHourly. The same band-type and
 * hourly checks run again when a BAND_VERSION_GOT event arrives, since the band type and version
 * may only be known later. Button taps either toggle the hourly switch, send reset or clear
 * commands through CommandManager, delete local tables and per-device preference counters, clear
 * the saved token, or open other screens. Data-clearing actions go through a confirmation dialog
 * first.
 */
package com.tormeria.smartband.ui.set;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.view.dialog.CommPrompDialog;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.rossini.ui.activity.UserAgreement;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.bean.MacAddressBean;
import com.tormeria.smartband.kotlin.PrivacyActivity;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.TiredModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.GoogleFitActivity;
import com.tormeria.smartband.ui.user.PersonalTargetActivity;
import com.tormeria.smartband.ui.user.UserInfoActivity;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SettingActivity extends BaseActivity2 {
    public static final String TAG = SettingActivity.class.getSimpleName();
    private ImageView mIv_hour_system;
    /**
     * Mirrors the preference SPUtils.IN_HOUR_SYSTEM_SWITCH. It is loaded when the hourly row is
     * shown and flipped on each tap of that row.
     */
    private boolean isHourSystemChecked;

    @BindView(R.id.common_top_bar)
    CommonTopBar commonTopBar;
    @BindView(R.id.health_target)
    ItemLinearLayout health_target;
    @BindView(R.id.ir_hour_system)
    ItemRelativeLayout ir_hour_system;
    @BindView(R.id.set_personal)
    ItemLinearLayout mItemPersonal;
    @BindView(R.id.tv_third)
    TextView tv_third;
    @BindView(R.id.apple_health)
    ItemLinearLayout apple_health;

    private CommandManager mManager;
    /**
     * Launch extra given to startSettingActivity; it is passed unchanged to UserInfoActivity.
     */
    private String source;
    /**
     * Connected device name read in onCreate. It defaults to an empty string, so the equals checks
     * in onEventMainThread cannot hit a null.
     */
    private String name;
    /**
     * Points to the most recently created instance; it is assigned in onCreate and never cleared
     * in this class.
     */
    public static SettingActivity instance;

    public static void startSettingActivity(Context context, String source) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be paired with the unregister in onDestroy for UpdateEvent delivery to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        source = getIntent().getStringExtra("source");
        instance = this;
        mManager = CommandManager.getInstance(this);

        // For the listed band types, both the third-party header and the apple_health row are
        // hidden; for any other type both are shown. The check reads tv_third's visibility, so the
        // two views are only toggled when tv_third is in the opposite state.
        if(AppApplication.band_type == 163 ||AppApplication.band_type == 164 ||  AppApplication.band_type == 175 || AppApplication.band_type == 177){
            if(tv_third.getVisibility() == View.VISIBLE){
                tv_third.setVisibility(View.GONE);
                apple_health.setVisibility(View.GONE);
            }
        }else{
            if(View.GONE == tv_third.getVisibility()){
                tv_third.setVisibility(View.VISIBLE);
                apple_health.setVisibility(View.VISIBLE);
            }
        }

        //只有在zh的环境下才显示，其他环境下一律不显示
        if(!"zh".equals(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage())){
            // This overrides the band-type choice for apple_health alone. Example: band type 163
            // on a "zh" system first hides the row, then makes it visible here, while tv_third
            // stays hidden.
            apple_health.setVisibility(View.GONE);
        }else{
            apple_health.setVisibility(View.VISIBLE);
        }



        name  = SPUtils.getString(SettingActivity.this, "connectedDeviceName", "");
        if (AppApplication.isShowHourly) {
            ir_hour_system.setVisibility(View.VISIBLE);
            isHourSystemChecked = SPUtils.getBoolean(this, SPUtils.IN_HOUR_SYSTEM_SWITCH, false);
            // Relies on the row's first child being a RelativeLayout whose second child is the
            // switch image. A different layout would throw a ClassCastException or leave a null
            // here. The field is only assigned when the row is shown, which is the only case in
            // which it can be clicked.
            mIv_hour_system = (ImageView) ((RelativeLayout) ir_hour_system.getChildAt(0)).getChildAt(1);
            mIv_hour_system.setImageResource(isHourSystemChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        } else {
            ir_hour_system.setVisibility(View.GONE);
        }
        // Exact float comparison: the row is hidden only for device "T7" with a stored version
        // equal to 3.06f.
        if(name.equals("T7") && AppApplication.bandVersion == 3.06f){
            ir_hour_system.setVisibility(View.GONE);
        }
        if(name.equals("P30")){
            ir_hour_system.setVisibility(View.GONE);
        }
        // These checks run last, so for "08PLUS" they win over both the band-type and the language
        // decisions.
        if("08PLUS".equals(name)){
            //08P 隐藏谷歌系统
            apple_health.setVisibility(View.GONE);
            tv_third.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initTitleBar() {
        // The left click finishes the screen directly, without any guard.
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTitle(R.string.system_set);
        commonTopBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParams() {
        super.initParams();


    }

    @OnClick({R.id.ir_hour_system, R.id.clear_band_data, R.id.reset_band, R.id.health_target
            , R.id.tv_login_out, R.id.clear_phone_data, R.id.set_personal,R.id.apple_health})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_hour_system:
                // The order of steps is: flip the flag, update the icon, persist it, mirror it in
                // AppApplication.isHourSystemWarnOn, and then send 1 (on) or 0 (off) to the band.
                isHourSystemChecked = !isHourSystemChecked;
                mIv_hour_system.setImageResource(isHourSystemChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.IN_HOUR_SYSTEM_SWITCH, isHourSystemChecked);
                AppApplication.isHourSystemWarnOn = isHourSystemChecked;
                mManager.hourSystem(isHourSystemChecked ? 1 : 0);
                break;
            case R.id.clear_band_data:
                clearData(false);
                break;
            case R.id.clear_phone_data:
                clearData(true);
                break;
            case R.id.reset_band:
                CommPrompDialog.Builder builder = new CommPrompDialog.Builder(mContext);
                builder.setMessage(R.string.reset_band);
                builder.setPositiveButton(R.string.dialog_determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reset command is sent 4000 ms later, while the clear-data command
                        // below goes out immediately. The band therefore always gets clear first
                        // and reset second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mManager.resetBand();
                            }
                        },4000);
                        mManager.clearData();
                        dialog.dismiss();

                        // FT-BT4 6.08 版本恢复出厂时同时清除手机数据
                        String name = SPUtils.getString(SettingActivity.this, "connectedDeviceName", "");
                        // The phone-side data is also wiped only when the device name is exactly
                        // "FT-BT4" and the version equals 6.08f.
                        if("FT-BT4".equals(name)){
                            if(AppApplication.bandVersion == 6.08f){
                                clearCellPhoneData();
                            }
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 构建或者创建对话框
                CommPrompDialog exitPrompDialog = builder.create();
                // 显示对话框
                exitPrompDialog.show();
                break;
            case R.id.tv_login_out:
                //将TOKEN置空
                String token = SPUtils.getString(SettingActivity.this, "token", "");
                // An empty or missing token counts as not logged in. Logging out writes an empty
                // string rather than removing the key.
                if (!TextUtils.isEmpty(token)) {
                    SPUtils.putString(SettingActivity.this, "token", "");
                    Toast.makeText(SettingActivity.this, getString(R.string.login_out_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SettingActivity.this, getString(R.string.no_login), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.set_personal:
                UserInfoActivity.startUserInfoActivity(mContext, source);
                break;
            case R.id.health_target:
                PersonalTargetActivity.startPersonalTargetActivity(mContext);
                break;
            case R.id.apple_health:
                GoogleFitActivity.startGoogleFitActivity(mContext);
                break;
        }
    }

    /**
     * 只清除手机数据，不清除绑定，不清除闹钟
     */
    private void clearCellPhoneData() {
        // Deletes every row of these LitePal tables. Alarm and MacAddressBean records are left as
        // they are.
        DataSupport.deleteAll(DBModel.class);
        DataSupport.deleteAll(StepAndSleepModel.class);
        DataSupport.deleteAll(TiredModel.class);
        DataSupport.deleteAll(SleepModel.class);
        DataSupport.deleteAll(SleepWeekModel.class);
        DataSupport.deleteAll(BodyTempBean.class);

        // For each stored device address X, the counters "X_sleep" and "X" are reset to 0. If no
        // addresses are stored, nothing is reset.
        List<MacAddressBean> beans = DataSupport.findAll(MacAddressBean.class);
        if(beans.size() != 0){
            for(MacAddressBean bean : beans){
                String oldSleepTime = bean.getMacAddress()+"_sleep";
                SPUtils.putLong(mContext, oldSleepTime, 0L);
                SPUtils.putLong(mContext, bean.getMacAddress(), 0L);
            }
        }
        // Subscribers elsewhere learn through this event that the local data is gone.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLEAR_DATA_SUCCESS));
    }

    /**
     * isClearPhoneData chooses the target: true wipes the local tables, and false sends the clear
     * command to the band. Both paths first ask for confirmation and both show the same success
     * toast.
     */
    private void clearData(final boolean isClearPhoneData) {
        CommPrompDialog.Builder builder = new CommPrompDialog.Builder(mContext);
        builder.setMessage(R.string.dialog_empty_data);
        builder.setPositiveButton(R.string.dialog_determine, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isClearPhoneData) {
                    clearCellPhoneData();
                } else {
                    mManager.clearData();
                }
                Toast.makeText(getApplicationContext(), R.string.dialog_clear_success, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // 构建或者创建对话框
        CommPrompDialog exitPrompDialog = builder.create();
        // 显示对话框
        exitPrompDialog.show();
    }

    /**
     * Because of the method name, de.greenrobot EventBus delivers UpdateEvent here on the main
     * thread. It repeats onCreate's band-type, hourly and device-name checks, but not the language
     * or "08PLUS" checks.
     */
    public void onEventMainThread(UpdateEvent event) {
        switch (event.getEventType()) {
            case BAND_VERSION_GOT:
                if(AppApplication.band_type == 163 ||AppApplication.band_type == 164 ||  AppApplication.band_type == 175 || AppApplication.band_type == 177){
                    if(tv_third.getVisibility() == View.VISIBLE){
                        tv_third.setVisibility(View.GONE);
                        apple_health.setVisibility(View.GONE);
                    }
                }else{
                    if(View.GONE == tv_third.getVisibility()){
                        tv_third.setVisibility(View.VISIBLE);
                        apple_health.setVisibility(View.VISIBLE);
                    }
                }
                if (AppApplication.isShowHourly) {
                    ir_hour_system.setVisibility(View.VISIBLE);
                    isHourSystemChecked = SPUtils.getBoolean(this, SPUtils.IN_HOUR_SYSTEM_SWITCH, false);
                    mIv_hour_system = (ImageView) ((RelativeLayout) ir_hour_system.getChildAt(0)).getChildAt(1);
                    mIv_hour_system.setImageResource(isHourSystemChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                } else {
                    ir_hour_system.setVisibility(View.GONE);
                }
                if(name.equals("T7") && AppApplication.bandVersion == 3.06f){
                    ir_hour_system.setVisibility(View.GONE);
                }
                if(name.equals("P30")){
                    ir_hour_system.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops any further events from reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取联系人电话
     */
    private String getContactPhone(Cursor cursor) {
        // The cursor must already be positioned on a contact row. If the row has no phone number,
        // the result stays an empty string.
        int phoneNum = cursor
                .getInt(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
        String result = "";
        if (phoneNum > 0) {
                /*   获得联系人的ID号    */
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
                 /*   获得联系人的电话号码的cursor;    */
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null, null);
                 /*   能够获得多个电话号码   */
            if (phones.moveToFirst()) {
                // Walks every phone row for the contact and overwrites result each time, so the
                // last number returned by the query is the one kept.
                while (!phones.isAfterLast()) {
                    int index = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    phones.getInt(typeindex);
                    String phoneNumber = phones.getString(index);
                    result = phoneNumber;
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String contactPhone;
        switch (requestCode) {
            case 1://联系人
                // Only request code 1 with RESULT_OK is handled. The first phone number found for
                // the picked contact is not kept; the last one is, and it is saved under
                // SPUtils.EMERGENCY_CONTACT.
                if (resultCode == Activity.RESULT_OK) {
                /*   获得联系人的ID */
                    Uri contactData = data.getData();
                /*   查询联系人    */
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    // getContactPhone reads from the current row, so the cursor is moved onto the
                    // picked contact first.
                    cursor.moveToFirst();
                    contactPhone = getContactPhone(cursor);
                    SPUtils.putString(mContext, SPUtils.EMERGENCY_CONTACT, contactPhone);
                }
                break;
        }
    }
    /**
     * Opens the agreement or privacy screen; neither is started for a result.
     */
    @OnClick({R.id.agreement, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                Intent intent = new Intent(this,UserAgreement.class);
                startActivity(intent);
                break;
            case R.id.privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }
}
