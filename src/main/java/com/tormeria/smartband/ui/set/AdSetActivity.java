/*
 * Screen with a single switch for the personalized ad setting. The back button on the top bar
 * finishes the activity. The switch's state is stored through SPUtils under KEY: it is read once
 * when the title bar is set up, and each toggle writes the new value back straight away.
 */
package com.tormeria.smartband.ui.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.utils.SPUtils;

public class AdSetActivity extends BaseActivity2 {

    @BindView(R.id.common_top_bar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ad_switch)
    Switch aSwitch;

    public static void startAdSetActivity(Context context) {
        context.startActivity(new Intent(context, com.tormeria.smartband.ui.set.AdSetActivity.class));
    }

    private static final String KEY = "ad_set_key";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_set;
    }

    @Override
    public void initTitleBar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTitle(R.string.mine_personalized_ad_set);
        commonTopBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        boolean is = SPUtils.getBoolean(mContext, KEY);
        aSwitch.setChecked(is);
        // The listener is attached after setChecked, so loading the saved state does not write it
        // back again.
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.putBoolean(mContext, KEY, isChecked));
    }
}
