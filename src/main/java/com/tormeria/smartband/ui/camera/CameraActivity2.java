/*
 * Turns the band into a remote shutter for a CameraView preview. onCreate sets up the camera and
 * registers a receiver for the app's data broadcast, and only then switches the band's photo mode
 * on. Each matching frame calls takePicture, and onPictureTaken hands the result to savePicture,
 * which writes a JPEG and reports its path. onDestroy switches the mode off, unregisters the
 * receiver and destroys the camera view.
 */
package com.tormeria.smartband.ui.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.tormeria.smartband.databinding.ActivityCamera2Binding;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.utils.DataHandlerUtils;

import java.io.File;
import java.util.List;

/**
 * Remote shutter: while this screen is open the band is in its shake-to-shoot mode
 * (CommandManager.sharkTakePhoto(1), ended with 0), and each shutter frame the band sends
 * (AB .. .. FF 7D ..) takes a picture, saved under the app's Pictures folder.
 */
public class CameraActivity2 extends AppCompatActivity {
    private static final String TAG = "CameraActivity2";
    /** The band's shutter frame: byte 4 carries the sharkTakePhoto command code. */
    private static final int CMD_TAKE_PHOTO = 0x7D;

    private ActivityCamera2Binding mBinding;
    private CommandManager mManager;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Frames come from the app's own data broadcast, and one without a byte array extra is
            // ignored.
            byte[] data = intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_DATA");
            if (data == null) {
                return;
            }
            List<Integer> list = DataHandlerUtils.bytesToArrayList(data);
            // size > 4 guards get(4) on short frames. 0xAB is compared as an int, so this matches
            // only if bytesToArrayList yields bytes as values from 0 to 255. Example: AB 00 05 FF
            // 7D passes; a frame with any other first or fifth byte is ignored.
            if (list.size() > 4 && list.get(0) == 0xAB && list.get(4) == CMD_TAKE_PHOTO) {
                Log.i(TAG, "shutter from the band");
                mBinding.mCameraView.takePicture();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCamera2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Photos only: with audio on, the view asks for RECORD_AUDIO, which the app does not hold.
        mBinding.mCameraView.setAudio(Audio.OFF);
        // Ties opening and closing the camera to this activity's lifecycle, so the preview starts
        // and stops with the screen.
        mBinding.mCameraView.setLifecycleOwner(this);
        mBinding.mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                savePicture(result);
            }

            @Override
            public void onCameraError(CameraException exception) {
                // Camera errors are only logged.
                Log.e(TAG, "camera error", exception);
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mCameraView.toggleFacing();
            }
        });

        // Registered before sharkTakePhoto(1), so a shutter frame sent right after the mode starts
        // is not missed.
        IntentFilter filter = new IntentFilter("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE");
        // On API 33 and up a receiver must declare whether it is exported, and NOT_EXPORTED limits
        // it to this app's broadcasts. Older versions get a permission requirement instead, so
        // senders must hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        mManager = CommandManager.getInstance(this);
        mManager.sharkTakePhoto(1);
    }

    private void savePicture(PictureResult result) {
        // App-specific external Pictures folder. It is null when shared storage is unavailable,
        // and the fallback then puts files under the internal files directory.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        // The name comes from the current time in milliseconds, as in IMG_<millis>.jpg, giving one
        // file per shot.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // toFile writes in the background and calls back with null when writing failed, hence the
        // check.
        result.toFile(file, new FileCallback() {
            @Override
            public void onFileReady(File saved) {
                if (saved == null) {
                    Log.e(TAG, "picture not saved");
                    return;
                }
                // Scanning registers the new file with the media store, and the toast shows its
                // full path.
                MediaScannerConnection.scanFile(CameraActivity2.this, new String[]{saved.getAbsolutePath()}, null, null);
                Toast.makeText(CameraActivity2.this, saved.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses onCreate: the band's mode goes off, then the receiver and camera view are
        // released. destroy frees the camera even though the lifecycle owner also closes it.
        mManager.sharkTakePhoto(0);
        unregisterReceiver(mReceiver);
        mBinding.mCameraView.destroy();
    }
}
