/*
 * Configures an MPAndroidChart bar chart for a day, week or month period and turns stored step
 * records into bar entries. The constructor fixes the period (mShowType) and styles the axes once.
 * getDataSet then takes a metric type, clears the old chart data, and lets switchStepDWM fill the
 * entries and create a marker. It then wraps the entries in BarData. Day bars show the increase
 * between cumulative step counts, one bar per hour; week and month bars show one record's count
 * per day slot, with zero for empty slots. getModel repeats the day filtering and returns the
 * records that produce bars.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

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
import com.tormeria.smartband.barcharformatter.BloodOxygenXYMarkerView;
import com.tormeria.smartband.barcharformatter.DayAxisValueFormatterStep;
import com.tormeria.smartband.barcharformatter.WeekAxisValueFormatter;
import com.tormeria.smartband.model.DBModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ChartUtils {
    private static long TimeInMillisPerDay = 24 * 60 * 60 * 1000;
    /**
     * Half of this value, 30 minutes, is subtracted from midnight records in the week and month
     * branches.
     */
    private static long TimeInMillisPerHour = 60 * 60 * 1000;
    private BarChart mChart;
    private XAxis xLabels;

    private Context mContext;
    /**
     * The period, one of BarChartType.DAY, WEEK or MONTH. It sets the axis range here and decides
     * how switchStepDWM groups records.
     */
    private int mShowType;

    public ChartUtils(BarChart mChart, Context mContext, int mShowType) {
        this.mChart = mChart;
        this.mContext = mContext;
        this.mShowType = mShowType;
        // no description text
        mChart.setDescription("");
        mChart.setMaxVisibleValueCount(40);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.setHighlightFullBarEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Both y axes end up disabled, so only the x axis is drawn.
        mChart.getAxisLeft().setEnabled(false);
        mChart.setNoDataText(mContext.getResources().getString(R.string.not_available_data));
        mChart.setNoDataTextColor(Color.rgb(255, 255, 255));
        xLabels = mChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        xLabels.setValueFormatter(new DayAxisValueFormatterStep(mContext, -1));
        xLabels.setTextSize(10F);
        // Half-unit padding centres bars on whole-number x values. The range -0.5 to 24.5 holds 25
        // slots, 0 through 24.
        xLabels.setAxisMinimum(-0.5f);
        xLabels.setAxisMaximum(24.5f);
        xLabels.setLabelCount(25, false);


        // This is the same axis as xLabels, so the switch below repeats or overrides the settings
        // above. MONTH keeps the day formatter set above and gets its maximum and label count
        // later, in switchStepDWM.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.rgb(255, 255, 255));
        xAxis.setAxisLineColor(Color.rgb(204, 204, 204));

        switch (mShowType) {
            case BarChartType.DAY:

                xAxis.setTextSize(10F);
                xAxis.setValueFormatter(new DayAxisValueFormatterStep(mContext, -1));
                xAxis.setAxisMinimum(-0.5f);
                xAxis.setAxisMaximum(24.5f);
                xAxis.setLabelCount(25, false);

                break;

            case BarChartType.WEEK:
                xAxis.setTextSize(10F);
                xAxis.setValueFormatter(new WeekAxisValueFormatter(mContext));
                // The week range 0.5 to 7.5 fits the bars that switchStepDWM adds at x = 1 through
                // 7.
                xAxis.setAxisMinimum(0.5f);
                xAxis.setAxisMaximum(7.5f);
                xAxis.setLabelCount(7);
                break;
            case BarChartType.MONTH:
                xAxis.setTextSize(8F);

                xAxis.setAxisMinimum(0.5f);

                break;

        }

        YAxis leftYaxis = mChart.getAxisLeft();
        leftYaxis.setAxisMinimum(0f);
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        leftYaxis.setDrawGridLines(false);

    }

    /**
     * Returns null for a null or empty list. Only STEP builds a data set; other types leave
     * itemBarDataSet null, and null is returned for them.
     */
    public BarData getDataSet(int showType, List<DBModel> dataList) {

        if (dataList == null || dataList.size() == 0) {
            return null;
        }
        // Old data is dropped before the new set is built. The returned BarData is not set on the
        // chart here, so the chart stays empty until the caller sets it.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChart.setData(null);
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        MarkerView bloodOxygenXYMarkerView = null;
        BarDataSet itemBarDataSet = null;

        // showType is the metric (STEP, SLEEP, ...), separate from the period in mShowType. The
        // two constant groups reuse 0..2, so STEP and DAY are both 0.
        switch (showType) {
            case BarChartType.STEP:
                bloodOxygenXYMarkerView = switchStepDWM(values, dataList);

                itemBarDataSet = new BarDataSet(values, null);

                itemBarDataSet.setColors(new int[]{Color.parseColor("#FFFFFF")});
                itemBarDataSet.setHighLightColor(Color.parseColor("#b2d8d4"));

                break;
            case BarChartType.SLEEP:
                break;

            case BarChartType.HEART:

                break;
            case BarChartType.TIRED:
                break;

            case BarChartType.BLOODPRESSURE:
                break;
        }
        // Binding the marker to this chart lets its popup be placed over the highlighted bar.
        if (bloodOxygenXYMarkerView != null) {
            bloodOxygenXYMarkerView.setChartView(mChart);
            mChart.setMarker(bloodOxygenXYMarkerView);
        }

        if (itemBarDataSet == null) {
            return null;
        }
        itemBarDataSet.setDrawValues(false);
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(itemBarDataSet);
        BarData data = new BarData(barDataSets);

        data.setBarWidth(0.9f);

        // The later call wins, so each bar takes 0.6 of its unit slot.
        data.setBarWidth(0.6f);

        data.notifyDataChanged();
        itemBarDataSet.notifyDataSetChanged();
        return data;

    }

    /**
     * Fills values for the STEP metric according to mShowType and returns the marker to show on
     * touch. It needs a non-empty models list: the MONTH branch reads models.get(0), and
     * getDataSet already returns null for an empty list.
     */
    private MarkerView switchStepDWM(ArrayList<BarEntry> values, List<DBModel> models) {
        MarkerView bloodOxygenXYMarkerView = null;
        switch (mShowType) {
            case BarChartType.DAY:
                int currentType = 0;
                bloodOxygenXYMarkerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.DAY, currentType);
                List<DBModel> dbModelList = new ArrayList<>();
                if (models != null && models.size() > 0) {
                    int index = 0;
                    int entry_dayHmax_stepNUm = 0;
                    for (int i = 0; i < models.size(); i++) {
                        // A record qualifies when its count is non-zero and the next record has a
                        // different timestamp. Of several records that share a timestamp, only the
                        // last can qualify. The final record only needs a non-zero count.
                        boolean show = false;

                        if (i < models.size() - 1) {
                            if (models.get(i).getStepCount() != 0 && !Objects.equals(models.get(i + 1).getTimeInMillis(), models.get(i).getTimeInMillis())) {
                                show = true;
                            }
                        } else {
                            if (models.get(i).getStepCount() != 0) {
                                show = true;
                            }
                        }
                        if (show) {
                            index++;
                            // If the first qualifying record is also the final one, it is plotted
                            // with its raw count and the method returns at once. The baseline is
                            // still 0, so the height is the same as on the general path.
                            if (index == 1 && i == models.size() - 1) {
                                int x = DateUtils.getHourFromLong(models.get(i).getTimeInMillis());
                                if (x == 0)
                                    x = 24;
                                if (models.get(i).getStepCount() != 0) {
                                    values.add(new BarEntry(x, models.get(i).getStepCount()));
                                    dbModelList.add(models.get(i));
                                }
                                return bloodOxygenXYMarkerView;
                            }
                            // step counts are cumulative, each bar shows the increase since the previous record
                            int x_nuit = models.get(i).getStepCount() - entry_dayHmax_stepNUm;
                            // Example: 120 steps at hour 7, then 450 at hour 8, give bars of 120
                            // and 330. A drop from 300 to 250 clamps to 0 and draws no bar.
                            x_nuit = x_nuit > 0 ? x_nuit : 0;

                            int x = DateUtils.getHourFromLong(models.get(i).getTimeInMillis());
                            if (x == 0)
                                x = 24;
                            if (x_nuit != 0) {
                                values.add(new BarEntry(x, x_nuit));
                                dbModelList.add(models.get(i));
                            }
                            // The baseline moves to each qualifying record's count, clamped ones
                            // included, so after a drop the next increase is measured from the
                            // lower value.
                            entry_dayHmax_stepNUm = models.get(i).getStepCount();
                        }
                    }
                }


                break;

            case BarChartType.WEEK:
                int weekHmax = 0;
                bloodOxygenXYMarkerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.WEEK, weekHmax);
                Log.e("lq", "models.size()" + models.size());
                for (DBModel item : models) {
                    Log.e("lq", "WEEK dbmodle" + item.toString());
                }
                // put overwrites, so each slot keeps only the last record mapped to it. Keys come
                // from DateUtils.getLongForWeek, and only keys 1..7 are read back.
                HashMap<Integer, Integer> weekHashMap = new HashMap<>();
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        DBModel dbModel = models.get(i);
                        int x = DateUtils.getHourFromLong(dbModel.getTimeInMillis());

                        // a record at midnight is counted for the previous day
                        if (x == 0) {
                            // Subtracting 30 minutes moves a 00:00 record to 23:30 of the day
                            // before, so the lookup lands on the earlier slot.
                            weekHashMap.put(DateUtils.getLongForWeek(mContext, dbModel.getTimeInMillis() - TimeInMillisPerHour / 2), dbModel.getStepCount());
                        } else {
                            weekHashMap.put(DateUtils.getLongForWeek(mContext, dbModel.getTimeInMillis()), dbModel.getStepCount());
                        }
                    }
                }
                // Empty slots get zero-height bars, so all seven positions are present whenever
                // any record exists.
                if (weekHashMap.size() > 0) {
                    Set<Integer> keys = weekHashMap.keySet();
                    for (int i = 1; i < 8; i++) {
                        if (!keys.contains(i)) {
                            values.add(new BarEntry((float) i, 0F));
                        } else {
                            values.add(new BarEntry((float) i, weekHashMap.get(i)));
                        }
                    }
                }
                break;
            case BarChartType.MONTH:
                int maxX = 0;
                bloodOxygenXYMarkerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.MONTH, maxX);
                // The first record's month sets the axis size; for example, a 30-day month gives a
                // maximum of 30.5 and 30 labels. Keys above the day count are not plotted.
                int size = DateUtils.getDayCountForMonth(models.get(0).getTimeInMillis());
                XAxis xAxis = mChart.getXAxis();
                xAxis.setAxisMaximum(size + 0.5f);
                xAxis.setLabelCount(size);
                HashMap<Integer, Integer> monthHashMap = new HashMap<>();
                Log.e("lq", "models.size()" + models.size());
                for (DBModel item : models) {
                    Log.e("lq", "MONTH dbmodle" + item.toString());
                }

                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        DBModel dbModel = models.get(i);
                        int x = DateUtils.getHourFromLong(dbModel.getTimeInMillis());
                        // a record at midnight is counted for the previous day
                        if (x == 0) {
                            monthHashMap.put(DateUtils.getLongForMonth(mContext, dbModel.getTimeInMillis() - TimeInMillisPerHour / 2), dbModel.getStepCount());
                        } else {
                            monthHashMap.put(DateUtils.getLongForMonth(mContext, dbModel.getTimeInMillis()), dbModel.getStepCount());
                        }
                    }
                    if (monthHashMap.size() > 0) {

                        Set<Integer> keys = monthHashMap.keySet();

                        for (int i = 1; i < size + 1; i++) {
                            if (!keys.contains(i)) {
                                values.add(new BarEntry((float) i, 0F));
                            } else {
                                values.add(new BarEntry((float) i, monthHashMap.get(i)));
                            }
                        }
                    }
                }

                break;
        }
        return bloodOxygenXYMarkerView;

    }

    /**
     * Applies the same filter and baseline rules as the DAY branch of switchStepDWM. It returns,
     * in input order, the records that would get a bar, without building any entries. Null or
     * empty input gives an empty list.
     */
    public static List<DBModel> getModel(List<DBModel> models) {
        List<DBModel> dbModelList = new ArrayList<>();
        if (models != null && models.size() > 0) {
            int entry_dayHmax_stepNUm = 0;
            int index = 0;
            for (int i = 0; i < models.size(); i++) {
                boolean show = false;
                if (i < models.size() - 1) {
                    if (models.get(i).getStepCount() != 0 && !Objects.equals(models.get(i + 1).getTimeInMillis(), models.get(i).getTimeInMillis())) {
                        show = true;
                    }
                } else {
                    if (models.get(i).getStepCount() != 0) {
                        show = true;
                    }
                }
                if (show) {
                    index++;
                    if (index == 1 && i == models.size() - 1) {
                        DateUtils.getHourFromLong(models.get(i).getTimeInMillis());
                        if (models.get(i).getStepCount() != 0) {
                            dbModelList.add(models.get(i));
                        }
                        return dbModelList;
                    }
                    int x_nuit = models.get(i).getStepCount() - entry_dayHmax_stepNUm;
                    x_nuit = x_nuit > 0 ? x_nuit : 0;

                    DateUtils.getHourFromLong(models.get(i).getTimeInMillis());
                    if (x_nuit != 0) {
                        dbModelList.add(models.get(i));
                    }
                    entry_dayHmax_stepNUm = models.get(i).getStepCount();
                }
            }
        }
        return dbModelList;
    }

    /**
     * DAY, WEEK and MONTH are periods for the constructor, while STEP through TIRED are metrics
     * for getDataSet. Values overlap across the two groups, so a constant only has meaning for the
     * parameter it is passed to.
     */
    public static final class BarChartType {
        public static final int DAY = 0;
        public static final int WEEK = 1;
        public static final int MONTH = 2;
        public static final int STEP = 0;
        public static final int SLEEP = 1;
        public static final int HEART = 2;
        public static final int BLOODOXGEN = 3;
        public static final int BLOODPRESSURE = 4;
        public static final int TIRED = 5;
    }


}
