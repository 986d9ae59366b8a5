/*
 * Lists every stored AlertModel row and routes to the alarm editor. The adapter is filled from the
 * database in onCreate and refilled on each resume. The static isAddClock flag, set just before
 * ClockSettingActivity is launched, is the only thing that tells that screen whether to add or
 * edit.
 */
package com.tormeria.smartband.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.adapter.AlertAdapter;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.databinding.ActivityClockAlertBinding;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.AlertModel;

import org.litepal.crud.DataSupport;

/**
 * The stored alarms, each with its on/off switch (AlertAdapter sends a toggled alarm to the band).
 * Add opens ClockSettingActivity with isAddClock set; tapping a row opens it on that row's
 * position to edit. ClockSettingActivity keeps the limit of eight alarms.
 */
public class ClockAlertActivity extends BaseActivity2 {

    /** Read by ClockSettingActivity: true to add a new alarm, false to edit the one at "position". */
    public static boolean isAddClock;

    private ActivityClockAlertBinding mBinding;
    private AlertAdapter mAdapter;

    public static void startClockAlertActivity(Context context) {
        Intent intent = new Intent(context, ClockAlertActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind wraps the layout already in the content frame instead of inflating a second copy,
        // so mBinding refers to the views on screen.
        mBinding = ActivityClockAlertBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        CommonTopBar topBar = findViewById(R.id.common_top_bar);
        topBar.setUpNavigateMode();
        topBar.setTitle(R.string.clock_alert);

        // The adapter receives the command manager, so a toggled row can reach the band straight
        // from the list.
        mAdapter = new AlertAdapter(this, DataSupport.findAll(AlertModel.class), CommandManager.getInstance(this));
        mBinding.lvClock.setAdapter(mAdapter);
        mBinding.lvClock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before startActivity because ClockSettingActivity reads this static field,
                // not an extra, to choose edit mode.
                isAddClock = false;
                Intent intent = new Intent(mContext, ClockSettingActivity.class);
                // The editor gets only the row position, so it must look the alarm up in the same
                // order that findAll returns here.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // One listener serves both the add icon and its label, so either one starts the add flow
        // the same way.
        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddClock = true;
                ClockSettingActivity.startClockSettingActivity(mContext);
            }
        };
        mBinding.ivAddClock.setOnClickListener(add);
        mBinding.tvAddClock.setOnClickListener(add);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Alarms added or edited in ClockSettingActivity show when the list comes back.
        mAdapter.setAlertModels(DataSupport.findAll(AlertModel.class));
    }
}
