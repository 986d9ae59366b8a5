/*
 * Stand-in for CameraView (com.otaliastudios.cameraview): the served AAR needs a camera device and a
 * GL preview, which Robolectric lacks, so it never takes a picture. Written from this app's calls only.
 */
package com.otaliastudios.cameraview.controls;

/** Whether the camera also records audio (which needs the RECORD_AUDIO permission). */
public enum Audio {
    OFF, ON
}
