/*
 * Keeps one index, mCurrentItem, and rebuilds the five rows from it in updateRows whenever the
 * adapter or the index changes. Touches never reach the rows: the wheel takes every event itself
 * and turns each whole row height of vertical drag into one step of the index.
 */
package com.tormeria.smartband.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tormeria.smartband.adapter.WheelViewAdapter;

/**
 * The wheel of AbstractBaseDialog: five rows from a WheelViewAdapter with the current item in the
 * middle one. Dragging up or down by a row's height moves the current item by one.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // Rows are rebuilt from the new adapter rather than reused from the old one. The index is
        // kept when the new list still holds it.
        removeAllViews();
        if (mCurrentItem >= adapter.getItemsCount()) {
            mCurrentItem = 0;
        }
        updateRows();
    }

    public void setCurrentItem(int index) {
        // Without an adapter, any index is stored. setViewAdapter later resets an out-of-range one
        // to 0.
        if (mAdapter != null && (index < 0 || index >= mAdapter.getItemsCount())) {
            return;
        }
        mCurrentItem = index;
        updateRows();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private void updateRows() {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // With mCurrentItem 0, the rows map to -2, -1, 0, 1 and 2, so the first two are hidden
            // and item 0 shows in the middle.
            int index = mCurrentItem - VISIBLE_ITEMS / 2 + row;
            boolean inRange = index >= 0 && index < mAdapter.getItemsCount();
            View old = row < getChildCount() ? getChildAt(row) : null;
            // Rows before the first or after the last item keep their place but stay empty.
            View view = mAdapter.getItem(inRange ? index : 0, old, this);
            if (old == null) {
                // Height 0 with weight 1 gives the five rows equal shares of the wheel's height.
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            view.setVisibility(inRange ? VISIBLE : INVISIBLE);
            view.setAlpha(row == VISIBLE_ITEMS / 2 ? 1f : 0.4f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so the rows never receive touches and the drag logic below sees every
        // gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float rowHeight = getHeight() / (float) VISIBLE_ITEMS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (Math.abs(dy) >= rowHeight) {
                    // Dragging down brings the earlier items into the middle.
                    int steps = (int) (dy / rowHeight);
                    // Clamped to the list. mLastY still advances, so dragging past an end builds
                    // up no distance that would have to be undone.
                    int index = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, mCurrentItem - steps));
                    // With 100 px rows, a 250 px drag down gives 2 steps and advances mLastY by
                    // 200, so the remaining 50 px count toward the next step. The cast truncates
                    // toward zero, so -250 gives -2.
                    mLastY += steps * rowHeight;
                    setCurrentItem(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
