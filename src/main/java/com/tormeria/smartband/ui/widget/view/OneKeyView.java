/*
 * Draws concentric circles, a thin white ring, a gray-to-white gradient disc and a solid white
 * disc, with a small glowing dot on the ring that can circle the center. startRotate and
 * stopRotate only set flags and invalidate; onDraw advances the angle and requests another frame
 * while rotating, and clears both flags once it sees a stop.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.smartband.R;

public class OneKeyView extends View {
    private Context context;

    private Paint paintA;

    private Paint paintB;

    private Paint paintC;

    private float width, height;

    private RadialGradient mRadialGradientA, mRadialGradientB;

    private float ten;

    /**
     * Rotation runs while rotate_start is true and rotate_stop is false; onDraw resets both to
     * false whenever it is outside that state.
     */
    private boolean rotate_start = false;

    private boolean rotate_stop = false;

    /**
     * Never reset, so a later startRotate resumes from the last angle.
     */
    private float angle;

    int[] mColorRadiala = {0xFF888888, 0xFFFFFFFF};
    float[] floatsa = {0.4f, 1f};

    int[] mColorRadialb = {0xFFFFFFFF, 0x00FFFFFF};
    float[] floatsb = {0.1f, 1f};

    public OneKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        ten = context.getResources().getDimension(R.dimen.dimens10);

        paintA = new Paint();
        paintA.setAntiAlias(true);
        paintA.setStrokeCap(Paint.Cap.ROUND);
        paintA.setColor(Color.WHITE);
        paintB = new Paint();
        paintB.setAntiAlias(true);
        paintB.setStrokeCap(Paint.Cap.ROUND);
        paintB.setStyle(Paint.Style.FILL);
        paintC = new Paint();
        paintC.setAntiAlias(true);
        paintC.setStrokeCap(Paint.Cap.ROUND);
        paintC.setStyle(Paint.Style.FILL);
        paintC.setStrokeWidth(ten * 1.25f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Both gradients are built on the first draw and then reused, so their centers follow the
        // size the view had at that draw.
        if (mRadialGradientA == null) {
            // Solid gray up to 40% of the 8 * ten radius, then blending to white at the disc edge.
            mRadialGradientA = new RadialGradient(width / 2f, height / 2f, ten * 8f, mColorRadiala, floatsa, Shader.TileMode.CLAMP);
        }
        if (mRadialGradientB == null) {
            // Centered on the dot's unrotated spot at the top of the outer ring, so rotating the
            // canvas carries the glow along with the dot.
            mRadialGradientB = new RadialGradient(width / 2f, height / 2f - ten * 9.5f, ten * 1.25f, mColorRadialb, floatsb, Shader.TileMode.CLAMP);
        }
        paintC.setShader(mRadialGradientB);
        paintB.setShader(mRadialGradientA);

        paintA.setStrokeWidth(ten / 10f);
        paintA.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 2f, height / 2f, ten * 9.5f, paintA);
        canvas.drawCircle(width / 2f, height / 2f, ten * 8f, paintB);

        paintA.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2f, height / 2f, ten * 6.5f, paintA);


        paintA.setStrokeWidth(ten);

        if (rotate_start && !rotate_stop) {
            // Each frame adds 5 degrees, so a full turn takes 72 frames; the modulo keeps the
            // angle within 0 to 360.
            angle = (angle + 5f) % 360f;
            canvas.rotate(angle, width / 2f, height / 2f);

            canvas.drawPoint(width / 2f, height / 2f - ten * 9.5f, paintC);

            // Requesting another draw from inside onDraw keeps the animation going until
            // stopRotate sets its flag.
            invalidate();
        } else {
            // The canvas is not rotated here, so after stopping the dot shows at the top of the
            // ring.
            rotate_stop = false;
            rotate_start = false;
            canvas.drawPoint(width / 2f, height / 2f - ten * 9.5f, paintC);
        }


    }

    public void startRotate() {
        rotate_start = true;
        invalidate();
    }

    public void stopRotate() {
        rotate_stop = true;
        invalidate();
    }
}
