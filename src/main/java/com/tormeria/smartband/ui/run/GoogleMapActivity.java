/*
 * Records a run on a Google map and ends with a saved, shareable summary. Fused location updates
 * from a GoogleApiClient arrive in onLocationChanged; while timing is not paused and the average
 * satellite signal is at least 10, each fix is added to both the green polyline and the
 * PathRecord. The whole path's length is then recomputed into the static distance_google and an
 * UPDATE_DISTANCE event is posted. A LocationManager listener and a GnssStatus callback run in
 * parallel: the listener only logs, and the callback sets the signal-bar view and the aversnr
 * gate. complete() stops the run, frames the path, stores it through DbAdapter and shows the
 * summary panel, whose share button joins a map snapshot with the stats view.
 */
package com.tormeria.smartband.ui.run;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.fragment.RecordFragment;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;
import com.tormeria.smartband.utils.PermissionUtils;
import com.tormeria.smartband.utils.ShareUtils;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Google Map
 */
public class GoogleMapActivity extends AppCompatActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{


/**
 * Tag for connection and drawing logs; lifecycle steps log under the tag "life" instead.
 */
private static final String TAG = "Activity";


    /**
     * Request code used by initPermission when asking for fine location at startup.
     */
    public static final int REQUEST_CODE_LOCATION = 123;
    /**
     * Request code used by enableMyLocation; onRequestPermissionsResult acts only on this code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;


    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.rl_map_top)
    RelativeLayout rl_map_top;
    @BindView(R.id.show_run)
    RelativeLayout show_run;

    @BindView(R.id.cv_rssi)
    GpsRssiView cv_rssi;

    @BindView(R.id.rl_map)
    RelativeLayout shareview;




    @BindView(R.id.tv_expend)
    TextView tv_expend;
    @BindView(R.id.tv_distance3)
    TextView tv_distance3;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_km2)
    TextView tv_km2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_speed3)
    TextView tv_speed3;
    @BindView(R.id.tv_time_info)
    TextView tv_time_info;


    @BindView(R.id.ll_sport_info)
    LinearLayout ll_sport_info;

    @BindView(R.id.rl_time_info)
     RelativeLayout rl_time_info;
    /**
     * Filled in complete() from the record's points; googleList is the Google-typed copy that
     * getBounds reads.
     */
    private List<LatLng> gaoDeList;
    private List<com.google.android.gms.maps.model.LatLng> googleList;


    /**
     * Created in initFragment, extended by onLocationChanged and written out by saverecord.
     */
    private PathRecord record;

    private GoogleMap mMap;

    /**
     * Last fused fix, set before the signal check, so it can move even when no track point is
     * recorded. The location button, onMapReady and isShowBtn center on it.
     */
    private com.google.android.gms.maps.model.LatLng mLatlng;

    private UiSettings mUiSettings;

    // 定位管理器
    private LocationManager locationManager;

    private DbAdapter DbHepler;

    /**
     * starttime is stamped in initFragment and endtime in complete(). totaltime is copied from
     * RecordFragment.endTime on each RUN_TIMING event and divides the speed shown in the summary.
     */
    private long starttime,endtime,totaltime;

    /**
     * Latest elapsed-time string taken from the fragment; complete() shows it in the summary.
     */
    private String time;

    private RecordFragment recordfragment;

    /**
     * Holds every accepted point; reDrawLine re-adds the whole line each time. It stays null until
     * onMapReady, so fixes before that go only into record.
     */
    protected PolylineOptions polylineOptions;

    /* 位置信息请求 相关变量 */
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation;
    /* 位置信息部分的静态变量 */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;   // 位置信息请求时间间隔
    /**
     * 10000 / 2 = 5000 ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;    // 位置信息更新最快时间间隔
    /**
     * Set in onConnected and onLocationChanged using the default time format.
     */
    protected String mLastUpdateTime;   // 记录最后的请求时间

    //GPS卫星数
    public static int gpsCount = 0;
    /**
     * The steps run in order: bind views, register for events, mount the fragment, request the
     * map, build the API client, then prepare LocationManager. onStart and onResume rely on the
     * last two being done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        Log.i("life", "onCreate");

        // With this false, onKeyDown swallows the back key until complete() sets it true.
        AppApplication.iscompleted = false;

        ButterKnife.bind(this);
        // Registers so that onEventMainThread receives RUN_TIMING events.
        EventBus.getDefault().register(this);
        // Unregistered again in onDestroy.
        initFragment();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // onMapReady fires later, so mMap is null until then.
        mapFragment.getMapAsync(this);

        // 创建位置请求 相关对象
        buildGoogleApiClient();
        //初始化GPS卫星信息
        initGPS();

        setNumber();
    }

    /**
     * Applies the bundled number font to every numeric text view; it must run after
     * ButterKnife.bind.
     */
    private void setNumber() {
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

    //初始化
    private void initGPS(){
        //通过系统服务，取得LocationManager对象
        locationManager =(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断权限
        initPermission();

        // Starts empty; the GNSS callback iterates it into snrsum.
        gpsSatellites = new ArrayList<>();
    }

    //权限判断
    private void initPermission(){
        // Asks only for fine location, under code 123.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    /**
     * Mounts RecordFragment in the map container, starts a new PathRecord and stamps its date with
     * the start time.
     */
    private void initFragment() {
        recordfragment=new RecordFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.map, recordfragment,"recordfragment").commit();
        record = new PathRecord();
        starttime = System.currentTimeMillis();
        record.setDate(getCurrentDate(starttime));
    }
    private String getCurrentDate(long time){
        // Builds a new formatter on each call, with minute precision in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }
    /* 同 地图初始化无关 */
    /**
     * 创建 GoogleApiClient
     *
     * GoogleApiClient 是用于发起服务请求 的主要 accessor
     * 通过谷歌 Play services提供
     *
     * 回调参数设置为this，所有回调会被传递到本 activity
     * （例如onConnected, onConnectionSuspended,onConnectionFailed.)
     *
     * 然后，使用addApi方法添加LocationServices API.
     *
     * build()返回一个准备好地GoogleApiClient对象。
     **/
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        // Connection results come back to this activity through onConnected, onConnectionSuspended
        // and onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The request is built now so it is ready when onConnected calls startLocationUpdates.
        createLocationRequest();
    }

    /**
     * 创建 LocationRequest 请求
     *
     * 设置 LocationRequest 各个参数.
     *
     * setInterval()方法设置每次更新请求期望的时间值的大小，以毫秒为单位。
     *
     * setFastestInterval()设置每次更新的最快时间值，以毫秒为单位。
     * 它限制更新频率的大小,用于处理其它应用造成的更新频率影响 例如接收有些位置请求 的频率比你的应用要 高。
     *
     * 优先权值 PRIORITY_HIGH_ACCURACY随着setInterval()用于给出更高的准确性。
     *
     **/

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);//10秒一次
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        /* 异步连接请求 */
        Log.i("life", "onStart");
        // The connection is asynchronous; fused updates begin only in onConnected.
        mGoogleApiClient.connect();
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.i("life", "onResume");

        /*  continue the location updates */
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }

        // Without either location permission, neither the LocationManager listener nor the GNSS
        // callback is registered. The fused request above makes its own check.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;//如果没有权限，直接返回
        }
        // getBestProvider with true picks only enabled providers and can return null, hence the
        // null check.
        Criteria criteria = new Criteria(); // 资源 管理器根据Criteria 对象去寻找最适合的Provider
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);//粗略精度
        criteria.setAltitudeRequired(false);//不要求海拔
        criteria.setBearingRequired(false);//不要求方位
        criteria.setCostAllowed(true);//允许有花费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        //从可用的位置提供器中，匹配以上标准的最佳提供器
        String provider = locationManager.getBestProvider(criteria, true);
        //以最小时间间隔 1秒，最小距离 0米更新位置
        if (provider != null) {
            // Updates come at most once per second with no distance filter; locationListener only
            // logs them.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            // The signal callback is registered only with fine permission, which it also checks on
            // every call.
            locationManager.registerGnssStatusCallback(callback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("life", "onPause");
        // Undoes the listener and callback registrations made in onResume.
        locationManager.removeUpdates(locationListener);//取消更新定位信息
        locationManager.unregisterGnssStatusCallback(callback);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.i("life", "onStop");
    }

    /**
     * onConnected回调
     *
     * 如果还没有位置，先取得缓存的最后位置，然后开始请求位置更新
     **/
    @Override
    public void onConnected(Bundle connectionHint) {

        Log.i("life", "onConnected");
        // The cached last location is fetched only when no fix exists yet; getLastLocation may
        // still return null.
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //有权限之后，再进行获取最后的位置信息
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }
        // 开始请求
        startLocationUpdates();
    }

    /**
     * 发起请求
     **/
    protected void startLocationUpdates() {
        // Without either location permission, the method returns and no updates are requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Results are delivered to this activity's onLocationChanged(Location), the fused
        // LocationListener.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * 停止请求
     **/
    protected void stopLocationUpdates() {
        // Called only from onDestroy, and only while connected.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("life", "Connection suspended");
        // On suspension, the client reconnects at once; onConnected then requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The error is only logged; no resolution is attempted.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    /**
     * Stores the map, turns on the my-location layer and creates a fresh polyline, then hides the
     * default buttons and zooms to level 16.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.i("life", "onMapReady");
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        enableMyLocation();
        initPolyline();

        mUiSettings = mMap.getUiSettings();
        // The built-in button is hidden; the R.id.location button in onClick centers the camera
        // instead.
        mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        mUiSettings.setCompassEnabled(false);

        // Centers on a fix that arrived before the map was ready, if there was one.
        if (mLatlng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLng(mLatlng));
        }
        mMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    }
    /**
     * Polyline style is 12 px wide and bright green.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions();
        polylineOptions.width(12);
        polylineOptions.color(Color.parseColor("#76FF03"));
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // When the permission is missing, the request goes out with code 1.
        // onRequestPermissionsResult calls back into this method once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Set when fine location is denied; onResumeFragments shows the dialog and clears it, so one
     * denial gives one dialog.
     */
    private boolean mPermissionDenied = false;

    @Override
    public boolean onMyLocationButtonClick() {
        // Shows a toast only; the return value below leaves the default camera move in place.
        Toast.makeText(this, "MyLocation button clicked", Toast.LENGTH_SHORT).show();
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Results for any other code, including REQUEST_CODE_LOCATION, end here.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        } else {
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Log.i("life", "onResumeFragments");
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
            mPermissionDenied = false;
        }
    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private void showMissingPermissionError() {
        // Shows the denial dialog under the fragment tag "dialog".
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Nothing happens while timing is paused. aversnr starts at 0 and is set only by the GNSS
     * callback, so no point is recorded until a satellite status averages at least 10. Each
     * accepted point goes to both the polyline and record. The path length is then summed again
     * from scratch.
     */
    @Override
    public void onLocationChanged(Location mCurrentLocation) {
        if(!AppApplication.isPauseTiming){

        this.mCurrentLocation = mCurrentLocation;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
            mLatlng = new com.google.android.gms.maps.model.LatLng(this.mCurrentLocation.getLatitude(),
                    this.mCurrentLocation.getLongitude());
            // 信号足够好时才记录轨迹点
            if(aversnr >= 10){
            if (polylineOptions != null) {
                polylineOptions.add(mLatlng);
            }
             // The same latitude and longitude go into AMap's LatLng type without conversion, so
             // AMapUtils can measure them.
             LatLng amapPoint = new LatLng(this.mCurrentLocation.getLatitude(),this.mCurrentLocation.getLongitude());
            record.addPoint(amapPoint);
            float distance = 0;
            // Adds each consecutive segment; the last index has no successor and is skipped. For
            // example, segments of 120 m and 80 m give 200 m, shown as "0.20".
            for (int j = 0; j < record.getPathline().size(); j++) {
                if (j < record.getPathline().size() - 1) {
                    float dis = AMapUtils.calculateLineDistance(record.getPathline().get(j),
                            record.getPathline().get(j + 1));
                    distance = distance + dis;
                }
            }
            distance_google = distance;
            Log.i("zgy",distance_google+"haha");
            // Posted after distance_google is updated, so receivers read the new total.
            EventBus .getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DISTANCE));
            reDrawLine();
                // Converts metres to kilometres with two decimals.
                tv_distance2.setText(String.format("%.2f",distance_google/1000));
            }
        }
    }

    /**
     * Runs only once the map exists and the line has points. clear() removes everything on the
     * map, then the whole route is added again as one polyline.
     */
    private void reDrawLine() {

        if (mMap != null && polylineOptions != null && polylineOptions.getPoints().size() > 0) {
            //如果记录点大于0，清除地图上的点和线
            //再重新画线
            mMap.clear();
            mMap.addPolyline(polylineOptions);
            Log.i(TAG,polylineOptions.getPoints().size()+"----"+polylineOptions.getPoints().toString());
        }
    }

    /**
     * location recenters the camera when a fix is known. switch_map shows RecordFragment and hides
     * the map overlays, which isShowBtn restores.
     */
    @OnClick({R.id.location,R.id.switch_map})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.location:
                if (mLatlng != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(mLatlng));
                }
                break;
            case R.id.switch_map:
                getSupportFragmentManager().beginTransaction().show(recordfragment).commit();
                show_run.setVisibility(View.GONE);
                rl_map_top.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Needs at least one point, otherwise it shows the no_path toast. Duration and average speed
     * use endtime, so complete() must set it first. Example: 2000 m over 600000 ms saves duration
     * "600" and average speed of about 0.0033 m per ms.
     */
    private void saverecord(PathRecord mrecord) {

        if (mrecord != null&&mrecord.getPathline().size()>0) {
            DbHepler = new DbAdapter(this);
            DbHepler.open();
            mrecord.setDuration(String.valueOf((endtime-starttime)/1000));
            float distance = 0;
            String pathlinestring="";
            // Sums the segment distances and builds "lat,lng;" for every point. Two points give
            // "lat1,lng1;lat2,lng2;".
            for (int i = 0; i < mrecord.getPathline().size(); i++) {
                if (i < mrecord.getPathline().size() - 1) {
                    float dis = AMapUtils.calculateLineDistance(mrecord.getPathline().get(i),
                            mrecord.getPathline().get(i + 1));
                    distance = distance + dis;
                }
                LatLng temp=mrecord.getPathline().get(i);
                String sub=String.valueOf(temp.latitude)+","+String.valueOf(temp.longitude)+";";
                pathlinestring=pathlinestring+sub;
            }
            mrecord.setDistance(String.valueOf(distance));
            mrecord.setStartpoint(mrecord.getPathline().get(0));
            mrecord.setAveragespeed(String.valueOf(distance/(endtime-starttime)));
            mrecord.setEndpoint(mrecord.getPathline().get(mrecord.getPathline().size() - 1));
            // The record's own save() runs first, then one row is written through DbAdapter with
            // start and end points as "lat,lng".
            mrecord.save();
            String tempsrartpoint=mrecord.getStartpoint().latitude+","+mrecord.getStartpoint().longitude;
            String tempendpoint=mrecord.getEndpoint().latitude+","+mrecord.getEndpoint().longitude;
            DbHepler.createrecord(mrecord.getDistance(),
                    mrecord.getDuration(), mrecord.getAveragespeed(),pathlinestring,tempsrartpoint,tempendpoint,mrecord.getDate());
            DbHepler.close();
        } else {
            Toast.makeText(GoogleMapActivity.this, R.string.no_path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EventBus calls this on the main thread. Only RUN_TIMING is handled: it copies the fragment's
     * elapsed time into totaltime and the displayed string.
     */
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case RUN_TIMING://记时
                totaltime = RecordFragment.endTime;
                tv_time2.setText(recordfragment.time);
                time=recordfragment.time;
                break;
            default:
                break;
        }
    }

   /**
    * Until complete() sets iscompleted, the first back-key event shows a toast and is consumed;
    * other keys and repeats go to the superclass.
    */
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!AppApplication.iscompleted) {
                Toast.makeText(GoogleMapActivity.this, R.string.finish_run, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Restores the map overlays hidden by switch_map and recenters at zoom 16; it needs onMapReady
     * to have run.
     */
    public void isShowBtn(){
        mMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        if (mLatlng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLng(mLatlng));
        }
        show_run.setVisibility(View.VISIBLE);

        rl_map_top.setVisibility(View.VISIBLE);
    }

    /**
     * With a non-empty path, the camera fits the route in two thirds of the screen with 50 px
     * padding. On a 1080x1920 screen, 1080/3*2 = 720 and 1920/3*2 = 1280, because integer division
     * comes first. The run is then marked complete, saved, and replaced by the summary panel.
     */
    public void complete(){
        if(record!=null&&record.getPathline().size()>0){
            gaoDeList = record.getPathline();
            googleList = new ArrayList<>();
            for (LatLng latLng : gaoDeList) {
                com.google.android.gms.maps.model.LatLng temp=new com.google.android.gms.maps.model.LatLng(latLng.latitude,latLng.longitude);
                googleList.add(temp);
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(),
                    getResources().getDisplayMetrics().widthPixels/3*2,
                    getResources().getDisplayMetrics().heightPixels/3*2, 50));
        }else{
            Log.i("MY","mrecord == null");
        }

        // Must be set before saverecord, which derives duration and speed from it.
        endtime=System.currentTimeMillis();

        AppApplication.iscompleted=true;

        saverecord(record);
        rl_map_top.setVisibility(View.GONE);
        show_run.setVisibility(View.GONE);
        initTitleBar();
        tv_time_info.setText(getCurrentDate(endtime));
        tv_distance3.setText(String.format("%.2f",distance_google/1000));

        tv_time3.setText(time);
        // distance_google * 3600 / totaltime; 5000 m with totaltime 1800000 shows "10.00". If no
        // RUN_TIMING event arrived, totaltime is 0 and float division gives Infinity, or NaN when
        // the distance is also 0.
        tv_speed3.setText(String.format("%.2f",distance_google*3600/totaltime));

        // Kilometres times 60 times 1.036, truncated: 5000 m gives 310.8, shown as 310.
        int expend=(int)(distance_google/1000*60*1.036);
        tv_expend.setText(String.valueOf(expend));

        mCommonTopBar.setVisibility(View.VISIBLE);
        ll_sport_info.setVisibility(View.VISIBLE);
        rl_time_info.setVisibility(View.VISIBLE);
    }
    /**
     * Includes every point of googleList; complete() calls it only when the path is non-empty, as
     * build() needs at least one point.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (com.google.android.gms.maps.model.LatLng latlng : googleList) {
            b.include(latlng);
        }
        return b.build();
    }

    /**
     * Turns the top bar into the summary header. Its share button takes an asynchronous map
     * snapshot, overlays the stats panel on it and opens the share dialog.
     */
    private void initTitleBar(){
        mCommonTopBar.setBackground(0xFF163047);
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.run);
        mCommonTopBar.setUpImgOption(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) {
                    return;
                }
                GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {

                    @Override
                    public void onSnapshotReady(Bitmap snapshot) {
                        Bitmap bitmap = combineBitmap(snapshot, getViewBitmap(ll_sport_info));
                        ShareUtils.showShareDialog(GoogleMapActivity.this,bitmap);
                    }
                };
                mMap.snapshot(callback);
            }
        });
    }
    /**
     * Returns null when there is no background. The result keeps the background's size, with the
     * foreground centered horizontally and on the bottom edge. Example: a 1080x1500 background and
     * 1000x300 foreground put the foreground at x 40, y 1200.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground){
        if(background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap newBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBmp);
        cv.drawBitmap(background, 0, 0, null);
        cv.drawBitmap(foreground, (bgWidth - fgWidth)/2, bgHeight -fgHeight, null);
        cv.save();
        cv.restore();
        return newBmp;
    }
    /**
     * Renders the view through its drawing cache with a transparent background; caching and
     * background color go back to their old values before returning. Returns null if no cache
     * bitmap could be built.
     */
    public static Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A cache drawn with another background color is discarded so the rebuild uses the
        // transparent one.
        if (color != Color.TRANSPARENT) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // The cache bitmap belongs to the view and is released by destroyDrawingCache, so a copy
        // is returned.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }


    /**
     * Unregisters from EventBus and, if connected, stops fused updates and disconnects.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("life", "onDestroy");
        EventBus.getDefault().unregister(this);
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();//停止定位
            mGoogleApiClient.disconnect();
        }
    }

    private List<GpsSatellite> gpsSatellites;

    //位置变化监听
    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数

        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Logs each provider status change and does nothing else; this listener records no
            // track points.
            switch (status) {
                //GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    Log.w(TAG,"当前GPS状态为可见状态");
                  break;
                //GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    Log.w(TAG,"当前GPS状态为服务区外状态");
                    break;
                //GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.w(TAG,"当前GPS状态为暂停服务状态");
                    break;
            }
        }

        //Provider被enable时触发此函数，比如GPS被打开
        public void onProviderEnabled(String provider) {
            if (ActivityCompat.checkSelfPermission(GoogleMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(GoogleMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
        }

        public void onProviderDisabled(String provider) {
            //Provider被disable时触发此函数，比如GPS被关闭
        }

        // Logs the fix only; track points come from the fused onLocationChanged.
        @Override
        public void onLocationChanged(Location location) {
            // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
              Log.w(TAG,"时间："+location.getTime());
              Log.w(TAG,"经度："+location.getLongitude());
              Log.w(TAG,"纬度："+location.getLatitude());
              Log.w(TAG,"海拔："+location.getAltitude());
        }
    };

    //用于取代onGpsStatusChanged;
    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        // Averages carrier-to-noise density over all satellites in the status and stores it in
        // aversnr for onLocationChanged's gate. Example: 30, 25, 20 and 15 dB-Hz average 22.5,
        // truncated to 22, which shows 4 bars. With zero satellites, 0/0 is NaN and the int cast
        // gives 0.
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);

            //第一步 判断权限
            if (ActivityCompat.checkSelfPermission(GoogleMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
                return;
            }
            final int status_size = status.getSatelliteCount();
            float sum = 0.0f;
            for (int i = 0; i < status_size; i++) {
                sum += status.getCn0DbHz(i);
            }
            final int aver = (int) (sum / status_size);
            aversnr = aver;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // If fewer than three satellites are in the status, the view is reset to zero
                    // bars before any averaging is used.
                    if(status_size < 3){
                        cv_rssi.setRssi(0);
                        return;
                    }

                    // The public static snrsum is reset and then summed from gpsSatellites.
                    snrsum = 0;
                    for(GpsSatellite s : gpsSatellites){
                        snrsum +=s.getSnr();
                    }
                    // Bars by average: below 5 gives 0, 5–9 gives 1, 10–14 gives 2, 15–19 gives 3,
                    // 20–29 gives 4, and 30 or more gives 5.
                    if(aver < 5){
                        cv_rssi.setRssi(0);
                        return;
                    }
                    if(aver >= 30){
                        cv_rssi.setRssi(5);
                    }else if(aver >= 20){
                        cv_rssi.setRssi(4);
                    }
                    else if(aver >= 15){
                        cv_rssi.setRssi(3);
                    }
                    else if(aver >= 10){
                        cv_rssi.setRssi(2);
                    }
                    else if(aver >= 5){
                        cv_rssi.setRssi(1);
                    }
                }
            });
            // GPS_COUNT is posted on every status that passes the permission check, after the bar
            // update has been queued.
            EventBus .getDefault().post(new BaseEvent(BaseEvent.EventType.GPS_COUNT));
        }
    };
    /**
     * Static fields shared with other classes; distance_google holds the current path length in
     * metres.
     */
    public static int snrsum;
    public static float distance_google;
    /**
     * Average C/N0 from the last satellite status; it starts at 0, which blocks track recording.
     */
    private int aversnr;
}
