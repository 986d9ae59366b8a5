/*
 * A horizontal scroll view that, right after being created, queues a scroll to the right by one
 * full screen width, so it starts at or near its right end; its other overrides only log lifecycle
 * steps.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class DatePickScrollView extends HorizontalScrollView {

    public DatePickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        final int ScreenWidth = outMetrics.widthPixels;

        // Posting defers the scroll to a later message on the UI thread, after the constructor has
        // returned and the children have been added. HorizontalScrollView limits the scroll to its
        // maximum offset, so a content width smaller than the screen width plus the view's own
        // width just ends at the far right.
        this.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "runnable");
                scrollBy(ScreenWidth, 0);
            }
        });
    }

    private static final String TAG = "TAG";

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.d(TAG, "onFinishInflate");

    }
}
