/*
 * Finds the element before or after a given element in an array, optionally wrapping around at the
 * ends. It falls back to a default for empty input and for elements that are not found. The
 * generic getLast and getNext do the search, and the shorter overloads pass null as the default.
 * The long and int overloads box the array through ObjectUtils, delegate, and unbox the result.
 */
package com.tormeria.smartband.utils;

public class ArrayUtils {

    /**
     * Throwing here blocks instantiation, reflection included, so the class is only usable through
     * its static methods.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] source) {
        return (source == null) || (source.length == 0);
    }

    /**
     * Takes the first slot where ObjectUtils.isEquals matches element and returns the item before
     * it. With [a, b, c]: b gives a; a gives c when supportCircle is true and defaultValue
     * otherwise; an absent element gives defaultValue. With duplicates, only the first occurrence
     * counts.
     */
    public static <V> V getLast(V[] source, V element, V defaultValue, boolean supportCircle) {
        if (isEmpty(source)) {
            return defaultValue;
        }
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(element, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        } else if (index == 0) {
            if (supportCircle) {
                return source[source.length - 1];
            } else {
                return defaultValue;
            }
        } else {
            return source[index - 1];
        }
    }

    /**
     * Mirror of getLast that steps forward. With [a, b, c]: b gives c, and c gives a only when
     * supportCircle is true.
     */
    public static <V> V getNext(V[] source, V element, V defaultValue, boolean supportCircle) {
        if (isEmpty(source)) {
            return defaultValue;
        }
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(element, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        } else if (index == source.length - 1) {
            if (supportCircle) {
                return source[0];
            } else {
                return defaultValue;
            }
        } else {
            return source[index + 1];
        }
    }

    public static <V> V getLast(V[] source, V element, boolean supportCircle) {
        return getLast(source, element, null, supportCircle);
    }

    public static <V> V getNext(V[] source, V element, boolean supportCircle) {
        return getNext(source, element, null, supportCircle);
    }

    /**
     * Unlike the generic version, an empty array throws here instead of returning defaultValue. A
     * null array fails with NullPointerException when its length is read.
     */
    public static long getLast(long[] source, long element, long defaultValue, boolean supportCircle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformLongArray(source), element, defaultValue, supportCircle).longValue();
    }

    public static long getNext(long[] source, long element, long defaultValue, boolean supportCircle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(source), element, defaultValue, supportCircle).longValue();
    }

    public static int getLast(int[] source, int element, int defaultValue, boolean supportCircle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(source), element, defaultValue, supportCircle).intValue();
    }

    public static int getNext(int[] source, int element, int defaultValue, boolean supportCircle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(source), element, defaultValue, supportCircle).intValue();
    }

}
