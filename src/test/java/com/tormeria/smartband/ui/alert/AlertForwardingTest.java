/*
 * Checks that phone events reach the band as broadcasts: app notifications, accessibility events,
 * ringing calls and SMS are each turned into a byte frame, but only while their alert switch is
 * on. Every frame is read back from the broadcasts that Robolectric records for the test
 * application. Each test sets the static switches in AppApplication or in preferences first, then
 * drives the real service, receiver or screen. It then compares the recorded frames, in order,
 * with frames built by infoFrame or written out in full.
 */
package com.tormeria.smartband.ui.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityEvent;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.service.AlertAccessibilityService;
import com.tormeria.smartband.service.AlertService;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Phone to band: app notifications (AlertService), calls (PhoneStateReceiver) and SMS (SmsReceiver)
 * become smartWarnInfo frames on the ACTION_SEND_DATA_TO_BLE broadcast when their switch is on. The
 * receivers get the system's broadcasts through the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertForwardingTest {
    /**
     * Only broadcasts with this action are treated as band frames; other broadcasts the app sends
     * are ignored by frames().
     */
    private static final String SEND = "com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // CommandManager keeps its context in a static field, so pointing it at this test's
        // application makes every frame it broadcasts land in the shadow that frames() reads.
        Field context = CommandManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // Static fields keep their values from one test to the next in the same JVM, so the
        // switches are reset here rather than relying on defaults.
        AppApplication.band_type = 0;
        AppApplication.isWeiXinWarnOn = false;
        AppApplication.isQQWarnOn = false;
    }

    private List<byte[]> frames() {
        List<byte[]> frames = new ArrayList<>();
        // getBroadcastIntents returns every broadcast since the test began, in send order, so
        // frames().get(0) is always the first frame sent and each call sees the earlier frames
        // again.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (SEND.equals(i.getAction())) {
                frames.add(i.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE"));
            }
        }
        return frames;
    }

    /**
     * The expected alert frame has an 8-byte head and then the text in the platform charset, with
     * the alert type at index 6.
     */
    private static byte[] infoFrame(int type, String text) {
        byte[] t = text.getBytes(Charset.defaultCharset());
        byte[] f = new byte[8 + t.length];
        // Byte 2 counts the bytes after it: five head bytes plus the text. For "Alice: see ..."
        // (14 bytes) that is 19, and the frame is 22 bytes long.
        byte[] head = {(byte) 0xab, 0x00, (byte) (t.length + 5), (byte) 0xff, 0x72, (byte) 0x80, (byte) type, 2};
        System.arraycopy(head, 0, f, 0, 8);
        System.arraycopy(t, 0, f, 8, t.length);
        return f;
    }

    private static StatusBarNotification posted(String pkg, String title, String text) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).build();
        // The package serves as both package and op-package, with id 1, no tag and the current
        // user, which is enough for AlertService to tell the source app and read the title and
        // text.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), 0);
    }

    @Test
    public void appSwitchTurnedOnForwardsThatAppsNotificationsCapped() {
        // setup() takes the screen through create, start and resume, so its switches are bound
        // before the click.
        AppAlertActivity screen = Robolectric.buildActivity(AppAlertActivity.class).setup().get();
        screen.findViewById(R.id.ir_weixin_noti).performClick();
        // The switch handler posts its work to the main looper, so the looper must be idled before
        // the frame and the saved preference exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the switch on sends a text-less frame for type 9: it matches infoFrame(9, "")
        // except that its last byte is 1.
        assertArrayEquals(new byte[]{(byte) 0xab, 0, 5, (byte) 0xff, 0x72, (byte) 0x80, 9, 1}, frames().get(0));
        assertTrue(SPUtils.getBoolean(app, SPUtils.WEIXIN_NOTI_SWITCH, false));

        AlertService service = Robolectric.buildService(AlertService.class).create().get();
        service.onNotificationPosted(posted("com.tencent.mm", "Alice", "see you at the station"));
        // The second notification comes from the other messaging app, whose switch is still off,
        // so it must add no frame.
        service.onNotificationPosted(posted("com.tencent.mobileqq", "Bob", "hi"));

        // One frame from the switch and one from the first notification; a frame for the second
        // app would make this 3.
        assertEquals(2, frames().size());
        // The title and text are joined as "title: text" and then cut short, ending in "...",
        // because no message_length is saved in this test.
        assertArrayEquals(infoFrame(9, "Alice: see ..."), frames().get(1));
    }

    @Test
    public void aWatchedAppsNotificationWithoutAContentIntentIsForwardedUnderThatApp() {
        // The switch is set directly in the static field because this path reads only
        // AppApplication, not the saved preference.
        AppApplication.isWeiXinWarnOn = true;
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName("com.tencent.mm");
        event.getText().add("see you");
        // The notification is built with no content intent, which is the case named in the test,
        // and it carries the same text as the event.
        event.setParcelableData(new Notification.Builder(app, "c").setContentText("see you").build());
        Robolectric.buildService(AlertAccessibilityService.class).create().get().onAccessibilityEvent(event);

        // Here the frame holds only the event's text, with no title in front of it.
        assertArrayEquals(infoFrame(9, "see you"), frames().get(0));
    }

    @Test
    public void savedSwitchesForwardAfterTheAppStartsAgain() {
        SPUtils.putBoolean(app, SPUtils.QQ_NOTI_SWITCH, true);
        // A saved length of 40 lets the whole 22-character "Bob: line one line two" through, so
        // the frame carries the complete text.
        SPUtils.putInt(app, "message_length", 40);
        ((AppApplication) app).onCreate();

        AlertService service = Robolectric.buildService(AlertService.class).create().get();
        // The newline in the text shows up as a space in the expected frame.
        service.onNotificationPosted(posted("com.tencent.mobileqq", "Bob", "line one\nline two"));

        // onCreate above must have loaded the saved switch into the static state, or nothing is
        // sent and get(0) fails.
        assertArrayEquals(infoFrame(7, "Bob: line one line two"), frames().get(0));
    }

    @Test
    public void ringingCallIsAlertedAndItsEndSignalled() {
        // Without READ_PHONE_STATE granted, the receiver's handling of the call-state broadcast is
        // not what this test checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppApplication.isIncallWarnOn = true;
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // The shadow telephony state is set before each broadcast, so the receiver sees RINGING
        // with the number and, later, IDLE.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "5551234"));
        // Manifest receivers run on the main looper, so each broadcast needs an idle before the
        // next state change.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(infoFrame(1, "5551234"), frames().get(0));
        // The end of the call is a text-less frame for type 2, with length 5 and last byte 2.
        assertArrayEquals(new byte[]{(byte) 0xab, 0, 5, (byte) 0xff, 0x72, (byte) 0x80, 2, 2}, frames().get(1));
        // PHONE_STATE returns to 0 once the call has gone from ringing to idle.
        assertEquals(0, AppApplication.PHONE_STATE);
    }

    @Test
    public void smsIsForwardedOnlyWhileItsSwitchIsOn() {
        // The intent looks like a platform SMS_RECEIVED broadcast: one raw PDU under "pdus" and a
        // "3gpp" format.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu("15551234567", "Meet me at the north gate at six")})
                .putExtra("format", "3gpp");

        AppApplication.isInSMSWarnOn = false;
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        // With the switch off, the receiver must not broadcast any frame at all.
        assertEquals(0, frames().size());

        AppApplication.isInSMSWarnOn = true;
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        // The message is cut short and ends in "...", as the notification text is in the first
        // test.
        assertArrayEquals(infoFrame(3, "Meet me at ..."), frames().get(0));
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, international sender, 7-bit text). */
    private static byte[] deliverPdu(String number, String text) {
        // Builds the PDU byte by byte: SMSC length 0, first octet, sender length in digits, type
        // of address, sender digits, two zero bytes, a seven-byte timestamp, the text length in
        // characters, then the packed text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes: 11 for "15551234567".
        out.write(number.length());
        out.write(0x91);
        // Digits are packed two per byte, so an odd count is padded with F. "15551234567" becomes
        // 12 nibbles in 6 bytes.
        String digits = number.length() % 2 == 1 ? number + "F" : number;
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written low nibble first: "15" becomes 0x51.
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        // With the data coding scheme 0, the text that follows is read as packed 7-bit characters.
        out.write(0x00);
        out.write(0x00);
        out.write(new byte[]{0x42, 0x21, 0x41, 0x21, 0x43, 0x00, 0x00}, 0, 7);
        // The user data length is the number of 7-bit characters: 32 for the test message, which
        // packs into 28 bytes.
        out.write(text.length());
        int acc = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            // Each character adds 7 bits above the bits already waiting in acc, and every full
            // byte is written out, lowest bits first.
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xff);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Any leftover bits fill a last, partly used byte. When the character count is a multiple
        // of 8, nothing is left over.
        if (bits > 0) {
            out.write(acc & 0xff);
        }
        return out.toByteArray();
    }
}
