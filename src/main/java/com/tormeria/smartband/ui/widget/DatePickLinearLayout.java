/*
 * Lays out a horizontal row of clickable items taken from an adapter, building the row once, on
 * the first measure pass that finds an adapter set. onMeasure asks the adapter for each item view,
 * gives it 15 dp margins and its position as a tag, then appends a blank spacer sized from the
 * screen width. Taps read the tag back and pass the position to the item-click listener. Because
 * the row is built only once, an adapter set after that build is never shown, and a measure pass
 * without an adapter builds nothing and retries next time.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DatePickLinearLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private static final String TAG = "TAG";
    /**
     * Stays true until the row has been built, so the items and spacer are added once even though
     * onMeasure runs many times.
     */
    private boolean flag = true;
    private DatePickLinearLayoutAdapter mAdapter;
    private onItemClickListener mListener;
    /**
     * Full display width in pixels, read once in the constructor and used only to size the
     * trailing spacer.
     */
    private int mScreenWidth;
    /**
     * Number of adapter items, set in onMeasure before addChildView runs, which compares against
     * it to find the last item.
     */
    private int count;

    public DatePickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        Log.d(TAG, "mScreenWidth:" + mScreenWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure");
        if (flag) {
            if (mAdapter != null) {
                count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    addChildView(i);
                }

                // Children are measured here so the last item's measured width is known before the
                // spacer width is computed.
                this.measureChildren(widthMeasureSpec, heightMeasureSpec);

                // An empty adapter leaves no child, so getChildAt returns null here and the
                // width is taken as 0.
                View childView = getChildAt(this.getChildCount() - 1);
                int measuredWidth = childView == null ? 0 : childView.getMeasuredWidth();
                // Example: on a 1080 px screen with a 200 px last item, the spacer is 540 - 100 =
                // 440 px, so when the row is scrolled fully to its right end the last item spans
                // 440 to 640 px and its center sits at 540, the screen's center.
                int rightMarginViewWidth = mScreenWidth / 2 - measuredWidth / 2;
                Log.d(TAG, "rightMarginViewWidth:" + rightMarginViewWidth);
                View marginRightView = new View(mContext);
                LayoutParams lp = new LayoutParams(rightMarginViewWidth,
                        LayoutParams.MATCH_PARENT);
                marginRightView.setLayoutParams(lp);
                this.addView(marginRightView);

                // Marks the row as built; later passes skip straight to the normal measure.
                flag = false;
            }
        }
        // Runs on every pass, measuring the row with the spacer included once it exists.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addChildView(int index) {
        Log.d(TAG, "addChildView:" + index);
        View childView = mAdapter.getView(index);

        LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        // The last item gets only a left margin so its right edge sits directly against the
        // spacer, which keeps the centering arithmetic in onMeasure exact; every other item gets
        // 15 dp on both sides.
        if ((count - 1) == index) {
            lp.leftMargin = dip2px(mContext, 15);
        } else {
            lp.leftMargin = dip2px(mContext, 15);
            lp.rightMargin = dip2px(mContext, 15);
        }

        childView.setLayoutParams(lp);

        // 设置Tag，用来定义点击的是那个日期
        childView.setTag(index);
        childView.setOnClickListener(this);
        // Inserting at the item's index keeps adapter order, and the spacer is appended only after
        // all items, so it always ends the row.
        this.addView(childView, index);
    }

    private int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Converts dp to pixels with round-to-nearest by adding 0.5 before truncating; e.g. 15 dp at
     * density 2.75 gives 41.25 + 0.5 = 41.75, so 41 px.
     */
    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    @Override
    public void onClick(View v) {
        // The Integer tag set in addChildView is the adapter position handed to the listener.
        int i = (Integer) v.getTag();
        if (mListener != null) {
            mListener.onItemClick(i);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setAdapter(DatePickLinearLayoutAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public static abstract class DatePickLinearLayoutAdapter {

        public abstract int getCount();

        public abstract View getView(int position);
    }

}
