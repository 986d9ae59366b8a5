/*
 * Builds a date ruler in day, week or month mode inside a 1000 px wide host and records every time
 * it reports through its scroll listener. It checks two things: building the ruler reports today's
 * midnight once, and tapping the item left of the centre reports the period before. The tests
 * share the `reported` list, which is cleared before each ruler is built.
 */
package com.tormeria.smartband.ui.widget.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormeria.smartband.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The date ruler of the day/week/month fragments: what time it hands their database reads, first
 * for the current period, then for the date the user picks (DataUtilsManager and the sleep week
 * and month views take it as midnight, on today's weekday or day of month for weeks and months).
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineViewTest {

    /**
     * This width is used both for the layout and for `setParameter`, so pixel positions in the
     * taps match the ruler's own item spacing.
     */
    private static final int WIDTH = 1000;

    /**
     * Each time handed to the listener is appended here in order.
     */
    private final List<Long> reported = new ArrayList<>();

    /**
     * Mode 0 is days, 1 weeks and 2 months, each with its matching `DateUtils` list. The 5f passed
     * to `setParameter` matches the test's use of a fifth of the width per item.
     */
    private TimelineView ruler(int mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimelineView view = new TimelineView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(WIDTH, 100));
        activity.setContentView(root, new ViewGroup.LayoutParams(WIDTH, 100));
        List<String> dates = mode == 0 ? DateUtils.getDayTimeData(activity)
                : mode == 1 ? DateUtils.getWeekTimeData(activity) : DateUtils.getMonthTimeData(activity);
        view.setParameter(mode, dates, WIDTH, 5f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                reported.add(time);
            }
        });
        // This idle is when the first report arrives; `reportsTodayFirstInEveryMode` expects
        // exactly one report after building.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Measure and layout come after the idle so touches land on a view with its final size.
        view.layout(0, 0, WIDTH, 100);
        return view;
    }

    private void tap(TimelineView view, float x) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, 50 ms apart with no move, act as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 50, 0));
    }

    private static Calendar todayMidnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    @Test
    public void reportsTodayFirstInEveryMode() {
        for (int mode = 0; mode < 3; mode++) {
            reported.clear();
            ruler(mode);
            // Building the ruler reports once, with today's midnight, in every mode.
            assertEquals("mode " + mode, 1, reported.size());
            assertEquals("mode " + mode, todayMidnight().getTimeInMillis(), (long) reported.get(0));
        }
    }

    @Test
    public void pickedDateReportsThePreviousDayWeekOrMonth() {
        Calendar yesterday = todayMidnight();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar lastWeek = todayMidnight();
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        // Calendar clamps the day, e.g. 31 March gives 28 or 29 February.
        Calendar lastMonth = todayMidnight();
        lastMonth.add(Calendar.MONTH, -1);
        long[] expected = {yesterday.getTimeInMillis(), lastWeek.getTimeInMillis(), lastMonth.getTimeInMillis()};

        for (int mode = 0; mode < 3; mode++) {
            reported.clear();
            TimelineView view = ruler(mode);
            // One item (a fifth of the width) left of the centre mark: the period before.
            tap(view, WIDTH / 2f - WIDTH / 5f);
            // The tap adds a second report after the one from building.
            assertEquals("mode " + mode, 2, reported.size());
            assertEquals("mode " + mode, expected[mode], (long) reported.get(1));
            // It is now under the centre mark; picking it again reports nothing new.
            tap(view, WIDTH / 2f);
            assertEquals("mode " + mode, 2, reported.size());
        }
    }
}
