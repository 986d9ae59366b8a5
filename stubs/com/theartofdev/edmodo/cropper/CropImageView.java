/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the library is not served by
 * the package registry. Written from this app's calls only.
 */
package com.theartofdev.edmodo.cropper;

/** The crop settings' enums. */
public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        ON
    }

    /** The crop window's shape. */
    public enum CropShape {
        RECTANGLE
    }

    /** RESIZE_INSIDE: scale the crop down, keeping its ratio, until it fits the requested size. */
    public enum RequestSizeOptions {
        /**
         * Has only RESIZE_INSIDE, where the library also has NONE, SAMPLING, RESIZE_FIT and
         * RESIZE_EXACT.
         */
        RESIZE_INSIDE
    }
}
