/*
 * Shows the latest blood pressure reading from a band, the reading history, and controls to start
 * a single or real-time measurement. A background task reads stored readings for the device
 * address and fills the scroll view and gauge, and it runs again on each DB_CHANGE event.
 * Measurement buttons may first open RemindActivity, and its result then starts the measurement.
 * The flags realTimeMeasure and isOnceMeasuring are shared by the buttons, the event handler, the
 * tab clicks and onDestroy, and the band is told to stop whichever measurement is active when the
 * screen closes.
 */
package com.tormeria.smartband.ui.measure;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.BloodBen;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.BPModel;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.widget.RemindActivity;
import com.tormeria.smartband.ui.widget.view.hr_bpo.BPScrollView;
import com.tormeria.smartband.ui.widget.view.hr_bpo.BPView;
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

public class BloodPressureActivity extends BaseActivity2 {
    private static final int CLOSE_BP_MEASURE = 1;

    private String address;
    /**
     * True until the first buildScrollViewTest call has built the scroll view; later calls only
     * swap the adapter's data.
     */
    private boolean one_flag = true;
    private BPScrollView scroll;
    private TextView ri, zhou, yue;
    private TextView[] textViews;
    private RelativeLayout topbar;
    private TextView title;

    private int type;
    private View.OnClickListener listener;
    private BPView bpView;
    private int item_imageid = 0;
    private CommandManager mManager;
    private View mRootView;

    /**
     * 血压实时测量是否被打开
     */
    private boolean realTimeMeasure;
    /**
     * Ends a single measurement by sending code 0x21 with 0 (OnceMeasure sent it with 1), clearing
     * isOnceMeasuring and resetting the scroll view's measuring state. OnceMeasure queues it with
     * a delay, and a disconnect or onDestroy sends it at once.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==CLOSE_BP_MEASURE){
                mManager.realTimeAndOnceMeasure(0x21,0);
                isOnceMeasuring = false;
                scroll.stopMeasure();
                scroll.setRealTimeMeasureNotClick(true);
            }
        }
    };
    /**
     * Set by OnceMeasure and cleared only when CLOSE_BP_MEASURE is handled; while true, the tab
     * clicks are refused.
     */
    private boolean isOnceMeasuring;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
        super.onCreate(savedInstanceState);
        mRootView = getWindow().getDecorView().getRootView();
        type = getIntent().getIntExtra(HrBpOActivity.JUMP_TYPE, 0);
        mManager = CommandManager.getInstance(mContext);
        // Registration lets onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ADHolder.showInterstitial(this);
        init();

    }

    private void init() {
        ri = (TextView) findViewById(R.id.ri);
        zhou = (TextView) findViewById(R.id.zhou);
        yue = (TextView) findViewById(R.id.yue);
        title = (TextView) findViewById(R.id.smart_bracelet_title);
        scroll = (BPScrollView) findViewById(R.id.scroll);
        /**
         * 拿到血压
         */
        bpView = (BPView) scroll.findViewById(R.id.image);
        topbar = (RelativeLayout) findViewById(R.id.topbar);
        topbar.setBackgroundColor(0xfff0776e);
        title.setText(getText(R.string.blood_pressure_title));
        textViews = new TextView[]{ri, zhou, yue};
        listener = getOnClickListener();
        ri.setOnClickListener(listener);
        zhou.setOnClickListener(listener);
        yue.setOnClickListener(listener);
        // The address picks which stored readings the query in GetBloodPressureDataTask loads.
        // "device_address_getdata" is tried first, then "DEVICE_ADDRESS"; if both are empty, the
        // query matches an empty macAddress.
        address = SPUtils.getString(BloodPressureActivity.this, "device_address_getdata", "");
        if ("".equals(address)) {
            address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        }
        initBPView();
    }

    private void initBPView() {
        item_imageid = R.drawable.blood_pressure;
        new GetBloodPressureDataTask().execute();
        scroll.setOnClickItem(new BPScrollView.RecyAdapt.OnClickListener() {
            @Override
            public void onClick(BloodBen demoBen) {
            }
        });
        scroll.setButtonClick(new BPScrollView.ButtonClick() {
            @Override
            public void FirstButton() {
                boolean b = SPUtils.getBoolean(mContext, "remind", true);
                if (b) {
                    Intent intent = new Intent(mContext, RemindActivity.class);
                    intent.putExtra("measure", 1);
                    startActivityForResult(intent, 0);
                } else {
                    OnceMeasure();
                }
            }

            @Override
            public void TWOButton() {
                // When the "remind" key has never been stored, the reminder appears only when
                // real-time measuring is about to be switched on, not when it is switched off.
                boolean b = SPUtils.getBoolean(mContext, "remind", !realTimeMeasure);
                if (b) {
                    Intent intent = new Intent(mContext, RemindActivity.class);
                    intent.putExtra("measure", 2);
                    startActivityForResult(intent, 0);
                } else {
                    RealTimeMeasure();
                }

            }
        });
    }

    /**
     * 血压实时测量
     */
    private void RealTimeMeasure() {
        // When the band is not connected, only a toast is shown and realTimeMeasure keeps its
        // value.
        if (!AppApplication.isConnected) {
            ToastUtils.showSingleToast(mContext,getResources().getString(R.string.please_link_band));
            return;
        }
        if (!realTimeMeasure) {
            mManager.realTimeAndOnceMeasure(0x22, 1);
            scroll.setRealTimeMeasureText(getResources().getString(R.string.close_real_time_measure));
            scroll.setRealTimeMeasureNotClick(false);

        } else {
            mManager.realTimeAndOnceMeasure(0x22, 0);
            scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
            scroll.setRealTimeMeasureNotClick(true);

        }
        // The flag flips only after the command and the button text have been set, so each branch
        // above reads the old state.
        realTimeMeasure = !realTimeMeasure;
    }

    private void OnceMeasure() {
        if (!AppApplication.isConnected) {
            ToastUtils.showSingleToast(mContext,getResources().getString(R.string.please_link_band));
            return;
        }
        isOnceMeasuring = true;
        scroll.startMeasure();
        mManager.realTimeAndOnceMeasure(0x21, 1);
        // The delayed message ends the measurement after AppApplication.BP_MEASURE_TIME even if no
        // reading arrives.
        mHandler.sendEmptyMessageDelayed(CLOSE_BP_MEASURE, AppApplication.BP_MEASURE_TIME);
    }

    /**
     * Expects a list sorted newest first, so index 0 is the latest reading, stored as "high/low"
     * text. For a null or empty list, a and b stay 0, so the gauge drops to zero and dashes are
     * shown.
     */
    private void buildScrollViewTest(ArrayList<BloodBen> demoBens) {
        int a = 0, b = 0;
        if (demoBens != null && demoBens.size() != 0) {
            scroll.setNotAvailableDataIsShow(false);
            BloodBen bloodBen = demoBens.get(0);
            String data = bloodBen.getData();
            String[] split = data.split("\\/");
            a = Integer.valueOf(split[0]);
            b = Integer.valueOf(split[1]);
            scroll.setMeasureTime(bloodBen.getDate());
            scroll.setDataText(a + "/" + b);

        } else {
            scroll.setMeasureTime("--");
            scroll.setDataText("--/--");
            scroll.setNotAvailableDataIsShow(true);
        }
        // Scales a reading onto the gauge at 180 per 200. For example, 120/80 gives endA 108.0 and
        // endB 72.0.
        bpView.setEndA(a * 180 / 200f);
        bpView.setEndB(b * 180 / 200f);

        if (one_flag) {
            one_flag = false;
            scroll.setBloodBens(demoBens);
            scroll.setItemFirstImage(item_imageid);
            // This branch runs once; later refreshes, such as those after DB_CHANGE, only hand the
            // new list to the existing adapter.
            scroll.build();

        } else {
            scroll.getRecyAdapt().setBloodBens(demoBens);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {

            case DB_CHANGE:
                new GetBloodPressureDataTask().execute();
                break;
            case BP_CHANGE:
                // A live reading updates only the text and the gauge; the history list refreshes
                // when a DB_CHANGE event arrives.
                BPModel bpModel = (BPModel) event.getmObject();
                int bloodPressure_high = bpModel.getBloodPressure_high();
                int bloodPressure_low = bpModel.getBloodPressure_low();
                long timeInMillis = bpModel.getTimeInMillis();
                scroll.setMeasureTime(DateUtils.getDetailTimeFromLong(timeInMillis));
                scroll.setDataText(bloodPressure_high + "/" + bloodPressure_low);
                bpView.setEndA(bloodPressure_high * 180 / 200f);
                bpView.setEndB(bloodPressure_low * 180 / 200f);
                break;
            case DEVICE_CONNECT_CHANGE:
                // On disconnect during real-time measuring, only the local flag and the button are
                // reset, and no stop command is sent. The once-measure check runs only when this
                // first condition is false.
                if (!AppApplication.isConnected && realTimeMeasure) {
                    realTimeMeasure = false;
                    scroll.setRealTimeMeasureNotClick(true);
                    scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
                }else {
                    if (!AppApplication.isConnected && isOnceMeasuring){
                        mHandler.sendEmptyMessage(CLOSE_BP_MEASURE);
                    }
                }
                break;
        }

    }

    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving for the history screen is refused while either measurement is running.
                if (isOnceMeasuring){
                    ToastUtils.showSingleToast(mContext,getResources().getString(R.string.bp_measuring));
                    return;
                }
                if (realTimeMeasure){
                    ToastUtils.showSingleToast(mContext,getString(R.string.bp_real_measuring));
                    return;
                }
                Intent i = new Intent(BloodPressureActivity.this, HrBpOActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(HrBpOActivity.YE, "BP");
                // The tapped tab picks the fragment index 0, 1 or 2 that HrBpOActivity receives,
                // along with YE set to "BP".
                switch (view.getId()) {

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
                i.putExtras(bundle);
                startActivity(i);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RemindActivity answers with result 1 or 2 and a "flag" of 1 (single) or 2 (real-time),
        // matching the "measure" extra sent to it. Any other flag starts nothing.
        if (resultCode == 1) {
            Log.i("aaa", "我知道了");
            int i = data.getIntExtra("flag", 0);
            Log.i("aaa", i + "--");
            switch (i) {
                case 1:
                    OnceMeasure();
                    break;

                case 2:
                    RealTimeMeasure();
                    break;
            }
        } else if (resultCode == 2) {
            Log.i("aaa", "不再提醒");
            int i = data.getIntExtra("flag", 0);
            Log.i("aaa", i + "--");
            switch (i) {
                case 1:
                    OnceMeasure();

                    break;

                case 2:
                    RealTimeMeasure();

                    break;
            }
            // Result 2 also stores remind=false, so later taps on both buttons skip
            // RemindActivity.
            SPUtils.putBoolean(mContext, "remind", false);
        }
    }

    @OnClick({R.id.left_image, R.id.smart_bracelet_share})
    public void onClick(View view) {
        switch (view.getId()) {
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
        // Leaves one_flag set for a fresh build of the scroll view.
        one_flag = true;
        if (realTimeMeasure) {
            mManager.realTimeAndOnceMeasure(0x22, 0);
        }
        if (isOnceMeasuring){
            // The pending delayed close is removed and sent at once, so the stop command goes out
            // now rather than after the timer.
            mHandler.removeMessages(CLOSE_BP_MEASURE);
            mHandler.sendEmptyMessage(CLOSE_BP_MEASURE);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure;
    }

    class GetBloodPressureDataTask extends AsyncTask<Void, Void, ArrayList<BloodBen>> {
        @Override
        protected ArrayList<BloodBen> doInBackground(Void... voids) {
            // Loads readings for this device that are older than now and have both values
            // non-zero, newest first.
            List<DBModel> bpHistoryModels = DataSupport.where("macAddress = ? and timeInMillis < ? and bloodPressure_low != 0 and bloodPressure_high != 0", address, String.valueOf(System.currentTimeMillis()))
                    .order("timeInMillis desc")
                    .find(DBModel.class);
            ArrayList<BloodBen> bens = new ArrayList<>();

            for (DBModel model :bpHistoryModels){
                BloodBen demoBen = new BloodBen();
                demoBen.setData(model.getBloodPressure_high()+"/"+model.getBloodPressure_low());
                demoBen.setDate(DateUtils.getDetailTimeFromLong(model.getTimeInMillis()));
                demoBen.setIsPrivate(model.isOpenBPReference());
                bens.add(demoBen);
            }

            return bens;
        }

        @Override
        protected void onPostExecute(ArrayList<BloodBen> demoBens) {
            // The HashSet drops entries that BloodBen's equals treats as equal but loses the query
            // order, so the list is sorted again. The sort compares the formatted date strings in
            // reverse, so the newest first holds only while that format orders like time.
            Set treeSet = new HashSet();
            treeSet.addAll(demoBens);
            ArrayList bensForSort = new ArrayList();
            bensForSort.addAll(treeSet);
            Collections.sort(bensForSort, new Comparator<BloodBen>() {
                @Override
                public int compare(BloodBen lhs, BloodBen rhs) {
                    return rhs.getDate().compareTo(lhs.getDate());
                }
            });

            buildScrollViewTest(bensForSort);
            super.onPostExecute(bensForSort);
        }
    }
}
