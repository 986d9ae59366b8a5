/*
 * Lets the user pick a picture, crop it to the band's stored screen proportions and upload its
 * pixel bytes to the band over Bluetooth. onCreate registers a receiver for the service's
 * connection and data broadcasts, then starts and binds WearfitService, whose binder later carries
 * every outgoing packet. After picking and cropping, setImage scales the bitmap to the stored
 * screen size and splits its pixel bytes into frames held in sourceList. send starts the upload
 * with handleSendPic, and each later frame goes out only when the band answers with an 0xad reply,
 * whose index becomes req. A completion reply or a disconnect ends the upload.
 */
package com.tormeria.smartband.ui.biaopan;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calsalio.common.utils.BitmapUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout;
import com.tormeria.smartband.utils.CommonUtil;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.ImageUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class UploadWatchActivity extends Activity {

    private static final String TAG = "UploadWatchActivity";

    /**
     * Used by the permission callbacks in selectPic and reSelect to start the picker.
     */
    private Activity mContext;
    @BindView(R.id.watch_bg_iv)
    ImageView watchBgIv;
    @BindView(R.id.title)
    CommonTitleLayout title;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.re_select)
    Button reSelect;
    @BindView(R.id.send)
    Button send;

    private CommandManager commandManager;
    /**
     * Set when the service connects; every header and content packet goes out through its send
     * method, so the service must be bound before an upload starts.
     */
    private WearfitService.LocalBinder localBinder;


    private WearfitService mService;
    private String mDeviceName;
    private BluetoothDevice mBluetoothDevice;
    private boolean mConnected;

    /**
     * Pixel bytes of the current picture as hex strings, one inner list per frame; built by
     * setImage and read by handleSendPic by frame index.
     */
    private List<List<String>> sourceList;

    /**
     * Bytes per full frame: 64 content packets of 16 bytes each, which is why content sequence
     * numbers for frame req start at req * 64.
     */
    private static final int packNum = 1024;
    /**
     * Index of the frame to send next; overwritten by each 0xad reply from the band and reset to 0
     * when the band reports completion.
     */
    private int req;
    private ProgressBar progressBar;
    private TextView progressTx;
    private AlertDialog sendDialog;
    /**
     * True from send until completion or disconnect; while set, a second send and the back button
     * are ignored.
     */
    private boolean sending = false;

    /**
     * Drives the upload: each reply from the band either triggers the next frame or finishes the
     * upload, and a disconnect closes the screen.
     */
    private final BroadcastReceiver mCommonBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "com.tormeria.smartband.BROADCAST_CONNECTION_STATE":
                    // A missing extra reads as 0 and is handled as a disconnect; values other than
                    // 0 and 1 are ignored.
                    int connectionState = intent.getIntExtra("com.tormeria.smartband.EXTRA_CONNECTION_STATE", 0);
                    switch (connectionState) {
                        case 0:
                            onDeviceDisconnected();
                            break;
                        case 1:
                            onDeviceConnected();
                            break;
                    }
                    break;
                case "com.tormeria.smartband.BROADCAST_DATA_AVAILABLE":
                    byte[] values = intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_DATA");
                    if (values == null) {
                        return;
                    }
                    int resultSize = values.length;
                    if (resultSize == 0) {
                        return;
                    }
                    Log.i(TAG, "data receive:-->" + DataHandlerUtils.bytesToHexStr(values));
                    List<Integer> list = DataHandlerUtils.bytesToArrayList(values);
                    // Only replies starting with 0xad are acted on; anything else is just logged.
                    if (list.get(0) == 0xad) {
                        // The frame index is bytes 2 and 3, high byte first. Any packet shorter
                        // than 5 bytes that starts with 0xad throws an exception.
                        req = list.get(2) * 256 + list.get(3);
                        Log.i(TAG, "req:" + req);

                        // Byte 4 is the status: 0 sends the frame at index req, 1 means the whole
                        // picture is done; any other value changes nothing but req.
                        if (list.get(4) == 0) {
                            //表盘一帧发送成功
                            handleSendPic();
                        } else if (list.get(4) == 1) {
                            //所有提交成功
                            req=0;
                            // With req back at 0, a later send starts again from frame 0; clearing
                            // sending re-enables send and the back button.
                            hideSendDialog();
                            sending = false;
                            Toast.makeText(UploadWatchActivity.this, R.string.tijiaochenggong, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };



    /**
     * Caches the binder used for sending, plus the service's current device and connection state.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            localBinder = (WearfitService.LocalBinder) service;
            mService = localBinder.getService();
            mBluetoothDevice = mService.getBluetoothDevice();
            Log.i(TAG, "onServiceConnected--> Activity bound to the service");

            mConnected = mService.isConnected();
            Log.i(TAG, "mConnected--> " + mConnected);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "Activity disconnected from the service");
            // Only service references are cleared here; localBinder stays set until onDestroy.
            mService = null;
            mDeviceName = null;
            mBluetoothDevice = null;
        }
    };

    private void showBleDisconnect(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(info);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }
    /**
     * Any disconnect ends the activity, even in the middle of an upload, after clearing the
     * sending flag.
     */
    private void onDeviceDisconnected() {
        mConnected = false;

        sending = false;

        Toast.makeText(this, R.string.disconnect, Toast.LENGTH_SHORT).show();

        finish();
    }
    private void onDeviceConnected() {
        mConnected = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_upload_watch, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        mContext = this;

        title.setTitle(getString(R.string.zidingyishouhuande));

        commandManager = CommandManager.getInstance(this);

        // Register broadcast receiver, This is use to receive bluetooth byte
        // data information
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered as not exported; on earlier versions
            // senders must instead hold this package-derived permission.
            registerReceiver(mCommonBroadcastReceiver, makeIntentFilter(),RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(mCommonBroadcastReceiver, makeIntentFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // Start the background service that talks to the Bluetooth device
        Intent gattServiceIntent = new Intent(this, WearfitService.class);
        // Address and name of the last connected band come from shared preferences, empty when
        // none was stored, and are passed to the service as extras.
        String connectedDeviceName = SPUtils.getString(this, "connectedDeviceName", "");
        String connectedDeviceAddress = SPUtils.getString(this, "device_address_getdata", "");
        gattServiceIntent.putExtra("com.tormeria.smartband.EXTRA_DEVICE_ADDRESS", connectedDeviceAddress); // 绑定设备地址
        gattServiceIntent.putExtra("com.tormeria.smartband.EXTRA_DEVICE_NAME", connectedDeviceName); // 绑定设备名称
        // startService must come first because the bind below passes flags 0, without
        // BIND_AUTO_CREATE, so binding alone would not create the service.
        startService(gattServiceIntent);
        // 聯繫service
        bindService(gattServiceIntent, mServiceConnection, 0);
        Log.i(TAG, "onCreate--> bindService");
        // Paired with switchSpeed(0) in onDestroy, so this setting lasts only while the screen
        // exists.
        commandManager.switchSpeed(1);
    }

    /**
     * Only these two actions reach mCommonBroadcastReceiver, matching the two cases its switch
     * handles.
     */
    private static IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE");
        return intentFilter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops are ignored, leaving any earlier image and frames in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 10001 is the request code selectPic and reSelect pass to the picker.
            case 10001:
                if (data == null) {
                    return;
                }
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected == null || mSelected.isEmpty()) {
                    return;
                }
                // The stored screen size sets both the fixed crop ratio and the output size: a
                // stored 240 by 280 gives a 240:280 crop frame resized to fit inside 240x280.
                // Missing values read as 0.
                int width = SPUtils.getInt(this, "screen_width", 0);
                int height = SPUtils.getInt(this, "screen_height", 0);
                // Only the first selected image is used; the picker is limited to one.
                Uri uri = mSelected.get(0);
                //进入裁剪页面
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.aspectRatioX = width;
                options.aspectRatioY = height;
                options.cropShape = CropImageView.CropShape.RECTANGLE;
                options.fixAspectRatio = true;
                options.outputRequestWidth = width;
                options.outputRequestHeight = height;
                options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                Intent intent = new Intent(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, uri);
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
                intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                break;
            // The cropped image is read through the content resolver, copied into a file and shown
            // from that file's path.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                ContentResolver contentResolver = this.getContentResolver();
                Uri resultUri = result.getUri();
                // Any failure while reading or copying is swallowed, so the screen keeps its
                // previous picture and frames.
                try {
                    InputStream input = contentResolver.openInputStream(resultUri);
                    byte[] dataStream = CommonUtil.readStream(input);
                    //回调裁剪后结果
                    File f = CommonUtil.createFile(dataStream);
                    if (f == null) {
                        return;
                    }
                    setImage(f.getAbsolutePath());
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Shows the cropped picture, swaps the select button for re-select and send, then rebuilds
     * sourceList from a version scaled to the stored screen size, so a new picture replaces the
     * previous frames.
     */
    private void setImage(String path) {
        Glide.with(this).load(path).into(watchBgIv);
        reSelect.setVisibility(View.VISIBLE);
        send.setVisibility(View.VISIBLE);
        select.setVisibility(View.INVISIBLE);

        Bitmap src = BitmapUtils.getBitmap(path);
        Log.i(TAG, "size:" + BitmapUtils.getBitmapSize(src)
                + "\nwidth:" + src.getWidth()
                + "\nheight:" + src.getHeight());
        Bitmap scaleBitmap = ImageUtils.scale(src, SPUtils.getInt(this, "screen_width", 0), SPUtils.getInt(this, "screen_height", 0));
        Log.i(TAG, "scale size:" + BitmapUtils.getBitmapSize(scaleBitmap)
                + "\nwidth:" + scaleBitmap.getWidth()
                + "\nheight:" + scaleBitmap.getHeight());
        sourceList = getSourceList(scaleBitmap, scaleBitmap.getWidth(), scaleBitmap.getHeight());
    }

    /**
     * Sends frame req: one 8-byte 0xad header with length, index, CRC and last-frame flag, then
     * the frame's bytes in 0xae content packets. It sends one frame and returns; the next frame
     * goes out only when the receiver gets the band's reply.
     */
    private void handleSendPic() {
        Log.i(TAG, "handleSendPic");
        if (progressBar != null) {
            // Progress counts frames up to and including this one, in integer percent: with 10
            // frames, req 0 shows 10% and req 9 shows 100%. On the first call from send the dialog
            // is not built yet, so these fields are null unless an earlier upload set them.
            progressBar.setProgress((req + 1) * 100 / sourceList.size());
        }
        if (progressTx != null) {
            progressTx.setText(String.valueOf((req + 1) * 100 / sourceList.size()) + "%");
        }
        byte[] shouldSend = getShouldSend(sourceList, req);
        int datalen = shouldSend.length;
        // CRC over the whole frame, carried as two header bytes.
        int check = BitmapUtils.crcTable(shouldSend);
        // Content packets are numbered across the whole picture: frame req's first packet is req *
        // 64, so frame 3 starts at 192.
        int start = req * 64;
        // A full-length frame can still be the last one when the byte count is an exact multiple
        // of packNum, so the index decides the complete flag.
        if (shouldSend.length == packNum) {
            // 发送完整长度的包


            if (req == sourceList.size() - 1) {
                //是否为最后一个包
                localBinder.send(startSendPic(datalen, req, check, 1));
            } else {
                localBinder.send(startSendPic(datalen, req, check, 0));
            }
            // Copied into a final local because start is reassigned in the other branch, so the
            // anonymous runnable cannot capture it directly.
            final int first = start;
            Runnable content = new Runnable() {
                @Override
                public void run() {
                    int start = first;
                    // 64 packets of 16 bytes cover exactly the 1024-byte frame.
                    for (int j = 0; j < 64; j++) {
                        byte[] data = new byte[16];
                        System.arraycopy(shouldSend, j * 16, data, 0, 16);
                        localBinder.send(sendImageContent(start, data));
                        start++;
                    }
                }
            };
            //第一个包发送后延时3秒
            if (req == 0) {
                // The content follows 3 seconds later from a main-thread post, so the UI thread
                // is not blocked while the band gets ready.
                Log.i(TAG, "req: content in 3s");
                new Handler(Looper.getMainLooper()).postDelayed(content, 3 * 1000);
            } else {
                content.run();
            }

        } else {
            // 发送最后一个包
            localBinder.send(startSendPic(datalen, req, check, 1));
            Log.i(TAG, "最后一个包的长度：" + shouldSend.length);
            // A short final frame is sent in as many chunks as it needs; the last may be shorter.
            for (int j = 0; j * 16 < shouldSend.length; j++) {
                // A 200-byte frame, for example, gives 13 packets: 12 of 16 bytes and one of 8.
                byte[] data = new byte[Math.min(16, shouldSend.length - j * 16)];
                System.arraycopy(shouldSend, j * 16, data, 0, data.length);
                localBinder.send(sendImageContent(start, data));
                start++;
            }
        }
    }

    /**
     * Turns frame req's hex strings into bytes; each string is parsed as base 16 and keeps its low
     * 8 bits, so "ff" becomes -1. A string that is not valid hex throws NumberFormatException.
     */
    private byte[] getShouldSend(List<List<String>> data, int req) {
        List<String> strings = data.get(req);
        byte[] mbyte = new byte[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            mbyte[i] = (byte) Integer.parseInt(strings.get(i), 16);
        }
        return mbyte;
    }

    /**
     * Reads every pixel of the scaled bitmap row by row with the width as stride, turns them into
     * hex strings through BitmapUtils and splits the result with packNum as the group size;
     * handleSendPic treats any group not exactly packNum long as the final frame.
     */
    private List<List<String>> getSourceList(Bitmap src, int scaleWidth, int scaleHeight) {
        int lenth = scaleWidth * scaleHeight;
        int[] pixels = new int[lenth];
        src.getPixels(pixels, 0, scaleWidth, 0, 0, scaleWidth, scaleHeight);
        List<String> list = BitmapUtils.getHexPixels(pixels, lenth);
        Log.i(TAG, "length -->" + list.size() + "\n-->" + list.toString());
        List<String> hexString_16_to_8 = BitmapUtils.hexString_16_to_8(list);

        Log.i(TAG, "length -->" + hexString_16_to_8.size() + "\n-->" + hexString_16_to_8.toString());
        List<List<String>> datas = BitmapUtils.split(hexString_16_to_8, packNum);
        Log.i(TAG, datas.size() + "");
        Log.i(TAG, datas.get(datas.size() - 1).size() + "");
        return datas;
    }

    /**
     * Asks for the camera permission group, then opens a single-image picker that also allows
     * taking a photo; the result arrives in onActivityResult with code 10001. Denial does nothing.
     */
    public void selectPic(View view) {

        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(false, "com.xiaoxun.xunoversea.mibrofit"))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .showSingleMediaType(true)
                        .imageEngine(new GlideEngine())
                        .forResult(10001);
            }

            @Override
            public void onDenied() {

            }
        }, PermissionGroup.CAMERA_PERMISSIONS);


    }

    /**
     * Same flow as selectPic, so a new pick replaces the current picture and its frames.
     */
    public void reSelect(View view) {
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(false, "com.xiaoxun.xunoversea.mibrofit"))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .showSingleMediaType(true)
                        .imageEngine(new GlideEngine())
                        .forResult(10001);
            }

            @Override
            public void onDenied() {

            }
        }, PermissionGroup.CAMERA_PERMISSIONS);


    }


    @Override
    protected void onDestroy() {
        // Unregistered first, so no later reply can start another frame during teardown.
        unregisterReceiver(mCommonBroadcastReceiver);
        super.onDestroy();

        // unbindService throws IllegalArgumentException when the connection is not registered;
        // catching it lets switchSpeed(0) below still run.
        try {
            if (mService != null) {
                // Tells the service whether this destroy is only a configuration change, before
                // unbinding.
                mService.setActivityIsChangingConfiguration(isChangingConfigurations());
            }
            unbindService(mServiceConnection);
            mService = null;
            Log.i(TAG, "onDestroy--> Activity unbound from the service");

            localBinder = null;
            mDeviceName = null;
            mBluetoothDevice = null;
        } catch (IllegalArgumentException e) {

        }
        commandManager.switchSpeed(0);

    }

    /**
     * Builds the 8-byte frame header with every two-byte field high byte first: for datalen 1024
     * and req 5 the bytes after 0xad are 04 00 00 05, followed by the CRC and the complete flag, 1
     * on the last frame.
     */
    public byte[] startSendPic(int datalen, int req, int check, int complete) {
        byte[] data = new byte[8];
        data[0] = (byte) (0xad);    //数据包头
        data[1] = (byte) (datalen / 256);    //数据包的长度
        data[2] = (byte) (datalen % 256);
        data[3] = (byte) (req / 256);//命令的序号
        data[4] = (byte) (req % 256);
        data[5] = (byte) (check / 256);
        data[6] = (byte) (check % 256);
        data[7] = (byte) (complete);//如果是最后个命令传一

        return data;
    }

    /**
     * Prefixes one chunk with 0xae, the chunk length plus 2 and its picture-wide sequence number
     * high byte first; a 16-byte chunk numbered 300 gets AE 12 01 2C.
     */
    public byte[] sendImageContent(int start, byte[] data) {

        byte[] data2 = new byte[4];
        data2[0] = (byte) (0xAE);    //数据包头
        data2[1] = (byte) (data.length + 2);    //数据包的总长度
        data2[2] = (byte) (start / 256);    //数据包的起始的内容序号，举例如果此条包文第一文包，则此处为0000，第二字节包为0001
        data2[3] = (byte) (start % 256);

        return DataHandlerUtils.addBytes(data2, data);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Starts the upload from whatever req currently holds, which is 0 for a new upload. Send
     * shows only once setImage has built sourceList from a cropped picture.
     */
    public void send(View view) {
        // A second tap during an upload is ignored.
        if (sending) {
            return;
        }
        sending = true;
        handleSendPic();
        showSendDialog();
    }

    /**
     * Builds a progress dialog that cannot be cancelled and keeps its bar and label in fields for
     * handleSendPic; each call creates a new dialog and replaces those fields.
     */
    private void showSendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        progressBar = dialogView.findViewById(R.id.progressBar);
        progressTx = dialogView.findViewById(R.id.progress_tx);
        ImageView iv = dialogView.findViewById(R.id.loading);
        iv.setBackgroundResource(R.drawable.loading);
        AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
        ad.start();
        builder.setView(dialogView);
        sendDialog = builder.create();
        sendDialog.setCanceledOnTouchOutside(false);
        sendDialog.setCancelable(false);
        sendDialog.show();

    }


    /**
     * Called only on the completion reply; a disconnect finishes the activity instead.
     */
    private void hideSendDialog(){
        if(sendDialog!=null && sendDialog.isShowing()){
            sendDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while sending, matching the dialog that cannot be cancelled.
        if(!sending){
            super.onBackPressed();
        }
    }
}
