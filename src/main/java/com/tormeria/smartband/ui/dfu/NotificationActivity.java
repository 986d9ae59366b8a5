/*
 * Routes a tap on a notification. If the stored "isAgreePrivacy" flag is false, it shows a privacy
 * dialog and waits for the dialog's callback. Otherwise, when this activity is the root of its
 * task, it rebuilds a back stack of splash, main, device list and update-check screens, passing
 * the notification's extras to the last of these. Accepting the dialog saves the flag and opens
 * the launcher instead.
 */
package com.tormeria.smartband.ui.dfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.LauncherActivity;
import com.tormeria.smartband.MySplashActivity;
import com.tormeria.smartband.PrivacyDialog;
import com.tormeria.smartband.kotlin.PrivacyActivity;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.device.DeviceListActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity;
import com.tormeria.smartband.utils.SPUtils;

/**
 * Trampoline activity opened from a notification; it finishes itself in onCreate unless the
 * privacy dialog is shown, so it stays on the back stack only while consent is pending.
 */
public class NotificationActivity extends Activity {
    /**
     * Set only in the consent branch, so that the callback can dismiss the same dialog it was
     * shown from.
     */
    private PrivacyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isAgreePrivacy = SPUtils.getBoolean(this, "isAgreePrivacy");
        if (!isAgreePrivacy) {
            dialog = new PrivacyDialog(this, callBack);
            dialog.show();
            return;
        } else {
            // A task root means no other activity of the app sits below this one. When that is
            // false, the activity only finishes and reveals the existing task.
            if (isTaskRoot()) {

                Intent launchIntent = new Intent(NotificationActivity.this, MySplashActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Intent intent1 = new Intent(NotificationActivity.this, MainActivity.class);
                Intent intent2 = new Intent(NotificationActivity.this, DeviceListActivity.class);
                Intent notificationDetailsIntent = new Intent(NotificationActivity.this, CheckUpdateActivity.class);

                //点击通知传递的跳转数据
                Bundle bundle = getIntent().getExtras();
                // Only the update-check screen receives the extras that the notification
                // delivered.
                notificationDetailsIntent.putExtras(bundle);

                // The last intent ends up on top and the first starts the new task, so Back walks
                // from the update screen to device list, main and then splash.
                startActivities(new Intent[]{launchIntent, intent1, intent2, notificationDetailsIntent});
            }
        }
        finish();
    }

    PrivacyDialog.OnPrivacyDialogCallBack callBack = new PrivacyDialog.OnPrivacyDialogCallBack() {
        @Override
        public void onClickSuccess() {
            // The flag is stored before leaving, so the next notification tap skips the dialog.
            SPUtils.putBoolean(AppApplication.getContext(), "isAgreePrivacy", true);
            dialog.dismiss();
            Intent intent = new Intent(NotificationActivity.this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void onClickLook() {
            // The dialog stays open, so the user returns to it after reading the privacy page.
            startActivity(new Intent(NotificationActivity.this, PrivacyActivity.class));
        }
    };
}
