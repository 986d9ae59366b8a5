/*
 * Stand-in for CameraView (com.otaliastudios.cameraview): the served AAR needs a camera device and a
 * GL preview, which Robolectric lacks, so it never takes a picture. Written from this app's calls only.
 */
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera that is open while its lifecycle owner is resumed (and the camera permission, plus the
 * audio one unless audio is off, is held). Its frame is a plain solid image whose colour tells the
 * facing: the preview shows it, and takePicture hands it to the listeners as a JPEG.
 */
public class CameraView extends FrameLayout {
    static final int BACK = Color.rgb(40, 90, 160), FRONT = Color.rgb(220, 150, 40);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) open();
        else if (event == Lifecycle.Event.ON_PAUSE) close();
        else if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };
    private LifecycleOwner owner;
    private Audio audio = Audio.ON;
    private boolean front, open;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.owner != null) this.owner.getLifecycle().removeObserver(observer);
        this.owner = owner;
        if (owner != null) owner.getLifecycle().addObserver(observer);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void toggleFacing() {
        front = !front;
        if (open) setBackgroundColor(front ? FRONT : BACK);
    }

    public void takePicture() {
        if (!open) return;
        // The picture here is a 64×48 image of one solid colour chosen by facing, unlike
        // CameraView, which captures a real frame from the camera.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(front ? FRONT : BACK);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        boolean encoded = frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                if (encoded) listener.onPictureTaken(new PictureResult(jpeg.toByteArray()));
                else listener.onCameraError(new CameraException(new IllegalStateException("JPEG not encoded")));
            }
        });
    }

    public void destroy() {
        close();
        listeners.clear();
        setLifecycleOwner(null);
    }

    private void open() {
        open = granted(Manifest.permission.CAMERA)
                && (audio == Audio.OFF || granted(Manifest.permission.RECORD_AUDIO));
        // The preview is only this solid background colour, unlike CameraView, which shows live
        // frames from the camera.
        if (open) setBackgroundColor(front ? FRONT : BACK);
    }

    private void close() {
        open = false;
        setBackgroundColor(Color.BLACK);
    }

    private boolean granted(String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
