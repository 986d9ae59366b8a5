/*
 * Draws rows of text around the current item and moves it with vertical drags. Drag distance
 * collects in mOffset. Each half row of it steps mCurrentItem, and the remainder is left as a
 * pixel shift for onDraw. Release clears the shift and reports the index. indexAt turns row
 * offsets into list indices, with the wrap-around or the end stops.
 */
package com.tormeria.smartband.pickerview;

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
 * Vertical picker wheel of strings. The current item sits between the two lines in the middle;
 * dragging moves the list, and on release it settles on the nearest item and tells the listener.
 * By default the list wraps around (the item after the last is the first); setNotLoop stops it at
 * both ends.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mList = new ArrayList<>();
    private int mCurrentItem;
    private boolean mLoop = true;
    private LoopListener mListener;
    /** Drag distance not yet turned into item steps, in px. */
    private float mOffset;
    private float mLastY;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
        mLinePaint.setColor(Color.LTGRAY);
    }

    /**
     * Copies the list but keeps mCurrentItem. With a shorter list, a looping view wraps it (index
     * 7 in five items shows item 2); a non-looping one shows no middle item.
     */
    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        invalidate();
    }

    /**
     * Not checked against the list and not reported to the listener.
     */
    public void setCurrentItem(int item) {
        mCurrentItem = item;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setNotLoop() {
        mLoop = false;
    }

    public void setListener(LoopListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Before layout the height is 0, so a row is taken as twice the text size.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : mTextSize * 2;
    }

    /** The list index shown at row steps away from the current item, or -1 for none. */
    private int indexAt(int steps) {
        int size = mList.size();
        if (size == 0) {
            return -1;
        }
        int index = mCurrentItem + steps;
        if (mLoop) {
            // Java's % keeps the sign, so -2 % 5 is -2; adding size and taking % again gives 3.
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    /** Moves the current item by steps, stopping at the ends unless the list loops. */
    private boolean step(int steps) {
        int index = indexAt(steps);
        // Leaves mCurrentItem unchanged and returns false at an end, which stops the drag loops.
        if (index < 0) {
            return false;
        }
        mCurrentItem = index;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a row height of 40, dragging 50 px down gives offset 50. One step back to
                // the previous item leaves 10, which is below 20, so the loop stops.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down by a row brings the previous item to the middle.
                while (mOffset >= h / 2 && step(-1)) {
                    mOffset -= h;
                }
                while (mOffset <= -h / 2 && step(1)) {
                    mOffset += h;
                }
                // At an end of a non-looping list the steps fail, so the shift is capped at half a
                // row past it.
                mOffset = Math.max(-h / 2, Math.min(h / 2, mOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the current item at once; there is no settle animation.
                mOffset = 0;
                invalidate();
                // Also fires on cancel and on a tap without movement, reporting the unchanged
                // index.
                if (mListener != null && indexAt(0) >= 0) {
                    mListener.onItemSelect(mCurrentItem);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centre = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Rows -3 to 3: one beyond each visible edge, so a row sliding in with mOffset is drawn
        // before it reaches the edge.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = indexAt(row);
            if (index < 0) {
                continue;
            }
            float y = centre + row * h + mOffset;
            boolean middle = row == 0;
            mTextPaint.setColor(middle ? Color.BLACK : Color.GRAY);
            mTextPaint.setTextSize(middle ? mTextSize : mTextSize * 0.85f);
            // A third of the text size lowers the baseline so the text sits roughly centred on y.
            canvas.drawText(mList.get(index), x, y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        canvas.drawLine(0, centre - h / 2, getWidth(), centre - h / 2, mLinePaint);
        canvas.drawLine(0, centre + h / 2, getWidth(), centre + h / 2, mLinePaint);
    }
}
