/*
 * Screen for the sports summary. onCreate sets the activity_record layout and creates a
 * RecordFragment, and startRecordActivity opens this screen from a given Context.
 */
package com.tormeria.smartband.ui.run;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.ui.fragment.RecordFragment;

public class RecordActivity extends BaseActivity2 {

    /**
     * 运动汇总Fragment
     */
    private RecordFragment mRecordFragment;

    /**
     * 跳转  RecordActivity
     */
    public static void startRecordActivity(Context context) {
        Intent intent = new Intent(context, RecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view is set directly here; getLayoutId below returns 0.
        setContentView(R.layout.activity_record);
        initFragment();
    }

    private void initFragment() {
        mRecordFragment = new RecordFragment();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
