/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/** Range, label and style settings shared by the x and y axes. */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private boolean drawGridLines = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private int axisLineColor = Color.GRAY;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    /** The axis range for data spanning dataMin..dataMax: the set bounds win over the data. */
    public float[] range(float dataMin, float dataMax, float spaceFraction) {
        float min = customMin ? axisMinimum : dataMin;
        float max = customMax ? axisMaximum : dataMax;
        if (!customMax) {
            float span = max - min;
            max += (span == 0 ? Math.abs(max) + 1 : span) * spaceFraction;
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force the labels are exactly count, evenly spaced from min to max. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Label positions for the range min..max: an interval near range / labelCount rounded to one
     * significant digit (1, 2, 3, 4, 5 or 10 times a power of ten), starting at the first multiple
     * of it that is not below min.
     */
    public float[] computeLabels(float min, float max) {
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        if (forceLabels) {
            float[] out = new float[labelCount];
            double step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                out[i] = (float) (min + step * i);
            }
            return out;
        }
        double interval = roundToOneSignificantDigit(range / labelCount);
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int n = (int) Math.round((last - first) / interval) + 1;
        if (n <= 0) {
            return new float[0];
        }
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + interval * i;
            out[i] = (float) (v == 0.0 ? 0.0 : v);
        }
        return out;
    }

    private static double roundToOneSignificantDigit(double value) {
        int digits = (int) Math.ceil(Math.log10(value));
        double scale = Math.pow(10, 1 - digits);
        return Math.round(value * scale) / scale;
    }

    /** The label text of a value: the set formatter's, else the value with as many decimals as the interval needs. */
    public String getFormattedLabel(float value, float interval) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        int digits = interval <= 0 || interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }
}
