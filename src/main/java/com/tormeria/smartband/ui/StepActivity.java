/*
 * Shows step statistics for a day, week or month, with one tab label and one fragment per period.
 * onCreate builds the tab array, shows an interstitial, creates the three fragments and then shows
 * the day fragment if the activity has an intent. Each tab click goes through showFragment, which
 * swaps that fragment into step_content and highlights the tab that matches its position.
 */
package com.tormeria.smartband.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.ui.fragment.step.StepDayFragment;
import com.tormeria.smartband.ui.fragment.step.StepMonthFragment;
import com.tormeria.smartband.ui.fragment.step.StepWeekFragment;
import com.tormeria.smartband.utils.ShareUtils;

public class StepActivity extends BaseActivity2 {
    @BindView(R.id.smart_bracelet_topbar)
    RelativeLayout commonTopBar;
    @BindView(R.id.smart_bracelet_title)
    TextView mTitle;
    @BindView(R.id.left_image)
    ImageView mBack;
    @BindView(R.id.smart_bracelet_share)
    ImageView mShare;
    @BindView(R.id.step_content)
    View mRootView;

    private Intent mIntent;
    private Bundle mBundle;
    private FragmentManager mFragmentManager;
    /**
     * The fragments are created once in initFragment and reused on every later tab click.
     */
    private Fragment fragment_day;
    private Fragment fragment_week;
    private Fragment fragment_month;
    /**
     * Index order is day 0, week 1, month 2, which matches the position values that onClick
     * passes.
     */
    private TextView[] textViews;

    public static final String TAG = "StepActivity";

    @Override
    public void initTitleBar() {
        commonTopBar.setBackgroundColor(0xff51b7b4);
        mTitle.setText(getResources().getString(R.string.step_title));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setStatusBarColor(getResources().getColor(R.color.step_bg));
        super.onCreate(bundle);
        mFragmentManager = getSupportFragmentManager();
        // The array is filled after super.onCreate; findViewById returns null until a layout has
        // been set.
        textViews = new TextView[]{(TextView) findViewById(R.id.tv_day), (TextView) findViewById(R.id.tv_week),
                (TextView) findViewById(R.id.tv_month)};

        ADHolder.showInterstitial(this);
        // initFragment must run before initContent, or showFragment would be given a null
        // fragment_day.
        initFragment();
        initContent();
    }

    private void initFragment() {
        fragment_day = new StepDayFragment();
        fragment_week = new StepWeekFragment();
        fragment_month = new StepMonthFragment();
    }

    private void initContent() {
        mIntent = getIntent();
        // If there is no intent, step_content stays empty and no tab is selected until the user
        // taps one.
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
            showFragment(fragment_day, 0);
        }
    }

    /**
     * replace() puts this fragment into step_content in place of the current one, and commit()
     * schedules the change. Every tab is then cleared and only textViews[position] is selected.
     * For example, tapping month passes 2, so only the month label is selected. Position 4 leaves
     * all tabs cleared. Any other value above 2 would throw ArrayIndexOutOfBoundsException.
     */
    private void showFragment(Fragment fragment, int position) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.step_content, fragment);
        fragmentTransaction.commit();
        for (int i = 0; i < 3; i++) {
            textViews[i].setSelected(false);
        }
        if (position == 4) {
            return;
        }
        textViews[position].setSelected(true);
    }


    @OnClick({R.id.left_image, R.id.smart_bracelet_share,
            R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.smart_bracelet_share:
                // mRootView is the step_content container, so the share dialog gets the view that
                // holds the current fragment.
                ShareUtils.showShareDialog(this, mRootView);
                break;
            case R.id.tv_day:
                showFragment(fragment_day, 0);
                break;
            case R.id.tv_week:
                showFragment(fragment_week, 1);
                break;
            case R.id.tv_month:
                showFragment(fragment_month, 2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step;
    }

}
