/*
 * Shows one day of blood-oxygen readings as a bar chart plus average, highest and lowest values
 * and a state message, and refreshes them whenever the timeline is scrolled. onViewCreated binds
 * the views, builds the chart helper and fills the timeline with labels. Each scroll reports a
 * timestamp that starts a ReadDbTask, which queries DataUtilsManager off the main thread and
 * passes both result lists to updateUI. The value 0 is passed to BarChart3s,
 * TimelineView.setParameter and getDateOnDay alike.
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

public class BloodOxygenDayFragment extends BaseFragment {
    private static final String TAG = "BloodOxygenDayFragment";
    Unbinder unbinder;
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
    /**
     * Saved in onAttach, which runs before the view callbacks, so initTimelineViewDate can read
     * the display width from it.
     */
    private Activity content;
    private BarChart3s barChart3s;
    private ArrayList<String> daylist;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        content = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_oxygen_day, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the BarChart3s constructor and initTimelineViewDate
        // both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        barChart3s = new BarChart3s(mChart, getActivity(), 0);
        initTimelineViewDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, so updateUI's mChart check makes a task that
        // finishes after this point do nothing.
        unbinder.unbind();
    }

    private void initTimelineViewDate() {
        daylist = (ArrayList<String>) DateUtils.getDayTimeData(mContext);
        time_line_view.setParameter(0, daylist, content.getWindowManager()
                .getDefaultDisplay().getWidth(), 5.0f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(final long maxdate) {
                // Each scroll starts a new task, so several scrolls lead to several reads, each
                // with its own timestamp.
                new ReadDbTask().execute(maxdate);
            }
        });
    }

    /**
     * Called on the main thread from onPostExecute. The chart data is replaced before the empty
     * check, so the chart redraws even when there are no records. With records, the else branch
     * reads bloodData.get(0), so bloodData must be non-empty whenever mlists is.
     */
    private void updateUI(List<DBModel> mlists, List<Integer> bloodData) {
        if (mChart == null) return;
        mChart.setData(barChart3s.getDataSet(3, DataUtilsManager.getEveryHourForLists(mlists)));
        mChart.invalidate();
        if (mlists == null || mlists.size() == 0) {
            tv_average_blood_oxygen.setText("--%");
            tv_highest_blood_pressure.setText("--%");
            tv_lowest_blood_pressure.setText("--%");
            blood_pressure_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(),mHealthDeatail);
        } else {
            TextShowUtils.setTextShowToBloodPressure(3, tv_average_blood_oxygen, tv_highest_blood_pressure, tv_lowest_blood_pressure, bloodData);
            TextShowUtils.initBloodOxygenState(getActivity(),bloodData.get(0),blood_pressure_state,mHealthDeatail);
        }
    }

    /**
     * The results are held in fields because doInBackground runs on a worker thread and must not
     * touch views; onPostExecute hands them to updateUI on the main thread.
     */
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {
        List<DBModel> mlists = null;
        List<Integer> bloodhds = null;

        @Override
        protected Void doInBackground(Long... params) {
            // params[0] is the timestamp from the scroll listener, and both queries use the same
            // "bloodOxygen" key.
            mlists = DataUtilsManager.getDateOnDay(params[0], "bloodOxygen", 0);
            bloodhds = DataUtilsManager.getAMMshowForDay(params[0], "bloodOxygen");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            updateUI(mlists, bloodhds);
            super.onPostExecute(result);
        }
    }
}
