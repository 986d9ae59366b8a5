/*
 * Drives LoopView with synthetic touch events. picker fills it with "00" to "23", sets loop mode
 * and the start index, and records each onItemSelect index in selected. It also measures the view
 * at exactly 200 by HEIGHT. drag sends a down, one move and an up at the middle, and the tests
 * read getCurrentItem.
 */
package com.tormeria.smartband.pickerview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The hour/minute and step target pickers: the index they settle on after a drag is what the
 * alarm, do-not-disturb and target screens save.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    private static final int HEIGHT = 500; // five rows of 100 px

    /**
     * JUnit makes a new instance per test, so this list starts empty and collects the selections
     * of one test's drags in order.
     */
    private final List<Integer> selected = new ArrayList<>();

    private LoopView picker(boolean loop, int current) {
        LoopView view = new LoopView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        view.setList(hours);
        if (!loop) {
            view.setNotLoop();
        }
        view.setCurrentItem(current);
        view.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                selected.add(item);
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        // An exact 200x500 px layout makes each of the five visible rows 100 px, so a drag of n
        // times 100 px moves n items.
        view.layout(0, 0, 200, HEIGHT);
        return view;
    }

    /** Drags from the middle by dy px (negative = up) and lets go. */
    private void drag(LoopView view, float dy) {
        long t = SystemClock.uptimeMillis();
        // x 100 and y 250 are the centre of the 200x500 view, and all three events share one down
        // time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 250 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 250 + dy, 0));
    }

    @Test
    public void dragSettlesOnTheItemBroughtToTheMiddle() {
        LoopView view = picker(false, 5);
        drag(view, -200); // up two rows: 07 comes to the middle
        assertEquals(7, view.getCurrentItem());
        drag(view, 100); // down one row
        assertEquals(6, view.getCurrentItem());
        // The listener fires once per drag with the settled index: 5 + 2 = 7, then 7 - 1 = 6.
        assertEquals("[7, 6]", selected.toString());
    }

    @Test
    public void stopsAtTheEndsUnlessItLoops() {
        // Without looping, the index is clamped: 22 plus three rows would pass 23, so it stops on
        // the last item.
        LoopView notLoop = picker(false, 22);
        drag(notLoop, -300);
        assertEquals(23, notLoop.getCurrentItem());

        LoopView loop = picker(true, 22);
        drag(loop, -300); // 23, 00, 01
        assertEquals(1, loop.getCurrentItem());
    }
}
