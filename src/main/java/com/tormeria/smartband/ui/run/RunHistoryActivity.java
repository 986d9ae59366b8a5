/*
 * Loads saved run records from the local database on a background task, shows them
 * newest-last-row-first in a swipe list, deletes a record when its swipe button is pressed, and
 * opens a map screen for a tapped record. onCreate binds the views, then init sets up the title
 * bar, adapter and listeners before starting GetPathRecordListTask. That task opens DbAdapter,
 * fills listdata through addRecordData and closes it. On the UI thread it then hides the progress
 * bar and hands the list to the adapter. The click listeners look records up by list position in
 * pathRecordList, so that list and the adapter must stay in the same order.
 */
package com.tormeria.smartband.ui.run;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.adapter.RunHistoryAdadpter;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunHistoryActivity extends BaseActivity2 {

    private static final String TAG = "RunHistoryActivity";

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.swipemenulistview)
    SwipeMenuListView swipemenulistview;
    @BindView(R.id.progress_bar_history)
    ProgressBar progress_bar_history;
    /**
     * Set in onPostExecute to the loaded list; both click listeners index into it by row position.
     */
    private List<PathRecord> pathRecordList;
    private RunHistoryAdadpter adapter;
    /**
     * Filled on the background thread by addRecordData and returned as the task result, so after
     * loading pathRecordList refers to this same list.
     */
    private List<PathRecord> listdata = new ArrayList<PathRecord>();
    //创建数据库对象
    private DbAdapter DbHepler;
    //数据库查询返回结果集保存在一个cursor里
    private Cursor mCursor;


    public static void startRunHistoryActivity(Context context) {
        context.startActivity(new Intent(context, RunHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same colour as the title bar background set in initTitleBar.
        setStatusBarColor(Color.parseColor("#1D293D"));
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        init();
    }

    /**
     * The adapter must exist before initData starts the task, because onPostExecute calls
     * adapter.addAll.
     */
    private void init() {
        initTitleBar();
        initAdapter();
        initData();
    }

    private void initData() {
        new GetPathRecordListTask().execute();
    }

    /**
     * doInBackground runs the database query off the UI thread, and onPostExecute runs on the UI
     * thread, where it may touch views and the adapter.
     */
    class GetPathRecordListTask extends AsyncTask<Void, Void, List<PathRecord>> {

        @Override
        protected List<PathRecord> doInBackground(Void... voids) {
            Log.w(TAG, "doInBackground: ");
            // The instance is kept in the field; the swipe delete listener reopens this same
            // object later.
            DbHepler = new DbAdapter(RunHistoryActivity.this);
            DbHepler.open();
            addRecordData();
            DbHepler.close();
            return listdata;
        }

        @Override
        protected void onPostExecute(List<PathRecord> list) {
            super.onPostExecute(list);
            if (list == null) {
                return;
            }
            // The binding class sets this field to null on unbind, so it can be null by the time
            // the task finishes.
            if (progress_bar_history != null) {
                progress_bar_history.setVisibility(View.GONE);
            }

            pathRecordList = list;
            adapter.addAll(pathRecordList);
        }
    }


    private void initAdapter() {
        // Starts empty; rows arrive through addAll when the load task completes.
        adapter = new RunHistoryAdadpter(new ArrayList<PathRecord>(), this);
        swipemenulistview.setAdapter(adapter);
        //创建一个滑动菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x3F, 0x35)));
                // set item width
                deleteItem.setWidth(ScreenUtils.dip2px(RunHistoryActivity.this, 50));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipemenulistview.setMenuCreator(creator);

        // Looks up the swiped record and deletes it by id. Both lists drop the row only when the
        // database delete reports success.
        swipemenulistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                String huodong_date = pathRecordList.get(position).getDate();
                Log.i("zgy", pathRecordList.get(position).getDistance());
                //根据id删除数据库中的该条记录
                //打开数据库
                DbHepler.open();
                int id = pathRecordList.get(position).getId();
                Log.i("zgy", "id:" + id);
                boolean result = DbHepler.delete(id);
                if (result) {
                    Log.i("zgy", "删除成功");
                    // The adapter and pathRecordList both drop the row, so positions still line up.
                    adapter.deleteItem(position);
                    pathRecordList.remove(position);

                }
                //关闭数据库
                DbHepler.close();
                Log.i("zgy", "positon:" + position);
                return false;
            }
        });

        // A tap opens the record on a map. A stored map_select of 1 picks GoogleMapShowActivity;
        // any other value picks MapShowActivity.
        swipemenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PathRecord recorditem = pathRecordList.get(position);
                int mapSelect = SPUtils.getInt(RunHistoryActivity.this, "map_select");
                if (mapSelect == 1) {
                    Intent intent = new Intent(RunHistoryActivity.this, GoogleMapShowActivity.class);
                    // This putExtra call only compiles if PathRecord is Parcelable or
                    // Serializable; the map screens read it back under the key "recorditem".
                    intent.putExtra("recorditem", recorditem);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(RunHistoryActivity.this, MapShowActivity.class);
                    intent.putExtra("recorditem", recorditem);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void initTitleBar() {
        mCommonTopBar.setBackground(Color.parseColor("#1D293D"));
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(getResources().getString(R.string.run_history));
    }

    //从数据库获取数据
    private void addRecordData() {
        // Reads every row and maps each column by name, so these names, including "stratpoint",
        // must match the table's column names exactly.
        mCursor = DbHepler.getallrecord();
        while (mCursor.moveToNext()) {
            PathRecord item = new PathRecord();
            item.setId(mCursor.getInt(mCursor.getColumnIndex("id")));
            item.setDistance(mCursor.getString(mCursor.getColumnIndex("distance")));
            item.setDuration(mCursor.getString(mCursor.getColumnIndex("duration")));
            item.setDate(mCursor.getString(mCursor.getColumnIndex("date")));
            // pathline holds ";"-separated "lat,lon" pairs, e.g. "30.1,120.2;30.3,120.4" gives two
            // points; parseLocations expects a non-null string.
            item.setPathline(parseLocations(mCursor.getString(mCursor.getColumnIndex("pathline"))));
            item.setStartpoint(parseLocation(mCursor.getString(mCursor.getColumnIndex("stratpoint"))));
            item.setEndpoint(parseLocation(mCursor.getString(mCursor.getColumnIndex("endpoint"))));
            listdata.add(item);
        }
        mCursor.close();
        // Reverses the cursor order, so the last row the query returned appears at the top of the
        // list.
        Collections.reverse(listdata);  //反转集合中元素的顺序
    }

    /**
     * Splits a ";"-separated string into floats, e.g. "1.5;2.0" gives [1.5, 2.0]. Null or empty
     * input gives an empty list, and a non-numeric part throws NumberFormatException.
     */
    private List<Float> parseSpeeds(String all) {
        List<Float> list = new ArrayList<>();
        if (all == null || all.equals("")) {
            return list;
        }
        String[] single = all.split(";");
        if (single.length == 0) {
            return list;
        }

        for (int i = 0; i < single.length; i++) {
            list.add(Float.parseFloat(single[i]));
        }
        return list;
    }

    /**
     * Each segment goes through parseLocation, so bad segments become null entries instead of
     * being dropped. For example, "1,2;[]" gives [LatLng(1,2), null], and "" gives a single null.
     */
    private static ArrayList<LatLng> parseLocations(String all) {
        ArrayList<LatLng> list = new ArrayList<>();
        String[] single = all.split(";");
        for (int i = 0; i < single.length; i++) {
            list.add(parseLocation(single[i]));
        }
        return list;
    }

    /**
     * Returns null for null, empty or "[]" input, or when the comma split does not give exactly
     * two parts. Otherwise the first part is latitude and the second longitude, e.g. "30.5,120.1"
     * gives LatLng(30.5, 120.1); a non-numeric part throws NumberFormatException.
     */
    private static LatLng parseLocation(String single) {
        if (single == null || single.equals("") || single.equals("[]")) {
            return null;
        }
        String[] part = single.split(",");
        if (part.length != 2) {
            return null;
        }
        double lat = Double.parseDouble(part[0]);
        double lon = Double.parseDouble(part[1]);
        return new LatLng(lat, lon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_history;
    }


}
