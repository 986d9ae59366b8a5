/*
 * Shows sleep statistics for a day, week or month, with one tab label and one fragment per period.
 * onCreate builds the tab array, shows an interstitial, creates two complete fragment sets (new
 * and old screens) and then shows a day fragment. The stored BAND_VERSION_STATUS value chooses the
 * set: 192 selects the new fragments and anything else the old ones. Both initContent and each tab
 * click check that same status field. showFragment swaps the chosen fragment into sleep_content
 * and highlights the tab that matches its position.
 */
package com.tormeria.smartband.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.ui.fragment.sleep.SleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepMonthFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepWeekFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepMonthFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepWeekFragment;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ShareUtils;

public class SleepActivity extends BaseActivity2 {

    @BindView(R.id.smart_bracelet_topbar)
    RelativeLayout commonTopBar;
    @BindView(R.id.smart_bracelet_title)
    TextView mTitle;
    @BindView(R.id.left_image)
    ImageView mBack;
    @BindView(R.id.smart_bracelet_share)
    ImageView mShare;
    @BindView(R.id.sleep_content)
    View mRootView;

    /**
     * Copied from AppApplication in initContent; the version is only written to the log there.
     */
    float version;
    int type;
    /**
     * Read once in initContent; it stays 0 if the activity was started without an intent, and that
     * value routes every tab to the old fragments.
     */
    int status;
    private Intent mIntent;
    private Bundle mBundle;
    private FragmentManager mFragmentManager;
    /**
     * Each fragment is created once in initFragment, and the same instance is swapped back in on
     * every later tab click.
     */
    private Fragment fragment_day;
    private Fragment fragment_week;
    private Fragment fragment_month;
    private Fragment fragment_day_old;
    private Fragment fragment_week_old;
    private Fragment fragment_month_old;
    /**
     * Index order is day 0, week 1, month 2, which matches the position argument that onClick
     * passes to showFragment.
     */
    private TextView[] textViews;

    public static final String TAG = "SleepActivity";

    @Override
    public void initTitleBar() {
        commonTopBar.setBackgroundColor(0xff31a1d3);
        mTitle.setText(getResources().getString(R.string.sleep_title));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setStatusBarColor(getResources().getColor(R.color.sleep_bg));
        super.onCreate(bundle);
        mFragmentManager = getSupportFragmentManager();
        // The array is filled after super.onCreate; findViewById returns null until a layout has
        // been set.
        textViews = new TextView[]{(TextView) findViewById(R.id.tv_day), (TextView) findViewById(R.id.tv_week),
                (TextView) findViewById(R.id.tv_month)};

        ADHolder.showInterstitial(this);
        // initFragment must run first because initContent passes the fragment fields on to
        // showFragment; in the other order they would still be null.
        initFragment();
        initContent();
    }

    private void initFragment() {
        fragment_day = new SleepDayFragment();
        fragment_week = new SleepWeekFragment();
        fragment_month = new SleepMonthFragment();

        fragment_day_old = new OldSleepDayFragment();
        fragment_week_old = new OldSleepWeekFragment();
        fragment_month_old = new OldSleepMonthFragment();
    }

    private void initContent() {
        type = AppApplication.band_type;
        version = AppApplication.bandVersion;

        mIntent = getIntent();
        // If there is no intent, nothing is placed in sleep_content and no tab is selected until
        // the user taps one.
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
            // When the key is missing the default is 0, which means the old screens.
            status = SPUtils.getInt(this, SPUtils.BAND_VERSION_STATUS, 0);
                Log.i(TAG, "version:" + version + "AppApplication.status:" + status);
                // status 192 selects the new sleep screens
                if (status == 192) {
                    Log.i(TAG, "新界面");
                    showFragment(fragment_day, 0);
                } else {
                    Log.i(TAG, "旧界面");
                    showFragment(fragment_day_old, 0);
                }
        }
    }

    /**
     * replace() removes whatever fragment sits in sleep_content and adds this one, and commit()
     * schedules the change rather than running it at once. Every tab is then cleared and only
     * textViews[position] is selected. For example, tapping week passes 1, so only the week label
     * is selected. Position 4 leaves all three tabs cleared. Any other value above 2 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private void showFragment(Fragment fragment, int position) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.sleep_content, fragment);
        fragmentTransaction.commit();
        for (int i = 0; i < 3; i++) {
            textViews[i].setSelected(false);
        }
        if (position == 4) {
            return;
        }
        textViews[position].setSelected(true);
    }


    /**
     * Handles the back button, the share button and the three tabs; each tab picks between the new
     * and old fragment for its period using the same status test as initContent.
     */
    @OnClick({R.id.left_image, R.id.smart_bracelet_share,
            R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.smart_bracelet_share:
                // mRootView is the sleep_content container, so the share dialog gets the view that
                // holds the current fragment.
                ShareUtils.showShareDialog(this, mRootView);
                break;
            case R.id.tv_day:
                if (status == 192) {
                    showFragment(fragment_day, 0);
                } else {
                    showFragment(fragment_day_old, 0);
                }
                break;
            case R.id.tv_week:
                if (status == 192) {
                    showFragment(fragment_week, 1);
                } else {
                    showFragment(fragment_week_old, 1);
                }
                break;
            case R.id.tv_month:
                if (status == 192) {
                    showFragment(fragment_month, 2);
                } else {
                    showFragment(fragment_month_old, 2);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep;
    }

}
