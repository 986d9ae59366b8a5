/*
 * Turns x values 1 to 7 into localized weekday names, where 1 is Sunday and 7 is Saturday, using
 * string resources from the stored context. Any other value prints an empty label.
 */
package com.tormeria.smartband.barcharformatter;

import android.content.Context;
import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.tormeria.smartband.R;

import java.text.DecimalFormat;

public class WeekAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;
    private Context mContext;

    public WeekAxisValueFormatter( Context context) {
        mContext = context;
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncation means 2.5 is read as 2 and labeled Monday.
        int x = (int) value;
        Log.i("zgy",x +"");
        // Stays empty when x falls outside 1 to 7, such as 0 or 8, so those positions show no
        // text.
        String week="";
        switch (x){
            case 1:
                week = mContext.getString(R.string.sunday);
                break;
            case 2:
                week = mContext.getString(R.string.monday);
                break;
            case 3:
                week = mContext.getString(R.string.tuesday);
                break;
            case 4:
                week = mContext.getString(R.string.wednesday);
                break;
            case 5:
                week = mContext.getString(R.string.thursday);
                break;
            case 6:
                week = mContext.getString(R.string.friday);
                break;
            case 7:
                week = mContext.getString(R.string.saturday);
                break;
        }
        return week;
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
