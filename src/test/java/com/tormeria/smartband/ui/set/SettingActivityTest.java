/*
 * Checks the system settings screen and what it opens: linking and unlinking Google Fit, clearing
 * phone data, the rows that start Google Fit and the legal texts, and logout. The Google Fit
 * client lives in the static GoogleFitActivity.mClient, which setUp clears so each test starts
 * unlinked. Stored flags are read back with a default opposite to the expected value, so a missing
 * key fails the check.
 */
package com.tormeria.smartband.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.Button;
import android.os.Looper;
import android.view.View;

import com.tormeria.rossini.ui.activity.UserAgreement;
import com.tormeria.smartband.kotlin.PrivacyActivity;

import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.bean.MacAddressBean;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.TiredModel;
import com.tormeria.smartband.model.event.BaseEvent;

import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.GoogleFitActivity;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * System settings and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static client would otherwise carry over from an earlier test and be reused.
        GoogleFitActivity.mClient = null;
    }

    @Test
    public void googleFitConnectsAndUnlinks() {
        GoogleFitActivity fit = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        GoogleApiClient client = GoogleFitActivity.mClient;
        assertTrue(client.isConnected());
        // Opening the screen connects and saves 1 under googlefit_connect.
        assertEquals(1, SPUtils.getInt(app, "googlefit_connect", 0));
        Button unlink = fit.findViewById(R.id.disconnect_googlefit);
        assertTrue(unlink.isEnabled());

        // Unlinking disconnects the client it had, clears the static field, saves 0 and disables
        // the button.
        unlink.performClick();
        assertFalse(client.isConnected());
        assertNull(GoogleFitActivity.mClient);
        assertEquals(0, SPUtils.getInt(app, "googlefit_connect", 1));
        assertFalse(unlink.isEnabled());
    }

    /** Collects the events the screens wait for. */
    public static class Events {
        public final List<BaseEvent.EventType> seen = new ArrayList<>();

        public void onEvent(BaseEvent event) {
            seen.add(event.getEventType());
        }
    }

    @Test
    public void clearingPhoneDataEmptiesTheTablesAndResetsTheSyncMarks() {
        // One row in each table, so every count below has to drop from 1 to 0.
        new DBModel().save();
        new StepAndSleepModel().save();
        new TiredModel().save();
        new SleepModel().save();
        new SleepWeekModel().save();
        new BodyTempBean().save();
        MacAddressBean band = new MacAddressBean();
        band.setMacAddress("AA:BB:CC:DD:EE:01");
        band.save();
        // Sync marks saved under the band's address and under the address with "_sleep" appended.
        SPUtils.putLong(app, "AA:BB:CC:DD:EE:01", 1700000000L);
        SPUtils.putLong(app, "AA:BB:CC:DD:EE:01_sleep", 1700000000L);
        Events events = new Events();
        EventBus.getDefault().register(events);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.clear_phone_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog only appears after the idle; its positive button starts the clearing.
        ShadowDialog.getLatestDialog().findViewById(com.calsalio.comres.R.id.btn_comm_dialog_positive).performClick();
        // Unregistered because EventBus.getDefault() is shared across the process and would keep
        // this listener after the test.
        EventBus.getDefault().unregister(events);

        for (Class<?> table : new Class<?>[]{DBModel.class, StepAndSleepModel.class, TiredModel.class,
                SleepModel.class, SleepWeekModel.class, BodyTempBean.class}) {
            // The table's simple name is the assertion message, so a failure names the table left
            // non-empty.
            assertEquals(table.getSimpleName(), 0, DataSupport.count(table));
        }
        // The saved band survives clearing.
        assertEquals(1, DataSupport.count(MacAddressBean.class));
        // Marks are reset to 0, not removed; the default of -1 tells the two apart.
        assertEquals(0L, SPUtils.getLong(app, "AA:BB:CC:DD:EE:01", -1));
        assertEquals(0L, SPUtils.getLong(app, "AA:BB:CC:DD:EE:01_sleep", -1));
        assertTrue(events.seen.contains(BaseEvent.EventType.CLEAR_DATA_SUCCESS));
    }

    @Test
    @Config(qualifiers = "zh")
    public void rowsOpenGoogleFitAndTheLegalTextsAndLogoutDropsTheToken() {
        SPUtils.putString(app, "token", "t-1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.apple_health, R.id.agreement, R.id.privacy};
        Class<?>[] screens = {GoogleFitActivity.class, UserAgreement.class, PrivacyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, settings.findViewById(rows[i]).getVisibility());
            settings.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the start it returns, so each turn sees only the
            // screen its own row opened.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        settings.findViewById(R.id.tv_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout leaves the token as an empty string; the default "x" shows that the key was set
        // to empty rather than removed.
        assertEquals("", SPUtils.getString(app, "token", "x"));
    }
}
