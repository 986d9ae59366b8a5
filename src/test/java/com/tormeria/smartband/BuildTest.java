/*
 * Checks that the app's resources load under Robolectric and that every static id in
 * com.calsalio.comres.R equals the same-named field in the app's R, kind by kind, with a fixed
 * total and a few pinned literals.
 */
package com.tormeria.smartband;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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

    /**
     * The committed com.calsalio.comres.R holds fixed numbers; the app's resources must sit at them
     * (res/values/public.xml), and so must the id literals the code uses in place of R.id names.
     */
    @Test
    public void committedComresIdsAndLiteralsMatchTheAppR() throws Exception {
        int compared = 0;
        for (Class<?> type : com.calsalio.comres.R.class.getDeclaredClasses()) {
            // Looks up the app's nested class of the same kind, for example R$layout;
            // Class.forName throws, and fails the test, if the app has no such kind.
            Class<?> appType = Class.forName(R.class.getName() + "$" + type.getSimpleName());
            for (Field f : type.getDeclaredFields()) {
                // Only static fields are ids; any other field is skipped.
                if (!Modifier.isStatic(f.getModifiers())) continue;
                // getField throws NoSuchFieldException when the app's R lacks the name, which also
                // fails the test.
                Field a = appType.getField(f.getName());
                // int[] fields are styleable arrays and are compared element by element; all
                // others are compared as single ints.
                if (f.getType() == int[].class) {
                    assertArrayEquals(type.getSimpleName() + "." + f.getName(), (int[]) f.get(null), (int[]) a.get(null));
                } else {
                    assertEquals(type.getSimpleName() + "." + f.getName(), f.getInt(null), a.getInt(null));
                }
                compared++;
            }
        }
        // Pins the number of fields compared, so the test also fails when the comres R grows or
        // shrinks.
        assertEquals(330, compared);
        // Ids that the code uses as literals in place of R.id names must keep exactly these
        // numbers.
        assertEquals(2130969362, R.attr.loopCount);
        assertEquals(2131362678, R.id.item_hands);   // ui/user/UserInfoActivity.java @OnClick
        assertEquals(2131362697, R.id.item_sex);
        assertEquals(2131362633, R.id.ir_anti_lost); // ui/alert/SmartAlertActivity.java @OnClick
        Context ctx = RuntimeEnvironment.getApplication();
        // Resolves a comres layout number through the app's resource table, proving that the
        // number names the same entry there.
        assertEquals("common_topbar", ctx.getResources().getResourceEntryName(com.calsalio.comres.R.layout.common_topbar));
    }
}
