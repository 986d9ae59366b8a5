/*
 * Draws a translucent gray vertical line through the horizontal center of the view, marked either
 * by a filled dot in a settable color at mid-height or, once a drawable is set, by that image in a
 * 40 px square with the line running only below it. onMeasure caches the measured size that onDraw
 * reads, and setImageView and setFlag switch between the two looks and trigger a redraw.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class LineView extends View {


    private Paint paint;
    private int paintColor = 0xFFF0776E;

    private int width;
    private int height;
    private Context context;
    private Bitmap bitmap;
    /**
     * False draws the dot form, true the image form; setImageView sets it only after the resource
     * decodes to a bitmap.
     */
    private boolean flag;

    public LineView(Context context){
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Does not invalidate, so the new color appears on the next redraw.
     */
    public void setPaintColor(int color){
        paintColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        if (!flag){
            paint.setColor(0X66B2B2B2);
            // The line spans the full height and the dot of radius 10 px is drawn after it so it
            // sits on top.
            canvas.drawLine(width / 2, 0, width / 2, height, paint);
            paint.setColor(paintColor);
            canvas.drawCircle(width / 2, height / 2, 10, paint);
        }else{
            // The image is scaled into a 40 x 40 px box centered on the view, e.g. a 100 x 200
            // view gets (30, 80, 70, 120).
            Rect rect = new Rect(width / 2 - 20, height / 2 - 20, width / 2 + 20, height / 2 + 20);
            canvas.drawBitmap(bitmap, null, rect, paint);
            paint.setColor(0X66B2B2B2);
            // The line starts at the image's bottom edge so it does not cross the image.
            canvas.drawLine(width / 2, height / 2 + 20, width / 2, height, paint);
        }
    }

    public void setImageView(int drawable){
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), drawable);
        if (decoded != null){
            bitmap = decoded;
            flag = true;
            invalidate();
        }
    }

    public void setFlag(Boolean flag){
        this.flag = flag;
        invalidate();
    }
}
