/*
 * Draws the marker for one timeline row. With no image set, it draws a vertical line down the
 * centre and a dot at mid-height. After setImage, it draws the bitmap centred at mid-height, and
 * the line runs only from just below the bitmap to the bottom.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.smartband.R;

public class TimelineView extends View {

    private int width, height;
    private Paint paint;
    private boolean flag = false;
    private Bitmap bitmap;
    private Context context;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw uses these stored sizes, so nothing is positioned correctly until the view has
        // been measured.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!flag) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(context.getResources().getColor(R.color.diliverColor));
            canvas.drawLine(width / 2, 0, width / 2, height, paint);
            paint.setColor(context.getResources().getColor(R.color.heart_rate_bg));
            // The dot's radius is 10 raw pixels, with no density scaling.
            canvas.drawCircle(width / 2, height / 2, 10, paint);
        } else {
            paint = new Paint();
            // The bitmap is scaled into a 40 × 40 px box centred in the view. The line then starts
            // at height/2 + 20, the box's bottom edge.
            canvas.drawBitmap(bitmap, null, new Rect(width / 2 - 20, height / 2 - 20, width / 2 + 20, height / 2 + 20), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(context.getResources().getColor(R.color.diliverColor));
            canvas.drawLine(width / 2, height / 2 + 20, width / 2, height, paint);
        }
    }

    public void setImage(int id) {
        // flag and bitmap change only when the decode works, so a bad id keeps the current drawing.
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), id);
        if (decoded != null) {
            bitmap = decoded;
            flag = true;
            invalidate();
        }
    }
}
