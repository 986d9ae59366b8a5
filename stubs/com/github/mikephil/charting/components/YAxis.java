/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.components;

/** A y axis, drawn at the left or right of the chart. */
public class YAxis extends AxisBase {
}
