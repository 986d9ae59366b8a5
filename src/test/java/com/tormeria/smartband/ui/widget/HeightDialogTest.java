/*
 * Checks that a height dialog reports the selected wheel value to its save listener once and then
 * closes. Two dialogs share one listener and one list. The first dialog is saved on its seeded
 * value. The second is laid out and dragged one row before saving, so the list grows in order.
 */
package com.tormeria.smartband.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.smartband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profile's wheel dialogs (height, weight, step length, blood pressure): they open on the
 * value the profile shows and save the value on the wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class HeightDialogTest {

    @Test
    public void savesTheSeededOrScrolledValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> saved = new ArrayList<>();
        AbstractBaseDialog.OnSaveListener listener = new AbstractBaseDialog.OnSaveListener() {
            @Override
            public void onSave(String resultString) {
                saved.add(resultString);
            }
        };

        // Constructing the dialog already shows it; no `show()` call is needed.
        HeightDialog dialog = new HeightDialog(activity);
        assertTrue(dialog.isShowing());
        dialog.setData(Arrays.asList("150", "160", "170", "180"));
        dialog.setCurrentItem("170");
        dialog.onSave(listener);
        dialog.findViewById(R.id.wheelview_save).performClick();
        // The seeded value is reported as is, and saving dismisses the dialog.
        assertEquals(Arrays.asList("170"), saved);
        assertFalse(dialog.isShowing());

        HeightDialog again = new HeightDialog(activity);
        again.setData(Arrays.asList("150", "160", "170", "180"));
        again.setCurrentItem("170");
        again.onSave(listener);
        View wheel = again.wheelViewSecond;
        // At 500 px high the wheel shows five rows of 100 px each, so a 100 px drag moves exactly
        // one value.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 100, 500);
        // Dragging up by one row (a fifth of the height) brings the next value to the middle.
        long t = SystemClock.uptimeMillis();
        // A move from y 300 to 200 drags the wheel up one row, from 170 to 180.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 200, 0));
        // Idling lets any settling scroll posted on the main looper finish before save reads the
        // wheel.
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.wheelview_save).performClick();
        // The first save stays in the list, so the second one is appended.
        assertEquals(Arrays.asList("170", "180"), saved);
    }
}
