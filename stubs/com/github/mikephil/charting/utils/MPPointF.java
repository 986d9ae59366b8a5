/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.utils;

/** A point in pixels, e.g. a marker's offset from the touched position. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
