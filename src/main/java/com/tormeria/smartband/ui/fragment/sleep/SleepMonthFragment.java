/*
 * Shows a month of sleep for the selected device as pairs of deep and shallow sleep bars, one pair
 * per day, plus per-day averages in text views. Each timeline scroll hands the selected time to a
 * new ReadDbTask. On a background thread the task loads all stored sleep records, buckets them
 * into one fixed window per day, reduces each bucket through DataUtilsManager.handleSleepData and
 * tallies shallow, deep and total sleep and wake-ups per day. On the main thread the task resizes
 * the x axis to the month's length, copies its time and empty-day count into the fragment and
 * calls updateUI, which feeds the chart through setData and fills the labels. Views are bound in
 * onViewCreated and nulled in onDestroyView, so updateUI checks the chart before touching any
 * view.
 */
package com.tormeria.smartband.ui.fragment.sleep;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.barcharformatter.MonthAxisValueFormatter;
import com.tormeria.smartband.barcharformatter.XYMarkerView;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SleepMonthFragment extends Fragment {
    Unbinder unbinder;
    private Activity context;
    private String TAG = "TiredDayFragment";
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.tv_wakeup_times)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_shallow_sleep_minute)
    TextView tv_shallow_sleep_minute;
    @BindView(R.id.tv_shallow_sleep_hour)
    TextView tv_shallow_sleep_hour;
    @BindView(R.id.tv_deep_sleep_minute)
    TextView tv_deep_sleep_minute;
    @BindView(R.id.tv_deep_sleep_hour)
    TextView tv_deep_sleep_hour;
    @BindView(R.id.sleep_total_minute)
    TextView sleep_total_minute;
    @BindView(R.id.tv_sleep_total_hour)
    TextView tv_sleep_total_hour;

    List<SleepChartModel> listAll = null;
    List<List<SleepChartModel>> listAll2 = new ArrayList<List<SleepChartModel>>();
    /**
     * Selected time of the last finished ReadDbTask; updateUI compares its month-day prefix with
     * today's to pick the divisor for the averages.
     */
    private long time;//时间刻度
    private ArrayList<String> monthDatas = null;
    private BarChart3s barChart3s;
    /**
     * Its first five characters are the "MM.dd" part, which updateUI uses to compare two times by
     * month and day only.
     */
    SimpleDateFormat myFmt = new SimpleDateFormat("MM.dd HH:mm:ss");
    /**
     * Number of days in the last finished task that had no sleep segments; reset to 0 in onResume
     * and overwritten by each task before updateUI runs.
     */
    private int kong = 0;
    XAxis xAxis;
    MarkerView mv = null;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_month, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the @BindView fields below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initTimelineViewDate();

        mChart.setDescription("");
        mChart.setTouchEnabled(true);//设置是否可以触摸
        mChart.setDragEnabled(true);//设置是否可以拖拽
        mChart.setScaleEnabled(false);//缩放
        mChart.setPinchZoom(true);

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.setNoDataText(context.getResources().getString(R.string.not_available_data));
        mChart.setNoDataTextColor(Color.rgb(255, 255, 255));//设置空值文本颜色
        mChart.setMaxVisibleValueCount(60);
        mChart.setDrawBarShadow(false);

        mChart.setDrawGridBackground(false);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.rgb(255, 255, 255));
        xAxis.setAxisLineColor(Color.rgb(204, 204, 204));
        xAxis.setTextSize(8f);//设置字体大小
        // The first bar is centred at x = 1 with width 0.5, spanning 0.75 to 1.25, so a minimum of
        // 0.5 keeps it fully visible; the maximum of 32 holds only until the first task sets
        // dayCount + 1.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(32f);

        mChart.getAxisLeft().setAxisMinimum(0f);
        YAxis left = mChart.getAxisLeft();
        left.setAxisMinimum(0f);
        mChart.animateY(700);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        left.setDrawGridLines(false);

        // Attaching the marker to the chart makes highlighting a bar draw this view over it.
        mv = new XYMarkerView(context, R.drawable.step_barchardialog, 1);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
    }


    private void initTimelineViewDate() {
        monthDatas = (ArrayList<String>) DateUtils.getMonthTimeData(getActivity());
        // Every timeline scroll starts a new ReadDbTask with the selected time; each task keeps
        // its own state and hands it to the fragment on the main thread.
        time_line_view.setParameter(2, monthDatas, context.getWindowManager().getDefaultDisplay().getWidth(), 5, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long l) {
                //读取本地数据
                new ReadDbTask().execute(l);
                Log.i("time", "time :" + format.format(l));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the empty-day count from the last run; the next finished task sets it again
        // before updateUI reads it.
        kong = 0;
    }

    private void updateUI(List<SleepWeekModel> list) {
        // A task can finish after onDestroyView has unbound the views and nulled mChart; returning
        // here keeps updateUI off released views.
        if (mChart == null) {
            return;
        }
        // A null list skips setData and leaves the chart as it was, while an empty list still
        // reaches setData and clears the chart.
        if (list != null) {
            Log.i("ygz", "models.size()" + list.size() + " ==" + list.toString());
            setData(list);
        }
        mChart.invalidate();

        // No days at all, from a null list or an empty one, shows "--" in every label.
        if (list == null || list.size() == 0) {
            tv_wakeup_times.setText("--");
            tv_shallow_sleep_minute.setText("--");
            tv_shallow_sleep_hour.setText("--");
            tv_deep_sleep_minute.setText("--");
            tv_deep_sleep_hour.setText("--");
            sleep_total_minute.setText("--");
            tv_sleep_total_hour.setText("--");
        } else {

            // Sums over all days; a day with no segments adds zeros but still counts in
            // list.size().
            long sleepAllTime = 0;
            int wakeup_times = 0;
            long Shallow_sleep_time = 0;
            long deep_sleep_time = 0;
            for (SleepWeekModel sleepChartModel : list) {
                sleepAllTime += sleepChartModel.getSleep_time();
                Shallow_sleep_time += sleepChartModel.getShadow_sleep_time();
                deep_sleep_time += sleepChartModel.getDeep_sleep_time();
                wakeup_times += sleepChartModel.getWakeup_times();
            }


            // Labels are updated only if at least one day had segments; when every day is empty,
            // kong equals the size and the labels keep their previous text.
            if ((list.size() - kong) != 0) {
                Calendar cd = Calendar.getInstance();
                cd.setTime(new Date(System.currentTimeMillis()));
                int nowday = cd.get(Calendar.DAY_OF_MONTH);
                String Mydata_strMonth = myFmt.format(System.currentTimeMillis()).substring(0, 5);
                String datastrMonth = myFmt.format(time).substring(0, 5);
                // When the selected time shares today's "MM.dd" prefix the totals are divided by
                // today's day of month, otherwise by the number of day rows. Durations are split
                // as minutes with integer division: a deep total of 1450 over 5 days gives 290,
                // shown as 4 hours and 50 minutes, and 7 wake-ups over 5 days shows 1.4.
                if (Mydata_strMonth.equals(datastrMonth)) {
                    tv_wakeup_times.setText(String.format("%.1f", (float) wakeup_times / nowday));
                    tv_shallow_sleep_minute.setText(String.valueOf((int) (Shallow_sleep_time / nowday % 60)));
                    tv_shallow_sleep_hour.setText(String.valueOf((int) (Shallow_sleep_time / nowday / 60)));
                    tv_deep_sleep_minute.setText(String.valueOf((int) (deep_sleep_time / nowday % 60)));
                    tv_deep_sleep_hour.setText(String.valueOf((int) (deep_sleep_time / nowday / 60)));
                    sleep_total_minute.setText(String.valueOf((int) (sleepAllTime / nowday % 60)));
                    tv_sleep_total_hour.setText(String.valueOf((int) (sleepAllTime / nowday / 60)));
                } else {
                    tv_wakeup_times.setText(String.format("%.1f", (float) wakeup_times / list.size()));
                    tv_shallow_sleep_minute.setText(String.valueOf((int) (Shallow_sleep_time / list.size() % 60)));
                    tv_shallow_sleep_hour.setText(String.valueOf((int) (Shallow_sleep_time / list.size() / 60)));
                    tv_deep_sleep_minute.setText(String.valueOf((int) (deep_sleep_time / list.size() % 60)));
                    tv_deep_sleep_hour.setText(String.valueOf((int) (deep_sleep_time / list.size() / 60)));
                    sleep_total_minute.setText(String.valueOf((int) (sleepAllTime / list.size() % 60)));
                    tv_sleep_total_hour.setText(String.valueOf((int) (sleepAllTime / list.size() / 60)));
                }
            }
        }
    }

    /**
     * Builds two entries per day, deep sleep at x = day and shallow sleep half a unit to the
     * right, so with bar width 0.5 the pair sits side by side without overlap. Row i (0-based) is
     * day i + 1 on the axis: the third row puts deep at 3 (2.75 to 3.25) and shallow at 3.5 (3.25
     * to 3.75).
     */
    private void setData(List<SleepWeekModel> list) {
        if (list.size() > 0) {
            int mCount = list.size();

            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

            for (int i = 0; i < mCount; i++) {
                yValues.add(new BarEntry(i + 1, list.get(i).getDeep_sleep_time()));

                yValues.add(new BarEntry(i + 1 + 0.5f, list.get(i).getShadow_sleep_time()));

            }

            // Reusing the existing data set keeps its colours and settings and only swaps the
            // entries; the data and the chart must then both be told of the change before the
            // redraw.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);

                set1.setValues(yValues);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();

            } else {
                BarDataSet set1;
                set1 = new BarDataSet(yValues, "");
                // A data set cycles its colours by entry index, and entries alternate deep then
                // shallow, so even indices take the first colour and odd indices the second.
                int[] Colors = new int[2];
                Colors[0] = Color.parseColor("#12C2FF");
                Colors[1] = Color.parseColor("#C0DDFF");
                set1.setColors(Colors);
                set1.setHighLightColor(Color.parseColor("#263238"));
                ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                dataSets.add(set1);
                set1.setDrawValues(false);
                BarData data = new BarData(dataSets);

                // Width 0.5 matches the 0.5 spacing between a day's two entries.
                data.setBarWidth(0.5f);
                mChart.setData(data);
            }


        } else if (list.size() == 0) {
            // With no days the chart is emptied, which makes it show the no-data text set in
            // onViewCreated.
            mChart.clear();
        }

        mChart.invalidate();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a ReadDbTask still running keeps its reference to this fragment
        // and reaches updateUI, which then returns on the null chart.
        unbinder.unbind();
    }


    private static Handler handler = new Handler();

    /**
     * The Long parameter is the selected time in epoch milliseconds; the Integer result is always
     * 0 and only passes on to super.onPostExecute.
     */
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {

        /**
         * One summary per day, ordered earliest first after the reverse at the end of
         * doInBackground.
         */
        List<SleepWeekModel> list = new ArrayList<>();
        // Per-task state; time, kong and the axis range are handed to the fragment in
        // onPostExecute on the main thread.
        private long time;
        private int kong;
        /**
         * Days in the selected month as reported by DateUtils; onPostExecute sizes the x axis with
         * it.
         */
        private int dayCount;
        /**
         * A separate formatter for this task, because SimpleDateFormat keeps mutable state and is
         * not safe to share across threads with the fragment's copy.
         */
        private final SimpleDateFormat myFmt = new SimpleDateFormat("MM.dd HH:mm:ss");
        private List<SleepChartModel> listAll;
        private final List<List<SleepChartModel>> listAll2 = new ArrayList<List<SleepChartModel>>();

        @Override
        protected Integer doInBackground(Long... params) {
            // Fills this task's own fields (time, listAll2, kong) on the background thread.
            time = params[0];
            listAll2.clear();
            kong = 0;
            // The value stored under "device_address_getdata" wins; only when it is empty does the
            // lookup fall back to "DEVICE_ADDRESS".
            String deviceAddress = SPUtils.getString(context, "device_address_getdata", "");
            if ("".equals(deviceAddress)) {
                deviceAddress = SPUtils.getString(context, "DEVICE_ADDRESS", "");
            }
            // All records for the device are loaded once and scanned per day below; a null result
            // leaves the bucket list empty, so the task posts no rows.
            List<SleepModel> list1 = DataUtilsManager.getSleepDate(deviceAddress);

            List<List<SleepModel>> AllModel = new ArrayList<List<SleepModel>>();
            int dayCountForMonth = DateUtils.getDayCountForMonth(params[0]);//1:31;2:28  10800000=3小时
            dayCount = dayCountForMonth;
            Calendar cd = Calendar.getInstance();
            cd.setTime(new Date(System.currentTimeMillis()));
            // Today's day of month from the system clock; it sets how many days the current month
            // covers and shifts the windows of other months.
            int nowday = cd.get(Calendar.DAY_OF_MONTH);
            Log.i("test", "" + nowday);
            String Mydata_strMonth = myFmt.format(System.currentTimeMillis()).substring(0, 5);
            String datastrMonth = myFmt.format(params[0]).substring(0, 5);
            // Compares the "MM.dd" prefixes of now and of the selected time, so this branch runs
            // only when both fall on the same month and day.
            if (Mydata_strMonth.equals(datastrMonth)) {
                //分别计算月头到现在每天的睡眠时间段
                if (list1 != null) {

                    // Builds one bucket per day from the selected day back to the first of the
                    // month: i = 0 is the selected day, i = 1 the day before, and so on.
                    for (int i = 0; i < nowday; i++) {
                        List<SleepModel> model = new ArrayList<>();
                        //睡眠集合
                        for (int k = 0; k < list1.size(); k++) {
                            //天数：i
                            //模型的开始时间
                            long startTimeInMillis = list1.get(k).getStartTimeInMillis();
                            // Each window runs from 3 hours before to 9 hours after the selected
                            // time, moved back i whole days, both ends inclusive. For i = 2 it is
                            // [t − 2 days − 3 h, t − 2 days + 9 h]. Windows are 12 hours wide and
                            // 24 hours apart, so no record falls in two buckets, and records
                            // starting in the other 12 hours of a day are counted nowhere.
                            if (startTimeInMillis >= (params[0] - 86400000L * i - 10800000) && startTimeInMillis <= (params[0] - 86400000L * i + 32400000))
                                model.add(list1.get(k));


                        }
                        AllModel.add(model);
                    }


                }

                for (int i = 0; i < AllModel.size(); i++) {
                    //获取到循环当中睡眠的数据-》处理
                    listAll = DataUtilsManager.handleSleepData(AllModel.get(i));
                    listAll2.add(listAll);
                }

                for (int i = 0; i < listAll2.size(); i++) {
                    SleepWeekModel sleepWeekModel = new SleepWeekModel();
                    List<SleepChartModel> charModels = listAll2.get(i);
                    long sleepAllTime = 0;//保存睡眠总时间
                    int wakeup_times = 0;//统计醒来次数
                    long Shallow_sleep_time = 0;//浅睡时间
                    long deep_sleep_time = 0;//深睡时间
                    // Type 1 counts as shallow and type 2 as deep, both adding to the total; type
                    // 0 adds one wake-up and any other type adds nothing. A day without segments
                    // gets an all-zero row and increases kong.
                    if (charModels.size() != 0) {
                        for (int j = 0; j < charModels.size(); j++) {

                            if (charModels.size() != 0 && charModels.get(j).getType() != 1 && charModels.get(j).getType() != 2) {
                                //因为是醒来或者未佩戴，所以记录醒来次数
                                if (charModels.get(j).getType() == 0) {
                                    wakeup_times = wakeup_times + 1;
                                }

                            } else {
                                sleepAllTime += charModels.get(j).getDuration();

                                if (charModels.get(j).getType() == 1) {
                                    Shallow_sleep_time += charModels.get(j).getDuration();

                                }

                                if (charModels.get(j).getType() == 2) {
                                    deep_sleep_time += charModels.get(j).getDuration();

                                }
                            }
                        }
                    } else {
                        kong++;
                    }


                    sleepWeekModel.setSleep_time(sleepAllTime);
                    sleepWeekModel.setShadow_sleep_time(Shallow_sleep_time);
                    sleepWeekModel.setDeep_sleep_time(deep_sleep_time);
                    sleepWeekModel.setWakeup_times(wakeup_times);
                    list.add(sleepWeekModel);
                }
                // Buckets were built newest first, so reversing puts the earliest day at index 0
                // and therefore at x = 1 in setData.
                Collections.reverse(list);
                Log.i("zgy", list.toString());
            } else {
                Log.i("zst", "不是本月" + "dayCountForMonth:" + dayCountForMonth + "dayOfMonth：" + nowday + "params[0]" + myFmt.format(params[0]));
                // For any other selected time the bucket count is the full month length from
                // DateUtils.
                if (list1!=null){
                    for (int i = 0; i < dayCountForMonth; i++) {
                        List<SleepModel> model = new ArrayList<>();
                        //睡眠集合
                        for (int k = 0; k < list1.size(); k++) {
                            //天数：i
                            //模型的开始时间
                            long startTimeInMillis = list1.get(k).getStartTimeInMillis();
                            // Windows use the same 3 hours before to 9 hours after span, shifted
                            // by (dayCountForMonth − nowday − i) days from the selected time. In a
                            // 31-day month with nowday = 10, i = 0 is shifted 21 days forward and
                            // i = 30 is shifted 9 days back.
                            if (startTimeInMillis >= (params[0] - 10800000 + (dayCountForMonth - nowday - i) * 86400000L) && startTimeInMillis <= (params[0] + 32400000 + (dayCountForMonth - nowday - i) * 86400000L))
                                model.add(list1.get(k));


                        }
                        Log.i("zst", "时间段：" + myFmt.format(params[0] - 10800000 + (dayCountForMonth - nowday - i) * 86400000L) + "~" + myFmt.format(params[0] + 32400000 + (dayCountForMonth - nowday - i) * 86400000L));
                        AllModel.add(model);
                    }
                }

                Log.i("zst", "AllModel.size()" + AllModel.size() + "- -" + AllModel.toString());
                for (int i = 0; i < AllModel.size(); i++) {
                    //获取到循环当中睡眠的数据-》处理
                    listAll = DataUtilsManager.handleSleepData(AllModel.get(i));
                    // A null result is dropped, so later days move one slot earlier in the list
                    // and on the chart.
                    if (listAll != null)
                        listAll2.add(listAll);
                }

                for (int i = 0; i < listAll2.size(); i++) {
                    SleepWeekModel sleepWeekModel = new SleepWeekModel();
                    List<SleepChartModel> charModels = listAll2.get(i);
                    long sleepAllTime = 0;//保存睡眠总时间
                    int wakeup_times = 0;//统计醒来次数
                    long Shallow_sleep_time = 0;//浅睡时间
                    long deep_sleep_time = 0;//深睡时间
                    if (charModels.size() != 0) {
                        for (int j = 0; j < charModels.size(); j++) {

                            if (charModels.size() != 0 && charModels.get(j).getType() != 1 && charModels.get(j).getType() != 2) {
                                //因为是醒来或者未佩戴，所以记录醒来次数
                                if (charModels.get(j).getType() == 0) {
                                    wakeup_times = wakeup_times + 1;
                                }

                            } else {
                                sleepAllTime += charModels.get(j).getDuration();

                                if (charModels.get(j).getType() == 1) {
                                    Shallow_sleep_time += charModels.get(j).getDuration();

                                }

                                if (charModels.get(j).getType() == 2) {
                                    deep_sleep_time += charModels.get(j).getDuration();

                                }
                            }
                        }
                    } else {
                        kong++;
                    }
                    Log.i("ygz", "kong" + kong);
                    sleepWeekModel.setSleep_time(sleepAllTime);
                    sleepWeekModel.setShadow_sleep_time(Shallow_sleep_time);
                    sleepWeekModel.setDeep_sleep_time(deep_sleep_time);
                    sleepWeekModel.setWakeup_times(wakeup_times);
                    list.add(sleepWeekModel);

                }
                // Reversed so that the bucket with the largest backward shift, the earliest day,
                // comes first.
                Collections.reverse(list);

            }

            return 0;
        }


        @Override
        protected void onPostExecute(Integer integer) {
            // Runs on the main thread. The list belongs to this task only, so overlapping tasks do
            // not mix their rows.
            // One extra unit past the last day so the final pair of bars at x = days + 0.5 stays
            // inside the axis.
            xAxis.setAxisMaximum(dayCount + 1);
            // One label per day; MonthAxisValueFormatter receives the same day count for
            // labelling.
            xAxis.setLabelCount(dayCount);
            xAxis.setValueFormatter(new MonthAxisValueFormatter(dayCount));
            // updateUI reads time and kong from the fragment, so both must be copied before it is
            // called.
            SleepMonthFragment.this.time = time;
            SleepMonthFragment.this.kong = kong;
            updateUI(list);
            super.onPostExecute(integer);
        }

    }




}
