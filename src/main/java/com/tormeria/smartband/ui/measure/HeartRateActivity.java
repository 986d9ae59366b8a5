/*
 * Shows the newest stored heart-rate reading from the band and lets the user start a single or a
 * real-time measurement. On creation it reads the device address from preferences, then
 * GetHeartRateDataTask queries the local database off the main thread and hands a de-duplicated,
 * date-sorted list to buildScrollViewTest, which fills the HRScrollView and the HRView dial.
 * EventBus events reload that list on DB_CHANGE, show live values on HR_CHANGE and reset measuring
 * state when the connection drops. The flags realTimeMeasure and isOnceMeasuring are read by the
 * measure buttons, the chart-tab listener, the handler and onDestroy, and while either is set the
 * chart tabs refuse to open.
 */
package com.tormeria.smartband.ui.measure;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseADActivity;
import com.tormeria.smartband.bean.BloodBen;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.HRModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.widget.RemindActivity;
import com.tormeria.smartband.ui.widget.view.hr_bpo.HRScrollView;
import com.tormeria.smartband.ui.widget.view.hr_bpo.HRView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ShareUtils;
import com.tormeria.smartband.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class HeartRateActivity extends BaseADActivity {
    private TextView ri;
    private TextView zhou;
    private TextView yue;
    private RelativeLayout topbar;
    private HRScrollView scroll;
    private TextView title;
    private View.OnClickListener listener;
    private TextView[] textViews;
    private int item_imageid = 0;
    private boolean one_flag = true;
    private String address;//设备地址
    private View mRootView;
    private CommandManager mManager;
    private boolean realTimeMeasure;//实时测量
    private boolean isOnceMeasuring;//单次测量
    private HRView hrView;
    /**
     * Message code for ending a single measurement; OnceMeasure posts it after
     * AppApplication.HR_MEASURE_TIME, and a disconnect or onDestroy sends it at once.
     */
    private final static int CLOSE_HR_MEASURE = 1;

    /**
     * Created on the main thread, so handleMessage runs there and may touch the scroll view; it
     * sends command 9 with 0, the same type OnceMeasure started with 1, then clears
     * isOnceMeasuring and returns the scroll view to its idle state.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLOSE_HR_MEASURE) {
                mManager.realTimeAndOnceMeasure(9, 0);
                isOnceMeasuring = false;
                scroll.setRealTimeMeasureNotClick(true);
                scroll.stopMeasure();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
        // Posted before register below, so this activity does not receive its own BANNER_DESTROY
        // event.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BANNER_DESTROY));
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mRootView = getWindow().getDecorView().getRootView();
        mManager = CommandManager.getInstance(mContext);
        ADHolder.showInterstitial(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate2;
    }

    private void initView() {
        ri = (TextView) findViewById(R.id.ri);
        zhou = (TextView) findViewById(R.id.zhou);
        yue = (TextView) findViewById(R.id.yue);
        scroll = (HRScrollView) findViewById(R.id.scroll);
        hrView = (HRView) scroll.findViewById(R.id.image);
        title = (TextView) findViewById(R.id.smart_bracelet_title);
        topbar = (RelativeLayout) findViewById(R.id.topbar);
        title.setText(getText(R.string.user_my_heart_rate));
        topbar.setBackgroundColor(0xfff0776e);
        textViews = new TextView[]{ri, zhou, yue};
        //添加图表的监听器
        listener = getOnClickListener();
        this.ri.setOnClickListener(listener);
        this.zhou.setOnClickListener(listener);
        this.yue.setOnClickListener(listener);
        // The address from "device_address_getdata" wins; only when it is empty is
        // "DEVICE_ADDRESS" used, and the result becomes the macAddress filter of the database
        // query.
        address = SPUtils.getString(this, "device_address_getdata", "");
        if ("".equals(address)) {
            address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        }
        initHRView();
    }

    private void initHRView() {
        item_imageid = R.drawable.heart_rate;
        scroll.setTextViewUnit(getResources().getString(R.string.heart_rate_unit));
        // Loads history asynchronously; the result reaches buildScrollViewTest later on the main
        // thread.
        new GetHeartRateDataTask().execute();
        scroll.setButtonClick(new HRScrollView.ButtonClick() {

            @Override
            public void FirstButton() {//单次测量
                // With "remind" unset or true, RemindActivity opens with measure=1 and the
                // measurement starts only from onActivityResult.
                if (SPUtils.getBoolean(mContext, "remind", true)) {
                    Intent intent = new Intent(mContext, RemindActivity.class);
                    intent.putExtra("measure", 1);
                    startActivityForResult(intent, 0);
                } else {
                    OnceMeasure();
                }
            }

            @Override
            public void TWOButton() {//实时测量
                // The default is !realTimeMeasure, so when the key is unset and real-time
                // measuring is already on, the reminder is skipped and the tap goes straight to
                // stopping it.
                boolean remindFlag = SPUtils.getBoolean(mContext, "remind", !realTimeMeasure);
                if (remindFlag) {
                    Intent intent = new Intent(mContext, RemindActivity.class);
                    intent.putExtra("measure", 2);
                    startActivityForResult(intent, 0);
                } else {
                    RealTimeMeasure();
                }
            }
        });
    }

    //实时测量
    private void RealTimeMeasure() {
        // Toggles real-time measuring with command 10 (1 starts, 0 stops); the flag flips only
        // after a command was sent, so while disconnected nothing changes but a toast.
        if (AppApplication.isConnected) {
            if (!realTimeMeasure) {
                mManager.realTimeAndOnceMeasure(10, 1);
                scroll.setRealTimeMeasureText(getResources().getString(R.string.close_real_time_measure));
                scroll.setRealTimeMeasureNotClick(false);
            } else {
                mManager.realTimeAndOnceMeasure(10, 0);
                scroll.setRealTimeMeasureNotClick(true);
                scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
            }
            realTimeMeasure = !realTimeMeasure;
        } else {
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.please_link_band));
        }
    }

    //单次测量
    private void OnceMeasure() {
        if (AppApplication.isConnected) {
            // No check for a running measurement here, so each call posts its own delayed
            // CLOSE_HR_MEASURE message.
            isOnceMeasuring = true;
            mManager.realTimeAndOnceMeasure(9, 1);
            mHandler.sendEmptyMessageDelayed(CLOSE_HR_MEASURE, AppApplication.HR_MEASURE_TIME);//一段时间后关闭测量
            scroll.startMeasure();
        } else {
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.please_link_band));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent mBaseEvent) {
        switch (mBaseEvent.getEventType()) {
            case DB_CHANGE://数据库发生改变
                // Reloads the whole list, which also refreshes the newest value and the dial.
                new GetHeartRateDataTask().execute();
                break;
            case HR_CHANGE: {//心率发送改变
                HRModel mHRModel = (HRModel) mBaseEvent.getmObject();
                int heartRate = mHRModel.getHeartRate();
                scroll.setDataText(String.valueOf(heartRate));
                String measureTime = DateUtils.getDetailTimeFromLong(mHRModel.getTimeInMillis());
                scroll.setMeasureTime(measureTime);
                // Maps bpm onto a 0–180 dial: 150 bpm gives 180 and 75 gives 90; unlike
                // buildScrollViewTest there is no clamp here, so 200 bpm gives 240.
                float endA = 180 * heartRate / 150f;
                hrView.setEndA(endA);
                break;
            }
            case DEVICE_CONNECT_CHANGE://设备连接状态改变
                // Because of else-if, when both flags are set only real-time state is reset; that
                // reset is local, with no command sent to the band.
                if (!AppApplication.isConnected && realTimeMeasure) {
                    realTimeMeasure = false;
                    scroll.setRealTimeMeasureNotClick(true);
                    scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
                } else if (!AppApplication.isConnected && isOnceMeasuring) {
                    mHandler.sendEmptyMessage(CLOSE_HR_MEASURE);
                }
                break;
        }
    }


    /**
     * Expects the list newest first: element 0 becomes the shown value, clamped to 150 so the dial
     * never passes 180 (a stored 172 shows as 150 with the dial at 180). An empty or null list
     * shows dashes and a dial at 0.
     */
    private void buildScrollViewTest(ArrayList<BloodBen> bloodBens) {
        if (bloodBens == null || bloodBens.size() == 0) {
            scroll.setMeasureTime("--");
            scroll.setDataText("--");
            scroll.setNotAvailableDataIsShow(true);
            hrView.setEndA(0);
        } else {
            scroll.setNotAvailableDataIsShow(false);
            BloodBen mBloodBen1 = bloodBens.get(0);
            String data1 = mBloodBen1.getData();
            int value = Integer.valueOf(data1);
            if (value > 150) {
                value = 150;
            }
            String measureTime = mBloodBen1.getDate();
            scroll.setMeasureTime(measureTime);
            scroll.setDataText(String.valueOf(value));
            hrView.setEndA(180 * value / 150f);
        }

        // The first call builds the scroll view with the list and item image; later calls only
        // replace the adapter's data, which is why onDestroy resets one_flag.
        if (one_flag) {
            one_flag = false;
            scroll.setBloodBens(bloodBens);
            scroll.setItemFirstImage(item_imageid);
            scroll.build();
        } else {
            scroll.getRecyAdapt().setBloodBens(bloodBens);
        }

    }


    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a measurement is running, the chart tabs only show a toast and do not
                // navigate.
                if (isOnceMeasuring) {
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.hr_measuring));
                    return;
                }
                if (realTimeMeasure) {
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.hr_real_measuring));
                    return;
                }
                Intent intent = new Intent(HeartRateActivity.this, HrBpOActivity.class);
                Bundle bundle = new Bundle();
                // The extras name the heart-rate page and the tab: 0 for ri, 1 for zhou, 2 for
                // yue.
                bundle.putString(HrBpOActivity.YE, "HR");
                switch (v.getId()) {
                    case R.id.ri:
                        bundle.putInt("fragment", 0);
                        break;
                    case R.id.zhou:
                        bundle.putInt("fragment", 1);
                        break;
                    case R.id.yue:
                        bundle.putInt("fragment", 2);
                        break;
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 2 both start the measurement named by "flag" (1 single, 2 real-time;
        // the default 0 starts nothing); code 2 also stores remind=false so later taps skip
        // RemindActivity.
        if (resultCode == 1) {
            int flag = data.getIntExtra("flag", 0);
            switch (flag) {
                case 1:
                    OnceMeasure();
                    break;
                case 2:
                    RealTimeMeasure();
                    break;
            }
        } else if (resultCode == 2) {
            int flag = data.getIntExtra("flag", 0);
            switch (flag) {
                case 1:
                    OnceMeasure();
                    break;
                case 2:
                    RealTimeMeasure();
                    break;
            }
            SPUtils.putBoolean(mContext, "remind", false);
        }
    }

    @OnClick({R.id.left_image, R.id.smart_bracelet_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.smart_bracelet_share:
                ShareUtils.showShareDialog(this, mRootView);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that a later build creates the scroll view again instead of only swapping data.
        one_flag = true;
        // Real-time measuring is switched off on the band so a reopened screen matches its state.
        if (realTimeMeasure) {
            mManager.realTimeAndOnceMeasure(10, 0);
            realTimeMeasure = false;
        }
        // The pending delayed stop is removed and replaced by an immediate one, so the band gets a
        // single stop command for the running single measurement.
        if (isOnceMeasuring) {
            mHandler.removeMessages(CLOSE_HR_MEASURE);
            mHandler.sendEmptyMessage(CLOSE_HR_MEASURE);
        }
        // Unregistering last keeps event handling active until the measuring state above has been
        // torn down.
        EventBus.getDefault().unregister(this);
    }

    class GetHeartRateDataTask extends AsyncTask<Void, Void, ArrayList<BloodBen>> {

        @Override
        protected ArrayList<BloodBen> doInBackground(Void... voids) {
            // Selects this device's rows with a timestamp before now and a non-zero heart rate,
            // newest first.
            List<DBModel> list = DataSupport.where("macAddress = ? and timeInMillis < ? and heartRate != 0", address, String.valueOf(System.currentTimeMillis())).order("timeInMillis desc").find(DBModel.class);
            ArrayList<BloodBen> bloodBens = new ArrayList<>();
            for (DBModel mDBModel : list) {
                BloodBen mBloodBen = new BloodBen();
                // Stores the rate as text and the time as a formatted string; buildScrollViewTest
                // parses the text back into an int.
                mBloodBen.setData("" + mDBModel.getHeartRate());
                mBloodBen.setDate(DateUtils.getDetailTimeFromLong(mDBModel.getTimeInMillis()));
                bloodBens.add(mBloodBen);
            }
            return bloodBens;
        }

        @Override
        protected void onPostExecute(ArrayList<BloodBen> bloodBens) {
            // Duplicates, as judged by BloodBen's equals and hashCode, are dropped here; the set
            // loses the query's order, so the list is sorted again below.
            Set<BloodBen> set = new HashSet<>();
            set.addAll(bloodBens);
            final ArrayList<BloodBen> biparitionList = new ArrayList<>();
            biparitionList.addAll(set);
            Collections.sort(biparitionList, new Comparator<BloodBen>() {//时间降序排序
                @Override
                public int compare(BloodBen o1, BloodBen o2) {
                    // Compares the formatted date strings, so the descending order follows their
                    // text.
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
            buildScrollViewTest(biparitionList);
            super.onPostExecute(biparitionList);
        }
    }
}
