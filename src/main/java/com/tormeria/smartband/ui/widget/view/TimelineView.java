/*
 * setParameter turns each date string into a report time once and stores it in mTimes, an array
 * that runs parallel to mDates. mScroll is the ruler's pixel offset, where index × mItemWidth
 * centres that index. Touch handling changes mScroll, select snaps it to a whole item and reports
 * the time, and onDraw places every label from it. mSelected holds the last index reported, so a
 * repeat is not reported twice.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Horizontal date ruler of the day, week and month charts. The dates come oldest first and the
 * ruler starts on the last one. Dragging moves the ruler; on release it settles on the date under
 * the centre mark, and a tap picks the date tapped. Each newly chosen date is reported as the
 * midnight of one day: mode 0 the day itself, mode 1 the day of that week with today's weekday,
 * mode 2 the day of that month with today's day of month (or its last day), so the current week
 * or month reports today, the way the week and month fragments tell the current period apart.
 */
public class TimelineView extends View {

    public interface ScrollListener {
        void scrolllistener(long time);
    }

    /**
     * A four-digit year and a month, plus an optional day, separated by any run of non-digits.
     * find() accepts a match anywhere in the string.
     */
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})(?:\\D+(\\d{1,2}))?");

    private final List<String> mDates = new ArrayList<>();
    private long[] mTimes = new long[0];
    private float mItemWidth;
    private float mScroll;
    /**
     * -1 means nothing has been reported yet, so the first select always calls the listener.
     */
    private int mSelected = -1;
    private ScrollListener mScrollListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param mode         0 day, 1 week, 2 month
     * @param dates        the dates of the ruler, oldest first ("yyyy-MM-dd", or "yyyy-MM" for months)
     * @param screenWidth  width the visible items share
     * @param visibleItems how many dates fit in screenWidth
     */
    public void setParameter(int mode, List<String> dates, int screenWidth, float visibleItems, ScrollListener listener) {
        mDates.clear();
        mDates.addAll(dates);
        mTimes = new long[mDates.size()];
        for (int i = 0; i < mTimes.length; i++) {
            mTimes[i] = timeOf(mode, mDates.get(i));
        }
        // With screenWidth 1080 and visibleItems 5, each date gets 216 px, so 365 dates start with
        // mScroll 364 × 216 = 78624.
        mItemWidth = screenWidth / visibleItems;
        mScrollListener = listener;
        // Cleared so that the posted select reports again, even if the index is the same as
        // before.
        mSelected = -1;
        mScroll = Math.max(0, mTimes.length - 1) * mItemWidth;
        invalidate();
        // Reported once the view is attached, after the caller has finished setting up.
        post(new Runnable() {
            @Override
            public void run() {
                // For an empty list the index is -1, which select ignores.
                select(mTimes.length - 1);
            }
        });
    }

    /** Midnight of the day the ruler reports for the date string s. */
    static long timeOf(int mode, String s) {
        Matcher m = DATE.matcher(s);
        // An unmatched string throws, and setParameter lets the exception through.
        if (!m.find()) {
            throw new IllegalArgumentException("not a date: " + s);
        }
        // today is read on each call, so the weekday and day used are those of the moment
        // setParameter ran.
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // clear() drops the time fields, so the result is local midnight of the parsed day. A
        // missing day part means the 1st.
        cal.clear();
        cal.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1,
                m.group(3) == null ? 1 : Integer.parseInt(m.group(3)));
        if (mode == 1) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. With today a Wednesday (4) and
            // the date a Sunday (1), this adds 3 days, which stays in the Sunday-started week that
            // getWeekTimeData lists.
            cal.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK));
        } else if (mode == 2) {
            // If today is the 31st and the month has 30 days, this gives the 30th. A month string,
            // parsed as the 1st, moves to today's day.
            cal.set(Calendar.DAY_OF_MONTH, Math.min(today.get(Calendar.DAY_OF_MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return cal.getTimeInMillis();
    }

    private void select(int index) {
        if (index < 0 || index >= mTimes.length) {
            return;
        }
        // Snaps even when the index is unchanged, so a drag that ends between two items settles on
        // a whole item.
        mScroll = index * mItemWidth;
        invalidate();
        if (index != mSelected) {
            mSelected = index;
            if (mScrollListener != null) {
                mScrollListener.scrolllistener(mTimes[index]);
            }
        }
    }

    private int indexAt(float x) {
        // Inverse of the drawing position. With width 1080, 216 px items and mScroll 432 (index 2
        // centred), x 756 gives (756 - 540 + 432) / 216 = 3. The result is then clamped to the
        // list.
        int index = Math.round((x - getWidth() / 2f + mScroll) / mItemWidth);
        return Math.max(0, Math.min(mTimes.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setParameter, or with no dates, touches get the default handling.
        if (mTimes.length == 0 || mItemWidth <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                // Keeps a scrolling parent from taking horizontal drags away from the ruler.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger right lowers mScroll, so the ruler follows the finger.
                    // mScroll is kept between the first and the last date.
                    mScroll = Math.max(0, Math.min((mTimes.length - 1) * mItemWidth, mScroll - (event.getX() - mLastX)));
                    invalidate();
                }
                // Updated on every move, so the slop travelled before dragging begins is not added
                // as a jump.
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    select(indexAt(getWidth() / 2f));
                } else {
                    // The tapped date is then scrolled to the centre by select.
                    select(indexAt(event.getX()));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(indexAt(getWidth() / 2f));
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
        if (mItemWidth <= 0) {
            return;
        }
        float centre = getWidth() / 2f;
        float baseline = getHeight() / 2f + mTextSize / 3;
        // Highlighted from the current scroll, so the emphasis follows the date under the centre
        // mark while dragging, before any select.
        int current = indexAt(centre);
        for (int i = 0; i < mDates.size(); i++) {
            float x = centre + i * mItemWidth - mScroll;
            if (x < -mItemWidth || x > getWidth() + mItemWidth) {
                continue;
            }
            boolean chosen = i == current;
            mTextPaint.setTextSize(chosen ? mTextSize * 1.2f : mTextSize);
            mTextPaint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTextPaint.setAlpha(chosen ? 255 : 150);
            canvas.drawText(mDates.get(i), x, baseline, mTextPaint);
        }
        // The centre mark is a vertical line at the bottom edge, four stroke widths tall.
        canvas.drawLine(centre, getHeight() - mLinePaint.getStrokeWidth() * 4, centre, getHeight(), mLinePaint);
    }
}
