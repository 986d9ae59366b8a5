/*
 * Prepares picture data for transfer in separate static stages, and each stage's output is the
 * next one's input. A bitmap is decoded from a file, its ARGB pixels become RGB565 hex strings,
 * each string is split into two byte strings, the byte list is cut into frames, and each frame's
 * bytes get a checksum from crcTable. The only shared state is the CRC lookup table, built once
 * when the class loads.
 */
package com.calsalio.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns a picture into the byte stream of a watch-face upload: each pixel as RGB565 (16 bits,
 * high byte first), cut into frames, each frame checked with a CRC-16.
 */
public class BitmapUtils {
    /** CRC-16/CCITT-FALSE: polynomial 0x1021, start value 0xFFFF, no reflection. */
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each table entry is the remainder for one byte value placed in the top half of a
            // 16-bit register.
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                // Eight steps, one per bit: when the top bit is set before the shift, the
                // polynomial is folded in after it.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // An int is wider than 16 bits, so the bits shifted out at the top are masked away.
            CRC_TABLE[i] = crc & 0xFFFF;
        }
    }

    /**
     * Gives null when the file cannot be decoded as an image.
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Bytes the bitmap's pixels take in memory. */
    public static int getBitmapSize(Bitmap bitmap) {
        // A null bitmap counts as 0 bytes instead of throwing.
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    /**
     * The first len ARGB pixels as RGB565 values, each written as four hex digits.
     */
    public static List<String> getHexPixels(int[] pixels, int len) {
        List<String> list = new ArrayList<>(len);
        // len must not exceed pixels.length. The alpha byte is ignored.
        for (int i = 0; i < len; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            // Keeps the top 5, 6 and 5 bits of red, green and blue. Example: 0xFFFF8040 gives r
            // 31, g 32, b 8, so 0xF800 | 0x0400 | 0x0008 = 0xFC08, written "FC08".
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            list.add(String.format(Locale.US, "%04X", rgb565));
        }
        return list;
    }

    /** Each 16-bit hex value split into two 8-bit hex values, high byte first. */
    public static List<String> hexString_16_to_8(List<String> list) {
        List<String> result = new ArrayList<>(list.size() * 2);
        for (String s : list) {
            // Longer strings keep only their last four digits and shorter ones are left-padded
            // with zeros. So "3F" becomes "003F" and yields "00" and then "3F".
            String hex = s.length() >= 4 ? s.substring(s.length() - 4) : String.format("%4s", s).replace(' ', '0');
            result.add(hex.substring(0, 2));
            result.add(hex.substring(2, 4));
        }
        return result;
    }

    /** list cut into pieces of size items; the last piece holds what is left. */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // size must be positive, because at zero start never advances. Example: 5 items with size
        // 2 give pieces of 2, 2 and 1; an empty list gives no pieces.
        for (int start = 0; start < list.size(); start += size) {
            // Each piece is copied out of the subList view, so later changes to list do not show
            // through.
            result.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return result;
    }

    /** CRC-16 of the frame, 0 ... 0xFFFF. */
    public static int crcTable(byte[] bytes) {
        // An empty frame returns the start value 0xFFFF unchanged.
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // One table step per byte: the register's top byte xored with the data byte picks the
            // entry. The & 0xFF drops the sign extension of a negative Java byte, and the outer
            // mask keeps the register at 16 bits.
            crc = ((crc << 8) ^ CRC_TABLE[((crc >> 8) ^ b) & 0xFF]) & 0xFFFF;
        }
        return crc;
    }
}
