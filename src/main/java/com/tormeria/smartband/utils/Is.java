/*
 * Null-safe emptiness test for any character sequence, such as a String or StringBuilder.
 */
package com.tormeria.smartband.utils;

public class Is {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
