/*
 * Handles one horizontal gesture at a time. onInterceptTouchEvent records where the gesture began
 * and takes it over once the finger has moved sideways past the touch slop. onTouchEvent then
 * moves the top child with the finger and, on release, animates it to fully open or closed. The
 * gesture's start state lives in fields that both methods share.
 */
package com.tormeria.smartband.ui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose top child (the last one) slides left to uncover the children under it, such
 * as a delete button. Released past half of the uncovered width it stays open, else it closes.
 */
public class SwipeLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    /**
     * The top child's translation when the gesture began, so a drag on a row that is already open
     * continues from -menuWidth() rather than from 0.
     */
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        // Null with fewer than two children, since there is then nothing underneath to uncover.
        // Both touch methods then leave events to the default handling.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /** How far the top child can move: the width of the widest child under it. */
    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = content.getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only sideways distance counts. Until it passes the slop, returning false lets
                // taps reach the children.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Stops an enclosing scrolling parent from taking the gesture once the row is
                    // being swiped.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = mStartTranslation + event.getX() - mDownX;
                // Clamped between fully open and closed. With menuWidth() 200 and a start of 0, a
                // 150 px drag to the left gives -150 and a 300 px one stops at -200. Drags to the
                // right stay at 0.
                content.setTranslationX(Math.max(-menuWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With menuWidth() 200, a translation of -120 gives 120 > 100, so the row animates
                // to -200. A translation of -80 snaps back to 0.
                boolean open = -content.getTranslationX() > menuWidth() / 2f;
                content.animate().translationX(open ? -menuWidth() : 0).start();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
