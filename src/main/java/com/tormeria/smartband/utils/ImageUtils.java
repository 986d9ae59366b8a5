/*
 * Resizes bitmaps for display.
 */
package com.tormeria.smartband.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    /** src scaled to exactly newWidth x newHeight. */
    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        // Filtering smooths the result; the aspect ratio is not kept, so a different ratio
        // stretches the image.
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }
}
