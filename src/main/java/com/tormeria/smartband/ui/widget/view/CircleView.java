/*
 * Draws a circular progress ring: a full background circle, then a round-capped arc whose sweep
 * follows a percentage. Colours and stroke width come from setPaintColor, and the percentage comes
 * from setPercent. onDraw converts the width from dp and fits the ring inside the view's width.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.smartband.utils.ScreenUtils;

public class CircleView extends View {

    private static final String TAG = "CircleView";
      private Context mContext;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private Paint mPaint;

    private void init() {
        mPaint = new Paint();
    }

    private int mPercent;

    public void setPercent(int percent) {
        mPercent = percent;
        invalidate();
    }

    private int bgColor;
    private int pregressColor;
    private int width;

    /**
     * Width is in dp. No redraw is requested, so call this before the first draw or before
     * setPercent.
     */
    public void setPaintColor(int bgColor, int pregressColor, int width) {
        this.bgColor = bgColor;
        this.pregressColor = pregressColor;
        this.width = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both axes use half the width, so in a view taller than it is wide the ring sits in the
        // top square.
        int centre = getWidth() / 2;
        int width = ScreenUtils.dip2px(mContext, this.width);
        // Radius example: a 200 px view with a 20 px stroke gives centre 100 and radius 90, so the
        // stroke reaches exactly to the edge.
        int radius = centre - width / 2;
        mPaint.setColor(bgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, mPaint);

        // Same bounds as the background circle, so the arc lies exactly on it.
        RectF oval = new RectF(centre - radius, centre - radius,
                centre + radius, centre + radius);
        mPaint.setColor(pregressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(width);

        // percent 0..100 mapped to 0..360 degrees, starting at the top
        canvas.drawArc(oval, 270, (int) (mPercent * 3.6), false, mPaint);

    }
}
