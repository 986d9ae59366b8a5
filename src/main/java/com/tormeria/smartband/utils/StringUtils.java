/*
 * String equality that treats two nulls as equal, through ObjectUtils.isEquals.
 */
package com.tormeria.smartband.utils;

public class StringUtils {

    /** Equal when both are null or have the same characters. */
    public static boolean isEquals(String actual, String expected) {
        return ObjectUtils.isEquals(actual, expected);
    }
}
