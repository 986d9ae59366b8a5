/*
 * Tracks a run live on the AMap map. onCreate resets the shared static state, registers for
 * EventBus, creates the map, adds RecordFragment on top of it and starts the location client. Two
 * callbacks work together. The GNSS status callback keeps the mean signal in aversnr and publishes
 * snrsum and gpsCount. The location listener adds fixes to record only while aversnr is high
 * enough, recomputes distance_gaode and posts UPDATE_DISTANCE. RUN_TIMING events copy the timer
 * from RecordFragment. complete() must run to stop locating, save the run, show the summary and
 * set AppApplication.iscompleted, which until then blocks the back key.
 */
package com.tormeria.smartband.ui.run;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.fragment.RecordFragment;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;
import com.tormeria.smartband.utils.ShareUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Run tracking on the AMap (Gaode) map, the twin of GoogleMapActivity: RecordFragment shows the
 * timer over the map; fixes from the AMap location client extend the track while timing runs and
 * the satellite signal is good enough; complete() saves the run (PathRecord and the DbAdapter
 * record table) and shows its summary, shareable as a map screenshot.
 */
public class MapActivity extends BaseActivity2 implements AMap.OnMapScreenShotListener {
    private static final String TAG = "MapActivity";
    /**
     * Request code sent with the location permission request in onCreate.
     */
    public static final int REQUEST_CODE_LOCATION = 123;
    /** Location updates every 2 s. */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;

    /**
     * These fields are used right after super.onCreate, so they must be bound by then.
     */
    @BindView(R.id.rl_map_top)
    RelativeLayout rl_map_top;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.show_run)
    RelativeLayout show_run;
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.ll_sport_info)
    LinearLayout ll_sport_info;
    @BindView(R.id.rl_time_info)
    RelativeLayout rl_time_info;
    @BindView(R.id.tv_time_info)
    TextView tv_time_info;
    @BindView(R.id.tv_distance3)
    TextView tv_distance3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_speed3)
    TextView tv_speed3;
    @BindView(R.id.tv_expend)
    TextView tv_expend;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_km2)
    TextView tv_km2;
    @BindView(R.id.cv_rssi)
    GpsRssiView cv_rssi;

    /** The run's distance in metres, read by RecordFragment on UPDATE_DISTANCE. */
    public static float distance_gaode;
    /** Sum of the satellites' C/N0 and their count, read by RecordFragment on GPS_COUNT. */
    public static int snrsum;
    /**
     * The number of satellites in the latest GNSS status; fewer than 3 shows zero signal bars.
     */
    public static int gpsCount = 0;

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private LocationManager locationManager;
    private RecordFragment recordfragment;
    private PathRecord record;
    /**
     * The latest fix taken while timing runs, whether or not the signal let it into the track; the
     * location button and isShowBtn centre on it.
     */
    private LatLng mLatlng;
    /**
     * starttime is set in initFragment and endtime in complete(); totaltime is copied from
     * RecordFragment.endTime on each RUN_TIMING event.
     */
    private long starttime, endtime, totaltime;
    /**
     * The last timer text received from RecordFragment, shown as the run time in the summary.
     */
    private String time;
    /**
     * Mean C/N0 in whole dB-Hz from the last GNSS status. It is 0 until the first status arrives,
     * so fixes before that are not kept.
     */
    private int aversnr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#1D293D"));
        super.onCreate(savedInstanceState);
        // Back stays blocked until complete() runs for this run.
        AppApplication.iscompleted = false;
        // Reset so that RecordFragment does not show the previous run's distance.
        distance_gaode = 0;
        // The title bar and the summary show once the run is complete.
        mCommonTopBar.setVisibility(View.GONE);
        ll_sport_info.setVisibility(View.GONE);
        rl_time_info.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        mapView = findViewById(R.id.map);
        // The MapView needs the activity's lifecycle calls; its onDestroy is called in onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // initFragment also starts the run clock and stamps the record with its date.
        initFragment();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission request is asynchronous; initLocation below runs at once, whatever the
        // answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
        initLocation();
        setNumber();
    }

    /** The title bar shows once the run is complete, with the share action. */
    @Override
    public void initTitleBar() {
        // The share action requests a map screenshot, which comes back through
        // onMapScreenShot(Bitmap, int).
        mCommonTopBar.setBackground(0xFF163047);
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.run);
        mCommonTopBar.setUpImgOption(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.getMapScreenShot(MapActivity.this);
            }
        });
    }

    private void setNumber() {
        // The digit font is loaded from assets; createFromAsset throws if the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        tv_distance3.setTypeface(typeface);
        tv_distance2.setTypeface(typeface);
        tv_speed3.setTypeface(typeface);
        tv_time2.setTypeface(typeface);
        tv_time3.setTypeface(typeface);
        tv_expend.setTypeface(typeface);
        tv_time_info.setTypeface(typeface);
        tv_km.setTypeface(typeface);
        tv_km2.setTypeface(typeface);
    }

    private void initFragment() {
        recordfragment = new RecordFragment();
        // The fragment goes into the R.id.map view, the same view used as the MapView, so the
        // record panel lies over the map.
        getSupportFragmentManager().beginTransaction().replace(R.id.map, recordfragment, "recordfragment").commit();
        record = new PathRecord();
        starttime = System.currentTimeMillis();
        record.setDate(getCurrentDate(starttime));
    }

    private String getCurrentDate(long time) {
        // The pattern gives year.month.day hour:minute in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sdf.format(new Date(time));
    }

    private void initLocation() {
        try {
            // If creating the client throws, mLocationClient stays null, no fixes arrive and the
            // null checks in complete() and onDestroy skip it.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "location client", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(locationListener);
        mLocationClient.startLocation();
    }

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 marks a valid fix; any other fix is logged and ignored.
            if (location == null || location.getErrorCode() != 0) {
                Log.w(TAG, "location error " + (location == null ? "null" : location.getErrorInfo()));
                return;
            }
            // Fixes while timing is paused are dropped, as in GoogleMapActivity.
            if (AppApplication.isPauseTiming) {
                return;
            }
            // The previous fix is kept to decide whether a segment can be drawn.
            LatLng last = mLatlng;
            mLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            // Points are kept only when the satellite signal is good enough.
            if (aversnr >= 10) {
                record.addPoint(mLatlng);
                float distance = 0;
                // The distance is summed again over the whole track on every fix. For example,
                // segments of 10 m and 15 m give 25 m.
                for (int j = 0; j < record.getPathline().size() - 1; j++) {
                    distance += AMapUtils.calculateLineDistance(record.getPathline().get(j), record.getPathline().get(j + 1));
                }
                distance_gaode = distance;
                // RecordFragment reads distance_gaode when it gets this event.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DISTANCE));
                // Only the last two kept points are drawn, so each accepted fix adds one short
                // polyline segment instead of redrawing the whole track.
                if (last != null && record.getPathline().size() > 1) {
                    aMap.addPolyline(new PolylineOptions().addAll(record.getPathline().subList(record.getPathline().size() - 2,
                            record.getPathline().size())).color(Color.parseColor("#76FF03")));
                }
                // Metres to km with two decimals: 1534.6 m shows as "1.53".
                tv_distance2.setText(String.format("%.2f", distance_gaode / 1000));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The GNSS callback is registered only when fine location is granted; without it
            // aversnr stays 0 and no points are kept.
            locationManager.registerGnssStatusCallback(callback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity is paused, aversnr keeps its last value, so the location listener
        // still uses the last known signal level.
        locationManager.unregisterGnssStatusCallback(callback);
    }

    /** Satellite signal: the mean C/N0 gates the track and drives the signal bars. */
    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // The count covers every satellite in the status, whether used in the fix or not.
            int count = status.getSatelliteCount();
            float sum = 0.0f;
            for (int i = 0; i < count; i++) {
                sum += status.getCn0DbHz(i);
            }
            // For example, four satellites at 20, 25, 30 and 15 dB-Hz sum to 90 and give a mean of
            // 22; with no satellites the mean is 0, avoiding a division by zero.
            final int aver = count == 0 ? 0 : (int) (sum / count);
            aversnr = aver;
            snrsum = (int) sum;
            gpsCount = count;
            // The bar update goes through runOnUiThread, so it runs on the UI thread whichever
            // thread delivers the status.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fewer than 3 satellites or a mean below 5 gives 0 bars, 5–9 gives 1, 10–14
                    // gives 2, 15–19 gives 3, 20–29 gives 4 and 30 or more gives 5; for example, a
                    // mean of 22 with 8 satellites gives 4.
                    if (gpsCount < 3 || aver < 5) {
                        cv_rssi.setRssi(0);
                    } else if (aver >= 30) {
                        cv_rssi.setRssi(5);
                    } else if (aver >= 20) {
                        cv_rssi.setRssi(4);
                    } else if (aver >= 15) {
                        cv_rssi.setRssi(3);
                    } else if (aver >= 10) {
                        cv_rssi.setRssi(2);
                    } else {
                        cv_rssi.setRssi(1);
                    }
                }
            });
            // RecordFragment reads snrsum and gpsCount when it gets this event.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.GPS_COUNT));
        }
    };

    @OnClick({R.id.location, R.id.switch_map})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                // moveTo ignores null, so before the first fix this button does nothing.
                moveTo(mLatlng);
                break;
            case R.id.switch_map:
                // Back to the record panel; isShowBtn() brings the map controls again.
                getSupportFragmentManager().beginTransaction().show(recordfragment).commit();
                show_run.setVisibility(View.GONE);
                rl_map_top.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers every posted BaseEvent to this method on the main thread; only RUN_TIMING
     * is handled.
     */
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case RUN_TIMING:
                // complete() computes distance_gaode*3600/totaltime, which gives km/h when this
                // value counts milliseconds.
                totaltime = RecordFragment.endTime;
                tv_time2.setText(recordfragment.time);
                time = recordfragment.time;
                break;
            default:
                break;
        }
    }

    /** Shows the map with its controls, centred on the last fix. */
    public void isShowBtn() {
        moveTo(mLatlng);
        show_run.setVisibility(View.VISIBLE);
        rl_map_top.setVisibility(View.VISIBLE);
    }

    /** Centres the map on a point (the bounds of that one point, at the closest zoom). */
    private void moveTo(LatLng point) {
        // Null before the first fix arrives.
        if (point == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(point).build(),
                mapView.getWidth(), mapView.getHeight(), 0));
    }

    /** Ends the run: frames the track, saves it and shows the summary. */
    public void complete() {
        // With an empty track the camera stays where it was.
        if (record != null && record.getPathline().size() > 0) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (LatLng latLng : record.getPathline()) {
                b.include(latLng);
            }
            try {
                // The track is framed in two-thirds of the screen with 50 px padding, for example
                // 720×1280 on a 1080×1920 display.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(),
                        getResources().getDisplayMetrics().widthPixels / 3 * 2,
                        getResources().getDisplayMetrics().heightPixels / 3 * 2, 50));
            } catch (Exception e) {
                Log.e(TAG, "bounds", e);
            }
        }
        // The saved duration runs from activity creation to now, including any paused time.
        endtime = System.currentTimeMillis();
        // From here the back key works normally again.
        AppApplication.iscompleted = true;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

        // saverecord may only show a toast and skip saving; the summary below is shown in either
        // case.
        saverecord(record);
        rl_map_top.setVisibility(View.GONE);
        show_run.setVisibility(View.GONE);
        tv_time_info.setText(getCurrentDate(endtime));
        tv_distance3.setText(String.format("%.2f", distance_gaode / 1000));
        tv_time3.setText(time);
        // For example, 5000 m and a totaltime of 1500000 give 5000×3600/1500000 = "12.00"; a zero
        // totaltime shows "0.00".
        tv_speed3.setText(totaltime > 0 ? String.format("%.2f", distance_gaode * 3600 / totaltime) : "0.00");
        // The same calorie formula as GoogleMapShowActivity: 5 km gives 310.8, which shows as 310.
        tv_expend.setText(String.valueOf((int) (distance_gaode / 1000 * 60 * 1.036)));
        mCommonTopBar.setVisibility(View.VISIBLE);
        ll_sport_info.setVisibility(View.VISIBLE);
        rl_time_info.setVisibility(View.VISIBLE);
    }

    /** Stores the run in both stores, as GoogleMapActivity does; an empty track is not stored. */
    private void saverecord(PathRecord mrecord) {
        if (mrecord == null || mrecord.getPathline().size() == 0) {
            Toast.makeText(this, R.string.no_path, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored in whole seconds: 1805400 ms becomes "1805".
        mrecord.setDuration(String.valueOf((endtime - starttime) / 1000));
        float distance = 0;
        StringBuilder pathline = new StringBuilder();
        for (int i = 0; i < mrecord.getPathline().size(); i++) {
            // One pass sums the segment lengths and also writes every point, the last one
            // included, as "lat,lon;".
            if (i < mrecord.getPathline().size() - 1) {
                distance += AMapUtils.calculateLineDistance(mrecord.getPathline().get(i), mrecord.getPathline().get(i + 1));
            }
            LatLng temp = mrecord.getPathline().get(i);
            pathline.append(temp.latitude).append(",").append(temp.longitude).append(";");
        }
        mrecord.setDistance(String.valueOf(distance));
        mrecord.setStartpoint(mrecord.getPathline().get(0));
        mrecord.setEndpoint(mrecord.getPathline().get(mrecord.getPathline().size() - 1));
        // This is distance divided by the raw millisecond difference, so it is metres per
        // millisecond: 5000 m in 1800000 ms gives about 0.00278.
        mrecord.setAveragespeed(String.valueOf(distance / (endtime - starttime)));
        mrecord.save();
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        // The DbAdapter row gets the same values as strings, with the points as "lat,lon".
        dbAdapter.createrecord(mrecord.getDistance(), mrecord.getDuration(), mrecord.getAveragespeed(), pathline.toString(),
                mrecord.getStartpoint().latitude + "," + mrecord.getStartpoint().longitude,
                mrecord.getEndpoint().latitude + "," + mrecord.getEndpoint().longitude, mrecord.getDate());
        dbAdapter.close();
    }

    /**
     * Left empty; only the two-argument overload shares the screenshot.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // The map screenshot is joined with the rendered summary panel, as in
        // GoogleMapShowActivity.
        ShareUtils.showShareDialog(this, MapShowActivity.combineBitmap(bitmap, MapShowActivity.getViewBitmap(ll_sport_info)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the run is not complete, only the first back key-down is consumed; repeats go on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !AppApplication.iscompleted) {
            Toast.makeText(this, R.string.finish_run, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed, and after EventBus is unregistered no events reach this activity.
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            // The client is stopped before onDestroy releases it.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
