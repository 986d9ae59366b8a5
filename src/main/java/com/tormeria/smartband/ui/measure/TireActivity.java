/*
 * Shows the band's fatigue reading: on open, a background task loads the stored fatigue records
 * for the current device address and fills the scroll view's history list, the newest label, the
 * measure time and the circular progress. A measure tap works only while the band is connected. It
 * computes a value from the current hour and the stored step count, saves it at once as a DBModel
 * row, locks the UI, and after a fixed delay reloads the records through the handler. The day,
 * week and month labels open HrBpOActivity on the matching tab, except while a measurement is
 * running.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.BloodBen;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.widget.view.CircleView;
import com.tormeria.smartband.ui.widget.view.hr_bpo.TiredScrollView;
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

public class TireActivity extends BaseActivity2 {

    @BindView(R.id.scroll)
    TiredScrollView scrollViewTired;
    @BindView(R.id.circle_tired_progress)
    CircleView circle_tired_progress;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.time_a)
    TextView time_a;
    @BindView(R.id.button1)
    TextView button1;

    /**
     * How long the measuring UI stays locked before the handler reloads the records and re-enables
     * the button.
     */
    private static final long TIRED_MEASURE_TIME = 30 * 1000;
    private static final int CLOSE_TIRED_MEASURE = 1;
    private Fragment fragment_day, fragment_week, fragment_month;
    private TextView ri;
    private TextView zhou;
    private TextView yue;
    private TextView title;
    private int ye_fragment;
    //第二级页面的方式
    private int type;
    private View mRootView;
    private RelativeLayout root;
    private RelativeLayout topbar;
    private TextView[] textViews;
    private View.OnClickListener listener;
    private String address;
    private boolean FLAG_ONCLICK = false;
    private boolean isLoadingData = true;
    /**
     * True from a measure tap until the delayed reload; while set, the day, week and month
     * listener refuses to navigate and shows a toast instead.
     */
    private boolean isClickStartMeasure;
    private GetTiredDataTask mGetTiredDataTask;
    /**
     * Runs on the main thread when the delayed CLOSE_TIRED_MEASURE message arrives, so the reload
     * and the UI reset happen only after the measurement window.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLOSE_TIRED_MEASURE) {
                // A fresh task is created because an AsyncTask instance can be executed only once.
                new GetTiredDataTask().execute();
                scrollViewTired.setMeasuerUI(false);
                button1.setEnabled(true);
                isClickStartMeasure = false;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_tire;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.tired_bg));
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mRootView = getWindow().getDecorView().getRootView();
        // Falls back to 0 when the launching intent carries no jump type.
        type = getIntent().getIntExtra(HrBpOActivity.JUMP_TYPE, 0);
        ADHolder.showInterstitial(this);
        initVeiw();
    }

    private void initVeiw(){
        ri = (TextView) findViewById(R.id.ri);
        zhou = (TextView) findViewById(R.id.zhou);
        yue = (TextView) findViewById(R.id.yue);
        title = (TextView) findViewById(R.id.smart_bracelet_title);
        root = (RelativeLayout) findViewById(R.id.root);
        title.setText(getText(R.string.tired_title));

        topbar = (RelativeLayout) findViewById(R.id.topbar);
        topbar.setBackgroundResource(R.color.tired_bg);
        listener = getOnClickListener();
        textViews = new TextView[]{ri, zhou, yue};
        ri.setOnClickListener(listener);
        zhou.setOnClickListener(listener);
        yue.setOnClickListener(listener);
        // Saving and querying use this address; it falls back to the DEVICE_ADDRESS preference
        // when the first key is missing or empty.
        address = SPUtils.getString(this, "device_address_getdata", "");
        if ("".equals(address)) {
            address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        }
        iniTiredView();
    }

    private void iniTiredView(){
        scrollViewTired.setItemFirstImage(R.drawable.icon_home_tired);
        // The first load is kept in a field so onDestroy can cancel it.
        mGetTiredDataTask = new GetTiredDataTask();
        mGetTiredDataTask.execute();
        scrollViewTired.setButtonClick(new TiredScrollView.ButtonClick() {
            @Override
            public void FirstButton() {
                // Without a connected band only a toast is shown and nothing is saved.
                if (!AppApplication.isConnected) {
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.please_link_band));
                } else {
                    isClickStartMeasure = true;
                    scrollViewTired.setMeasuerUI(true);
                    button1.setEnabled(false);
                    int tiredType;
                    long currentTime = System.currentTimeMillis();
                    int hour = DateUtils.getHourFromLong(currentTime);
                    StepAndSleepModel model = StepAndSleepModel.findFirst(StepAndSleepModel.class);
                    int stepCount = 0;
                    if (model != null) {
                        stepCount = model.getStepCount();
                    }
                    int time;
                    // The hour sets a base offset: 6 to 10 gives 1, 11 to 17 gives 10, 18 to 23
                    // gives 20, and 0 to 5 gives 30.
                    if (hour >= 6 && hour < 11) {
                        time = 1;
                    } else if (hour >= 11 && hour < 18) {
                        time = 10;
                    } else if (hour >= 18 && hour < 24) {
                        time = 20;
                    } else {
                        time = 30;
                    }
                    DBModel dbModel = new DBModel();
                    // The cast binds before the division, so the square root is truncated and then
                    // halved by integer division; for example, at 20:00 with 2500 steps the value
                    // is 20 + 50/2 = 45, and with no step record it is just the hour offset.
                    tiredType = time + (int) Math.sqrt(stepCount) / 2;
                    dbModel.setTiredValue(tiredType);
                    // The value maps to types 1 to 4 for below 30, 30 to 59, 60 to 79, and 80 and
                    // up; the example value 45 becomes type 2.
                    if (tiredType < 30) {
                        dbModel.setTiredType(1);
                    } else if (tiredType >= 30 && tiredType < 60) {
                        dbModel.setTiredType(2);
                    } else if (tiredType >= 60 && tiredType < 80) {
                        dbModel.setTiredType(3);
                    } else {
                        dbModel.setTiredType(4);
                    }
                    dbModel.setTimeInMillis(currentTime);
                    dbModel.setMacAddress(address);
                    // The row is saved right away; the delay below only controls when it is read
                    // back and shown.
                    if (dbModel.save()) {
                        Log.d("lq", "save success");
                    }
                    mHandler.sendEmptyMessageDelayed(CLOSE_TIRED_MEASURE, TIRED_MEASURE_TIME);
                }
            }
        });
    }

    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is blocked while a measurement is in progress.
                if (isClickStartMeasure){
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.tired_measuring));
                    return;
                }
                Intent intent = new Intent(TireActivity.this, HrBpOActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(HrBpOActivity.YE, "tired");
                // An id other than the three labels leaves the fragment extra unset.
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

    @OnClick({R.id.left_image, R.id.smart_bracelet_share})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
            case R.id.smart_bracelet_share:
                ShareUtils.showShareDialog(this, root);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending CLOSE_TIRED_MEASURE so the reload cannot touch views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mGetTiredDataTask.cancel(true);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads every stored fatigue record for the device address off the main thread and turns each
     * one into a display label and a formatted time.
     */
    class GetTiredDataTask extends AsyncTask<Void, Void, ArrayList<BloodBen>> {
        /**
         * Value of the newest record, which drives the progress circle; it stays 0 when no record
         * matches.
         */
        int tiredValue;
        @Override
        protected ArrayList<BloodBen> doInBackground(Void... params) {
            long currentTime = System.currentTimeMillis();
            // Takes only rows with a nonzero fatigue value and a time up to now, ordered newest
            // first, so index 0 is the latest measurement.
            List<DBModel> dbModels = DataSupport.where("macAddress = ? and timeInMillis <= ? and tiredValue != 0", address,
                    String.valueOf(currentTime))
                    .order("timeInMillis desc")
                    .find(DBModel.class);
            ArrayList<BloodBen> bloodBens = new ArrayList<>();
            if (dbModels != null && dbModels.size() != 0){
                tiredValue = dbModels.get(0).getTiredValue();
            }
            for (DBModel model : dbModels) {
                BloodBen bloodBen = new BloodBen();
                int type = model.getTiredType();
                // Any type other than 1, 2 or 3 shows the heavy label.
                if (type == 1){
                    bloodBen.setData(getResources().getString(R.string.no_tired));
                }else if (type == 2){
                    bloodBen.setData(getResources().getString(R.string.mild_tired));
                }else if (type == 3){
                    bloodBen.setData(getResources().getString(R.string.middle_tired));
                }else {
                    bloodBen.setData(getResources().getString(R.string.heavy_tired));
                }
                bloodBen.setDate(DateUtils.getDetailTimeFromLong(model.getTimeInMillis()));
                bloodBens.add(bloodBen);
            }
            return bloodBens;
        }

        @Override
        protected void onPostExecute(ArrayList<BloodBen> bloodBens) {
            // Removes duplicates as BloodBen's equality defines them; the HashSet loses the query
            // order, so the list is sorted again below.
            Set<BloodBen> hs = new HashSet<>();
            hs.addAll(bloodBens);
            ArrayList<BloodBen> computers = new ArrayList<>();
            computers.addAll(hs);
            Collections.sort(computers, new Comparator<BloodBen>() {
                @Override
                public int compare(BloodBen o1, BloodBen o2) {
                    // Sorts descending by the date string, so index 0 is the entry shown as the
                    // latest.
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
            isLoadingData = false;
            // With an empty list the no-data placeholder is shown and the label and measure time
            // keep their previous text.
            if (computers.size() > 0){
                BloodBen tired = computers.get(0);
                data.setText(tired.getData());
                String time = tired.getDate();
                scrollViewTired.setMeasureTime(time);
                scrollViewTired.setNotAvailableDataIsShow(false);
            }else {
                scrollViewTired.setNotAvailableDataIsShow(true);
            }
            circle_tired_progress.setPercent(tiredValue);
            scrollViewTired.setBloodBens(computers);
            scrollViewTired.build();
            super.onPostExecute(computers);
        }
    }
}
