/*
 * Stand-in for Matisse (com.zhihu.matisse): the library is not served by the package registry.
 * Written from this app's calls only: it opens the system picker for the chosen media types instead
 * of its own gallery screen, and reads the picked Uris from the result.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The media types a picker may offer. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    /**
     * Only the image types; Matisse also lists video types such as MP4.
     */
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
