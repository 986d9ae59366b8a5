/*
 * Labels a sleep chart's x axis from a list of SleepChartModel records. A value of 0 shows the
 * first record's start time, and any other value shows the last record's end time, both as
 * "HH:mm".
 */
package com.tormeria.smartband.barcharformatter;

import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.tormeria.smartband.model.SleepChartModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class DayAxisValueFormatter2 implements IAxisValueFormatter {

    private List<SleepChartModel> listAll;
    private SimpleDateFormat mFormat;
    /**
     * The list is stored as given and must hold at least one record whenever labels are drawn, or
     * get throws IndexOutOfBoundsException.
     */
    public DayAxisValueFormatter2(BarLineChartBase<?> chart, List<SleepChartModel> list) {
        this.listAll = list;
        this.mFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String date = null;
        Log.i("lq",value+"");
        if (value == 0){
            date = mFormat.format(listAll.get(0).getStartTime());
        }else {
            date = mFormat.format(listAll.get(listAll.size()-1).getEndTime());
        }
        return date;
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
