/*
 * Labels an hourly x axis for steps. With a negative type, ticks every four hours from 0 to 24
 * print as "HH:00"; otherwise x values 1 and 24 both print "12:00". All other values print
 * nothing.
 */
package com.tormeria.smartband.barcharformatter;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatterStep implements IAxisValueFormatter {
    private final Context context;
    private final int mType;

    public DayAxisValueFormatterStep(final Context context, final int type) {
        this.context = context;
        mType = type;
    }

    @Override
    public String getFormattedValue(final float value, final AxisBase axis) {
        String formattedTime = "";
        // Truncation means 4.9 is read as 4 and labeled "04:00", while 3.9 is read as 3 and gets
        // an empty label.
        int value1 = (int) value;

        if (mType < 0) {
            if (value1 == 0) {
                formattedTime = "00:00";
            } else if (value1 == 4) {
                formattedTime = "04:00";
            } else if (value1 == 8) {
                formattedTime = "08:00";
            } else if (value1 == 12) {
                formattedTime = "12:00";
            } else if (value1 == 16) {
                formattedTime = "16:00";
            } else if (value1 == 20) {
                formattedTime = "20:00";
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
