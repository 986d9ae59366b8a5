/*
 * Checks that an ST_BLOOD_PRESSURE_SETTING record survives Java object serialization. The test
 * fills a record, writes it with ObjectOutputStream into an in-memory buffer, reads it back with
 * ObjectInputStream, and compares every field it set.
 */
package com.tormeria.smartband.chignon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

/** The blood pressure setting record reads back what writeExternal wrote, start bytes included. */
public class BloodPressureSettingRecordTest {

    @Test
    public void aWrittenRecordReadsBackWhole() throws Exception {
        ST_BLOOD_PRESSURE_SETTING record = new ST_BLOOD_PRESSURE_SETTING();
        // Each field gets a distinct nonzero value, so a field that is skipped, or read into the
        // wrong slot, shows up as a mismatch.
        record.version = 3;
        record.length = 52;
        record.name = "Ann Lee ".getBytes(StandardCharsets.US_ASCII);
        record.age = 35;
        record.weight = 62;
        record.BSBP[0] = 120;
        record.BSBP[1] = 80;
        record.sp = 2;
        record.hr_param8 = 18;
        record.mark = 0x12345678;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the stream, which flushes it, so the buffer holds the whole
        // stream before it is read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(record);
        }

        ST_BLOOD_PRESSURE_SETTING read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (ST_BLOOD_PRESSURE_SETTING) in.readObject();
        }
        assertEquals(3, read.version);
        assertEquals(52, read.length);
        // assertArrayEquals compares contents, so the name bytes must match byte for byte,
        // trailing space included.
        assertArrayEquals(record.name, read.name);
        assertEquals(35, read.age);
        assertEquals(62, read.weight);
        // BSBP is compared as a short array, so both elements must come back, not just the two
        // values that were set.
        assertArrayEquals(new short[]{120, 80}, read.BSBP);
        assertEquals(2, read.sp);
        assertEquals(18, read.hr_param8);
        assertEquals(0x12345678, read.mark);
    }
}
