/*
 * Prints the day number for x values from 1 to the month's day count and an empty label outside
 * that range.
 */
package com.tormeria.smartband.barcharformatter;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MonthAxisValueFormatter implements IAxisValueFormatter
{
    private int mDayCountForMonth;

    public MonthAxisValueFormatter( int monthDayCount) {
        this. mDayCountForMonth = monthDayCount;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int x = (int) value;
        Log.i("zgy",x +"");
        // With 30 days, an x of 31 or 0 yields "", and 15.8 truncates to 15 and prints "15".
        if (x<1||x>mDayCountForMonth){
            return "";
        }
        return x+"";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
