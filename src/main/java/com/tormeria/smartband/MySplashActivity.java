/*
 * Routes from the splash to the main screen, passing through the splash ad only when the isShowAd
 * flag is set.
 */
package com.tormeria.smartband;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.utils.SPUtils;

/**
 * Root of the task: shows the splash ad when the server's ad switch (SP isShowAd) is on; the ad's end,
 * timeout or no fill moves on to the main screen (ADHolder.jumpPage). With the switch off it moves on at once.
 */
public class MySplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (SPUtils.getBoolean(this, "isShowAd")) {
            ADHolder.showSplashAd(this, (FrameLayout) findViewById(R.id.fl_ad_container));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps the splash out of the back stack, so back from the main screen does
            // not return to it.
            finish();
        }
    }
}
