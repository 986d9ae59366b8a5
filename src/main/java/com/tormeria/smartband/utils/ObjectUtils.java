/*
 * Null-safe equality, and boxed copies of primitive arrays.
 */
package com.tormeria.smartband.utils;

public class ObjectUtils {

    /** Equal when both are null or actual.equals(expected). */
    public static boolean isEquals(Object actual, Object expected) {
        // The identity check covers two nulls; a null actual with a non-null expected gives false
        // without calling equals.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Long[] transformLongArray(long[] source) {
        // A null source throws NullPointerException; an empty one gives an empty array.
        Long[] result = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] result = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }
}
