/*
 * Shows today's readings for the paired band on the home screen: step, sleep, heart rate, blood
 * pressure, blood oxygen, fatigue and body temperature cards. GetDataTask reads these from the
 * LitePal database on a background thread and hands them to refreshUI. EventBus events,
 * pull-to-refresh and lifecycle callbacks trigger reloads, and most of them go through messages
 * that mHandler delivers to callBack. A pull, or a band-version event, makes the band sync from
 * timestamps kept in SharedPreferences, and each GetDataTask run writes those timestamps back.
 * Location from LocationManager or a one-shot AMap fix feeds a weather request whose result is
 * sent to the band, and a Timer repeats this hourly between onStart and onStop.
 */
package com.tormeria.smartband.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.GoogleFitActivity;
import com.tormeria.smartband.ui.measure.MeasureActivity;
import com.tormeria.smartband.ui.tiwen.NewTiwenActivity;
import com.tormeria.smartband.ui.tiwen.TiwenActivity;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodOxygenView;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodPressureView;
import com.tormeria.smartband.ui.widget.view.home.HomeHeartRateView;
import com.tormeria.smartband.ui.widget.view.home.HomeSleepView;
import com.tormeria.smartband.ui.widget.view.home.HomeStepCountView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiredView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiwenView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.Is;
import com.tormeria.smartband.utils.PermissionsSupport;
import com.tormeria.smartband.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements BaseHandler.CallBack, AMapLocationListener {
    private static final String TAG = "HomeFragment";
    /**
     * Message codes that callBack dispatches on msg.what, so each value must stay distinct from
     * the others sent to mHandler.
     */
    private static final int MSG_DB_CHANGE = 0;
    private static final int MSG_STEP_SLEEP_CHANGE = 1;
    private static final int LOCATION_PERMISSION_CODE = 202;
    private static final int MSG_ONE_KEY_MEASURE = 6;
    private static final String TAG2 = "BasicHistoryApi";
    /**
     * Static, so every instance shares it; only onPostExecute writes it, and getStep reads it. It
     * stays 0 until a load finds a StepAndSleepModel.
     */
    private static int stepCount;
    /**
     * Handling this code both reloads the local data and stops the pull-to-refresh spinner, so it
     * doubles as the sync timeout.
     */
    private final static int CLOSE_REFRESH_DATA = 8;
    private final static int START_REFRESH_DATA = 9;
    private final static int SYNC_All_DATA = 10;
    private final static int SYNC_SLEEP_DATA = 11;
    private DrawerLayout mDrawerLayout;
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.home_heart_rate_view)
    HomeHeartRateView homeHeartFateView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.home_sleep_view)
    HomeSleepView home_sleep_view;
    @BindView(R.id.home_blood_pressure_view)
    HomeBloodPressureView home_blood_pressure_view;
    @BindView(R.id.home_step_count_view)
    HomeStepCountView home_step_count_view;
    @BindView(R.id.home_blood_oxygen_view)
    HomeBloodOxygenView home_blood_oxygen_view;
    @BindView(R.id.tiwen_view)
    HomeTiwenView homeTiwenView;
    @BindView(R.id.tiwen_lianxu_view)
    HomeTiwenView homeTiwenLianxuView;
    @BindView(R.id.home_tired_view)
    HomeTiredView home_tired_view;
    /**
     * Set true by CLEAR_DATA_SUCCESS; while true, requestSyncData returns at once. Only a
     * pull-to-refresh made while connected resets it.
     */
    private boolean clearedData;
    /**
     * Band MAC address, used as the SharedPreferences key for sync timestamps. requestSyncData
     * writes it, and so does GetDataTask on its background thread.
     */
    private String address;
    private LocationManager locationManager;
    /**
     * Both stay 0 until a fix arrives; getWeatherFromYahoo treats 0,0 as "no location" and sends
     * nothing.
     */
    private double latitude;
    private double longitude;
    /**
     * Assigned in onViewCreated; the SYNC branches of callBack and GetDataTask need it, along with
     * mManager.
     */
    private Context mContext;
    private CommandManager mManager;
    /**
     * Created in onStart and cancelled and cleared in onStop, so at most one weather timer runs
     * while the fragment is started.
     */
    private Timer timer;
    Unbinder unbinder;
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, one hour between timer weather refreshes.
     */
    private static final long REFRESH_PERIOD = 1000 * 60 * 60;

    /**
     * 接口回调
     */
    private Handler mHandler = new BaseHandler<>(this);
    /**
     * Mirror the "hastiwen" and "haslianxutiwen" preferences and decide whether the two
     * temperature cards are shown; onCreate, updateUI and the TIWEN_AND_MIANYI event reload them.
     */
    private boolean hasTiwen = false;
    private boolean hasLianXuTiwen = false;

    /**
     * Runs for messages queued on mHandler. The four data-change codes only start a fresh
     * GetDataTask; the two SYNC codes send band commands built from stored timestamps.
     */
    @Override
    public void callBack(Message msg) {
        switch (msg.what) {
            case MSG_DB_CHANGE:
                new GetDataTask().execute();
                break;
            case MSG_STEP_SLEEP_CHANGE:
                new GetDataTask().execute();
                break;
            case MSG_ONE_KEY_MEASURE:
                new GetDataTask().execute();
                break;
            case CLOSE_REFRESH_DATA:
                new GetDataTask().execute();
                // The views may already be unbound when a delayed close message arrives after
                // onDestroyView, because ButterKnife's unbind nulls the bound fields; hence the
                // null check.
                if (swipe != null && swipe.isRefreshing()) swipe.setRefreshing(false);
                break;
            case SYNC_All_DATA://同步心率，氧气，血压，计步数据
                Log.i(TAG, "SYNC_All_DATA");
                // GetDataTask stores this value under the address key as the newest type "1"
                // record time; a missing key gives 0.
                long lastSyncDataTime = SPUtils.getLong(mContext, address, 0l);
                Log.i(TAG, "lastSyncDataTime    address:" + address + "---" + DateUtils.formatTime(lastSyncDataTime, "yyyy-MM-dd HH:mm:ss"));
                // 1000*3600*24*7 = 604,800,000 still fits in an int, so the seven-day span does
                // not overflow. Example: a record stored at 10:00 on day D makes the band resend
                // from 10:00 on day D-1.
                if (lastSyncDataTime == 0l) {
                    Log.i(TAG, "lastSyncDataTime==0");
                    mManager.setSyncData(System.currentTimeMillis() - 1000 * 3600 * 24 * 7);
                } else {
                    //从最后一条数据的前一天开始同步
                    mManager.setSyncData(lastSyncDataTime - 1000 * 3600 * 24);
                }
                break;
            case SYNC_SLEEP_DATA://同步睡眠
                // Sleep uses its own key, the address plus "_sleep", which GetDataTask fills with
                // the newest stored sleep end time.
                String s = address + "_sleep";
                long lastSyncDataTime_sleep = SPUtils.getLong(mContext, s, 0l);
                Log.i(TAG, "lastSyncDataTime_sleep    address:" + address + "---" + DateUtils.formatTime(lastSyncDataTime_sleep, "yyyy-MM-dd HH:mm:ss"));
                // With nothing stored, fetch the last seven days. Otherwise start 60,000 ms after
                // the newest end time: an end at 07:30:00 means asking from 07:31:00.
                if (lastSyncDataTime_sleep == 0l) {
                    mManager.setSyncSleepData(System.currentTimeMillis() - 1000 * 3600 * 24 * 7);
                } else {
                    //同步睡眠只要获取比之前最晚一条新一分钟的数据
                    mManager.setSyncSleepData(lastSyncDataTime_sleep + 60 * 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * onClick calls openDrawer on this field with no null check, so the host must set it before
     * the menu button can be tapped.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers onEventMainThread for events; onDestroy unregisters it, matching this call.
        EventBus.getDefault().register(this);
        Log.i(TAG, "onCreate");
        // The returned string is not used here. The call fills latitude and longitude from the
        // best cached fix and registers locationListener for updates.
        getLocation();

        // requireContext is safe in onCreate because the fragment is attached by then; it would
        // throw if called while detached.
        hasTiwen = SPUtils.getBoolean(requireContext(), "hastiwen", false);
        hasLianXuTiwen = SPUtils.getBoolean(requireContext(), "haslianxutiwen", false);

    }

    /**
     * Returns "lat,lon" from the most accurate cached fix among enabled providers, or "" when
     * there is no permission or no cached fix. Example: GPS at 20 m and network at 50 m gives the
     * GPS fix.
     */
    private String getLocation() {
        // Returns early only when both permissions are denied; coarse location alone is enough to
        // carry on.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        List<String> providers = locationManager.getProviders(true); // 获取通讯方式

        Location location = null;
        for (String p : providers) {
            Location l = locationManager.getLastKnownLocation(p);
            if (l == null) {
                continue;
            }
            // Continuous updates (0 ms, 0 m) are registered only for providers that already have a
            // cached fix. onDestroyView removes them.
            locationManager.requestLocationUpdates(p, 0, 0, locationListener);
            // getAccuracy is a radius in metres, so the smaller value wins; the first non-null fix
            // seeds the comparison.
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                // 如果这个定位提供者更加精准，就使用这个提供者
                location = l;
            }
        }
        if (location != null) {
            // 获取维度信息
            latitude = location.getLatitude();
            // 获取经度信息
            longitude = location.getLongitude();
            Log.i(TAG, "latitude:" + latitude + "---longitude:" + longitude);
            return latitude + "," + longitude;
        } else {
            Log.e(TAG, "location == null");
            return "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated");
        // Handler messages are always delivered later through the looper and never inside this
        // call, so the handling runs after mContext and mManager are set below.
        mHandler.sendEmptyMessage(CLOSE_REFRESH_DATA);
        // Opens the LitePal database and creates its tables before the first GetDataTask queries
        // them.
        Connector.getDatabase();
        mContext = getActivity();
        // mManager must be set before any SYNC message or weather reply uses it.
        mManager = CommandManager.getInstance(mContext);
        init();
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts a single high-accuracy AMap fix whose result arrives in
     * onLocationChanged(AMapLocation). If the client constructor throws, it logs and returns
     * without locating.
     */
    private void getLocationFromAMap() {
        //初始化定位
        Log.i(TAG, "高德地图 单次定位");
        try {
            // Each call builds a new client and overwrites the previous reference.
            mlocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        //设置为true后，只定位一次，定位结果  ,定位后定时器停止
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Builds the top bar, starts the first data load, and wires pull-to-refresh, which syncs the
     * band when connected and always refreshes the weather.
     */
    private void init() {
        initTopbar();
        new GetDataTask().execute();
        Animation operatingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setStartTime(0);
        operatingAnim.setDuration(600);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setRepeatMode(Animation.RESTART);
        operatingAnim.setFillAfter(true);
        // The spinner cycles through these four colours while refreshing.
        swipe.setColorSchemeResources(R.color.step_bg, R.color.heart_rate_bg, R.color.sleep_bg, R.color.tired_bg);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i(TAG, "pull to refresh...");
                // When connected, clearedData is reset so requestSyncData is not skipped.
                // Otherwise the spinner is closed after 500 ms through CLOSE_REFRESH_DATA, which
                // also reloads local data.
                if (AppApplication.isConnected) {
                    clearedData = false;
                    requestSyncData();
                } else {
                    mHandler.sendEmptyMessageDelayed(CLOSE_REFRESH_DATA, 500);
                    // The toast appears only when Bluetooth is off; disconnected with Bluetooth on
                    // closes the spinner silently.
                    if (!AppApplication.BLE_ON) {
                        Toast.makeText(mContext, R.string.ble_off, Toast.LENGTH_SHORT).show();
                    }
                }
                //当手机蓝牙没有打开的时候也需要更新天气数据
                refreshWeather();
            }
        });
    }

    /**
     * 刷新天气
     */
    private void refreshWeather() {

        // The band type is stored as a float and cast to int here. Only the four listed types ask
        // for location and weather; other types do nothing.
        int band_type = (int) SPUtils.getFloat(mContext, SPUtils.BAND_VERSION_TYPE, 0);
        if (band_type == 188 || band_type == 199 || band_type == 196 || band_type == 162) {
            // Without location permission, this asks for it under request code 10001 and ends
            // without fetching weather.
            if (!PermissionsSupport.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //perform check - if permission is not granted get permission
                PermissionsSupport.getPermissions(this, 10001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                return;
            }
            getLocationFromAMap();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Reapplies card and button visibility from the preferences each time the screen returns
        // to the foreground.
        updateUI();
    }

    /**
     * @param requestCode 请求码
     * @return 需要申请的权限
     */
    private String getPermissionString(int requestCode) {
        // Only LOCATION_PERMISSION_CODE maps to a permission. Any other code yields "", which
        // requestPermission treats as nothing to ask.
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                return Manifest.permission.ACCESS_FINE_LOCATION;


        }
        return "";
    }

    /**
     * Both branches make the same request; the rationale check only changes the log output.
     */
    private void requestPermission(final int requestCode) {

        final String requestPermission = getPermissionString(requestCode);

        if (!IsEmptyOrNullString(requestPermission)) {


            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), requestPermission)) {
                Log.i(TAG, "用户之前请求过但用户拒绝了请求");
                requestPermissions(new String[]{requestPermission}, requestCode);
            } else {
                requestPermissions(new String[]{requestPermission}, requestCode);
            }
        }

    }

    public boolean IsEmptyOrNullString(String s) {
        // Whitespace-only strings count as empty: "  " trims to length 0 and gives true.
        return (s == null) || (s.trim().length() == 0);
    }


    /**
     * Order: arm a 4 s spinner timeout, read the band address, send a time sync now, then the full
     * data sync at 1 s and the sleep sync at 2 s. SYNCING_DATA events push the timeout back.
     */
    private void requestSyncData() {
        // After a data clear, band events cannot start a sync until a connected pull-to-refresh
        // resets clearedData.
        if (clearedData) return;
        Log.d(TAG, "开始同步数据");
        mHandler.sendEmptyMessageDelayed(CLOSE_REFRESH_DATA, 4000);
        // The SYNC branches of callBack read this field when they run, so it must be set before
        // they fire; GetDataTask may overwrite it with the "device_address_getdata" value.
        address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        mManager.setTimeSync();
        mHandler.sendEmptyMessageDelayed(SYNC_All_DATA, 1 * 1000);
        mHandler.sendEmptyMessageDelayed(SYNC_SLEEP_DATA, 1 * 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 当Fragment中的视图被移除的时候，调用 onDestroyView() 方法。
        // 当 Fragment 被回退栈中移除的时候，这时 Fragment 处于销毁状态，调用 onDestroy() 。
        unbinder.unbind();
        // Stops the provider updates that getLocation registered.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 高德
     * @param aMapLocation 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.i(TAG, "AMap onLocationChanged");
        // An error code of 0 is AMap's success case; only then are the coordinates stored and the
        // weather requested.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int amaplocationtype = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                Log.i(TAG, "latitude+ " + latitude + " / longitude+ " + longitude);
                // The coordinates are stored as floats, the type SPUtils.putFloat takes, so
                // precision beyond about seven significant digits is dropped.
                SPUtils.putFloat(getActivity(), "latitude", (float) latitude);
                SPUtils.putFloat(getActivity(), "longitude", (float) longitude);
                getWeatherFromYahoo();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    private void getWeatherFromYahoo() {
        String type = "Yahoo";
        if (type.equals("Yahoo")) {
            // 0,0 is treated as "no fix yet", matching the initial field values.
            if (latitude == 0 && longitude == 0) return;
            Map<String, Double> params = new HashMap<String, Double>();
            params.put("lat", latitude);
            params.put("lon", longitude);
            // Sends lat and lon as query parameters and parses the JSON reply asynchronously.
            AppApplication.retrofit.create(WakeupService.class).getWeather(AppApplication.serverUrl("http://www.weather.example/weatherapi/weather/getWeather"), params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String string = null;
                        try {
                            // If reading the body fails, the method returns and the band's weather
                            // stays unchanged.
                            string = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(string);
                            // These defaults, type 1 and 28 degrees, are used when the reply lacks
                            // "code" or "temperature".
                            int weatherType = 1;
                            int abs = 28;
                            if (json.has("code")) {
                                weatherType = json.getInt("code");

                            }
                            if (json.has("temperature")) {
                                abs = json.getInt("temperature");
                            }
                            Log.i(TAG, "Yahoo1:/" + weatherType + "/" + abs);

                            // The band gets a magnitude and a sign flag: 12 gives sign 0 and value
                            // 12, -5 gives sign 1 and value 5, and 0 gives sign 1 and value 0.
                            int sign = abs > 0 ? 0 : 1;

                            Log.i(TAG, "weatherType:" + weatherType + "  temperature:" + abs + "  sign:" + sign);
                            mManager.updateWeather(weatherType, Math.abs(abs), sign);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "!isSuccessful");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } else {
            Log.d(TAG, "和风天气");
        }
    }

    /**
     * The single null check stands for all the cards, since ButterKnife binds and unbinds them
     * together. Both temperature cards get the same bean.
     */
    private void refreshUI(StepAndSleepModel stepAndSleepModel, StepAndSleepModel stepAndSleepModel1, List<DBModel> dbModels, List<DBModel> dbModels1, List<DBModel> dbModels2, List<DBModel> dbModels3, SleepWeekModel sleepWeekModel, BodyTempBean bodyTempBean) {
        if (home_step_count_view == null) {
            return;
        }
        // The caller passes the same StepAndSleepModel for the step card and the sleep card.
        home_step_count_view.setDBmodelToView(stepAndSleepModel);
        home_sleep_view.setDBmodelToView(stepAndSleepModel1, sleepWeekModel);

        homeHeartFateView.setDBmodelsToView(dbModels);
        home_blood_pressure_view.setDBmodelsToView(dbModels1);
        home_blood_oxygen_view.setDBmodelsToView(dbModels2);
        home_tired_view.setDBmodel(dbModels3);
        homeTiwenLianxuView.setData(bodyTempBean);
        homeTiwenView.setData(bodyTempBean);

    }


    private void initTopbar() {
        mCommonTopBar.setTitleImage(R.drawable.top_logo);
        // The fragment itself is the navigation listener, so the tap lands in onClick under
        // R.id.left_click.
        mCommonTopBar.setUpNavigate(R.drawable.icon_three_line, this);
        boolean wu_xueyang = SPUtils.getBoolean(mContext, "wu_xueyang", false);
        boolean wu_xueya = SPUtils.getBoolean(mContext, "wu_xueya", false);
        boolean wu_xinlv = SPUtils.getBoolean(mContext, "wu_xinlv", false);
        boolean wu_pilao = SPUtils.getBoolean(mContext, "wu_pilao", false);
        //这些手环类型或关闭了某项功能时不显示测量
        if (AppApplication.band_type == 175 || AppApplication.band_type == 236 || AppApplication.band_type == 160 || wu_xueya || wu_xueyang || wu_xinlv || wu_pilao) {
            mCommonTopBar.setRightTextVisible(false);
        } else {
            mCommonTopBar.setRightTextVisible(true);
            mCommonTopBar.setUpTextOption(getString(R.string.measure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeasureActivity.startMeasureActivity(mContext);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Clears pending messages and posted runnables, including delayed syncs, timeouts and the
        // BAND_VERSION_GOT runnable, so none run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    /**
     * ButterKnife routes taps on these three ids here: the menu icon opens the drawer, and each
     * temperature card opens its own activity.
     */
    @OnClick({R.id.left_click, R.id.tiwen_lianxu_view, R.id.tiwen_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_click:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tiwen_lianxu_view:
                startActivity(new Intent(getActivity(), NewTiwenActivity.class));

                break;
            case R.id.tiwen_view:
                startActivity(new Intent(getActivity(), TiwenActivity.class));

                break;
        }
    }


    /**
     * 处理事件
     * @param event 事件
     */
    public void onEventMainThread(BaseEvent event) {
        // EventBus calls this on the main thread, so views may be touched directly here.
        switch (event.getEventType()) {

            case STEP_AND_SLEEP_CHANGE:
                mHandler.sendEmptyMessage(MSG_STEP_SLEEP_CHANGE);
                break;
            case DB_CHANGE:
                // Debounce: each DB_CHANGE cancels the pending reload and schedules one 1 s later.
                // A burst of writes therefore causes a single reload about 1 s after the last one.
                mHandler.removeMessages(MSG_DB_CHANGE);
                mHandler.sendEmptyMessageDelayed(MSG_DB_CHANGE, 1000);
                break;
            case ONE_KEY_MEASURE:
                mHandler.sendEmptyMessage(MSG_ONE_KEY_MEASURE);
                break;

            case CLEAR_DATA_SUCCESS:
                // The reload shows the emptied tables, and the flag blocks band syncs until a
                // pull-to-refresh while connected.
                new GetDataTask().execute();
                clearedData = true;
                break;
            case SYNCING_DATA:
                // Each syncing notice restarts the 4 s close timer, so the spinner stays up while
                // the band keeps reporting.
                mHandler.removeMessages(CLOSE_REFRESH_DATA);
                mHandler.sendEmptyMessageDelayed(CLOSE_REFRESH_DATA, 4000);
                break;
            case BAND_VERSION_GOT:
                Log.i(TAG, "版本信息已经获取");
                //当连接上设备,积极更新天气数据
                refreshWeather();
                // After 500 ms, the sync starts and the spinner is shown, so a newly connected
                // band is pulled automatically.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestSyncData();
                        swipe.setRefreshing(true);
                    }
                }, 500);
                // Reapplies visibility now that the band's type and feature flags are known.
                updateUI();
                break;
            case UPDATE_STEP:
                Log.i(TAG, "UPDATE_STEP");
                new GetDataTask().execute();
                break;
            case TIWEN_AND_MIANYI:
                // Same visibility rule as the end of updateUI, applied right away when the
                // temperature features change.
                hasTiwen = SPUtils.getBoolean(requireContext(), "hastiwen", false);
                hasLianXuTiwen = SPUtils.getBoolean(requireContext(), "haslianxutiwen", false);
                Log.i(TAG, "TIWEN_AND_MIANYI : hasTiwen: " + hasTiwen + "hasLianXuTiwen: " + hasLianXuTiwen);
                if (hasTiwen) {
                    homeTiwenView.setVisibility(View.VISIBLE);
                } else {
                    homeTiwenView.setVisibility(View.GONE);
                }
                if (hasLianXuTiwen) {
                    homeTiwenLianxuView.setVisibility(View.VISIBLE);
                } else {
                    homeTiwenLianxuView.setVisibility(View.GONE);
                }
                break;
            case TIWEN_UNIT_CHANGE:
                new GetDataTask().execute();
                break;
            default:
                break;
        }
    }

    /**
     * 根据开关和连接状况更新UI
     */
    private void updateUI() {

        // Each block below sets the measure button's visibility, and later blocks overwrite
        // earlier ones. With wu_xueyang true and wu_pilao false, the button still ends up visible.
        String mac = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        boolean wu_xueyang = SPUtils.getBoolean(mContext, "wu_xueyang", false);
        boolean wu_xueya = SPUtils.getBoolean(mContext, "wu_xueya", false);
        boolean wu_xinlv = SPUtils.getBoolean(mContext, "wu_xinlv", false);
        boolean wu_pilao = SPUtils.getBoolean(mContext, "wu_pilao", false);
        if (wu_xueyang) {
            mCommonTopBar.setRightTextVisible(false);
            home_blood_oxygen_view.setVisibility(View.GONE);
        } else {
            // The oxygen and blood-pressure cards need a stored device address; the heart-rate and
            // fatigue cards depend only on their switches.
            if (!Is.isEmpty(mac)) {
                home_blood_oxygen_view.setVisibility(View.VISIBLE);
                mCommonTopBar.setRightTextVisible(true);
            } else {
                mCommonTopBar.setRightTextVisible(false);
                home_blood_oxygen_view.setVisibility(View.GONE);
            }
        }
        if (wu_xueya) {
            mCommonTopBar.setRightTextVisible(false);
            home_blood_pressure_view.setVisibility(View.GONE);
        } else {
            if (!Is.isEmpty(mac)) {
                home_blood_pressure_view.setVisibility(View.VISIBLE);
                mCommonTopBar.setRightTextVisible(true);

            } else {
                mCommonTopBar.setRightTextVisible(false);
                home_blood_pressure_view.setVisibility(View.GONE);
            }
        }
        if (wu_xinlv) {
            mCommonTopBar.setRightTextVisible(false);
            homeHeartFateView.setVisibility(View.GONE);
        } else {
            homeHeartFateView.setVisibility(View.VISIBLE);
            mCommonTopBar.setRightTextVisible(true);

        }

        if (wu_pilao) {
            mCommonTopBar.setRightTextVisible(false);
            home_tired_view.setVisibility(View.GONE);
        } else {
            home_tired_view.setVisibility(View.VISIBLE);
            mCommonTopBar.setRightTextVisible(true);
        }

        // Compared as a float. Type 160 hides the pressure and oxygen cards and the button; type
        // 189 forces them visible, overriding the switches above.
        float type = SPUtils.getFloat(mContext, SPUtils.BAND_VERSION_TYPE, 0);
        Log.i(TAG, "band_type:" + AppApplication.band_type);
        if (type == 160) {
            mCommonTopBar.setRightTextVisible(false);
            home_blood_pressure_view.setVisibility(View.GONE);
            home_blood_oxygen_view.setVisibility(View.GONE);
        }
        if (type == 189) {
            mCommonTopBar.setRightTextVisible(true);
            home_blood_pressure_view.setVisibility(View.VISIBLE);
            home_blood_oxygen_view.setVisibility(View.VISIBLE);
        }

        hasTiwen = SPUtils.getBoolean(requireContext(), "hastiwen", false);
        hasLianXuTiwen = SPUtils.getBoolean(requireContext(), "haslianxutiwen", false);
        Log.i(TAG, "updateUI : hasTiwen: " + hasTiwen + "hasLianXuTiwen: " + hasLianXuTiwen);
        if (hasTiwen) {
            homeTiwenView.setVisibility(View.VISIBLE);
        } else {
            homeTiwenView.setVisibility(View.GONE);
        }
        if (hasLianXuTiwen) {
            homeTiwenLianxuView.setVisibility(View.VISIBLE);
        } else {
            homeTiwenLianxuView.setVisibility(View.GONE);
        }
    }

    public static int getStep() {
        // Static accessor for the step count of the most recent load; 0 until one has found data.
        return stepCount;
    }

    /**
     * 处理数据
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<View>> {
        StepAndSleepModel stepAndSleepModel;
        SleepWeekModel sleepWeekModel;
        List<DBModel> hrModels;
        List<DBModel> bpModels;
        List<DBModel> boModels;
        private List<DBModel> tiredModels;
        BodyTempBean bodyTempBean;

        @Override
        protected List<View> doInBackground(Void... params) {
            // The "device_address_getdata" preference takes priority, with "DEVICE_ADDRESS" as
            // fallback; this assigns the fragment's address field from the background thread.
            address = SPUtils.getString(mContext, "device_address_getdata", "");
            if ("".equals(address)) {
                address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
            }
            Date startDate = new Date();
            long endTime = System.currentTimeMillis();
            // Today's window runs from local midnight to now; each query skips zero readings and
            // returns the newest first.
            long startTime = DateUtils.getStartTimeStampOfDay(startDate);

            hrModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and heartRate != 0", address, String.valueOf(startTime), String.valueOf(endTime)).order("timeInMillis desc").find(DBModel.class);
            bpModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and bloodPressure_high != 0 and bloodPressure_low != 0", address, String.valueOf(startTime), String.valueOf(endTime)).order("timeInMillis desc").find(DBModel.class);
            boModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and bloodOxygen != 0", address, String.valueOf(startTime), String.valueOf(endTime)).order("timeInMillis desc").find(DBModel.class);

            tiredModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and tiredValue != 0", address, String.valueOf(startTime), String.valueOf(endTime)).order("timeInMillis desc").find(DBModel.class);
            // findLast returns the row with the highest id, not filtered by band address.
            stepAndSleepModel = DataSupport.findLast(StepAndSleepModel.class);

            // 睡眠区间: 前一天21点到今天9点
            Calendar sleepCal = Calendar.getInstance();
            // A lenient Calendar rolls hour -3 back to 21:00 of the previous day. Run at 08:15 on
            // the 10th, the window is 21:00:00 on the 9th to 09:00:00 on the 10th; milliseconds
            // are left as now.
            sleepCal.set(Calendar.HOUR_OF_DAY, -3);
            sleepCal.set(Calendar.MINUTE, 0);
            sleepCal.set(Calendar.SECOND, 0);
            startDate = sleepCal.getTime();
            Calendar endCal = Calendar.getInstance();
            endCal.set(Calendar.HOUR_OF_DAY, 9);
            endCal.set(Calendar.MINUTE, 0);
            endCal.set(Calendar.SECOND, 0);
            Date endDate = endCal.getTime();
            // A local variable with the same lookup, separate from the field assigned above.
            String  address = SPUtils.getString(mContext, "device_address_getdata", "");
            if ("".equals(address)) {
                address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
            }
            List<SleepModel> sleepModelList = DataUtilsManager.getSleepDate(address);
            List<SleepModel> sleepData = new ArrayList<>();
            if (sleepModelList != null && sleepModelList.size() != 0) {
                for (int i = 0; i < sleepModelList.size(); i++) {
                    long timeInMillis = sleepModelList.get(i).getStartTimeInMillis();
                    // Sessions count when their start time lies in the window, inclusive at both
                    // ends.
                    if (startDate.getTime() <= timeInMillis && timeInMillis <= endDate.getTime()) {
                        sleepData.add(sleepModelList.get(i));
                    }
                }
            }
            List<SleepChartModel> handleSleepData = DataUtilsManager.handleSleepData(sleepData);
            long sleep_time = 0;
            long shadow_sleep_time = 0;
            long deep_sleep_time = 0;
            int wakeup_times = 0;
            if (handleSleepData != null && handleSleepData.size() != 0) {
                for (int i = 0; i < handleSleepData.size(); i++) {
                    // Type 1 adds to total and shadow, type 2 adds to total and deep, and type 0
                    // counts one wake-up. Example: 1:30, 2:60, 0:5, 1:20 gives total 110, shadow
                    // 50, deep 60 and 1 wake-up.
                    if (handleSleepData.get(i).getType() == 1 || handleSleepData.get(i).getType() == 2) {
                        sleep_time = sleep_time + handleSleepData.get(i).getDuration();
                        if (handleSleepData.get(i).getType() == 1) {
                            shadow_sleep_time = shadow_sleep_time + handleSleepData.get(i).getDuration();
                        }
                        if (handleSleepData.get(i).getType() == 2) {
                            deep_sleep_time = deep_sleep_time + handleSleepData.get(i).getDuration();
                        }
                    } else if (handleSleepData.get(i).getType() == 0) {
                        wakeup_times++;
                    }
                }
            }
            // With no segments, sleepWeekModel stays null and the sleep card receives null.
            if (handleSleepData != null && handleSleepData.size() != 0) {
                sleepWeekModel = new SleepWeekModel();
                sleepWeekModel.setSleep_time(sleep_time);
                sleepWeekModel.setShadow_sleep_time(shadow_sleep_time);
                sleepWeekModel.setDeep_sleep_time(deep_sleep_time);
                sleepWeekModel.setWakeup_times(wakeup_times);
                sleepWeekModel.setStartTime(handleSleepData.get(0).getStartTime());
                sleepWeekModel.setTimeInMillis(System.currentTimeMillis());
            }


            // The newest type "1" record time is saved under the address key, which SYNC_All_DATA
            // reads as lastSyncDataTime.
            List<DBModel> find = DataSupport.select("timeInMillis").where("macAddress = ? and type=?", address, "1").order("timeInMillis desc").find(DBModel.class);
            if (find != null && find.size() != 0) {
                long timeInMillis = find.get(0).getTimeInMillis();
                SPUtils.putLong(mContext, address, timeInMillis);
            }
            // The newest sleep end time is saved under address + "_sleep", which SYNC_SLEEP_DATA
            // reads.
            List<SleepModel> dbmodels = DataSupport.select("entTimeInMillis").where("bandAddress = ?", address).order("entTimeInMillis desc").find(SleepModel.class);
            if (dbmodels != null && dbmodels.size() != 0) {
                long timeInMillis = dbmodels.get(0).getEntTimeInMillis();
                SPUtils.putLong(mContext, address + "_sleep", timeInMillis);
            }
            bodyTempBean = DataSupport.findLast(BodyTempBean.class);

            return null;
        }

        @Override
        protected void onPostExecute(List<View> resultArray) {
            if (stepAndSleepModel != null) {
                Log.i("devlog", "计步数据" + stepAndSleepModel.toString());
            } else {
                Log.i("devlog", "stepAndSleepModel 为空");
            }
            // Applies every result together; refreshUI returns early if the views were unbound
            // while the task ran.
            refreshUI(stepAndSleepModel, stepAndSleepModel, hrModels, bpModels, boModels, tiredModels, sleepWeekModel, bodyTempBean);
            super.onPostExecute(resultArray);
            if (stepAndSleepModel != null) {
                // stepCount keeps its previous value when no model was found.
                stepCount = stepAndSleepModel.getStepCount();
            }
            //google fit
            int fitConnect = SPUtils.getInt(mContext, "googlefit_connect", 0);
            // When the fitness link preference is 1, an existing client is reconnected, or a new
            // client is built if there is none.
            if (fitConnect == 1) {
                if (GoogleFitActivity.mClient != null) {
                    Log.i(TAG, "mClient!=null");
                    GoogleFitActivity.mClient.disconnect();
                    GoogleFitActivity.mClient.connect();
                } else {
                    Log.i(TAG, "mClient= =null");
                    GoogleFitActivity.buildFitnessClient(mContext, getActivity(), null);
                }
            }

        }
    }

    /**
     * Only overwrites latitude and longitude; these are the values getWeatherFromYahoo sends
     * unless an AMap fix replaces them first.
     */
    private LocationListener locationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.i(TAG, "onStatusChanged");
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            Log.i(TAG, "onProviderEnabled");
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            Log.i(TAG, "onProviderDisabled");
        }

        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            // 维度
            latitude = location.getLatitude();
            // 经度
            longitude = location.getLongitude();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Same fitness reconnect as after each data load, done here when the fragment becomes
        // visible.
        int fitConnect = SPUtils.getInt(getActivity(), "googlefit_connect", 0);
        if (fitConnect == 1) {
            if (GoogleFitActivity.mClient != null) {
                Log.i(TAG, "mClient!=null");
                GoogleFitActivity.mClient.disconnect();
                GoogleFitActivity.mClient.connect();
            } else {
                Log.i(TAG, "mClient= =null");
                GoogleFitActivity.buildFitnessClient(mContext, getActivity(), null);
            }
        }
        // A new Timer per onStart, because a Timer cannot be rescheduled once onStop has cancelled
        // it.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                //每小时刷新一次天气
                refreshWeather();
            }
        };

        // The first run comes a full hour after start, then hourly. TimerTask runs on the Timer's
        // own thread, not the main thread.
        timer.scheduleAtFixedRate(task, REFRESH_PERIOD, REFRESH_PERIOD);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the fitness client's auto-management for this activity and disconnects it while
        // the fragment is stopped.
        if (GoogleFitActivity.mClient != null) {
            GoogleFitActivity.mClient.stopAutoManage(getActivity());
            GoogleFitActivity.mClient.disconnect();
        }
        if (timer != null) {
            // Cancelling stops further hourly runs; nulling the field makes the onStop check skip
            // it until onStart builds a new one.
            timer.cancel();
            timer = null;
        }
    }
}
