/*
 * Draws a gauge of two concentric upper half-circles: a thin white outer line and a thicker inner
 * track. A white overlay sweeps clockwise over the track from its left end by endA degrees. The
 * ends are labelled "80%" and "100%". Sizes come from the dimens10 resource in init, and the
 * geometry is rebuilt from the view width on every draw. Only setEndA changes the drawing, so a
 * second value passed to BaseView.setDelayEnd has no visible effect here.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tormeria.smartband.R;

public class BOView extends BaseView {

    private Paint paintA, paintB, paintText;
    private RectF rectA, rectB, rectC;
    private float endA = 0;
    private float dimen10;
    private float insetA, insetB, insetC, diameterA, diameterB, diameterC;
    private float width;
    private Context context;
    private int penWidth;

    public BOView(Context context) {
        super(context);
        init(context);
    }

    public BOView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        dimen10 = context.getResources().getDimension(R.dimen.dimens10);
        // With dimens10 = 10 px, insetA is 25 and insetB is 45, which puts the inner track's
        // stroke (10 px wide) well inside the thin outer line.
        insetA = dimen10 * 2.5f;
        insetB = insetA + dimen10 * 2;
        paintA = new Paint();
        paintA.setAntiAlias(true);
        paintA.setStrokeCap(Paint.Cap.ROUND);
        paintA.setStyle(Paint.Style.STROKE);
        paintA.setStrokeWidth(dimen10 / 10);
        paintA.setColor(Color.WHITE);

        paintB = new Paint();
        paintB.setAntiAlias(true);
        paintB.setStrokeCap(Paint.Cap.ROUND);
        paintB.setStyle(Paint.Style.STROKE);
        paintB.setStrokeWidth(dimen10);

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(Color.WHITE);
        paintText.setTextSize(dimen10);
        paintText.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        // Reset on every draw because the same paint is switched to white further down for the
        // progress overlay.
        paintB.setColor(context.getResources().getColor(R.color.progressBg));
        diameterA = width - insetA * 2;
        diameterB = width - insetB * 2;
        // Offsetting the top by half the thin stroke keeps the line inside the view; the oval is
        // diameterA tall, so its upper half spans the top of the view.
        rectA = new RectF(insetA, paintA.getStrokeWidth() / 2, width - insetA, diameterA + paintA.getStrokeWidth() / 2);
        // The inner oval is centred vertically on the outer one; e.g. width 200 and dimens10 10
        // give diameterA 150 and diameterB 110, so top = 75 − 55 + 0.5 = 20.5 and bottom = 110 +
        // 20 + 0.5 = 130.5, centre 75.5.
        rectB = new RectF(insetB, diameterA / 2 - diameterB / 2 + paintA.getStrokeWidth() / 2, width - insetB, diameterB + insetB - insetA + paintA.getStrokeWidth() / 2);

        // Start angle 180 is the leftmost point and a positive sweep runs clockwise over the top,
        // so 180 degrees covers the whole upper half.
        canvas.drawArc(rectA, 180, 180, false, paintA);
        canvas.drawArc(rectB, 180, 180, false, paintB);
        paintB.setColor(Color.WHITE);
        // endA is a sweep in degrees, so 180 fills the track completely.
        canvas.drawArc(rectB, 180, endA, false, paintB);
        // Both labels sit under the track ends, two dimens10 below the shared centre line.
        canvas.drawText("80%", insetB, diameterA / 2 + dimen10 * 2, paintText);
        canvas.drawText("100%", width - insetB, diameterA / 2 + dimen10 * 2, paintText);
    }

    @Override
    public void setEndA(float end) {
        this.endA = end;
        invalidate();
    }

    @Override
    public void setEndB(float end) {
    }
}
