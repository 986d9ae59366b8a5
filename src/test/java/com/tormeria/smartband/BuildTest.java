package com.tormeria.smartband;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void resourcesOfTheAppPackageLoad() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("com.tormeria.smartband", ctx.getPackageName());
        assertEquals("Smartband", ctx.getString(R.string.app_name));
    }
}
