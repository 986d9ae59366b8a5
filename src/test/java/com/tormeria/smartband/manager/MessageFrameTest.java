/*
 * Checks the frame that CommandManager.smartWarnInfo broadcasts. Before each test, the static
 * mContext is cleared by reflection. lastFrame then checks the action of the last broadcast intent
 * and returns its byte-array extra.
 */
package com.tormeria.smartband.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Forwarding a message to the band: CommandManager.smartWarnInfo builds the frame and broadcasts
 * it to the BLE service.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFrameTest {
    private Application app;

    @Before
    public void freshManager() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = CommandManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        // A null target works because mContext is static; clearing it means no earlier test's
        // application is left in it.
        context.set(null, null);
    }

    private byte[] lastFrame() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE", intent.getAction());
        return intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE");
    }

    @Test
    public void messageFrameCarriesTypeAndText() {
        CommandManager.getInstance(app).smartWarnInfo(3, 2, "Tom:hello");
        byte[] frame = lastFrame();
        byte[] text = "Tom:hello".getBytes(Charset.defaultCharset());
        // Per these asserts, the frame is 8 header bytes followed by the text. Byte 2 counts every
        // byte after the first three, so a 9-byte text gives a 17-byte frame with byte 2 equal to
        // 14.
        assertEquals(8 + text.length, frame.length);
        assertEquals((byte) 0xAB, frame[0]);
        assertEquals(frame.length - 3, frame[2] & 0xFF);
        assertEquals(0x72, frame[4]);
        assertEquals(3, frame[6]);
        assertEquals(2, frame[7]);
        assertEquals("Tom:hello", new String(frame, 8, text.length, Charset.defaultCharset()));
    }

    @Test
    public void overlongTextIsCutToFitTheOneByteLength() {
        // 120 copies of one non-ASCII character need more bytes than a one-byte length can count
        // in a multi-byte charset, for example 360 in UTF-8. The frame must still agree with byte
        // 2 and hold only whole characters.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            sb.append('\u4e2d');
        }
        CommandManager.getInstance(app).smartWarnInfo(9, 2, sb.toString());
        byte[] frame = lastFrame();
        assertEquals(frame.length - 3, frame[2] & 0xFF);
        assertEquals(0, (frame.length - 8) % "\u4e2d".getBytes(Charset.defaultCharset()).length);
    }
}
