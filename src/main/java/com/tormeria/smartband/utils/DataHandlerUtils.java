/*
 * Small conversions between byte arrays and their hex text, their unsigned values and joined
 * arrays, plus the step that message frames pass through before sending.
 */
package com.tormeria.smartband.utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Byte helpers for the band frames.
 */
public class DataHandlerUtils {

    /** Upper-case hex, two digits per byte, no separators; "" for null. */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes negative bytes print as their unsigned value, so -1 gives
            // FF. Locale.US keeps the digits ASCII.
            sb.append(String.format(Locale.US, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** Each byte as an unsigned value, 0 ... 255. */
    public static ArrayList<Integer> bytesToArrayList(byte[] bytes) {
        ArrayList<Integer> list = new ArrayList<>();
        if (bytes == null) {
            return list;
        }
        for (byte b : bytes) {
            // -128 becomes 128 and -1 becomes 255.
            list.add(b & 0xff);
        }
        return list;
    }

    /** a followed by b; either may be null. */
    public static byte[] addBytes(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        if (b == null) {
            b = new byte[0];
        }
        // Always a new array. With both inputs null it has length 0.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Prepares a message frame (header plus text) for sending. The frame already carries its
     * length and the transport splits long writes, so it goes out as it is.
     */
    public static byte[] handleMessageBytes(byte[] bytes) {
        // The same array object comes back, so later changes by the caller show in it.
        return bytes;
    }
}
