/*
 * Shows a health report covering the past week, with one bar chart each for steps, sleep, heart
 * rate, blood pressure, blood oxygen and tiredness. onCreate computes a start time seven days
 * before today's midnight and passes it to ReadDbTask. ReadDbTask reads six series off the main
 * thread, then packs them in a fixed order into models and attaches a HealthWeeklyAdapter. The
 * adapter turns each list position into one chart row. Stored preference flags and the band
 * version decide whether some rows are hidden. The share button is blocked while the task is still
 * running.
 */
package com.tormeria.smartband.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.widget.NListView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ShareUtils;
import com.tormeria.smartband.utils.TextShowUtils;
import com.tormeria.smartband.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthWeeklyActivity extends BaseActivity2 {
	public static final String TAG = "HealthWeeklyActivity";
	/**
	 * 一星期的毫秒时间戳
	 */
	public static long TimeInMillisPerWeek = 3600 * 1000 * 24 * 7;

	@BindView(R.id.smart_bracelet_topbar)
	RelativeLayout mCommonTopBar;
	@BindView(R.id.smart_bracelet_title)
	TextView mTitle;
	@BindView(R.id.left_image)
	ImageView mBack;
	@BindView(R.id.smart_bracelet_share)
	ImageView mShare;
	@BindView(R.id.rl_health_weekly_bg)
	RelativeLayout healthWeeklyBg;
	/**
	 * Holds six lists, one per metric, in the order the adapter's switch expects: index 0 steps, 1
	 * sleep, 2 heart rate, 3 blood pressure, 4 blood oxygen, 5 tiredness.
	 */
	private List<List<DBModel>> models;
	/**
	 * Reassigned in each getView call, so it points at the chart of whichever row was built last.
	 */
	private BarChart chart;

	@BindView(R.id.lv_health_weekly)
	NListView lv_health_weekly;
	private HealthWeeklyAdapter healthWeeklyAdapter;
	/**
	 * Kept as a field so the share click can check whether loading has finished.
	 */
	private ReadDbTask task;

	public static void startHealthWeeklyActivity(Context ctx){
		ctx.startActivity(new Intent(ctx,HealthWeeklyActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		healthWeeklyBg.setVisibility(View.VISIBLE);
		lv_health_weekly.setDivider(null);
		// TimeInMillisPerWeek is 3600 * 1000 * 24 * 7 = 604,800,000 ms, which still fits in int
		// arithmetic. The start is midnight today minus exactly seven days.
		long startTime = DateUtils.getStartTimeStampOfDay(new Date()) - TimeInMillisPerWeek ;
		task = new ReadDbTask();
		task.execute(startTime);
	}
	/**
	 * Set in onDestroy and read in ReadDbTask.onPostExecute, so results that arrive after the
	 * screen is gone do not touch its views.
	 */
	private boolean isCancel;
	@Override
	protected void onDestroy() {
		isCancel=true;
		super.onDestroy();
	}

	@Override
	public void initTitleBar() {
		mCommonTopBar.setBackgroundColor(getResources().getColor(R.color.bg_common_green));
		mTitle.setText(getResources().getString(R.string.health_news));
	}

	@OnClick({R.id.left_image, R.id.smart_bracelet_share})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_image:
				finish();
				break;
			case R.id.smart_bracelet_share:
				// Sharing captures lv_health_weekly, so it is offered only when the task is null
				// or no longer RUNNING. Otherwise a "loading" toast is shown.
				if(task!=null&&task.getStatus()==AsyncTask.Status.RUNNING) {
					ToastUtils.showSingleToast(mContext, getResources().getString(R.string.loading));
				}else {
					ShareUtils.showShareDialog(HealthWeeklyActivity.this, lv_health_weekly);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_health_weekly;
	}

	/**
	 * Does the six data reads on a background thread. onPostExecute then builds the list on the
	 * main thread.
	 */
	private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {
		List<DBModel> stepModels = null;
		List<DBModel> sleepModels = null;
		List<DBModel> heartRateModels = null;
		List<DBModel> bloodPressureModels = null;
		List<DBModel> bloodOxygenbModels = null;
		List<DBModel> tiredModels = null;

		@Override
		protected Integer doInBackground(Long... params) {
			// All six reads use the same start time and differ only in the column name. The field
			// each result lands in decides its list position later on.
			stepModels = DataUtilsManager.getDateOnDay(params[0], "stepCount", 1);
			sleepModels = DataUtilsManager.getDateOnDay(params[0], "sleep_time", 1);
			heartRateModels = DataUtilsManager.getDateOnDay(params[0], "heartRate", 1);
			bloodPressureModels = DataUtilsManager.getDateOnDay(params[0], "bloodPressure_low", 1);
			bloodOxygenbModels = DataUtilsManager.getDateOnDay(params[0], "bloodOxygen", 1);
			tiredModels = DataUtilsManager.getDateOnDay(params[0], "tiredValue", 1);
			Log.d("lq","sleepModels:"+sleepModels.toString());
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// When the activity was destroyed, the loading background and list are left as they
			// are and no adapter is attached.
			if(isCancel && task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
				Log.i(TAG, "task is cancel");
			} else {
				// Hides the loading background that onCreate made visible.
				healthWeeklyBg.setVisibility(View.GONE);
				models = new ArrayList<>();
				// The add order fixes the index that getView reads through mModels.get(position).
				// Reordering these lines would put data under the wrong titles and colours.
				models.add(stepModels);
				models.add(sleepModels);
				models.add(heartRateModels);
				models.add(bloodPressureModels);
				models.add(bloodOxygenbModels);
				models.add(tiredModels);
				// false makes getView call animateY(0), so the charts draw without an animation
				// delay.
				healthWeeklyAdapter = new HealthWeeklyAdapter(models,false);
				lv_health_weekly.setAdapter(healthWeeklyAdapter);
			}
		}
	}

	class HealthWeeklyAdapter extends BaseAdapter
	{

		private List<List<DBModel>> mModels;
		private boolean mType;
		public HealthWeeklyAdapter(List<List<DBModel>> models,boolean type) {
			mModels = models;
			mType = type;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Fixed at six, matching the six lists added in onPostExecute. Any added metric needs
			// both a new list and a new switch case.
			return 6;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is not reused, so each row
			// gets its own chart and BarChart3s.
			View view = LayoutInflater.from(HealthWeeklyActivity.this).inflate(R.layout.item_health_weekly, null);
			chart = view.findViewById(R.id.chart);
			TextView tv_title = view.findViewById(R.id.item_tv_title);
			TextView tv_health_tips = view.findViewById(R.id.tv_health_tips);
			TextView tv_health_tip = view.findViewById(R.id.tv_health_tip);
			LinearLayout ll_chart = view.findViewById(R.id.ll_chart);
			TextShowUtils.initHealthDeatail(HealthWeeklyActivity.this, tv_health_tip);
			BarChart3s barChart3s = new BarChart3s(chart,HealthWeeklyActivity.this,1);
			if(!mType)
				chart.animateY(0);
			// Defaults to 0 when no version is stored, in which case neither the 160 nor the 189
			// check below applies.
			float version = SPUtils.getFloat(mContext, SPUtils.BAND_VERSION_TYPE, 0);
			switch (position) {
				case 0:
					tv_title.setText(getResources().getString(R.string.last_week_step));
					chart.setBackgroundResource(R.color.step_bg);
					ll_chart.setBackgroundResource(R.color.step_bg);
					// Steps and sleep go through getEveryDayForWeekListsStep with their column
					// name. The other metrics use getEveryDayForWeekLists on the list alone.
					chart.setData(barChart3s.getDataSet(0, DataUtilsManager.getEveryDayForWeekListsStep(mModels.get(position), "stepCount")));
					break;
				case 1:
					tv_title.setText(getResources().getString(R.string.last_week_sleep));
					chart.setBackgroundResource(R.color.sleep_bg);
					ll_chart.setBackgroundResource(R.color.sleep_bg);
					chart.setData(barChart3s.getDataSet(1, DataUtilsManager.getEveryDayForWeekListsStep(mModels.get(position), "sleep_time")));
					// getBarData can be null, so the bar width is set only when data was produced.
					if (chart.getBarData() != null) {
						chart.getBarData().setBarWidth(0.5f);
					}
					break;
				case 2:
					ll_chart.setBackgroundResource(R.color.heart_rate_bg);
					tv_title.setText(getResources().getString(R.string.last_week_heart_rate));
					chart.setBackgroundResource(R.color.heart_rate_bg);
					chart.setData(barChart3s.getDataSet(2, DataUtilsManager.getEveryDayForWeekLists(mModels.get(position))));
					// When the "wu_xinlv" flag is true, the row's title, tips and chart are all
					// hidden, but the row itself still takes a list slot.
					if(SPUtils.getBoolean(mContext, "wu_xinlv", false)){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}else {
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					break;
				case 3:
					ll_chart.setBackgroundResource(R.color.heart_rate_bg);
					tv_title.setText(getResources().getString(R.string.last_week_blood_pressure));
					chart.setBackgroundResource(R.color.heart_rate_bg);
					// Blood pressure uses data-set type 4 while sitting at position 3, and blood
					// oxygen below uses type 3 at position 4. The type argument does not follow
					// the position.
					chart.setData(barChart3s.getDataSet(4, DataUtilsManager.getEveryDayForWeekLists(mModels.get(position))));
					if (chart.getBarData() != null) {
						chart.getBarData().setBarWidth(0.5f);
					}
					if(SPUtils.getBoolean(mContext, "wu_xueya", false)){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}else {
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					// The version checks run after the preference flag and override it. For
					// example, with "wu_xueya" true and version 189 the row ends up visible, and
					// with the flag false and version 160 it ends up hidden.
					if(version == 160){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}
					if(version == 189){
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					break;
				case 4:
					ll_chart.setBackgroundResource(R.color.heart_rate_bg);
					tv_title.setText(getResources().getString(R.string.last_week_blood_oxygen));
					chart.setBackgroundResource(R.color.heart_rate_bg);
					chart.setData(barChart3s.getDataSet(3, DataUtilsManager.getEveryDayForWeekLists(mModels.get(position))));
					if(SPUtils.getBoolean(mContext, "wu_xueyang", false)){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}else {
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					if(version == 160){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}
					if(version == 189){
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					break;
				case 5:
					ll_chart.setBackgroundResource(R.color.tired_bg);
					tv_title.setText(getResources().getString(R.string.last_week_tired));
					chart.setBackgroundResource(R.color.tired_bg);
					chart.setData(barChart3s.getDataSet(5, DataUtilsManager.getEveryDayForWeekLists(mModels.get(position))));
					if(SPUtils.getBoolean(mContext, "wu_pilao", false)){
						tv_title.setVisibility(View.GONE);
						tv_health_tips.setVisibility(View.GONE);
						tv_health_tip.setVisibility(View.GONE);
						ll_chart.setVisibility(View.GONE);
					}else {
						tv_title.setVisibility(View.VISIBLE);
						tv_health_tips.setVisibility(View.VISIBLE);
						tv_health_tip.setVisibility(View.VISIBLE);
						ll_chart.setVisibility(View.VISIBLE);
					}
					break;
			}
			// Redraws the chart with the data and bar width set above.
			chart.invalidate();
			return view;
		}
	}
}
