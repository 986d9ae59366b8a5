/*
 * Opens the reminder screen with a "measure" extra and taps one of its two answers. It then checks
 * that the screen finishes with a result code and a "flag" extra that carry the answer back to the
 * screen that opened it.
 */
package com.tormeria.smartband.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormeria.smartband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reminder the heart rate, blood pressure and blood oxygen screens show before measuring:
 * result 1 measures, result 2 measures and stops the reminder; "flag" names the measurement.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {

    private RemindActivity open(int measure) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindActivity.class);
        // The measurement being reminded about is passed as an int extra named "measure".
        intent.putExtra("measure", measure);
        return Robolectric.buildActivity(RemindActivity.class, intent).setup().get();
    }

    @Test
    public void answersCarryTheMeasurementBack() {
        RemindActivity know = open(1);
        know.findViewById(R.id.remind_know).performClick();
        // The know answer on a measure-1 screen returns result code 1 and flag 1.
        assertEquals(1, shadowOf(know).getResultCode());
        assertEquals(1, shadowOf(know).getResultIntent().getIntExtra("flag", 0));
        assertTrue(know.isFinishing());

        RemindActivity no = open(2);
        no.findViewById(R.id.remind_no).performClick();
        // The no answer on a measure-2 screen returns result code 2 and flag 2.
        assertEquals(2, shadowOf(no).getResultCode());
        assertEquals(2, shadowOf(no).getResultIntent().getIntExtra("flag", 0));
        assertTrue(no.isFinishing());
    }
}
