/*
 * Shows the run start screen: it reads every stored run record, divides each distance by 1000 and
 * sums them for display, shows how many records exist, and turns satellite signal-to-noise
 * readings into a signal level on a gauge. onCreate sets up the title bar, asks for fine location
 * permission and reads the database once. onResume registers for GPS location and satellite status
 * callbacks and onPause removes both, so the gauge only updates while the screen is in front. The
 * start button checks permissions and that GPS is on before animating into the run screen, and a
 * title bar popup stores a map choice in preferences.
 */
package com.tormeria.smartband.ui.run;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.animation.CircularAnim;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;
import com.tormeria.smartband.utils.PermissionsSupport;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunActivity extends BaseActivity2 {

    private final static String TAG = "RunActivity";
    @BindView(R.id.common_top_bar)
    CommonTopBar commonTopBar;
    /**
     * Request code used only by initPermission; onRequestPermissionsResult matches it as the
     * literal 123.
     */
    public final static int REQUEST_CODE_LOCATION = 123;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.cv_rssi)
    GpsRssiView cv_rssi;
    @BindView(R.id.tv_gps0)
    TextView tv_gps0;
    @BindView(R.id.tv_km)
    TextView tv_km;
    private LocationManager locationManager;
    private PopupWindow pu;
    private Cursor mCursor;
    /**
     * Filled once by addRecordData; only the distance of each entry is set.
     */
    private List<PathRecord> listdata = new ArrayList<>();
    /**
     * Running sum read from listdata; it starts at 0 and is only added to in setDistance, which
     * runs once per onCreate.
     */
    private float total_dis;
    private SpannableString msp;
    private SQLiteDatabase mDatabase;
    private DbAdapter DbHepler;
    private final static String DB_TABLE_PLACES = "record";
    private SQLiteDatabase db;
    private DbAdapter.DatabaseHelper dbHelper;


    /**
     * Convenience launcher so callers need not build the Intent themselves.
     */
    public static void startRunActivity(Context context) {
        Intent intent = new Intent(context, RunActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, with the same colour as the title bar background set in
        // initTitleBar.
        setStatusBarColor(Color.parseColor("#1D293D"));
        super.onCreate(savedInstanceState);
        // These steps come after super.onCreate because each of them writes to the bound views.
        init();
        initData();
        setNumber();
    }


    private void initData() {
        setDistance();
        upCount();
    }


    /**
     * Opens the adapter only while the rows are read, then sums outside it. For example, stored
     * distances "1500" and "2300" give 1.5 + 2.3 = 3.80 on screen. A null or non-numeric distance
     * string makes Float.parseFloat throw, which ends onCreate with an exception.
     */
    private void setDistance() {
        DbHepler = new DbAdapter(this);
        DbHepler.open();
        addRecordData();
        DbHepler.close();
        for (PathRecord p : listdata) {
            float s = Float.parseFloat(p.getDistance());
            total_dis = total_dis + (s / 1000);
        }
        tv_length.setText(String.format("%.2f", total_dis));

    }


    /**
     * Copies only the distance column into new PathRecord objects and closes the cursor. The
     * reversal puts the list in the opposite order from the query, which does not change the sum
     * in setDistance.
     */
    private void addRecordData() {
        // Get all of the rows from the database and create the item list
        mCursor = DbHepler.getallrecord();
        while (mCursor.moveToNext()) {
            PathRecord pathRecord2 = new PathRecord();
            pathRecord2.setDistance(mCursor.getString(mCursor
                    .getColumnIndex("distance")));
            listdata.add(pathRecord2);
        }
        mCursor.close();
        Collections.reverse(listdata);
    }


    /**
     * Applies the bundled numeral font to the total, the count and the unit text; createFromAsset
     * throws if the asset is missing.
     */
    private void setNumber() {

        Typeface fontTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/number.ttf");

        tv_length.setTypeface(fontTypeface);
        tv_count.setTypeface(fontTypeface);
        tv_km.setTypeface(fontTypeface);

    }

    /**
     * Only warns with a toast when GPS is off; the start button later checks GPS again and offers
     * the settings screen.
     */
    private void init() {
        initTitleBar();
        initPermission();
        //1、获取位置管理器对象
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //2、检查GPS是否可用
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnabled) {
            Toast.makeText(this, getString(R.string.avaliable_gps), Toast.LENGTH_SHORT).show();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Runs a count query on every call, so the label reflects the table at the time onCreate runs.
     */
    private void upCount() {
        String countstr = getResources().getString(R.string.run_count);
        tv_count.setText(countstr + " " + allCaseNum() + " ");
    }

    /**
     * Asks only for fine location here; the start button asks for both fine and coarse under
     * another request code.
     */
    private void initPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        commonTopBar.setBackground(Color.parseColor("#1D293D"));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTitle(R.string.run);
        // The label is chosen from the stored "map_select" value: 1 picks the Google label, and
        // any other value, including an unset one, picks the gaode label.
        commonTopBar.setUpTextOption(getString(SPUtils.getInt(RunActivity.this, "map_select") == 1 ? R.string.map_selected_google : R.string.map_selected_gaode), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //初始化popuview
                View inflate = View.inflate(RunActivity.this, R.layout.popu_view, null);
                // The popup is 140 by 100 dp. A focusable popup with a background drawable closes
                // when the user touches outside it.
                pu = new PopupWindow(inflate, ScreenUtils.dip2px(RunActivity.this, 140), ScreenUtils.dip2px(RunActivity.this, 100));
                pu.setFocusable(true);
                pu.setBackgroundDrawable(new ColorDrawable());
                // Anchored below the right text of the bar, shifted 12 dp right and 10 dp up.
                pu.showAsDropDown(commonTopBar.mRightText, ScreenUtils.dip2px(RunActivity.this, 12), ScreenUtils.dip2px(RunActivity.this, -10));

                TextView tv_popuview_gaode = (TextView) inflate.findViewById(R.id.tv_popuview_gaode);
                TextView tv_popuview_google = (TextView) inflate.findViewById(R.id.tv_popuview_google);
                tv_popuview_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.putInt(RunActivity.this, "map_select", 0);
                        pu.dismiss();
                        initMapStatus();
                    }
                });
                tv_popuview_google.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Play Services is not usable, checkIfMapsIsOk shows its error
                        // dialog, nothing is saved and the popup stays open.
                        boolean mapsIsOk = checkIfMapsIsOk(RunActivity.this);
                        if (mapsIsOk) {
                            SPUtils.putInt(RunActivity.this, "map_select", 1);
                            pu.dismiss();
                            initMapStatus();
                        }
                    }
                });
            }
        });
    }


    /**
     * Refreshes the title bar label from preferences after a choice is saved, using the same rule
     * as initTitleBar.
     */
    private void initMapStatus() {
        if (SPUtils.getInt(RunActivity.this, "map_select") == 1) {
            commonTopBar.mRightText.setText(R.string.map_selected_google);
        } else {
            commonTopBar.mRightText.setText(R.string.map_selected_gaode);
        }
    }



    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status also shows the Play
     * Services error dialog for that status, with 1122 as its request code.
     */
    public static boolean checkIfMapsIsOk(Activity activity) {
        int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(isAvailable, activity, 1122).show();
            return false;
        }
    }


    @OnClick({R.id.tv_start, R.id.ll_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Both fine and coarse location are required. If either is missing the request is
                // made and the method returns, so the user has to tap start again after granting.
                if (!PermissionsSupport.hasPermissions(this,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionsSupport.getPermissions(this,
                            10001,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    return;
                }
                boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // With GPS off the dialog only opens the location settings screen and does not
                // start a run.
                if (!isEnabled) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.gps);
                    builder.setTitle(R.string.notify);
                    // 返回开启GPS
                    builder.setPositiveButton(R.string.common_sure,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    RunActivity.this.startActivity(intent);
                                }
                            }).show();
                } else {
                    // The circular reveal in yellow covers the activity first, and
                    // RunStartActivity opens only when the animation ends.
                    CircularAnim.fullActivity(RunActivity.this, view)
                            .colorOrImageRes(R.color.yellow)
                            .go(new CircularAnim.OnAnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    startActivity(new Intent(RunActivity.this, RunStartActivity.class));
                                }
                            });
                }
                break;
            case R.id.ll_count:

                RunHistoryActivity.startRunHistoryActivity(mContext);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the request from initPermission. Results for request 10001 from the start
        // button are not handled here, and an empty result array, as when the request is
        // cancelled, shows nothing.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, mContext.getString(R.string.goto_open_permissions), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Undoes both registrations made in onResume so no location or satellite callbacks arrive
        // while paused.
        locationManager.removeUpdates(locationListener);
        locationManager.unregisterGnssStatusCallback(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is skipped only when neither fine nor coarse permission is held.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for a GPS fix at most every 1000 ms, with a minimum distance of 0, so updates are
        // not held back by how far the device moves.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        locationManager.registerGnssStatusCallback(callback);
    }

    /**
     * Runs off the UI thread. It averages the carrier-to-noise density of all reported satellites,
     * then posts the gauge update to the UI thread.
     */
    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            Log.w(TAG, "卫星状态改变");
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // With 0 satellites the float division below gives NaN, which casts to 0, and the
            // satellites < 3 check shows no signal anyway.
            int satellites = status.getSatelliteCount();
            float f = 0;
            for(int i = 0 ; i < satellites ; i++){
                f += status.getCn0DbHz(i);
            }
            final int aversnr = (int) (f/satellites);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fewer than 3 satellites or an average below 5 sets the gauge to 0 and shows
                    // the no-signal text.
                    if(satellites < 3){
                        cv_rssi.setRssi(0);
                        tv_gps0.setVisibility(View.VISIBLE);
                        return;
                    }
                    if(aversnr < 5){
                        cv_rssi.setRssi(0);
                        tv_gps0.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Maps the average to levels 5 to 1 at thresholds 30, 20, 15, 10 and 5. For
                    // example, readings 20, 25 and 30 average 75 / 3 = 25, which gives level 4.
                    if(aversnr >= 30){
                        cv_rssi.setRssi(5);
                    }else if(aversnr >= 20){
                        cv_rssi.setRssi(4);
                    }
                    else if(aversnr >= 15){
                        cv_rssi.setRssi(3);
                    }
                    else if(aversnr >= 10){
                        cv_rssi.setRssi(2);
                    }
                    else if(aversnr >= 5){
                        cv_rssi.setRssi(1);
                    }
                    // Any level from 1 to 5 hides the no-signal text again.
                    if(tv_gps0.getVisibility() == View.VISIBLE){
                        tv_gps0.setVisibility(View.INVISIBLE);
                    }
                }
            });

        }
    };

    /**
     * Registered in onResume for GPS updates. Fixes and provider status changes are only written
     * to the log.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //打印当前位置信息
            Log.w(TAG, "时间：" + location.getTime());
            Log.w(TAG, "经度：" + location.getLongitude());
            Log.w(TAG, "纬度：" + location.getLatitude());
            Log.w(TAG, "海拔：" + location.getAltitude());
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            //位置状态发生改变
            switch (i) {
                //GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    Log.w(TAG, "当前GPS状态为可见状态");
                    break;
                //GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    Log.w(TAG, "当前GPS状态为服务区外状态");
                    break;
                //GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.w(TAG, "当前GPS状态为暂停服务状态");
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String s) {
            //1、位置提供器Provider可用时触发此功能
            //2、检查权限
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //3、通过此方法获取位置
            locationManager.getLastKnownLocation(s);
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };


    /**
     * count(*) always returns exactly one row, so moveToFirst always lands on the count, even for
     * an empty table, which gives 0. Each call opens a new helper and keeps the database in
     * fields.
     */
    public long allCaseNum() {
        dbHelper = new DbAdapter.DatabaseHelper(this);
        db = dbHelper.getReadableDatabase();
        String sql = "select count(*) from " + DB_TABLE_PLACES;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;

    }

}
