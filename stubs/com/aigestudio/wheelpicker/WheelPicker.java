/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker): the library is not served by the package
 * registry. Written from this app's calls only.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected item sits in the middle row, dragging turns the wheel and
 * it stops on the nearest item, telling the listener which item is selected. A tap on another row
 * turns the wheel to it. Cyclic wheels wrap around at both ends.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;

    private List data = new ArrayList();
    private boolean cyclic;
    private int itemTextSize;
    private OnItemSelectedListener listener;
    private int selectedPosition;
    /** Scroll distance in pixels: selectedPosition * item height when at rest. */
    private float scroll;
    private float downY, downScroll;
    private boolean dragged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        scroll = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /** Text size in pixels. */
    public void setItemTextSize(int size) {
        itemTextSize = size;
        scroll = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel to this item without telling the listener. */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) {
            return;
        }
        // The animated flag is ignored and the wheel jumps straight to the item, whereas the
        // library's WheelPicker scrolls there when animated is true.
        selectedPosition = Math.max(0, Math.min(data.size() - 1, position));
        scroll = selectedPosition * itemHeight();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    private float itemHeight() {
        return itemTextSize * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(itemTextSize);
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(itemTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int first = (int) Math.floor(scroll / h) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * h - scroll;
            float distance = Math.abs(y - centerY) / (h * (VISIBLE_ITEMS / 2f + 1));
            paint.setColor(index == selectedPosition && Math.abs(y - centerY) < h / 2 ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance)));
            canvas.drawText(String.valueOf(data.get(index)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setAlpha(255);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downScroll = scroll;
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > h / 4) {
                    dragged = true;
                }
                scroll = downScroll + (downY - event.getY());
                if (!cyclic) {
                    scroll = Math.max(0, Math.min((data.size() - 1) * h, scroll));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // a tap: turn to the row that was tapped
                    scroll += Math.round((event.getY() - getHeight() / 2f) / h) * h;
                    performClick();
                }
                // There is no fling. On release the wheel stops at once on the item nearest the
                // finger, whereas the library's WheelPicker keeps turning with the fling's speed
                // before it stops.
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Stops on the nearest item and reports it if it changed. */
    private void settle() {
        int count = data.size();
        int step = Math.round(scroll / itemHeight());
        int position = cyclic ? ((step % count) + count) % count : Math.max(0, Math.min(count - 1, step));
        scroll = position * itemHeight();
        invalidate();
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
