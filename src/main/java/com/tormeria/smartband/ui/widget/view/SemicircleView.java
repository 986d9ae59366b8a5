/*
 * Draws a percentage ring: a dark circular track as wide as the view with an orange arc over it
 * that starts at the top and sweeps clockwise in proportion to the stored percent. setPercent
 * stores the value and invalidates so onDraw repaints.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.smartband.utils.ScreenUtils;

public class SemicircleView extends View {

    private Paint mPaint;
    private Context mContext;
    /**
     * Passed to ScreenUtils.dip2px in onDraw to get the stroke width shared by track and arc.
     */
    private int width = 5;
    // 百分比值
    private int mPercent ;


    public int getPercent() {
        return mPercent;
    }

    public void setPercent(int percent) {
        mPercent =percent;
        invalidate();
    }

    public SemicircleView(Context context) {
        this(context,null);
    }

    public SemicircleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both center coordinates come from the width, so the ring fits only when the height is at
        // least the width.
        int mcenter = getWidth()/2;
        int mCircleLineStrokeWidth = ScreenUtils.dip2px(mContext,width);
        // Subtracting half the stroke keeps its outer edge inside the view.
        int radius = mcenter - mCircleLineStrokeWidth/2;
        mPaint.setColor(0xFF163147);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(mcenter, mcenter, radius, mPaint);

        RectF oval = new RectF(
                mcenter - radius,
                mcenter - radius,
                mcenter + radius,
                mcenter + radius
        );

        mPaint.setColor(0xFFF8B62D);
        mPaint.setStrokeCap(Paint.Cap.ROUND); //点的形状为圆形
        mPaint.setStrokeWidth(mCircleLineStrokeWidth); //画笔宽度
        // 270 degrees is 12 o'clock and positive sweeps run clockwise; 25 gives 90 degrees and 100
        // a full ring, while the int cast truncates, e.g. 33 gives 118 instead of 118.8.
        canvas.drawArc(oval, 270, (int) (mPercent * 3.6), false, mPaint);
    }
}
