/*
 * Forwards resume, pause, stop and destroy to the shared ADHolder after the superclass handles
 * each one, so the banner it holds follows this activity.
 */
package com.tormeria.smartband.base;

import android.os.Bundle;

import com.tormeria.smartband.utils.ADHolder;

public abstract class BaseADBannerFragmentActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADHolder.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADHolder.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        ADHolder.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // This reaches whichever banner ADHolder built most recently, whichever screen built it.
        super.onDestroy();
        ADHolder.getInstance().onDestroy();
    }
}
