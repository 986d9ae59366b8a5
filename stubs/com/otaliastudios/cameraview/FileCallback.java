/*
 * Stand-in for CameraView (com.otaliastudios.cameraview): the served AAR needs a camera device and a
 * GL preview, which Robolectric lacks, so it never takes a picture. Written from this app's calls only.
 */
package com.otaliastudios.cameraview;

import java.io.File;

/** Told where a picture was written (null if it was not). */
public interface FileCallback {
    void onFileReady(File file);
}
