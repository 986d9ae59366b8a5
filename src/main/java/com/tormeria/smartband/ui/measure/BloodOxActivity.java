/*
 * Shows blood-oxygen readings for the saved band address and lets the user take new ones. A
 * background task loads stored rows, then removes duplicates and sorts them; the newest value
 * drives the half-circle gauge and the full list fills BOScrollView. Two measurement modes are
 * sent through CommandManager: a single measurement that a delayed Handler message ends, and a
 * real-time on/off toggle. Either mode may first pass through RemindActivity and then resume in
 * onActivityResult. EventBus events reload data, update the gauge live, or reset state on
 * disconnect, and onDestroy stops whatever is still running.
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
import com.tormeria.smartband.model.BOModel;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.widget.RemindActivity;
import com.tormeria.smartband.ui.widget.view.hr_bpo.BOScrollView;
import com.tormeria.smartband.ui.widget.view.hr_bpo.BOView;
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

public class BloodOxActivity extends BaseActivity2 {

    private TextView ri, zhou, yue, title;
    private RelativeLayout topbar;
    private View.OnClickListener listener;
    private int type;
    private static final int CLOSE_BO_MEASURE = 1;
    private TextView[] textViews;
    private BOView boView;
    private BOScrollView scroll;
    private int item_imageid = 0;
    private boolean one_flag = true;
    //单次测量
    private boolean isOnceMeasuring;
    //是否开启实时测量
    private boolean realTimeMeasure;
    private CommandManager mManager;
    private List<DBModel> dbModels;
    private String address;
    private View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
        super.onCreate(savedInstanceState);
        ADHolder.showInterstitial(this);
        mRootView = getWindow().getDecorView().getRootView();
        type = getIntent().getIntExtra(HrBpOActivity.JUMP_TYPE, 0);
        mManager = CommandManager.getInstance(mContext);
        // Events arrive in onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        ri = (TextView) findViewById(R.id.ri);
        zhou = (TextView) findViewById(R.id.zhou);
        yue = (TextView) findViewById(R.id.yue);
        title = (TextView) findViewById(R.id.smart_bracelet_title);
        scroll = (BOScrollView) findViewById(R.id.scroll);
        boView = (BOView) scroll.findViewById(R.id.image);
        topbar = (RelativeLayout) findViewById(R.id.topbar);
        topbar.setBackgroundColor(0xfff0776e);
        title.setText(getText(R.string.blood_oxygen_title));
        textViews = new TextView[]{ri, zhou, yue};
        listener = getOnClickListener();
        ri.setOnClickListener(listener);
        zhou.setOnClickListener(listener);
        yue.setOnClickListener(listener);
        // Falls back to the "DEVICE_ADDRESS" key only when the first key holds no value; the query
        // in GetBloodOxygenDataTask filters on this address.
        address = SPUtils.getString(this, "device_address_getdata", "");
        if ("".equals(address)) {
            address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        }
        initBOView();
    }

    private void initBOView() {
        item_imageid = R.drawable.blood_oxygen;
        //设置textview单位
        scroll.setTextViewUnit("%");
        // The query finishes later; onPostExecute then calls buildScrollViewTest on the main
        // thread.
        new GetBloodOxygenDataTask().execute();
        scroll.setButtonClick(new BOScrollView.ButtonClick() {
            //单次测量
            @Override
            public void FirstButton() {
                // The default is true, so the reminder screen shows until "remind" is saved as
                // false in onActivityResult.
                if (SPUtils.getBoolean(mContext, "remind", true)) {
                    Intent intent = new Intent(mContext, RemindActivity.class);
                    intent.putExtra("measure", 1);
                    startActivityForResult(intent, 0);
                } else {
                    OnceMeasure();
                }
            }

            //实时测量
            @Override
            public void TWOButton() {
                // The default depends on state: when "remind" was never saved, starting real-time
                // shows the reminder, but stopping it (realTimeMeasure true) toggles at once.
                if (SPUtils.getBoolean(mContext, "remind", !realTimeMeasure)) {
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
     * Command 18 with 1 starts real-time measuring and with 0 stops it. The flag flips only after
     * a command is sent, so a disconnected band leaves the state unchanged.
     */
    private void RealTimeMeasure() {
        if (!AppApplication.isConnected) {
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.please_link_band));
            return;
        }
        if (!realTimeMeasure) {
            mManager.realTimeAndOnceMeasure(18, 1);
            scroll.setRealTimeMeasureText(getResources().getString(R.string.close_real_time_measure));
            scroll.setRealTimeMeasureNotClick(false);
        } else {
            mManager.realTimeAndOnceMeasure(18, 0);
            scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
            scroll.setRealTimeMeasureNotClick(true);

        }
        realTimeMeasure = !realTimeMeasure;
    }

    /**
     * Command 17 with 1 starts a single measurement. isOnceMeasuring blocks the day/week/month
     * links until the handler sends 17 with 0 after BO_MEASURE_TIME.
     */
    private void OnceMeasure() {
        if (!AppApplication.isConnected) {
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.please_link_band));
            return;
        }
        isOnceMeasuring = true;
        scroll.startMeasure();
        mManager.realTimeAndOnceMeasure(17, 1);
        mHandler.sendEmptyMessageDelayed(CLOSE_BO_MEASURE, AppApplication.BO_MEASURE_TIME);
    }

    /**
     * Ends a single measurement. It is reached from the timeout, from a disconnect in
     * onEventMainThread, and from onDestroy, so all three share the same cleanup.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLOSE_BO_MEASURE) {
                mManager.realTimeAndOnceMeasure(17, 0);
                isOnceMeasuring = false;
                scroll.stopMeasure();
                scroll.setRealTimeMeasureNotClick(true);
            }
        }
    };

    /**
     * Expects the list newest first, because index 0 feeds the gauge and the time and value texts;
     * an empty or null list shows "--" and a zero arc.
     */
    private void buildScrollViewTest(ArrayList<BloodBen> beanList) {

        if (beanList == null || beanList.size() == 0) {
            scroll.setMeasureTime("--");
            scroll.setDataText("--");
            scroll.setNotAvailableDataIsShow(true);
            boView.setEndA(0);
        } else {
            //如果有数据就called NotAvailableDataIsShow();
            scroll.setNotAvailableDataIsShow(false);
            BloodBen bloodBen = beanList.get(0);
            //圆弧
            int bloodData = Integer.valueOf(bloodBen.getData()) < 80 ? 80 : (Integer.valueOf(bloodBen.getData()) > 100 ? 100 : Integer.valueOf(bloodBen.getData()));
            scroll.setMeasureTime(bloodBen.getDate());
            scroll.setDataText(bloodBen.getData() + "%");
            boView.setEndA((float) (bloodData - 80) * 180 / (float) 20);
        }
        // Only the first call builds the scroll view; later reloads (DB_CHANGE) just replace the
        // adapter's list.
        if (one_flag) {
            one_flag = false;
            scroll.setBloodBens(beanList);
            scroll.setItemFirstImage(item_imageid);
            scroll.build();
        } else {
            scroll.getRecyAdapt().setBloodBens(beanList);
        }
    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case DEVICE_CONNECT_CHANGE:
                // Real-time is checked first. Its flag and button are reset without sending 18/0,
                // and a single measurement is closed only when real-time was not on.
                if (!AppApplication.isConnected && realTimeMeasure) {
                    realTimeMeasure = false;
                    scroll.setRealTimeMeasureNotClick(true);
                    scroll.setRealTimeMeasureText(getResources().getString(R.string.real_time_measure));
                } else if (!AppApplication.isConnected && isOnceMeasuring) {
                    mHandler.sendEmptyMessage(CLOSE_BO_MEASURE);
                }
                break;
            // Reloads the whole list from the database.
            case DB_CHANGE:
                new GetBloodOxygenDataTask().execute();
                break;
            case BO_CHANGE:
                BOModel model = (BOModel) baseEvent.getmObject();
                int boValue = model.getBloodOxygen();
                scroll.setMeasureTime(DateUtils.getDetailTimeFromLong(model.getTimeInMillis()));
                scroll.setDataText(String.valueOf(boValue) + "%");
                // Uses the raw live reading without the 80..100 clamp applied in
                // buildScrollViewTest; 90 gives (90-80)*180/20 = 90.
                boView.setEndA((float) (boValue - 80) * 180 / (float) 20);
                break;
        }
    }

    /**
     * Shared by the day, week and month tabs. Any of them is refused while a measurement runs;
     * otherwise it opens HrBpOActivity with YE "BO" and "fragment" 0, 1 or 2 for ri, zhou or yue.
     */
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnceMeasuring) {
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.bo_measuring));
                    return;
                }
                if (realTimeMeasure) {
                    ToastUtils.showSingleToast(mContext, getResources().getString(R.string.bo_real_measuring));
                    return;
                }
                Intent intent = new Intent(BloodOxActivity.this, HrBpOActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(HrBpOActivity.YE, "BO");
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


    /**
     * Result 1 (acknowledged) and result 2 (don't remind again) both start the mode named by
     * "flag", 1 for single and 2 for real-time. Only result 2 also saves remind=false, so later
     * taps skip RemindActivity. Any other result code, such as 0 when the screen is backed out of,
     * starts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            //      我知道了
            Log.i("aaa", "我知道了");
            int flag = data.getIntExtra("flag", 0);
            Log.i("aaa", flag + "--");
            if (flag == 1) {
//                单次测量
                OnceMeasure();
            } else if (flag == 2) {
//                实时测量
                RealTimeMeasure();
            }
        } else if (resultCode == 2) {
//           不再提醒
            Log.i("aaa", "不再提醒");

            int flag = data.getIntExtra("flag", 0);
            Log.i("aaa", flag + "--");
            if (flag == 1) {
                OnceMeasure();
            } else if (flag == 2) {
                RealTimeMeasure();
            }

            SPUtils.putBoolean(mContext, "remind", false);
        }
    }

    /**
     * Wired up by BloodOxActivity_ViewBinding, which adds debouncing.
     */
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
        one_flag = true;
        // Real-time measuring is stopped directly. A single measurement has its pending timeout
        // removed and is closed at once through the handler, so 17/0 is still sent.
        if (realTimeMeasure) {
            mManager.realTimeAndOnceMeasure(18, 0);
        }
        if (isOnceMeasuring) {
            mHandler.removeMessages(CLOSE_BO_MEASURE);
            mHandler.sendEmptyMessage(CLOSE_BO_MEASURE);
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_ox;
    }

    /**
     * Loads every row for the address whose timestamp is before now and whose bloodOxygen is not
     * 0, newest first. Each row becomes a BloodBen with the value as a string and a formatted date
     * string.
     */
    class GetBloodOxygenDataTask extends AsyncTask<Void, Void, ArrayList<BloodBen>> {
        @Override
        protected ArrayList<BloodBen> doInBackground(Void... params) {
            dbModels = DataSupport
                    .where("macAddress = ? and timeInMillis < ? and bloodOxygen != 0"
                            , address, String.valueOf(System.currentTimeMillis()))
                    .order("timeInMillis desc")
                    .find(DBModel.class);
            ArrayList<BloodBen> beans = new ArrayList<BloodBen>();
            for (DBModel model : dbModels) {
                BloodBen bean = new BloodBen();
                bean.setData("" + model.getBloodOxygen());
                bean.setDate(DateUtils.getDetailTimeFromLong(model.getTimeInMillis()));
                beans.add(bean);
            }
            return beans;
        }

        @Override
        protected void onPostExecute(ArrayList<BloodBen> bloodBens) {
            // The HashSet removes duplicates only as far as BloodBen's equals and hashCode define
            // them, and it drops the query's order.
            Set<BloodBen> set = new HashSet<BloodBen>();
            set.addAll(bloodBens);
            ArrayList<BloodBen> beens = new ArrayList<>();
            beens.addAll(set);
            // Restores newest-first order by comparing the formatted date strings in reverse
            // lexical order, since buildScrollViewTest reads index 0 as the latest.
            Collections.sort(beens, new Comparator<BloodBen>() {
                @Override
                public int compare(BloodBen o1, BloodBen o2) {
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
            buildScrollViewTest(beens);
            super.onPostExecute(beens);
        }
    }
}
