/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.components;

/** The x axis; its labels are drawn at the given position. */
public class XAxis extends AxisBase {

    /**
     * Only BOTTOM exists here; MPAndroidChart also has TOP, BOTH_SIDED, TOP_INSIDE and
     * BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
