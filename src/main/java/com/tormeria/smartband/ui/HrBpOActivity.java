/*
 * Shows one health metric (heart rate, fatigue, blood pressure or blood oxygen) as a day, week or
 * month page, picked by the YE and YE_FRAGMENT extras of the launching intent. onCreate reads the
 * extras. init then builds the three fragments for that metric, sets the title, colours and back
 * target, and shows the requested page. The ri, zhou and yue tabs share one listener: setSelect
 * highlights the tab and setFragmentView swaps the fragment in the frame. The back key and the
 * left image both go to MeasureActivity when JUMP_TYPE is 1, and otherwise to the metric's own
 * activity held in backIntent.
 */
package com.tormeria.smartband.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.ui.fragment.bloodoxygen.BloodOxygenDayFragment;
import com.tormeria.smartband.ui.fragment.bloodoxygen.BloodOxygenMonthFragment;
import com.tormeria.smartband.ui.fragment.bloodoxygen.BloodOxygenWeekFragment;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureDayFragment;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureMonthFragment;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureWeekFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateDayFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateMonthFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateWeekFragment;
import com.tormeria.smartband.ui.fragment.tired.TiredDayFragment;
import com.tormeria.smartband.ui.fragment.tired.TiredMonthFragment;
import com.tormeria.smartband.ui.fragment.tired.TiredWeekFragment;
import com.tormeria.smartband.ui.measure.BloodOxActivity;
import com.tormeria.smartband.ui.measure.BloodPressureActivity;
import com.tormeria.smartband.ui.measure.HeartRateActivity;
import com.tormeria.smartband.ui.measure.MeasureActivity;
import com.tormeria.smartband.ui.measure.TireActivity;
import com.tormeria.smartband.utils.ShareUtils;

/**
 * @ 正在显示的心率那一天数据的Activity
 */
public class HrBpOActivity extends BaseActivity2 {
	private static final String TAG = "HrBpOActivity";
	/** 小类型的类型*/
	public static String JUMP_TYPE = "jumpType";
	/** 上一个页面*/
	public static String YE = "YE";
	/** 上一个页面-心率*/
	public static final String YE_HR = "HR";
	/** 上一个页面-疲劳*/
	public static final String YE_TIRED = "tired";
	/** 上一个页面-血压*/
	public static final String YE_BP = "BP";
	/** 上一个页面-血氧*/
	public static final String YE_BO = "BO";

	/** 跳转到哪一个fragment，0-日，1-周，2-月*/
	public static final String YE_FRAGMENT = "fragment";

	/** 日按钮*/
	private TextView ri;
	/** 周按钮*/
	private TextView zhou;
	/** 月按钮*/
	private TextView yue;
	/** 页面标题*/
	private TextView title;
	/** 视图显示位置布局*/
	private FrameLayout frameLayout;
	/** 点击事件*/
	private View.OnClickListener listener;
	/** 总的布局*/
	private View mRootView;

	/** 日*/
	private Fragment fragment_day;
	/** 周*/
	private Fragment fragment_week;
	/** 月*/
	private Fragment fragment_month;
	/**
	 * Tabs in the order ri, zhou, yue, so an index here matches the 0/1/2 codes of YE_FRAGMENT and
	 * the index given to setSelect.
	 */
	private TextView[] textViews;
	/**
	 * JUMP_TYPE extra, 0 when absent; 1 sends back navigation to MeasureActivity, and any other
	 * value sends it to backIntent.
	 */
	private int type;
	/**
	 * Explicit intent whose target class init picks from ye; it is started on back, just before
	 * the activity finishes.
	 */
	private Intent backIntent;
	private Bundle mBundle;
	private View view;

	/**
	 * 上一页名称
	 */
	private String ye;
	/**
	 * Stays false until the first setSelect call with an index other than 4, so the first fragment
	 * shown is not animated and later switches are.
	 */
	private boolean FLAG_ONCLICK = false;
	private int ye_fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
		// Extras are read before super.onCreate so ye is already set when anything, such as
		// initTitleBar, switches on it; the launching intent must carry extras with YE.
		mBundle = getIntent().getExtras();
		ye = mBundle.getString(YE);

		mRootView = getWindow().getDecorView().getRootView();

		super.onCreate(savedInstanceState);
		// init looks up views by id, so it runs after super.onCreate.
		init();
	}

	@Override
	public void initTitleBar() {
		view = findViewById(R.id.title);
		// HR, BP and BO share heart_rate_bg and only tired differs; any other ye value leaves the
		// title bar colour as it is.
		switch (ye) {
			case YE_HR: {
				view.setBackgroundColor(getResources().getColor(R.color.heart_rate_bg));
				break;
			}
			case YE_BP: {
				view.setBackgroundColor(getResources().getColor(R.color.heart_rate_bg));
				break;
			}
			case YE_BO: {
				view.setBackgroundColor(getResources().getColor(R.color.heart_rate_bg));
				break;
			}
			case YE_TIRED: {
				view.setBackgroundColor(getResources().getColor(R.color.tired_bg));
				break;
			}
		}
	}

	private void init() {
		ri = findViewById(R.id.ri);
		zhou = findViewById(R.id.zhou);
		yue = findViewById(R.id.yue);
		title = findViewById(R.id.smart_bracelet_title);
		frameLayout = findViewById(R.id.frame);
		listener = getOnClickListener();

		textViews = new TextView[]{ri, zhou, yue};


		ri.setOnClickListener(listener);
		zhou.setOnClickListener(listener);
		yue.setOnClickListener(listener);

		// Both default to 0 when absent, so with no such extras the day page shows and back goes
		// to backIntent.
		type = mBundle.getInt(JUMP_TYPE);
		ye_fragment = mBundle.getInt(YE_FRAGMENT, 0);
		backIntent = new Intent();

		// Example: YE="BO" builds the three blood oxygen fragments, titles the page
		// blood_oxygen_title and points backIntent at BloodOxActivity.
		switch (ye) {
			case YE_HR: {
				fragment_day = new HeartRateDayFragment();

				fragment_week = new HeartRateWeekFragment();

				fragment_month = new HeartRateMonthFragment();

				setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
				initStatusBarColor();
				title.setText(getText(R.string.user_my_heart_rate));

				backIntent.setClass(this, HeartRateActivity.class);
				break;
			}
			case YE_TIRED: {
				fragment_day = new TiredDayFragment();

				fragment_week = new TiredWeekFragment();

				fragment_month = new TiredMonthFragment();

				setStatusBarColor(getResources().getColor(R.color.tired_bg));
				initStatusBarColor();
				title.setText(getText(R.string.tired_title));
				// Only the fatigue page swaps all three tab backgrounds for its own selector
				// drawable; the other pages keep the layout's default.
				for(int i = 0; i < 3; i++){
					textViews[i].setBackgroundResource(R.drawable.tired_rzy_select);
				}
				backIntent.setClass(this, TireActivity.class);
				break;
			}
			case YE_BP: {
				fragment_day = new BloodPressureDayFragment();

				fragment_week = new BloodPressureWeekFragment();

				fragment_month = new BloodPressureMonthFragment();

				setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
				initStatusBarColor();
				title.setText(getText(R.string.blood_pressure_title));

				backIntent.setClass(this, BloodPressureActivity.class);
				break;
			}
			case YE_BO: {
				fragment_day = new BloodOxygenDayFragment();

				fragment_week = new BloodOxygenWeekFragment();

				fragment_month = new BloodOxygenMonthFragment();

				setStatusBarColor(getResources().getColor(R.color.heart_rate_bg));
				initStatusBarColor();
				title.setText(getText(R.string.blood_oxygen_title));

				backIntent.setClass(this, BloodOxActivity.class);
				break;
			}
		}


		// Example: YE_FRAGMENT=2 shows fragment_month and setSelect(2) highlights yue; a value of
		// 4 shows no fragment and clears every tab.
		switch (ye_fragment) {
			case 0:
				setFragmentView(fragment_day);
				break;
			case 1:
				setFragmentView(fragment_week);
				break;
			case 2:
				setFragmentView(fragment_month);
				break;
		}

		// setSelect comes after the first setFragmentView, which keeps FLAG_ONCLICK false for that
		// first transaction.
		setSelect(ye_fragment);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main2;
	}

	public View.OnClickListener getOnClickListener(){
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each case selects the tab before swapping, so FLAG_ONCLICK is already true and
				// the switch is animated; the same fragment instances are reused on every click.
				switch (v.getId()){
					case R.id.ri:
						setSelect(0);
						setFragmentView(fragment_day);
						break;
					case R.id.zhou:
						setSelect(1);
						setFragmentView(fragment_week);
						break;
					case R.id.yue:
						setSelect(2);
						setFragmentView(fragment_month);
						break;
				}
			}
		};
	}

	private void setFragmentView(Fragment fragment){
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Enter animation push_in_right and exit animation push_out_left apply only once
		// FLAG_ONCLICK is true.
		if(FLAG_ONCLICK){
			ft.setCustomAnimations(R.anim.push_in_right,R.anim.push_out_left);
		}
		// replace removes whatever fragment is in R.id.frame and adds the given one, so one page
		// is attached at a time.
		ft.replace(R.id.frame, fragment);
		ft.commit();
	}
	private void setSelect(int index){
		// All three tabs are cleared first, so at most one tab stays selected.
		for(int i = 0; i<3;i++){
			textViews[i].setSelected(false);
		}
		// Index 4 clears every tab and returns before FLAG_ONCLICK is set.
		if(index == 4){
			return;
		}
		textViews[index].setSelected(true);
		FLAG_ONCLICK =true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Type 1 opens the measurement screen without finishing, and any other type starts
		// backIntent and finishes; in both cases the key event still goes on to super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(type == 1){
				MeasureActivity.startMeasureActivity(this);
			}else{
				startActivity(backIntent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reached through the debouncing listeners that HrBpOActivity_ViewBinding sets on these two
	 * views.
	 */
	@OnClick({R.id.left_image, R.id.smart_bracelet_share})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_image:
				if(type == 1){
					MeasureActivity.startMeasureActivity(this);
				}else{
					startActivity(backIntent);
					finish();
				}
				break;
			case R.id.smart_bracelet_share:
				// Passes frameLayout, the container that holds the current day, week or month
				// page, to the share dialog.
				ShareUtils.showShareDialog(this,frameLayout);
				break;
		}
	}

}
