/*
 * Draws a row of five round dots, coloring the first rssi of them green and the rest white as a
 * level indicator; setRssi stores the level and invalidates so onDraw repaints the row.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.smartband.R;

public class GpsRssiView extends View {

    private Context context;

    private Paint paint;

    /**
     * Dimension resource read once in init; it sets both the spacing between dot centers and,
     * halved, the dot diameter.
     */
    private float ten;

    private int rssi;

    public GpsRssiView(Context context){
        this(context, null);
    }

    public GpsRssiView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public GpsRssiView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        ten = context.getResources().getDimension(R.dimen.dimens10);

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        // With a round cap each drawn point becomes a disc whose diameter is this stroke width,
        // half the spacing, so the dots never touch.
        paint.setStrokeWidth(ten / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 5; i++) {
            // Levels above 5 turn every dot green; 0 or a negative level leaves them all white.
            if (i < rssi) {
                paint.setColor(Color.GREEN);
            } else {
                paint.setColor(Color.WHITE);
            }
            // Centers fall one ten apart starting at ten/2, e.g. with ten = 20 px at x = 10, 30,
            // 50, 70, 90, all on y = ten.
            float cx =0 + i * ten + ten / 2, cy = ten;
            canvas.drawPoint(cx, cy, paint);
        }
    }

    /**
     * 等级 0-5
     *
     * @param rssi
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
        invalidate();
    }

}
