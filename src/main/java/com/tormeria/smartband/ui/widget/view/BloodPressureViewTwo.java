/*
 * Draws a progress gauge made of two concentric rings at fixed pixel positions on a solid red
 * background, with a fixed reading and label in the centre. setProgress stores a percentage and
 * triggers a redraw; onDraw turns it into arc sweeps. Each ring is drawn as two half-arcs in
 * different colours.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BloodPressureViewTwo extends View {
    public BloodPressureViewTwo(Context context) {
        super(context);
        init();
    }



    public BloodPressureViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BloodPressureViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    LinearGradient   shader;
    Paint paint;
    Paint paint1;
    Paint paint2;
    Paint paint3;
    Paint paint4;
    Paint paint5;
    Paint paint6;
    RectF area,area1,area2,area3;
    /**
     * A percentage. The default of 100 draws both rings closed.
     */
    int value = 100;
    /**
     * invalidate must run on the UI thread. Values above 100 sweep past 180 degrees, and negative
     * values sweep backwards.
     */
    public void setProgress(int value){
        this.value=value;
        invalidate();
    }
    public void init() {
        paint=new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        paint1=new Paint();
        paint1.setStrokeWidth(2);
        paint1.setColor(0xff9f0808);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setAntiAlias(true);

        paint2=new Paint();
        paint2.setStrokeWidth(8);
        paint2.setColor(0xffff635f);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);

        paint3=new Paint();
        paint3.setStrokeWidth(8);
        paint3.setColor(0xff9f0808);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);

        paint4=new Paint();
        paint4.setTextSize(25);
        paint4.setColor(0xffffffff);

        paint5=new Paint();
        paint5.setTextSize(25);
        paint5.setColor(0xffffaec9);

        paint6=new Paint();
        paint6.setTextSize(15);
        paint6.setColor(0xffffffff);

        // Fixed pixel rectangles: a 180 px outer ring and a 140 px inner ring, both centred at
        // (110, 110) whatever the view size.
        area=new RectF(20,20,200,200);
        area1=new RectF(20,20,200,200);
        area2=new RectF(40,40,180,180);
        area3=new RectF(40,40,180,180);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xff0000ff);
        getWidth();
        getHeight();
        canvas.drawColor(0xffaf1818);
        // Sweep uses integer maths, so value = 33 gives 5940 / 100 = 59 degrees. Starting at 90
        // (bottom) and 270 (top), the two arcs each cover one side, and they meet as a full circle
        // at 100.
        canvas.drawArc(area,90,(value*180)/100,false,paint1);
        canvas.drawArc(area1,270,(value*180)/100,false,paint);


        // The inner ring repeats the outer ring's split with 8 px strokes.
        canvas.drawArc(area2,90,(value*180)/100,false,paint2);
        canvas.drawArc(area3,270,(value*180)/100,false,paint3);
        // The reading and label are fixed text and do not follow value.
        canvas.drawText("122/71", 70, 110, paint4);
        canvas.drawLine(68,120,150,120,paint5);
        canvas.drawText("今天  15:00", 70, 140, paint6);



    }
}
