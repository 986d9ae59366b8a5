/*
 * Declares an empty class with no fields or methods.
 */
package com.tormeria.smartband.utils;

public class AdInterstitialUtil {
}
