/*
 * Shows one week of blood-oxygen readings as a bar chart plus average, highest and lowest values
 * and a state message, and refreshes them whenever the timeline is scrolled. After binding,
 * onViewCreated fills the timeline with labels from DateUtils.getWeekTimeData. Each scroll reports
 * a timestamp that starts a ReadDbTask, which runs getDateOnDay and getAMMshowForWeek off the main
 * thread and passes the results to updateUI. The value 1 is passed to BarChart3s, setParameter and
 * getDateOnDay alike.
 */
package com.tormeria.smartband.ui.fragment.bloodoxygen;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenWeekFragment extends BaseFragment {
  private static final String TAG = "BloodOxygenWeekFragment";
  @BindView(R.id.chart)
  BarChart mChart;
  @BindView(R.id.timeline)
  TimelineView time_line_view;
  @BindView(R.id.tv_average_blood_oxygen)
  TextView tv_average_blood_oxygen;
  @BindView(R.id.tv_highest_blood_pressure)
  TextView tv_highest_blood_pressure;
  @BindView(R.id.tv_lowest_blood_pressure)
  TextView tv_lowest_blood_pressure;
  @BindView(R.id.blood_pressure_state)
  TextView blood_pressure_state;
  @BindView(R.id.tv_health_detail)
  TextView mHealthDeatail;
  Unbinder unbinder;
  private BarChart3s barChart3s;
  /**
   * Saved in onAttach, before the view exists, so initTimelineViewDate can read the display width
   * from it.
   */
  private Activity content;
  private ArrayList<String> weekDatas;

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    content = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_blood_oxygen_week, null);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come first, because BarChart3s and the timeline setup both use the bound views.
    unbinder = ButterKnife.bind(this, view);
    barChart3s = new BarChart3s(mChart, getActivity(), 1);
    initTimelineViewDate();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the bound fields to null, so updateUI's mChart check ignores a task that
    // finishes late.
    unbinder.unbind();
  }

  private void initTimelineViewDate() {
    weekDatas = (ArrayList<String>) DateUtils.getWeekTimeData(mContext);
    time_line_view.setParameter(1, weekDatas, content.getWindowManager()
        .getDefaultDisplay().getWidth(), 3.0f, new TimelineView
        .ScrollListener() {
      @Override
      public void scrolllistener(final long maxdate) {
        // Each scroll starts a new task, so several scrolls lead to several reads.
        new ReadDbTask().execute(maxdate);
      }
    });
  }

  /**
   * Runs on the main thread. getEveryDayForWeekLists groups the records per day for the chart,
   * which is redrawn even when there are no records. The else branch reads bloodData.get(0), so
   * bloodData must be non-empty whenever mlists is.
   */
  private void updateUI(List<DBModel> mlists, List<Integer> bloodData) {
    if(mChart==null)return;
    mChart.setData(barChart3s.getDataSet(3, DataUtilsManager
        .getEveryDayForWeekLists(mlists)));
    mChart.invalidate();
    if (mlists == null || mlists.size() == 0) {
      tv_average_blood_oxygen.setText("--%");
      tv_highest_blood_pressure.setText("--%");
      tv_lowest_blood_pressure.setText("--%");
      blood_pressure_state.setText(getString(R.string.blood_tip_state));
      TextShowUtils.initHealthDeatail(getActivity(),mHealthDeatail);
    } else {
      TextShowUtils.setTextShowToBloodPressure(3, tv_average_blood_oxygen,
          tv_highest_blood_pressure, tv_lowest_blood_pressure, bloodData);
      TextShowUtils.initBloodOxygenState(getActivity(),bloodData.get(0),blood_pressure_state,mHealthDeatail);
    }
  }

  /**
   * The worker thread only fills these fields, and onPostExecute uses them on the main thread.
   */
  private class ReadDbTask extends AsyncTask<Long, Void, Void> {
    List<DBModel> mlists = null;
    List<Integer> bloodhds = null;

    @Override
    protected Void doInBackground(Long... params) {
      // params[0] is the scroll timestamp, and both queries use the same "bloodOxygen" key.
      mlists = DataUtilsManager.getDateOnDay(params[0], "bloodOxygen",
          1);
      bloodhds = DataUtilsManager.getAMMshowForWeek(params[0],
          "bloodOxygen");
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      updateUI(mlists, bloodhds);
      super.onPostExecute(result);
    }
  }
}
