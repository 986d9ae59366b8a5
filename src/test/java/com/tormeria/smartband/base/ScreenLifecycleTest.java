/*
 * Opens AdSetActivity with the personalised-ad choice stored as on, then checks that BaseActivity2
 * has set up the title bar and bound views. It then checks that a tap on the switch writes the new
 * value to SPUtils and that the title bar's left button finishes the screen.
 */
package com.tormeria.smartband.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.set.AdSetActivity;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen on BaseActivity2 gets its layout, bound views and title bar without doing it itself:
 * the personalised-ad setting shows the stored choice, saves each toggle, and Back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLifecycleTest {

    @Test
    public void adSettingShowsAndSavesTheChoice() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored as true, so the switch must come up checked from the stored value.
        SPUtils.putBoolean(context, "ad_set_key", true);

        AdSetActivity activity = Robolectric.buildActivity(AdSetActivity.class).setup().get();

        // The title and left_click ids come from comres R, the shared title bar the base class
        // fills with the screen's title.
        TextView title = activity.findViewById(com.calsalio.comres.R.id.title);
        assertEquals(activity.getString(R.string.mine_personalized_ad_set), title.getText().toString());
        Switch adSwitch = activity.findViewById(R.id.ad_switch);
        assertTrue(adSwitch.isChecked());

        // One toggle flips the stored value from true to false at once; no save step is needed.
        adSwitch.performClick();
        assertFalse(SPUtils.getBoolean(context, "ad_set_key"));

        // left_click is the title bar's back control, and tapping it must finish the screen.
        activity.findViewById(com.calsalio.comres.R.id.left_click).performClick();
        assertTrue(activity.isFinishing());
    }
}
