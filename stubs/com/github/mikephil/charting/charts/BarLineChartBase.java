/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the
 * package registry. Written from this app's calls only; it draws the bars, axes and labels it is given.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * A chart of bars over an x axis and a left/right y axis. It draws its data with the axis ranges,
 * labels and colours it was given; a tap selects the nearest bar, highlights it and shows the
 * marker over it.
 */
public abstract class BarLineChartBase<T extends BarData> extends View {
    private static final float SPACE_TOP = 0.1f;

    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;
    private MarkerView marker;
    private Highlight highlight;
    private float phaseY = 1f;
    private ValueAnimator animator;

    protected boolean drawBarShadow;
    protected boolean drawValueAboveBar = true;
    protected boolean highlightFullBar;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** True when the bars grow to the right and the x axis runs up the left side. */
    protected boolean isHorizontal() {
        return false;
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the no-data text is shown instead. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    /** Called after the data changed: drops a selection that no longer exists and redraws. */
    public void notifyDataSetChanged() {
        if (highlight != null && entryFor(highlight) == null) {
            highlight = null;
        }
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Stored only, like setScaleEnabled and setPinchZoom: this stub never drags or zooms, unlike
     * MPAndroidChart, where these settings let the user pan and zoom the chart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Values are written on the bars only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Grows the bars from the baseline to their values over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        if (durationMillis <= 0) {
            phaseY = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    /** The entry a tap selected, or null. */
    public Highlight getHighlighted() {
        return highlight;
    }

    // ---- drawing ----

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setColor(noDataTextColor);
                textPaint.setTextSize(sp(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        computeRanges();
        computeContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawBars(canvas);
        drawLegendAndDescription(canvas);
        if (highlight != null && marker != null) {
            BarEntry e = entryFor(highlight);
            if (e != null) {
                marker.refreshContent(e, highlight);
                PointF top = point(e.getX(), e.getY() * phaseY);
                marker.draw(canvas, top.x, top.y);
            }
        }
    }

    private void computeRanges() {
        // The x range always widens by half a bar width on each side, so the outer bars fit;
        // MPAndroidChart's bar chart does this only after setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        float[] xr = xAxis.range(mData.getXMin() - half, mData.getXMax() + half, 0f);
        xMin = xr[0];
        xMax = xr[1];
        // the bars stand on 0, so the value range always holds it; the left axis rules the scale
        float[] yr = axisLeft.range(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()), SPACE_TOP);
        yMin = yr[0];
        yMax = yr[1];
    }

    private float widestLabel(AxisBase axis, float min, float max) {
        textPaint.setTextSize(sp(axis.getTextSize()));
        float[] labels = axis.computeLabels(min, max);
        float interval = labels.length > 1 ? labels[1] - labels[0] : 1f;
        float widest = 0;
        for (float v : labels) {
            String text = axis.getFormattedLabel(v, interval);
            if (text != null) {
                widest = Math.max(widest, textPaint.measureText(text));
            }
        }
        return widest;
    }

    private float lineHeight(float textSizeSp) {
        textPaint.setTextSize(sp(textSizeSp));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void computeContent() {
        float pad = dp(10);
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        if (hasLegendEntries() || !isEmpty(description)) {
            bottom -= lineHeight(9) + dp(4);
        }
        if (isHorizontal()) {
            if (xAxis.isEnabled()) {
                left += widestLabel(xAxis, xMin, xMax) + dp(5);
            }
            if (axisLeft.isEnabled()) {
                top += lineHeight(axisLeft.getTextSize()) + dp(5);
            }
            if (axisRight.isEnabled()) {
                bottom -= lineHeight(axisRight.getTextSize()) + dp(5);
            }
        } else {
            if (xAxis.isEnabled()) {
                bottom -= lineHeight(xAxis.getTextSize()) + dp(5);
            }
            if (axisLeft.isEnabled()) {
                left += widestLabel(axisLeft, yMin, yMax) + dp(5);
            }
            if (axisRight.isEnabled()) {
                right -= widestLabel(axisRight, yMin, yMax) + dp(5);
            }
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    /** Pixel position of the value (x, y). */
    private PointF point(float x, float y) {
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - yMin) / (yMax - yMin);
        if (isHorizontal()) {
            return new PointF(content.left + fy * content.width(), content.bottom - fx * content.height());
        }
        return new PointF(content.left + fx * content.width(), content.bottom - fy * content.height());
    }

    /** The x value at a pixel position. */
    private float xValueAt(float px, float py) {
        float f = isHorizontal() ? (content.bottom - py) / content.height() : (px - content.left) / content.width();
        return xMin + f * (xMax - xMin);
    }

    private RectF barRect(float x, float from, float to) {
        float half = mData.getBarWidth() / 2f;
        PointF a = point(x - half, from);
        PointF b = point(x + half, to);
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    private float baseline() {
        return Math.max(yMin, Math.min(yMax, 0f));
    }

    private void drawXAxis(Canvas canvas) {
        float[] labels = xAxis.computeLabels(xMin, xMax);
        float interval = labels.length > 1 ? labels[1] - labels[0] : 1f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.rgb(160, 160, 160));
            for (float v : labels) {
                PointF p = point(v, yMin);
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                } else {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                }
            }
        }
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setColor(xAxis.getAxisLineColor());
        if (isHorizontal()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        } else {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(sp(xAxis.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : labels) {
            String text = xAxis.getFormattedLabel(v, interval);
            if (isEmpty(text)) {
                continue;
            }
            PointF p = point(v, yMin);
            if (isHorizontal()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, content.left - dp(5), p.y - (fm.ascent + fm.descent) / 2, textPaint);
            } else {
                float w = textPaint.measureText(text);
                float cx = Math.max(w / 2, Math.min(getWidth() - w / 2, p.x));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx, content.bottom + dp(5) - fm.ascent, textPaint);
            }
        }
    }

    /**
     * Both axes label the left axis's range here, so a minimum or maximum set on the right axis is
     * ignored; MPAndroidChart computes a separate range for each y axis.
     */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        float[] labels = axis.computeLabels(yMin, yMax);
        float interval = labels.length > 1 ? labels[1] - labels[0] : 1f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.rgb(160, 160, 160));
            for (float v : labels) {
                PointF p = point(xMin, v);
                if (isHorizontal()) {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                }
            }
        }
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(axis.getAxisLineColor());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(sp(axis.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        if (isHorizontal()) {
            float y = leftSide ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : labels) {
                String text = axis.getFormattedLabel(v, interval);
                if (!isEmpty(text)) {
                    float ty = leftSide ? content.top - dp(5) - fm.descent : content.bottom + dp(5) - fm.ascent;
                    canvas.drawText(text, point(xMin, v).x, ty, textPaint);
                }
            }
        } else {
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : labels) {
                String text = axis.getFormattedLabel(v, interval);
                if (!isEmpty(text)) {
                    float tx = leftSide ? content.left - dp(5) : content.right + dp(5);
                    canvas.drawText(text, tx, point(xMin, v).y - (fm.ascent + fm.descent) / 2, textPaint);
                }
            }
        }
    }

    private void drawBars(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(content);
        float base = baseline();
        boolean drawValues = mData.getEntryCount() < maxVisibleValueCount;
        DecimalFormat valueFormat = new DecimalFormat("###,###,##0.#");
        textPaint.setTextSize(sp(9));
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (set == null) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    // The shadow is always this fixed grey, unlike MPAndroidChart, which takes
                    // each set's bar shadow colour (this grey by default).
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), yMin, yMax), paint);
                }
                RectF bar = barRect(e.getX(), base, base + (e.getY() - base) * phaseY);
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (highlight != null && highlight.getDataSetIndex() == s && highlight.getEntryIndex() == i) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(120);
                    canvas.drawRect(bar, paint);
                    paint.setAlpha(255);
                }
                if (drawValues && set.isDrawValuesEnabled()) {
                    // Value text takes the bar's colour here, unlike MPAndroidChart, which uses
                    // the set's value text colour, black by default.
                    textPaint.setColor(set.getColor(i));
                    String text = valueFormat.format(e.getY());
                    if (isHorizontal()) {
                        textPaint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        float tx = drawValueAboveBar ? bar.right + dp(4) : bar.right - dp(4);
                        canvas.drawText(text, tx, bar.centerY(), textPaint);
                    } else {
                        float ty = drawValueAboveBar ? bar.top - dp(4) : bar.top + sp(9) + dp(2);
                        canvas.drawText(text, bar.centerX(), ty, textPaint);
                    }
                }
            }
        }
        canvas.restoreToCount(save);
    }

    private boolean hasLegendEntries() {
        if (!legend.isEnabled() || mData == null) {
            return false;
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (set != null && !isEmpty(set.getLabel())) {
                return true;
            }
        }
        return false;
    }

    private void drawLegendAndDescription(Canvas canvas) {
        textPaint.setTextSize(sp(9));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineY = getHeight() - dp(10) - fm.descent;
        if (hasLegendEntries()) {
            float x = dp(10);
            float box = sp(8);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                if (set == null || isEmpty(set.getLabel())) {
                    continue;
                }
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, baselineY - box, x + box, baselineY, paint);
                x += box + dp(4);
                canvas.drawText(set.getLabel(), x, baselineY, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(10);
            }
        }
        if (!isEmpty(description)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.BLACK);
            canvas.drawText(description, getWidth() - dp(10), baselineY, textPaint);
        }
    }

    // ---- touch: a tap selects the bar nearest in x, a second tap on it clears the selection ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < dp(8) && Math.abs(event.getY() - downY) < dp(8)) {
                    Highlight h = highlightAt(event.getX(), event.getY());
                    highlight = h == null || sameAs(h, highlight) ? null : h;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean sameAs(Highlight a, Highlight b) {
        return b != null && a.getDataSetIndex() == b.getDataSetIndex() && a.getEntryIndex() == b.getEntryIndex();
    }

    private Highlight highlightAt(float px, float py) {
        computeRanges();
        computeContent();
        float x = xValueAt(px, py);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (set == null) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    private BarEntry entryFor(Highlight h) {
        if (mData == null) {
            return null;
        }
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || h.getEntryIndex() >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(h.getEntryIndex());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
