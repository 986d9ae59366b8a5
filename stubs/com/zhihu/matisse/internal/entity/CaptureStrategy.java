/*
 * Stand-in for Matisse (com.zhihu.matisse): the library is not served by the package registry.
 * Written from this app's calls only: it opens the system picker for the chosen media types instead
 * of its own gallery screen, and reads the picked Uris from the result.
 */
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker would be stored: public or not, and the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
