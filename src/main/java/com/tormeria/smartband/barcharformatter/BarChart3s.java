/*
 * Configures an MPAndroidChart bar chart for a day, week or month range and turns DBModel records
 * into a one-set BarData for one of six measurements: steps, sleep, heart rate, blood oxygen,
 * blood pressure or tired values. The constructor styles the chart and sets a default x-axis
 * layout from the show range. getDataSet picks a helper by measurement; the helper fills the
 * shared entry list, may rewrite the x-axis range, label count and formatter, and returns a marker
 * view. Entries sit at an hour, weekday index or day-of-month index taken from DateUtils, and
 * sleep and blood pressure plot two bars per record that the color arrays pair with. getDataSet
 * clears the chart's existing data but does not attach the new data.
 */
package com.tormeria.smartband.barcharformatter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to one chart and one show range; getDataSet may be called repeatedly, and
 * each call can rewrite x-axis settings on that same chart.
 */
public class BarChart3s {
	private BarChart mChart;
	private Context mContext;
	/**
	 * One of BarChartType.DAY, WEEK or MONTH; read by the constructor and by every helper to
	 * choose how a record's timestamp becomes an x position.
	 */
	private int mShowType;
	private static long TimeInMillisPerHour = 60 * 60 * 1000;
	/**
	 * 24 × 3,600,000 = 86,400,000 ms; used by the monthly sleep shift, while the hourly constant
	 * shifts midnight step records.
	 */
	private static long TimeInMillisPerDay = TimeInMillisPerHour * 24;

	public BarChart3s(BarChart barChart, Context context, int mShowType) {
		mChart = barChart;
		mContext = context;
		this.mShowType = mShowType;
		mChart.setDescription("");
		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(false);
		mChart.setPinchZoom(true);
		mChart.getAxisRight().setEnabled(false);
		mChart.getAxisLeft().setEnabled(false);
		mChart.setNoDataText(context.getResources().getString(R.string.not_available_data));
		mChart.setNoDataTextColor(Color.rgb(255, 255, 255));
		mChart.setMaxVisibleValueCount(60);
		mChart.setDrawBarShadow(false);
		mChart.setDrawGridBackground(false);
		XAxis xl = mChart.getXAxis();
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);
		xl.setDrawGridLines(false);

		xl.setTextColor(Color.rgb(255, 255, 255));
		xl.setAxisLineColor(Color.rgb(204, 204, 204));
		// Day spans -0.5 to 24.5 so bars at hours 0 through 24 keep half a unit of margin; week
		// spans 0.5 to 7.5 around weekday indices 1 to 7; month sets only the minimum because the
		// day count is known only from the records, so the helpers set the maximum later. Any
		// other value keeps the library defaults.
		switch (mShowType) {
		case BarChartType.DAY:
			xl.setTextSize(10f);
			xl.setValueFormatter(new DayAxisValueFormatter(context, -1));
			xl.setAxisMinimum(-0.5F);
			xl.setAxisMaximum(24.5F);

			// One label per integer from 0 to 24; false lets the library place labels without
			// forcing exactly this count.
			xl.setLabelCount(25, false);

			break;
		case BarChartType.WEEK:
			xl.setTextSize(10f);
			xl.setValueFormatter(new WeekAxisValueFormatter(mContext));
			xl.setAxisMinimum(0.5F);
			xl.setAxisMaximum(7.5F);
			xl.setLabelCount(7);
			break;
		case BarChartType.MONTH:
			xl.setTextSize(8f);
			xl.setAxisMinimum(0.5F);
			break;

		default:
			break;
		}

		YAxis leftAxis = mChart.getAxisLeft();
		// The left axis is hidden, yet a zero minimum still anchors the bars at zero rather than
		// at the smallest value.
		leftAxis.setAxisMinimum(0f);

		mChart.animateY(1000);
		mChart.getLegend().setEnabled(false);
		leftAxis.setDrawGridLines(false);
	}

	/**
	 * Here type takes the measurement constants STEP through TIRED, not the show-range constants,
	 * whose numbers overlap with them. Returns null for a null or empty list. The data set is
	 * created only inside the six cases below, so type must be one of them.
	 */
	public BarData getDataSet(int type, List<DBModel> list) {
		if (list == null || list.size() == 0)
			return null;
		MarkerView markerView = null;
		BarDataSet barDataSet = null;

		BarData data = null;
		// Old data is dropped before the helpers change the x axis and build new entries.
		if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
			mChart.setData(null);
		}
		ArrayList<BarEntry> datalist = new ArrayList<>();

		switch (type) {
		case BarChartType.STEP:
			markerView = switchStepDWM(datalist, list);
			barDataSet = new BarDataSet(datalist, null);
			barDataSet.setColors(new int[] { Color.parseColor("#FFFFFF") });
			barDataSet.setHighLightColor(Color.parseColor("#b2d8d4"));
			break;
		case BarChartType.SLEEP:
			// Sleep uses the plain XYMarkerView with kind 1, matching the SLEEP constant; the
			// other measurements get their marker from their helper.
			markerView = new XYMarkerView(mContext, R.drawable.step_barchardialog, 1);
			switchSleep(datalist, list);

			barDataSet = new BarDataSet(datalist, null);
			// The library picks a bar's color by entry index modulo the array length, and the
			// sleep helper adds entries in shallow/deep pairs, so shallow bars take the first
			// color and deep bars the second.
			barDataSet.setColors(new int[] { Color.parseColor("#12C2FF"), Color.parseColor("#C0DDFF") });
			barDataSet.setHighLightColor(Color.parseColor("#C0DDFF"));

			break;
		case BarChartType.HEART:

			markerView = switchBloodHeart(datalist, list);
			barDataSet = new BarDataSet(datalist, null);
			barDataSet.setColors(new int[] { Color.parseColor("#FFA1A1") });
			barDataSet.setHighLightColor(Color.parseColor("#ed1941"));

			break;

		case BarChartType.BLOODOXGEN:
			markerView = switchBloodOxgenDWM(datalist, list);
			barDataSet = new BarDataSet(datalist, null);
			barDataSet.setColors(new int[] { Color.parseColor("#CCFFA1A1") });
			barDataSet.setHighLightColor(Color.parseColor("#ed1941"));
			break;
		case BarChartType.BLOODPRESSURE:
			markerView = switchBloodPressureDWM(datalist, list);
			barDataSet = new BarDataSet(datalist, null);
			// Blood pressure entries also come in low/high pairs, so the two colors alternate the
			// same way.
			barDataSet.setColors(getColors());
			barDataSet.setHighLightColor(Color.parseColor("#ed1941"));
			break;
		case BarChartType.TIRED:
			markerView = switchTiredDWM(datalist, list);
			barDataSet = new BarDataSet(datalist, null);
			barDataSet.setColors(new int[] { Color.parseColor("#FFFFFF") });
			barDataSet.setHighLightColor(Color.parseColor("#FFB85D"));
			break;
		}
		if (markerView != null) {
			markerView.setChartView(mChart); // For bounds control
			mChart.setMarker(markerView); // Set the marker to the chart
		}
		barDataSet.setDrawValues(false);
		ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
		sets.add(barDataSet);
		data = new BarData(sets);
		data.setBarWidth(0.9f); // set custom bar width
		// The second width call replaces the first, so bars are 0.6 units wide.
		data.setBarWidth(0.6f); // set custom bar width

		// Both refreshes recompute cached minima, maxima and counts from the entries just added.
		data.notifyDataChanged();
		barDataSet.notifyDataSetChanged();
		return data;
	}

	/**
	 * 疲劳DWM
	 */
	private MarkerView switchTiredDWM(ArrayList<BarEntry> datalist, List<DBModel> list) {
		// One bar per record with no grouping, so two records mapping to the same hour, weekday or
		// day share an x position; marker kind 5 matches TIRED.
		MarkerView markerView = new XYMarkerView(mContext, R.drawable.step_barchardialog, 5);
		XAxis xAxis;
		switch (mShowType) {
		case BarChartType.DAY:

			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getHourFromLong(list.get(i).getTimeInMillis()), list.get(i).getTiredValue()));
			}
			break;
		case BarChartType.WEEK:
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()), list.get(i).getTiredValue()));
			}
			break;
		case BarChartType.MONTH:
			// The day count comes from the first record's month, so every record is taken to lie
			// in that month; the axis then runs from 0.5 to dp + 0.5, e.g. 0.5 to 30.5 for a
			// 30-day month, with one label per day.
			int dp = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());
			xAxis = mChart.getXAxis();
			xAxis.setAxisMaximum(dp + 0.5f);
			xAxis.setLabelCount(dp);
			xAxis.setValueFormatter(new MonthAxisValueFormatter(dp));

			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis()), list.get(i).getTiredValue()));

			}
			break;
		}
		return markerView;
	}

	/**
	 * Builds two bars per record, shallow then deep, in minutes; it returns no marker because
	 * getDataSet creates the sleep marker itself.
	 */
	private void switchSleep(ArrayList<BarEntry> datalist, List<DBModel> list) {
		switch (mShowType) {
		case BarChartType.DAY:
			XAxis xAxis = mChart.getXAxis();
			// 0 to 25 leaves room for shifted hours up to 24 plus a deep bar's 0.4 offset; the
			// formatter gets 1 here instead of the constructor's -1.
			xAxis.setAxisMinimum(0f);
			xAxis.setAxisMaximum(25f);
			xAxis.setLabelCount(24);
			xAxis.setValueFormatter(new DayAxisValueFormatter(mContext, 1));
			for (DBModel dbModel : list) {
				Log.e("lq", "dbModel:" + dbModel.toString());
			}
			for (int i = 0; i < list.size(); i++) {
				DBModel dbModel = list.get(i);
				int hour = DateUtils.getHourFromLong(dbModel.getTimeInMillis());
				// Shifts the clock by twelve hours so a night reads left to right: 22:00 becomes
				// 10, 03:00 becomes 15, 00:00 becomes 12 and noon itself becomes 24.
				if (hour <= 12) {
					hour = hour + 12;
				} else {
					hour = hour - 12;
				}
				// Dividing by 60000 turns milliseconds into minutes, e.g. 5,400,000 becomes 90.
				datalist.add(new BarEntry(hour, dbModel.getShallow_sleep_time() / 60000));
				// The deep bar repeats the same shift from the raw hour and sits 0.4 to the right,
				// so a 03:00 record gives shallow at 15 and deep at 15.4.
				if (DateUtils.getHourFromLong(dbModel.getTimeInMillis()) <= 12) {
					datalist.add(new BarEntry(DateUtils.getHourFromLong(dbModel.getTimeInMillis()) + 12.4f, dbModel.getDeep_sleep_time() / 60000));
				} else {
					datalist.add(new BarEntry(DateUtils.getHourFromLong(dbModel.getTimeInMillis()) - 12 + 0.4f, dbModel.getDeep_sleep_time() / 60000));
				}
			}

			break;
		case BarChartType.WEEK:
			XAxis xAxis1 = mChart.getXAxis();
			xAxis1.setAxisMinimum(0f);
			// Widened to 8 so the deep bar of weekday 7, at 7.5, fits.
			xAxis1.setAxisMaximum(8f);
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()), list.get(i).getShallow_sleep_time() / 60000));
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()) + 0.5f, list.get(i).getDeep_sleep_time() / 60000));
			}
			break;
		case BarChartType.MONTH:
			int dp = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());

			XAxis xa = mChart.getXAxis();
			// dp + 1 leaves room for the last day's deep bar at dp + 0.5.
			xa.setAxisMaximum(dp + 1);
			xa.setLabelCount(dp);
			xa.setValueFormatter(new MonthAxisValueFormatter(dp));
			for (int i = 0; i < list.size(); i++) {
				// Each timestamp moves back by half a day plus one minute before the day is
				// picked, so a record at 08:00 on the 15th maps to 19:59 on the 14th and is
				// plotted at day 14.
				datalist.add(new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis() - TimeInMillisPerDay / 2 - 60 * 1000), list.get(i).getShallow_sleep_time() / (60 * 1000)));
				datalist.add(
						new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis() - TimeInMillisPerDay / 2 - 60 * 1000) + 0.5f, list.get(i).getDeep_sleep_time() / (60 * 1000)));
			}
			break;
		}

	}

	/**
	 * 心率DWM
	 */
	private MarkerView switchBloodHeart(ArrayList<BarEntry> datalist, List<DBModel> list) {
		// The day view plots each record at its hour, while the week and month views average
		// records per day first; marker kind 2 matches HEART.
		MarkerView markerView = null;
		switch (mShowType) {
		case BarChartType.DAY:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.DAY, 2);
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getHourFromLong(list.get(i).getTimeInMillis()), list.get(i).getHeartRate()));
			}
			break;
		case BarChartType.WEEK:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.WEEK, 2);
			for (DBModel dbModel : list) {
				Log.e("lq", "WEEK dbmodle" + dbModel.toString());
			}

			int countByDays = 0;
			int sumHeart = 0;
			Map<Integer, Integer> heartMap = new HashMap<>();
			// Averages runs of consecutive records with the same weekday index, so records must be
			// in time order for a day's records to be adjacent; a later run with the same index
			// overwrites the earlier one. Example: 70 and 81 on weekday 2, then 90 on weekday 3,
			// give {2: 75, 3: 90} through integer division.
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					DBModel dbModel = list.get(i);
					if (i > 0) {
						long timeinMillis = DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis());
						long time = DateUtils.getLongForWeek(mContext, list.get(i - 1).getTimeInMillis());
						if (timeinMillis == time) {
							sumHeart = sumHeart + dbModel.getHeartRate();
							countByDays++;
						} else {
							// average of the previous day
							heartMap.put(DateUtils.getLongForWeek(mContext, list.get(i - 1).getTimeInMillis()), sumHeart / countByDays);
							sumHeart = dbModel.getHeartRate();
							countByDays = 1;
						}
					} else {
						sumHeart = sumHeart + dbModel.getHeartRate();
						countByDays++;
					}
					// The last record closes the run still open, which the else branch above never
					// flushes.
					if (i == list.size() - 1) {// 最后一个
						heartMap.put(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()), sumHeart / countByDays);
					}

				}
			}

			// Fills weekdays 1 to 7, zero where no record fell, so the example above yields bars
			// 0, 75, 90, 0, 0, 0, 0.
			if (heartMap.size() > 0) {
				Set<Integer> keyset = heartMap.keySet();
				for (int i = 1; i < 8; i++) {
					if (!keyset.contains(i)) {
						datalist.add(new BarEntry(i, 0));
					} else {
						datalist.add(new BarEntry(i, heartMap.get(i)));
					}

				}
			}
			break;
		case BarChartType.MONTH:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.MONTH, 2);
			int dp = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());
			XAxis xAxis = mChart.getXAxis();
			xAxis.setAxisMaximum(dp + 0.5f);
			xAxis.setLabelCount(dp);
			xAxis.setValueFormatter(new MonthAxisValueFormatter(dp));

			Log.e("lq", "models.size()" + list.size());
			for (DBModel dbModel : list) {
				Log.e("lq", "dbmodle" + dbModel.toString());
			}

			int countByDay = 0;
			int sumHeart1 = 0;
			Map<Integer, Integer> heartMap1 = new HashMap<>();
			// Runs here are split by the formatted date string instead of the day index, then
			// stored under the day-of-month index; the same time-order requirement and integer
			// averaging apply.
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					DBModel dbModel = list.get(i);
					if (i > 0) {
						String dateFromLong = DateUtils.getDateFromLong(list.get(i).getTimeInMillis());
						String date = DateUtils.getDateFromLong(list.get(i - 1).getTimeInMillis());
						if (dateFromLong.equals(date)) {
							sumHeart1 = sumHeart1 + dbModel.getHeartRate();
							countByDay++;
						} else {
							// average of the previous day
							heartMap1.put(DateUtils.getLongForMonth(mContext, list.get(i - 1).getTimeInMillis()), sumHeart1 / countByDay);
							sumHeart1 = dbModel.getHeartRate();
							countByDay = 1;
						}
					} else {
						sumHeart1 = sumHeart1 + dbModel.getHeartRate();
						countByDay++;
					}
					if (i == list.size() - 1) {// 最后一个
						heartMap1.put(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis()), sumHeart1 / countByDay);
					}

				}
			}
			// Emits exactly dp bars for days 1 to dp, zero for days without records; keys outside
			// that range are never plotted.
			if (heartMap1.size() > 0) {
				Set<Integer> keyset1 = heartMap1.keySet();
				for (int i = 1; i < dp + 1; i++) {
					if (!keyset1.contains(i)) {
						datalist.add(new BarEntry(i, 0));
					} else {

						datalist.add(new BarEntry(i, heartMap1.get(i)));
					}

				}
			}
			break;
		}

		return markerView;
	}

	/**
	 * 血压DWM
	 */
	private MarkerView switchBloodPressureDWM(ArrayList<BarEntry> datalist, List<DBModel> list) {
		// Each record gets a low bar at its x position and a high bar 0.5 to the right; marker
		// kind 4 matches BLOODPRESSURE.
		MarkerView markerView = null;
		switch (mShowType) {
		case BarChartType.DAY:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.DAY, 4);
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getHourFromLong(list.get(i).getTimeInMillis()), list.get(i).getBloodPressure_low()));
				datalist.add(new BarEntry(DateUtils.getHourFromLong(list.get(i).getTimeInMillis()) + 0.5f, list.get(i).getBloodPressure_high()));
			}
			break;
		case BarChartType.WEEK:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.WEEK, 4);
			XAxis xAxis = mChart.getXAxis();
			xAxis.setAxisMinimum(0f);
			// 0 to 8 so the high bar of weekday 7, at 7.5, stays inside.
			xAxis.setAxisMaximum(8f);
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()), list.get(i).getBloodPressure_low()));
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()) + 0.5f, list.get(i).getBloodPressure_high()));
			}
			break;
		case BarChartType.MONTH:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.MONTH, 4);
			int dt = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());
			XAxis xAxis1 = mChart.getXAxis();
			// dt + 1 keeps the last day's high bar, at dt + 0.5, on screen.
			xAxis1.setAxisMaximum(dt + 1);
			xAxis1.setLabelCount(dt);
			xAxis1.setValueFormatter(new MonthAxisValueFormatter(dt));
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis()), list.get(i).getBloodPressure_low()));
				datalist.add(new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis()) + 0.5f, list.get(i).getBloodPressure_high()));
			}
			break;
		}
		return markerView;
	}

	/**
	 * One color per bar of a low/high pair, applied alternately by entry index.
	 */
	private int[] getColors() {
		int stacksize = 2;

		// have as many colors as stack-values per entry
		int[] colors = new int[stacksize];

		colors[0] = Color.parseColor("#FFA1A1");
		colors[1] = Color.parseColor("#EA5454");

		return colors;
	}

	/**
	 * 血氧DWM
	 */
	private MarkerView switchBloodOxgenDWM(ArrayList<BarEntry> datalist, List<DBModel> list) {
		// One bar per record at its hour, weekday or day index, with no averaging; marker kind 3
		// matches BLOODOXGEN.
		MarkerView markerView = null;
		switch (mShowType) {
		case BarChartType.DAY:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.DAY, 3);
			for (int i = 0; i < list.size(); i++) {

				datalist.add(new BarEntry(DateUtils.getHourFromLong(list.get(i).getTimeInMillis()), list.get(i).getBloodOxygen()));
			}
			break;
		case BarChartType.WEEK:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.WEEK, 3);
			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForWeek(mContext, list.get(i).getTimeInMillis()), list.get(i).getBloodOxygen()));
			}
			break;
		case BarChartType.MONTH:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.heart_barchardialog, BarChartType.MONTH, 3);
			int dp = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());
			XAxis xAxis = mChart.getXAxis();
			// dp + 1 here, unlike dp + 0.5 in the step, heart and tired month views, leaves a full
			// unit after the last day.
			xAxis.setAxisMaximum(dp + 1);
			xAxis.setLabelCount(dp);
			xAxis.setValueFormatter(new MonthAxisValueFormatter(dp));

			for (int i = 0; i < list.size(); i++) {
				datalist.add(new BarEntry(DateUtils.getLongForMonth(mContext, list.get(i).getTimeInMillis()), list.get(i).getBloodOxygen()));
			}
			break;
		}
		return markerView;
	}

	/**
	 * 计步DWM
	 */
	private MarkerView switchStepDWM(ArrayList<BarEntry> datalist, List<DBModel> list) {
		// The day view turns running totals into per-hour increases, while the week and month
		// views keep one total per day; marker kind 0 matches STEP.
		MarkerView markerView = null;

		switch (mShowType) {
		case BarChartType.DAY:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.DAY, 0);
			int count = 0;
			if (list != null && list.size() > 0) {
				// step counts are cumulative; each bar shows the increase over the previous record
				int before = 0;
				// Trace for totals 0, 120, 450, 450 at hours 7 to 10: hour 7 is skipped as zero,
				// hour 8 gives 120 - 0 = 120, hour 9 gives 330, hour 10 gives 0 and adds no bar. A
				// drop in the total clamps to zero, yet before still takes the new total, so the
				// next increase is measured from it.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getStepCount() == 0) {
						continue;
					} else {
						count++;

						if (count == 1) {
							// When the first nonzero record is also the list's last, its whole
							// total is plotted and the loop stops.
							if (i == list.size() - 1) {// when only onepoint
								int hm = DateUtils.getHourFromLong(list.get(i).getTimeInMillis());
								if (hm == 0) {
									hm = 24;
								}
								if (list.get(i).getStepCount() != 0) {
									datalist.add(new BarEntry(hm, list.get(i).getStepCount()));
								}
								break;
							}
						}
						int val = list.get(i).getStepCount() - before;
						if (val <= 0) {
							val = 0;
						}
						int hour = DateUtils.getHourFromLong(list.get(i).getTimeInMillis());
						// A midnight record is placed at 24 so it follows hour 23 rather than
						// coming before hour 1.
						if (hour == 0) {
							hour = 24;
						}
						if (val != 0) {
							datalist.add(new BarEntry(hour, val));
						}

						before = list.get(i).getStepCount();

					}
				}
			}

			break;
		case BarChartType.WEEK:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.WEEK, 0);
			Map<Integer, Integer> stepMap = new HashMap<>();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {

					DBModel dbModel = list.get(i);
					// Later records for a weekday overwrite earlier ones, so with time-ordered
					// input each bar shows that day's last recorded total.
					long hm = DateUtils.getHourFromLong(dbModel.getTimeInMillis());
					if (hm == 0) {
						// a record at midnight belongs to the previous day
						long time = dbModel.getTimeInMillis();

						// Half an hour earlier falls on the previous day, e.g. 00:00 maps to 23:30
						// the day before and so to that day's index.
						stepMap.put(DateUtils.getLongForWeek(mContext, time - TimeInMillisPerHour / 2), dbModel.getStepCount());
					} else {
						stepMap.put(DateUtils.getLongForWeek(mContext, dbModel.getTimeInMillis()), dbModel.getStepCount());
					}

				}
			}
			if (stepMap.size() > 0) {
				Set<Integer> keyset = stepMap.keySet();

				// When any day has data, seven bars are emitted for indices 1 to 7, zero for days
				// with no record.
				for (int i = 1; i < 8; i++) {
					if (!keyset.contains(i)) {
						datalist.add(new BarEntry(i, 0));
					} else {

						datalist.add(new BarEntry(i, stepMap.get(i)));
					}

				}
			}
			break;
		case BarChartType.MONTH:
			markerView = new BloodOxygenXYMarkerView(mContext, R.drawable.step_barchardialog, BarChartType.MONTH, 0);

			int dp = DateUtils.getDayCountForMonth(list.get(0).getTimeInMillis());
			XAxis xAxis = mChart.getXAxis();
			// Axis runs from 0.5 to dp + 0.5 with one label per day of the first record's month.
			xAxis.setAxisMaximum(dp + 0.5f);
			xAxis.setLabelCount(dp);
			xAxis.setValueFormatter(new MonthAxisValueFormatter(dp));
			Map<Integer, Integer> stepMap1 = new HashMap<>();
			Log.e("lq", "models.size()" + list.size());
			for (DBModel model : list) {
				Log.e("lq", "MONTH dbmodle" + model.toString());
			}

			if (list != null && list.size() > 0) {

				for (int i = 0; i < list.size(); i++) {
					DBModel dbModel = list.get(i);

					long hm = DateUtils.getHourFromLong(dbModel.getTimeInMillis());

					if (hm == 0) {
						long time = dbModel.getTimeInMillis();
						// Same midnight rule as the week view: the record's total is credited to
						// the previous day of the month.
						stepMap1.put(DateUtils.getLongForMonth(mContext, time - TimeInMillisPerHour / 2), dbModel.getStepCount());

					} else {
						stepMap1.put(DateUtils.getLongForMonth(mContext, dbModel.getTimeInMillis()), dbModel.getStepCount());
					}

				}
				if (stepMap1.size() > 0) {
					Set<Integer> keyset1 = stepMap1.keySet();
					// One bar per day 1 to dp, zero where the map has no total; keys outside that
					// range are not plotted.
					for (int i = 1; i < dp + 1; i++) {
						if (!keyset1.contains(i)) {
							datalist.add(new BarEntry(i, 0));
						} else {
							datalist.add(new BarEntry(i, stepMap1.get(i)));
						}

					}
				}
			}

			break;
		}
		return markerView;

	}

	/**
	 * 数据类型及显示范围
	 *
	 */
	public static final class BarChartType {
		/**
		 * 日
		 */
		public static final int DAY = 0;
		/**
		 * 周
		 */
		public static final int WEEK = 1;
		/**
		 * 月
		 */
		public static final int MONTH = 2;
		/**
		 * 计步
		 */
		public static final int STEP = 0;
		/**
		 * 睡眠
		 */
		public static final int SLEEP = 1;
		/**
		 * 心率
		 */
		public static final int HEART = 2;
		/**
		 * 血氧
		 */
		public static final int BLOODOXGEN = 3;
		/**
		 * 血压
		 */
		public static final int BLOODPRESSURE = 4;

		/**
		 * 疲劳
		 */
		public static final int TIRED = 5;
	}
}
