/*
 * Shows a measurement reminder with two choices and returns the caller's measure mode together
 * with the choice made.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;

/**
 * Reminder shown before a measurement. Extra "measure" (1 once, 2 real-time) comes back as extra
 * "flag": result 1 when the user just acknowledges, result 2 when the reminder should not be shown
 * again.
 */
public class RemindActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.remind_know)
    TextView remind_know;
    @BindView(R.id.remind_no)
    TextView remind_no;

    @Override
    public int getLayoutId() {
        return R.layout.remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, since the @BindView fields are null until they are bound.
        remind_know.setOnClickListener(this);
        remind_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Echoes the "measure" extra back; when it is missing, the flag is 0.
        intent.putExtra("flag", getIntent().getIntExtra("measure", 0));
        // With measure 2, a tap on remind_no returns result 2 and flag 2; remind_know returns
        // result 1.
        setResult(v.getId() == R.id.remind_no ? 2 : 1, intent);
        finish();
    }
}
