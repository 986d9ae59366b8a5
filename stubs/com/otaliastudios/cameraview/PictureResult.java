/*
 * Stand-in for CameraView (com.otaliastudios.cameraview): the served AAR needs a camera device and a
 * GL preview, which Robolectric lacks, so it never takes a picture. Written from this app's calls only.
 */
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A picture taken by the camera: its JPEG bytes. */
public class PictureResult {
    private final byte[] jpeg;

    PictureResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    /** Writes the JPEG to the file on a worker thread; the callback gets the file, or null if it failed. */
    public void toFile(File file, FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File saved = file;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            } catch (IOException e) {
                saved = null;
            }
            File result = saved;
            main.post(() -> callback.onFileReady(result));
        }).start();
    }
}
