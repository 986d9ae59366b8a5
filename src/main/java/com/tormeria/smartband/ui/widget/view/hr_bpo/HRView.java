/*
 * Draws a heart-rate gauge made of three concentric upper half-arcs, with the labels 0 and 150 at
 * the two ends, tick marks inside the inner arc, and a white progress sweep on the middle arc.
 * setEndA stores the sweep angle in degrees and redraws; setEndB does nothing here.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tormeria.smartband.R;

public class HRView extends BaseView {

    private Paint painta,paintb,paintc;
    private float dimen;
    private float insetA,insetB,insetC;
    private float arcA,arcB,arcC,width, end =0;
    private RectF rectFa,rectFb,rectFc;
    private Context context;
    public HRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {
        dimen = context.getResources().getDimension(R.dimen.dimens10);
        // In units of d = dimens10, the three insets are 2.5d, 4.5d and 7.5d from each side.
        insetA=2.5f*dimen;
        insetB=insetA+2*dimen;
        insetC=insetB+3*dimen;
        painta=new Paint();
        painta.setAntiAlias(true);
        painta.setStrokeCap(Paint.Cap.ROUND);
        painta.setStyle(Paint.Style.STROKE);
        painta.setStrokeWidth(dimen/10);
        painta.setColor(Color.parseColor("#ffffff"));
        paintb=new Paint();
        paintb.setAntiAlias(true);
        paintb.setStrokeCap(Paint.Cap.ROUND);
        paintb.setStyle(Paint.Style.STROKE);
        paintb.setStrokeWidth(dimen);
        paintc=new Paint();
        paintc.setAntiAlias(true);
        paintc.setStyle(Paint.Style.FILL);
        paintc.setStrokeWidth(dimen/5);
        paintc.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        paintb.setColor(context.getResources().getColor(R.color.progressBg));
        arcA=width-2*insetA;
        arcB=width-2*insetB;
        arcC=width-2*insetC;
        rectFa = new RectF(insetA, painta.getStrokeWidth()/2, width - insetA, arcA + painta.getStrokeWidth()/2);
        // Offsetting the top by arcA/2 - arcB/2, which equals insetB - insetA, puts this
        // rectangle's centre at arcA/2 plus half a stroke, the same centre as rectFa, so the arcs
        // are concentric.
        rectFb = new RectF(insetB, arcA/2-arcB/2 + painta.getStrokeWidth()/2, width - insetB, arcB+insetB - insetA + painta.getStrokeWidth()/2);
        rectFc = new RectF(insetC, arcA/2-arcC/2 + painta.getStrokeWidth()/2, width - insetC, arcC+insetC - insetA + painta.getStrokeWidth()/2);
        // A start of 180° with a 180° sweep draws the upper half, from the 9 o'clock position over
        // the top to 3 o'clock.
        canvas.drawArc(rectFa, 180f, 180f, false, painta);
        canvas.drawArc(rectFb, 180f, 180f, false, paintb);
        canvas.drawArc(rectFc, 180f, 180f, false, painta);
        // The background color is set again at the start of each onDraw, so this white does not
        // carry over into the next frame.
        paintb.setColor(Color.parseColor("#ffffff"));
        // end is measured in degrees from the left end: 90 reaches the top and 180 fills the whole
        // arc.
        canvas.drawArc(rectFb, 180f, end, false, paintb);
        paintc.setTextSize(dimen);
        paintc.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("0", insetA, arcA/2+dimen*1.5f, paintc);
        canvas.drawText("150", width-insetA, arcA/2+dimen*1.5f, paintc);
        canvas.save();
        // 51 short ticks 3.6° apart cover 180°, starting at 3 o'clock and rotating
        // counter-clockwise. save and restore undo that rotation afterwards.
        for(int i = 0; i<=50; i++){
            canvas.drawLine(width-insetC+dimen/2, arcA/2, width-insetC+dimen, arcA/2, paintc);
            canvas.rotate(-3.6f,width/2,arcA/2);
        }
        canvas.restore();
        // A 1.8° offset places the 50 longer ticks halfway between the short ones.
        canvas.rotate(-1.8f,width/2,arcA/2);
        for(int i = 0; i<50; i++) {
            canvas.drawLine(width - insetC + dimen / 2, arcA / 2, width - insetC + dimen*1.5f, arcA / 2, paintc);
            canvas.rotate(-3.6f, width / 2, arcA / 2);
        }

    }
    @Override
    public void setEndA(float endA) {
        this.end = endA;
        invalidate();
    }

    @Override
    public void setEndB(float endB) {

    }
}
