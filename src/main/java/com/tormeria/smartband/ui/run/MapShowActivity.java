/*
 * Shows one recorded run: a summary panel of date, distance, duration, speed and a value derived
 * from distance, and a map with the path. Once the map has loaded, the path is drawn as a line
 * with start and end markers, and the camera is fitted to it. The record arrives as the Parcelable
 * intent extra "recorditem" and is read in onCreate before init uses it. The title bar's share
 * button asks the map for a screenshot, and the callback overlays a capture of the summary panel
 * on it before opening a share dialog. MapView lifecycle calls are forwarded from the matching
 * activity callbacks.
 */
package com.tormeria.smartband.ui.run;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.utils.ShareUtils;

public class MapShowActivity extends BaseActivity2 implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener{

    @BindView(R.id.ll_sport_info) LinearLayout ll_sport_info;
    @BindView(R.id.common_top_bar) CommonTopBar mCommonTopBar;
    @BindView(R.id.tv_time_info) TextView tv_time_info;
    @BindView(R.id.tv_distance3) TextView tv_distance3;
    @BindView(R.id.tv_time3) TextView tv_time3;
    @BindView(R.id.tv_speed3) TextView tv_speed3;
    @BindView(R.id.tv_expend) TextView tv_expend;
    @BindView(R.id.tv_km2) TextView tv_km2;

    /**
     * Run shown on screen; init reads it without a null check, so the intent must carry the extra.
     */
    private PathRecord mrecord;

    private AMap aMap;
    private MapView mapView;
    private Marker mMarker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#1D293D"));
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mapView = findViewById(R.id.map);
        // MapView must get onCreate with the saved state before init calls getMap.
        mapView.onCreate(savedInstanceState);
        mrecord = getIntent().getParcelableExtra("recorditem");
        // Runs after the record is read, because init fills the panel from it.
        init();
        setNumber();
    }

    private void setNumber() {
        // Loads the number font from assets and applies it to the six numeric views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        tv_distance3.setTypeface(typeface);
        tv_speed3.setTypeface(typeface);
        tv_time3.setTypeface(typeface);
        tv_expend.setTypeface(typeface);
        tv_time_info.setTypeface(typeface);
        tv_km2.setTypeface(typeface);
    }

    private void init() {

        initTitleBar();
        // The load listener is registered once, so path drawing waits for onMapLoaded.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
        }

        tv_time_info.setText(mrecord.getDate());
        // Distance string divided by 1000 with two decimals, e.g. "5230" gives "5.23".
        tv_distance3.setText(String.format("%.2f", Float.parseFloat(mrecord.getDistance()) / 1000));
        // Kilometres times 60 times 1.036, truncated to int: 5.23 gives 325.0968, shown as "325".
        tv_expend.setText((int) (Float.parseFloat(mrecord.getDistance()) / 1000 * 60 * 1.036) + "");

        // Duration is parsed as a float and truncated to whole seconds, e.g. "3725.6" gives 3725.
        long time = (int) Float.parseFloat(mrecord.getDuration());
        long hour = time / 3600;
        long minute = time / 60 % 60;
        // For 3725: hour 1, minute 62 % 60 = 2, second 125 % 60 = 5, giving "01:02:05"; time %
        // 3600 % 60 equals time % 60.
        long second = time % 3600 % 60;
        String resultTime =  String.format("%02d:%02d:%02d", hour, minute, second);

        tv_time3.setText(resultTime);
        // Distance times 3600 over seconds times 1000: 5230 over 3725 gives 18828000 / 3725000 =
        // 5.0545, shown as "5.05".
        tv_speed3.setText(String.format("%.2f", Float.valueOf(mrecord.getDistance()) * 3600 / (time * 1000)));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mCommonTopBar.setBackground(0xFF163047);
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.run);
        // Screenshots arrive asynchronously in onMapScreenShot(Bitmap, int), which opens the share
        // dialog.
        mCommonTopBar.setUpImgOption(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.getMapScreenShot(MapShowActivity.this);
            }
        });
    }

    @Override
    public void onMapLoaded() {

        // Drawing needs at least one path point; start and end markers come from the record's own
        // start and end points.
        if (mrecord != null && mrecord.getPathline().size() > 0) {
            aMap.addPolyline(new PolylineOptions().color(Color.parseColor("#E91E63")).addAll(mrecord.getPathline()));
            aMap.addMarker(new MarkerOptions().position(mrecord.getStartpoint()).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
            aMap.addMarker(new MarkerOptions().position(mrecord.getEndpoint()).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
            try {
                // Fits the bounds into two thirds of the screen with 50 px padding; integer
                // division comes first, so 1080 px width gives 360 * 2 = 720. Any exception is
                // only printed, and the camera stays where it was.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), getResources().getDisplayMetrics().widthPixels/3 * 2, getResources().getDisplayMetrics().heightPixels /3 * 2, 50));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Log.i("MY","mrecord == null");
        }

    }

    /**
     * Includes every path point; it is called only after onMapLoaded has checked that the path is
     * non-empty.
     */
    private LatLngBounds getBounds(){
        LatLngBounds.Builder b = LatLngBounds.builder();
        for(int i = 0;i < mrecord.getPathline().size(); i++){
            b.include((LatLng) mrecord.getPathline().get(i));
        }
        return b.build();
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_mapshow;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is resumed, paused, saved and destroyed alongside the activity so its rendering
        // follows the activity lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Left empty; sharing is done in the two-argument callback.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // The summary panel is captured now and placed at the bottom centre of the map screenshot.
        ShareUtils.showShareDialog(MapShowActivity.this, combineBitmap(bitmap, getViewBitmap(ll_sport_info)));
    }

    /**
     * Returns null for a null background. Otherwise the result matches the background's size, with
     * the foreground centred horizontally and aligned to the bottom. For example, a 1080x1920
     * background and a 1000x300 foreground put the foreground at (40, 1620); a wider foreground
     * gets a negative x and is clipped on both sides.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newmap);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg centered at the bottom
        cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, bgHeight - fgHeight, null);
        cv.save();
        cv.restore();


        return newmap;

    }

    /**
     * Copies the view's drawing cache into a new bitmap. Caching is enabled and its background
     * made transparent only for the capture, and both settings are restored afterwards. Returns
     * null when no cache bitmap is produced.
     */
    public static Bitmap getViewBitmap(View addViewContent) {

        // Drops focus and pressed state so they don't appear in the capture.
        addViewContent.clearFocus();
        addViewContent.setPressed(false);

        boolean willNotCache = addViewContent.willNotCacheDrawing();
        addViewContent.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = addViewContent.getDrawingCacheBackgroundColor();
        addViewContent.setDrawingCacheBackgroundColor(0);

        // A cache built with another background colour would be reused, so it is discarded before
        // rebuilding.
        if (color != 0) {
            addViewContent.destroyDrawingCache();
        }
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        // The copy stays valid after destroyDrawingCache below releases the cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        addViewContent.destroyDrawingCache();
        addViewContent.setWillNotCacheDrawing(willNotCache);
        addViewContent.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

}
