/*
 * Labels an hourly x axis. With a negative type it prints clock times at ticks 0, 6, 12, 18 and
 * 24; otherwise it prints "12:00" only for x values 1 and 24. Every other value gets an empty
 * label.
 */
package com.tormeria.smartband.barcharformatter;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {
    private final Context context;
    private final int mType;

    public DayAxisValueFormatter(final Context context, final int type) {
        this.context = context;
        mType = type;
    }

    @Override
    public String getFormattedValue(final float value, final AxisBase axis) {
        String formattedTime = "";
        // The float is truncated, so 6.7 matches 6 and shows "06:00", while 5.9 gets an empty
        // label.
        int value1 = (int) value;

        if (mType < 0) {
            if (value1 == 0) {
                formattedTime = "00:00";
            } else if (value1 == 6) {
                formattedTime = "06:00";
            } else if (value1 == 12) {
                formattedTime = "12:00";
            } else if (value1 == 18) {
                formattedTime = "18:00";
            } else if (value1 == 24) {
                formattedTime = "24:00";
            }
        } else {
            if (value1 == 1 || value1 == 24)
                formattedTime = "12:00";
        }

        return formattedTime;

    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
