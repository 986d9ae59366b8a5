/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** What the chart reads from a bar data set. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Colour of the bar at this entry index (the colours repeat in entry order). */
    int getColor(int index);

    int getHighLightColor();

    boolean isDrawValuesEnabled();

    String getLabel();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
