/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label text. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);

    int getDecimalDigits();
}
