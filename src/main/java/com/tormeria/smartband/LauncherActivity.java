/*
 * Gates the app on privacy consent. With the agreement flag saved it goes straight to the splash
 * screen; otherwise it shows PrivacyDialog and waits for a choice.
 */
package com.tormeria.smartband;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormeria.smartband.kotlin.PrivacyActivity;
import com.tormeria.smartband.utils.SPUtils;

/**
 * The launcher. Until the user has agreed to the privacy policy only the privacy dialog shows; then the
 * splash screen opens as the root of the task.
 */
public class LauncherActivity extends Activity {
    private PrivacyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtils.getBoolean(this, "isAgreePrivacy")) {
            startSplash();
            return;
        }
        dialog = new PrivacyDialog(this, new PrivacyDialog.OnPrivacyDialogCallBack() {
            @Override
            public void onClickSuccess() {
                // Saved before leaving, so the next launch skips the dialog.
                SPUtils.putBoolean(AppApplication.getContext(), "isAgreePrivacy", true);
                dialog.dismiss();
                startSplash();
            }

            @Override
            public void onClickLook() {
                // The dialog stays open behind the policy screen, so coming back here still asks
                // for consent.
                startActivity(new Intent(LauncherActivity.this, PrivacyActivity.class));
            }
        });
        dialog.show();
    }

    private void startSplash() {
        Intent intent = new Intent(this, MySplashActivity.class);
        // NEW_TASK with CLEAR_TASK makes the splash screen the task's root, so pressing back from
        // it never returns to this launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
