/*
 * Stand-in for CameraView (com.otaliastudios.cameraview): the served AAR needs a camera device and a
 * GL preview, which Robolectric lacks, so it never takes a picture. Written from this app's calls only.
 */
package com.otaliastudios.cameraview;

/** A failure of the camera, reported to CameraListener.onCameraError. */
public class CameraException extends RuntimeException {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
