/*
 * Pins the pixel packing, byte splitting, framing and frame check that BitmapUtils gives the
 * watch-face upload.
 */
package com.calsalio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The watch-face upload (UploadWatchActivity) turns pixels into 2-byte values, cuts them into
 * 1024-byte frames and puts a 16-bit check of each frame in the frame header.
 */
public class BitmapUtilsTest {

    @Test
    public void pixelsBecomeRgb565HighByteFirst() {
        // Opaque red, green, blue, white and black; red keeps its top 5 bits as 31 << 11 = 0xF800.
        int[] pixels = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF, 0xFF000000};
        List<String> hex = BitmapUtils.getHexPixels(pixels, pixels.length);
        assertEquals(Arrays.asList("F800", "07E0", "001F", "FFFF", "0000"), hex);
        // Each 4-digit value becomes two bytes, high byte first, in the same order.
        assertEquals(Arrays.asList("F8", "00", "07", "E0", "00", "1F", "FF", "FF", "00", "00"),
                BitmapUtils.hexString_16_to_8(hex));
    }

    @Test
    public void aScreenSplitsIntoFullFramesAndAHalfFrame() {
        // 240 x 240 pixels, 2 bytes each: 112 frames of 1024 bytes and a last one of 512
        int[] pixels = new int[240 * 240];
        List<String> bytes = BitmapUtils.hexString_16_to_8(BitmapUtils.getHexPixels(pixels, pixels.length));
        // The last frame is shorter, not padded, so frame sizes must be read from the list rather
        // than assumed to be 1024.
        List<List<String>> frames = BitmapUtils.split(bytes, 1024);
        assertEquals(113, frames.size());
        assertEquals(1024, frames.get(0).size());
        assertEquals(512, frames.get(112).size());
    }

    @Test
    public void frameCheckIsACrc16ThatFitsTheTwoHeaderBytes() {
        // A fixed check value for the ASCII digits pins the exact CRC variant, not just its width.
        assertEquals(0x29B1, BitmapUtils.crcTable("123456789".getBytes(StandardCharsets.US_ASCII)));
        byte[] frame = new byte[1024];
        Arrays.fill(frame, (byte) 0xF8);
        int check = BitmapUtils.crcTable(frame);
        assertTrue(check >= 0 && check <= 0xFFFF);
        // Changing one trailing byte must change the check.
        frame[1023] = 0x00;
        assertNotEquals(check, BitmapUtils.crcTable(frame));
    }
}
