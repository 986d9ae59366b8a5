/*
 * Pins down two byte rules of DataHandlerUtils: band replies are widened to unsigned ints and
 * printed as upper-case hex, and an outgoing frame is its header followed by a payload that may be
 * null.
 */
package com.tormeria.smartband.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/**
 * Band replies are read as unsigned bytes (UploadWatchActivity compares list.get(0) with 0xad)
 * and outgoing frames are built by appending a payload that may be missing.
 */
public class DataHandlerUtilsTest {

    @Test
    public void bytesAreReadUnsigned() {
        byte[] ack = {(byte) 0xAD, 0x00, 0x01, 0x05, 0x00, (byte) 0xFF, (byte) 0x80, 0x7F};
        // 0xFF and 0x80 are -1 and -128 as Java bytes, so the expected 255 and 128 show that each
        // byte is read unsigned rather than sign-extended.
        assertEquals(Arrays.asList(0xAD, 0, 1, 5, 0, 255, 128, 127), DataHandlerUtils.bytesToArrayList(ack));
        // Each byte becomes two hex digits with no separator, so the first nine characters are AD,
        // 00, 01, 05 and the first digit of the next 00.
        assertEquals("AD0001050", DataHandlerUtils.bytesToHexStr(ack).substring(0, 9));
    }

    @Test
    public void framesAreJoinedWithAnOptionalPayload() {
        byte[] header = {(byte) 0xAB, 0x00, 0x05, (byte) 0xFF, 0x72, (byte) 0x80, 0x03, 0x02};
        assertArrayEquals(header, DataHandlerUtils.addBytes(header, null));
        byte[] chunkHeader = {(byte) 0xAE, 0x12, 0x01, 0x2C};
        byte[] data = new byte[16];
        Arrays.fill(data, (byte) 0x5A);
        // 4 header bytes plus 16 data bytes give a 20-byte frame, with the header first and the
        // data last.
        byte[] chunk = DataHandlerUtils.addBytes(chunkHeader, data);
        assertEquals(20, chunk.length);
        assertEquals((byte) 0xAE, chunk[0]);
        assertEquals((byte) 0x5A, chunk[19]);
    }
}
