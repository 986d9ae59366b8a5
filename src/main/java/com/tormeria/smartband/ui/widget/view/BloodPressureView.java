/*
 * Two custom views draw a small blood-pressure line chart and fill the Android canvas themselves.
 * updateThisData and updateLastData store an int array and a start index, then call postInvalidate
 * so the view is redrawn. onDraw builds its chart from the fixed intData y-values: paired
 * polylines 20 px apart, vertical guide lines and dots at 20 px steps. It then writes time labels
 * along a baseline at y = 120. It also sets hLinePaint's colour during each pass, so that paint
 * carries state from one loop step to the next.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BloodPressureView extends View {

    private Context context;
    private int stater = 0;
    private Paint axisLinePaint;
    private Paint hLinePaint;
    private Paint titlePaint;
    private Paint recPaint;

    public BloodPressureView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BloodPressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        axisLinePaint = new Paint();
        hLinePaint = new Paint();
        hLinePaint.setTextSize(20);
        titlePaint = new Paint();
        recPaint = new Paint();

        axisLinePaint.setColor(Color.BLACK);    //坐标轴为黑色

        hLinePaint.setColor(0xFFFA6C8D);
        titlePaint.setColor(0xFF2AB788);

        titlePaint.setTextSize(10);
    }

    private int[] thisYear;
    private int[] lastYear;

    /**
     * A null array is replaced with failData, so thisYear is never null after this call.
     * postInvalidate makes the call legal from a background thread.
     */
    public void updateThisData(int[] data, int start) {
        thisYear = data;
        if(thisYear==null){
            thisYear = failData;
        }
        stater = start;
        postInvalidate();
    }

    /**
     * Unlike updateThisData, a null array is kept as null here. Both update methods write the same
     * stater field, so the last call wins.
     */
    public void updateLastData(int[] data, int start) {
        lastYear = data;
        stater = start;
        postInvalidate();
    }

    private int[] failData = new int[]{
            80000, 50000, 50000, 50000, 80000, 50000, 50000, 50000, 50000, 50000, 50000, 10000, 10000, 20000, 30000,
            50000, 30000, 50000, 50000, 50000, 50000, 30000, 50000, 50000, 50000};
    /**
     * Y coordinates in pixels, one per 20 px column. The loop reads up to index i + 1, and no
     * branch reads beyond index 14, so 16 entries are enough.
     */
    int[] intData = new int[]{
            20,
            30,
            40,
            50,
            30,
            60,
            60,
            20,
            30,
            40,
            50,
            60,
            70,
            80,
            20,
            30,
    };
    int[] downData = new int[]{
            40,
            60,
            30,
            40,
            50,
            60,
            70,
            30,
            50,
            50,
            50,
            60,
            70,
            80,
            20,
            30,
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mW = getWidth();
        getHeight();
        Paint paint = new Paint();
        paint.setColor(0xFFFA6C8D);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(3);
        // Each column sits at x = i * 20. Columns 0 and 1 draw white segments, columns 2 to 14
        // draw the visible chart, and column 15 draws nothing.
        for (int i = 0; i < 16; i++) {
            if (i == 0||i==1) {
                hLinePaint.setColor(Color.WHITE);
                // Both i = 0 and i = 1 draw over the same 0 to 20 px span, using different y
                // pairs.
                canvas.drawLine(0, intData[i], 20, intData[i + 1],hLinePaint);
                canvas.drawLine(0, intData[i] + 20, 20, intData[i + 1] + 20,hLinePaint);
            } else if (i == 15) {
                // Only resets the paint colour to white, so the first columns of the next onDraw
                // start from the same colour.
                hLinePaint.setColor(Color.WHITE);
            } else {
                hLinePaint.setColor(0xFFFA6C8D);
                // Vertical guide from y = 10 to 95, reaching just past the lowest upper-line point
                // (intData maximum 80).
                canvas.drawLine(i * 20, 10, i * 20, 95, axisLinePaint);
                // The guard keeps the last segment ending at column 14. For example, i = 2 joins
                // (40, 40) to (60, 50), and the lower copy joins (40, 60) to (60, 70).
                if (i < 14) {
                    canvas.drawLine(i * 20, intData[i], (i + 1) * 20, intData[i + 1], hLinePaint);
                    canvas.drawLine(i * 20, intData[i] + 20, (i + 1) * 20, intData[i + 1] + 20, hLinePaint);
                }
                canvas.drawCircle(i * 20, intData[i], 5, paint);
                // The second dot follows the lower line, which is always 20 px below the upper
                // one.
                canvas.drawCircle(i * 20, intData[i] + 20, 5, paint);
            }
        }

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(10);
        // The baseline y = 120 clears the lowest dot: 80 + 20 + radius 5 = 105.
        canvas.drawText("00:00",20,120,textPaint);
        canvas.drawText("00:00",mW-50,120,textPaint);
        canvas.drawText("00:00",20,120,textPaint);
        canvas.drawText("12:00",mW/2,120,textPaint);



    }

}
