/*
 * Runs a one-tap measurement screen for the paired band and shows the newest stored reading for
 * that device. A tap on the measure button sends a start command through CommandManager, spins
 * OneKeyView and schedules a stop message on MyHandler. When an ONE_KEY_MEASURE event arrives on
 * EventBus, GetDBModelTask reloads the newest DBModel row for the address and fills the four
 * readings, the time and a success or fail label. FLAG_MEASURE is shared by the click, key,
 * handler and event paths, and it blocks leaving or opening detail screens until the stop runs.
 */
package com.tormeria.smartband.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.widget.view.OneKeyView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ShareUtils;
import com.tormeria.smartband.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 一键测量
 */
public class MeasureActivity extends BaseActivity2 {

    /**
     * Set to the current activity in onCreate.
     */
    public static MeasureActivity instance;

    /**
     * Message code that ends a running measurement; it is sent after the measure timeout, or at
     * once when the band disconnects mid-measurement.
     */
    private static final int CLOSE_ONE_KEY_MEASURE = 2;
    private View root;
    /**
     * Band MAC address whose records are shown; it is read from preferences in onCreate and used
     * as the query filter in GetDBModelTask.
     */
    private String address;
    /**
     * True from the moment a measurement starts until CLOSE_ONE_KEY_MEASURE is handled; while
     * true, the back arrow, the back key and the four reading cards show a toast instead of
     * acting.
     */
    private boolean FLAG_MEASURE;

    @BindView(R.id.common_top_bar) CommonTopBar mCommonTopBar;
    @BindView(R.id.tv_one_key_measure) TextView tv_one_key_measure;
    @BindView(R.id.one_key_view) OneKeyView one_key_view;
    @BindView(R.id.tv_measure_time) TextView tv_measure_time;
    @BindView(R.id.tv_heart_rate) TextView tv_heart_rate;
    @BindView(R.id.tv_blood_pressure) TextView tv_blood_pressure;
    @BindView(R.id.tv_blood_oxygen) TextView tv_blood_oxygen;
    @BindView(R.id.tv_tired) TextView tv_tired;

    /**
     * Holds only the task started by initDatas; tasks created from ONE_KEY_MEASURE events are not
     * stored, so onDestroy cancels just this one.
     */
    private GetDBModelTask mGetDBModelTask;

    /**
     * Built during field initialisation, before onCreate, so it is ready for both the measure
     * timeout and the delayed label reset in onResume.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * The weak reference lets a message that outlives the activity be skipped instead of acting on
     * a collected activity.
     */
    class MyHandler extends Handler {
        private WeakReference<MeasureActivity> weakReference;

        public MyHandler(MeasureActivity activity) {
            weakReference = new WeakReference<MeasureActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MeasureActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case CLOSE_ONE_KEY_MEASURE:
                        // Sends the stop command (0, where a start sends 1) and returns the
                        // controls to idle; the label text is left for onPostExecute or the
                        // disconnect path to set.
                        mManager.oneKeyMeasure(0);
                        one_key_view.stopRotate();
                        tv_one_key_measure.setEnabled(true);
                        FLAG_MEASURE = false;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private CommandManager mManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure;
    }

    public static void startMeasureActivity(Context context) {
        Intent intent = new Intent(context, MeasureActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any measurement can start, so ONE_KEY_MEASURE and
        // DEVICE_CONNECT_CHANGE events reach onEventMainThread; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mManager = CommandManager.getInstance(this);
        root = findViewById(R.id.root);
        initTitleBar();
        instance = this;

        // Prefers the address stored under device_address_getdata and falls back to DEVICE_ADDRESS
        // when the first key yields an empty string.
        address = SPUtils.getString(this, "device_address_getdata", "");
        if ("".equals(address)) {
            address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        }

        // Runs after the address is read because the background query filters on it.
        initDatas();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A success or fail label left from the last measurement is turned back into the plain
        // measure label 300 ms after returning; posting through mHandler lets onDestroy remove it
        // if the screen ends first.
        if (getResources().getString(R.string.measure_succeed).equals(tv_one_key_measure.getText()) || getResources()
                .getString(R.string.measure_fail).equals(tv_one_key_measure.getText())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_one_key_measure.setText(getText(R.string.one_key_measure));
                }
            }, 300);
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setTitle(R.string.measure);
    }

    private void initDatas() {
        mGetDBModelTask = new GetDBModelTask();
        // Argument 1 selects the initial-load branch in onPostExecute, which fills the readings
        // without touching the measure button label.
        mGetDBModelTask.execute(1);
    }

    /**
     * The back arrow and the four cards check FLAG_MEASURE first, so nothing leaves the screen
     * while a measurement is running.
     */
    @OnClick({ R.id.iv_back,R.id.rl_heart_rate, R.id.rl_blood_pressure, R.id.rl_blood_oxygen, R.id.rl_tired, R.id.tv_one_key_measure })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (FLAG_MEASURE){
                    ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
                }else{
                    finish();
                }
                break;
            case R.id.right_img_two:
                ShareUtils.showShareDialog(MeasureActivity.this, root);
                break;
            case R.id.rl_heart_rate:
                if (FLAG_MEASURE){
                    ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
                }else {
                    // Each card opens its detail screen with HrBpOActivity.JUMP_TYPE set to 1 in
                    // the extras.
                    Intent intent_hr = new Intent(mContext, HeartRateActivity.class);
                    Bundle bundle_hr = new Bundle();
                    bundle_hr.putInt(HrBpOActivity.JUMP_TYPE, 1);
                    intent_hr.putExtras(bundle_hr);
                    mContext.startActivity(intent_hr);
                }
                break;
            case R.id.rl_blood_pressure:
                if (FLAG_MEASURE){
                    ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
                }else {
                    Intent intent_bp = new Intent(mContext, BloodPressureActivity.class);
                    Bundle bundle_bp = new Bundle();
                    bundle_bp.putInt(HrBpOActivity.JUMP_TYPE, 1);
                    intent_bp.putExtras(bundle_bp);
                    mContext.startActivity(intent_bp);
                }
                break;
            case R.id.rl_blood_oxygen:
                if (FLAG_MEASURE){
                    ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
                }else {
                    Intent intent_bo = new Intent(mContext, BloodOxActivity.class);
                    Bundle bundle_bo = new Bundle();
                    bundle_bo.putInt(HrBpOActivity.JUMP_TYPE, 1);
                    intent_bo.putExtras(bundle_bo);
                    mContext.startActivity(intent_bo);
                }
                break;
            case R.id.rl_tired:
                if (FLAG_MEASURE){
                    ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
                }else {
                    Intent intent_tired = new Intent(mContext, TireActivity.class);
                    Bundle bundle_t = new Bundle();
                    bundle_t.putInt(HrBpOActivity.JUMP_TYPE, 1);
                    intent_tired.putExtras(bundle_t);
                    mContext.startActivity(intent_tired);
                }
                break;
            case R.id.tv_one_key_measure:
                // Starting needs a connected band; otherwise only a toast is shown and no state
                // changes.
                if (!AppApplication.isConnected) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_link_band), Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled right after the start command, so a second tap cannot
                    // send another start while this one runs.
                    mManager.oneKeyMeasure(1);
                    tv_one_key_measure.setEnabled(false);

                    one_key_view.startRotate();
                    tv_one_key_measure.setText(getText(R.string.measuring));
                    FLAG_MEASURE = true;
                    // The stop is time-based: CLOSE_ONE_KEY_MEASURE fires after
                    // AppApplication.ONCE_KEY_MEASURE_TIME milliseconds no matter when a result
                    // event arrives, so the button stays disabled and FLAG_MEASURE stays true
                    // until then.
                    mHandler.sendEmptyMessageDelayed(CLOSE_ONE_KEY_MEASURE, AppApplication.ONCE_KEY_MEASURE_TIME);

                }
                break;
        }
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case ONE_KEY_MEASURE:
                // A result from the band starts a fresh query; argument 0 selects the branch that
                // also sets the success or fail label. A new task is needed each time because an
                // AsyncTask instance can execute only once.
                new GetDBModelTask().execute(0);
                break;
            case DEVICE_CONNECT_CHANGE:
                // A disconnect during a measurement runs the stop at once and marks the label as
                // failed; a disconnect while idle changes nothing.
                if (!AppApplication.isConnected){
                    if (FLAG_MEASURE){
                        mHandler.sendEmptyMessage(CLOSE_ONE_KEY_MEASURE);
                        tv_one_key_measure.setText(getResources().getString(R.string.measure_fail));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending timeout and the label reset so neither touches the screen after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        mGetDBModelTask.cancel(true);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Queries on a background thread and fills views on the main thread; the Integer given to
     * execute is returned unchanged from doInBackground to choose the branch in onPostExecute.
     */
    class GetDBModelTask extends AsyncTask<Integer, Void, Integer> {
        List<DBModel> dbModels;

        @Override
        protected Integer doInBackground(Integer... params) {
            if (address != null) {
                // Rows for this device stamped before now, newest first; onPostExecute only reads
                // the first row.
                dbModels = DataSupport.where("macAddress = ? and timeInMillis < ?", address, String.valueOf(System.currentTimeMillis())).order("timeInMillis desc").find(DBModel.class);
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // If the view fields are already null (MeasureActivity_ViewBinding.unbind clears
            // them), the result is dropped without touching the UI.
            if (tv_heart_rate == null) {
                return;
            }
            switch (integer) {
                case 1:
                    // With no rows, every reading shows dashes, for example the heart rate label
                    // followed by --bpm.
                    if (dbModels == null || dbModels.size() <= 0) {
                        tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        tv_tired.setText(getResources().getString(R.string.tired) + "--");
                        tv_measure_time.setText("--");
                        break;
                    }
                    DBModel dbModel = dbModels.get(0);
                    if (dbModel == null) {
                        tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        tv_tired.setText(getText(R.string.tired) + "--");
                        tv_measure_time.setText("--");
                        tv_tired.setText(getResources().getString(R.string.tired) + "--");

                    } else {

                        // A zero field counts as not measured and shows dashes: heart rate 72
                        // gives the label then 72bpm, while 0 gives --bpm.
                        if (dbModel.getHeartRate() == 0) {
                            tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        } else {
                            tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + dbModel.getHeartRate() + "bpm");
                        }

                        // Pressure needs both values, so high 120 with low 0 still shows
                        // --/--mmhg.
                        if (dbModel.getBloodPressure_high() == 0 || dbModel.getBloodPressure_low() == 0) {
                            tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        } else {
                            tv_blood_pressure.setText(
                                    getResources().getString(R.string.blood_pressure) + dbModel.getBloodPressure_high() + "/" + dbModel.getBloodPressure_low() + "mmhg");
                        }


                        if (dbModel.getBloodOxygen() == 0) {
                            tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        } else {
                            tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + dbModel.getBloodOxygen() + "%");
                        }
                        if (dbModel.getTiredType() == 0) {
                            tv_tired.setText(getResources().getString(R.string.tired) + "--");
                        } else {
                            // Tired types 1, 2 and 3 map to no, mild and middle tiredness; any
                            // other non-zero value, such as 4 or -1, shows heavy.
                            switch (dbModel.getTiredType()) {
                                case 1:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.no_tired));
                                    break;
                                case 2:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.mild_tired));
                                    break;
                                case 3:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.middle_tired));
                                    break;
                                default:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.heavy_tired));
                                    break;
                            }

                        }

                        // The time shows dashes only when all five fields are zero, so a row
                        // holding only a tired type still shows its time.
                        if (dbModel.getHeartRate()==0&&dbModel.getBloodPressure_high()==0&&dbModel.getBloodPressure_low()==0&&dbModel.getBloodOxygen()==0&&dbModel.getTiredType()==0){
                            tv_measure_time.setText("--");
                        }else {
                            tv_measure_time.setText(DateUtils.getDayHourMinutes(getApplicationContext(),dbModel.getTimeInMillis()));
                        }

                    }
                    break;
                case 0:
                    if (dbModels == null || dbModels.size() <= 0) {
                        tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        tv_tired.setText(getResources().getString(R.string.tired) + "--");
                        tv_measure_time.setText("--");
                        // After a measurement, finding no row at all is shown as a failure on the
                        // button label.
                        tv_one_key_measure.setText(getText(R.string.measure_fail));
                        break;
                    }
                    DBModel dbModel2 = dbModels.get(0);
                    if (dbModel2 == null) {
                        tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        tv_tired.setText(getText(R.string.tired) + "--");
                        tv_measure_time.setText("--");
                        tv_tired.setText(getResources().getString(R.string.tired) + "--");
                        tv_one_key_measure.setText(getText(R.string.measure_fail));
                    } else {

                        if (dbModel2.getHeartRate() == 0) {
                            tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + "--bpm");
                        } else {
                            tv_heart_rate.setText(getResources().getString(R.string.heart_rate) + dbModel2.getHeartRate() + "bpm");
                        }

                        if (dbModel2.getBloodPressure_high() == 0 || dbModel2.getBloodPressure_low() == 0) {
                            tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + "--/--mmhg");
                        } else {
                            tv_blood_pressure.setText(getResources().getString(R.string.blood_pressure) + dbModel2.getBloodPressure_high() + "/" + dbModel2.getBloodPressure_low() + "mmhg");
                        }


                        if (dbModel2.getBloodOxygen() == 0) {
                            tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + "--%");
                        } else {
                            tv_blood_oxygen.setText(getResources().getString(R.string.blood_oxygen) + dbModel2.getBloodOxygen() + "%");
                        }

                        // Unlike the initial-load branch, this branch shows the time whenever a
                        // row exists.
                        tv_measure_time.setText(DateUtils.getDayHourMinutes(getApplicationContext(),dbModel2.getTimeInMillis()));

                        // Success is judged on heart rate, both pressures and oxygen only, not on
                        // tired type. Heart rate 72 with everything else 0 counts as success,
                        // while a row with only a tired type counts as failure.
                        if (dbModel2.getHeartRate() == 0 && dbModel2.getBloodPressure_high() == 0 && dbModel2.getBloodPressure_low() == 0 && dbModel2.getBloodOxygen() == 0) {
                            tv_tired.setText(getResources().getString(R.string.tired) + "--");
                            tv_one_key_measure.setText(getText(R.string.measure_fail));
                        } else {

                            // There is no zero check here, so tired type 0 falls to the default
                            // case and shows the heavy label.
                            switch (dbModel2.getTiredType()) {
                                case 1:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.no_tired));
                                    break;
                                case 2:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.mild_tired));
                                    break;
                                case 3:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.middle_tired));
                                    break;
                                default:
                                    tv_tired.setText(getResources().getString(R.string.tired) + getResources().getString(R.string.heavy_tired));
                                    break;
                            }

                            tv_one_key_measure.setText(getText(R.string.measure_succeed));
                        }

                    }
                    break;

            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (FLAG_MEASURE){
                ToastUtils.showSingleToast(MeasureActivity.this,getResources().getString(R.string.one_key_measuring));
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
