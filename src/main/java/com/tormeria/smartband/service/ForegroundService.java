/*
 * Keeps the app running as a foreground service and turns band button frames into media key
 * presses. onCreate registers a receiver for the data-available broadcast and shows an ongoing
 * notification, creating a channel first on Android 8.0 and later. The receiver converts the bytes
 * to a list. Frames starting with 171 that have 153 at index 4 map index 6 to play/pause, previous
 * or next. controlMusic then dispatches a key-down and key-up pair through AudioManager. onDestroy
 * unregisters the receiver registered in onCreate.
 */
package com.tormeria.smartband.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.utils.DataHandlerUtils;

import java.util.List;

public class ForegroundService extends Service {

    private static final String TAG = ForegroundService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Android 13 and later take RECEIVER_NOT_EXPORTED. Older versions instead require senders
        // to hold a permission named after the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCommonBroadcastReceiver, makeIntentFilter(),RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(mCommonBroadcastReceiver, makeIntentFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // This notification and its pending intent are used only below Android 8.0; the newer path
        // builds its own.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.about_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.running))
                .setContentIntent(pendingIntent).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {
            // Notification id 1 is used below Android 8.0; startMyOwnForeground uses id 2.
            startForeground(1, notification);
        }
    }

    /**
     * 8.0以上需要特殊处理
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.tormeria.smartband";
        String channelName = "My Background Service";
        // IMPORTANCE_NONE keeps the channel's notification as unobtrusive as the platform allows
        // while still satisfying startForeground.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.about_logo)
                .setContentTitle(getString(R.string.running))
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();
        // Must run after the channel is created, because the notification refers to that channel
        // id.
        startForeground(2, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }


    /**
     * 蓝牙数据广播接收器
     */
    private final BroadcastReceiver mCommonBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only one action is registered in makeIntentFilter, so this switch has a single case.
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DATA_AVAILABLE":
                    final byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                    Log.i(TAG, "data receive:" + DataHandlerUtils.bytesToHexStr(data));
                    List<Integer> responseList = DataHandlerUtils.bytesToArrayList(data);
                    // A null or empty conversion ends handling without any action.
                    if (responseList == null || responseList.isEmpty())
                        return;
                    // Frames whose first value is not 171 are ignored.
                    if (responseList.get(0) != 171)
                        return;
                    // 硬件控制音乐播放

                    if (responseList.size() > 6 && responseList.get(4) == 153) {
                        // Reached only when the list has more than 6 values and value 4 is 153.
                        // For example, a frame with 1 at index 6 sends the previous-track key.
                        switch (responseList.get(6)) {
                            case 0x00:
                                Log.i(TAG, "播放或暂停");
                                controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                                break;
                            case 0x01:
                                Log.i(TAG, "上一首");
                                controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                                break;

                            case 0x02:
                                Log.i(TAG, "下一首");
                                controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);

                                break;

                            // Any other code at index 6 is ignored.
                            default:
                        }
                    }
            }
        }
    };

    /**
     * Its action string must match the case in mCommonBroadcastReceiver, or frames will not be
     * handled.
     */
    private static IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // service.
        unregisterReceiver(mCommonBroadcastReceiver);
    }

    /**
     * 播放或暂停 上一首 下一首
     */
    private void controlMusic(int type) {
        // Down and up share one timestamp, so the two events form a single press.
        long eventtime = SystemClock.uptimeMillis();
        KeyEvent key = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, type, 0);
        dispatchMediaKeyToAudioService(key);
        // changeAction copies the key with ACTION_UP, so each call produces one complete press.
        dispatchMediaKeyToAudioService(KeyEvent.changeAction(key, KeyEvent.ACTION_UP));
    }

    private void dispatchMediaKeyToAudioService(KeyEvent key) {
        // A failed dispatch is caught and printed, so a bad key event does not stop the receiver.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            try {
                mAudioManager.dispatchMediaKeyEvent(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
