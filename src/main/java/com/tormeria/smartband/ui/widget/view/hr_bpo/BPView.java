/*
 * Draws a blood-pressure gauge as three concentric upper half-circles: thick outer and inner
 * tracks with a thin white line between them, each track labelled "0" at the left end and "200" at
 * the right. endA sweeps a white overlay over the outer track and endB over the inner one, both in
 * degrees clockwise from the left end. BaseView.setDelayEnd animates both values. The geometry is
 * rebuilt from the view width on each draw.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tormeria.smartband.R;

public class BPView extends BaseView {

    private Paint paintA, paintB, paintText;
    private RectF rectA, rectB, rectC;
    private float endA = 0, endB = 0;
    private float dimen10;
    private float insetA, insetB, insetC, diameterA, diameterB, diameterC;
    private float width;
    private Context context;
    private int penWidth;

    public BPView(Context context) {
        super(context);
        init(context);
    }

    public BPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        dimen10 = context.getResources().getDimension(R.dimen.dimens10);
        insetA = dimen10 * 2.5f;
        insetB = insetA + dimen10 * 2;
        // Each ring steps in by two dimens10; e.g. dimens10 10 px gives insets 25, 45 and 65.
        insetC = insetB + dimen10 * 2;
        paintA = new Paint();
        paintA.setAntiAlias(true);
        paintA.setStrokeCap(Paint.Cap.ROUND);
        paintA.setStyle(Paint.Style.STROKE);
        paintA.setStrokeWidth(dimen10);

        paintB = new Paint();
        paintB.setAntiAlias(true);
        paintB.setStrokeCap(Paint.Cap.ROUND);
        paintB.setStyle(Paint.Style.STROKE);
        paintB.setStrokeWidth(dimen10 / 10);
        paintB.setColor(Color.WHITE);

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
        // paintA draws both grey tracks and is then switched to white for the overlays, so its
        // colour is reset at the start of each draw.
        paintA.setColor(context.getResources().getColor(R.color.progressBg));
        diameterA = width - insetA * 2;
        diameterB = width - insetB * 2;
        diameterC = width - insetC * 2;
        rectA = new RectF(insetA, paintA.getStrokeWidth() / 2, width - insetA, diameterA + paintA.getStrokeWidth() / 2);
        // Inner ovals are centred vertically on the outer one, all offset by half of paintA's
        // thick stroke; e.g. width 200 and dimens10 10 give rectC top 75 − 35 + 5 = 45 and bottom
        // 70 + 40 + 5 = 115, centre 80.
        rectB = new RectF(insetB, diameterA / 2 - diameterB / 2 + paintA.getStrokeWidth() / 2, width - insetB, diameterB + insetB - insetA + paintA.getStrokeWidth() / 2);
        rectC = new RectF(insetC, diameterA / 2 - diameterC / 2 + paintA.getStrokeWidth() / 2, width - insetC, diameterC + insetC - insetA + paintA.getStrokeWidth() / 2);
        canvas.drawArc(rectA, 180, 180, false, paintA);
        canvas.drawArc(rectB, 180, 180, false, paintB);
        canvas.drawArc(rectC, 180, 180, false, paintA);
        paintA.setColor(0xffffffff);
        // Overlays are drawn after the tracks so the white sweeps stay on top.
        canvas.drawArc(rectA, 180, endA, false, paintA);
        canvas.drawArc(rectC, 180, endB, false, paintA);
        // The labels sit at the ends of the outer and inner tracks, two dimens10 below the centre
        // line.
        canvas.drawText("0", insetA, diameterA / 2 + dimen10 * 2, paintText);
        canvas.drawText("200", width - insetA, diameterA / 2 + dimen10 * 2, paintText);
        canvas.drawText("0", insetC, diameterA / 2 + dimen10 * 2, paintText);
        canvas.drawText("200", width - insetC, diameterA / 2 + dimen10 * 2, paintText);
    }

    @Override
    public void setEndA(float end) {
        this.endA = end;
        invalidate();
    }

    @Override
    public void setEndB(float end) {
        this.endB = end;
        invalidate();
    }
}
