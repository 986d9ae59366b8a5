/*
 * Shows a screen whose top bar has up navigation and the google_health title. The screen has no
 * other behaviour. The base activity inflates the layout that getLayoutId returns.
 */
package com.tormeria.smartband.ui.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;

public class AppleHealthActivity extends BaseActivity2 {
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;

    public static void startAppleHealthActivity(Context context) {
        Intent intent = new Intent(context, AppleHealthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCommonTopBar must already be bound once super.onCreate returns. Otherwise
        // setUpNavigateMode would throw a NullPointerException.
        initTitleBar();
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.google_health);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apple_health;
    }

}
