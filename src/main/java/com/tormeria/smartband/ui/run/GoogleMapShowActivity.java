/*
 * Shows a stored run on the Google map. It reads a PathRecord from the intent, copies its AMap
 * points into mPath, fills in the figures and only then asks the map fragment for the map. When
 * onMapReady arrives it draws the track and markers from mPath and frames them. The share action
 * depends on mMap, which stays null until onMapReady, and it sends a snapshot of the map combined
 * with the figures panel.
 */
package com.tormeria.smartband.ui.run;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.calsalio.comres.widget.CommonTopBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.databinding.ActivityGoogleMapShowBinding;
import com.tormeria.smartband.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a saved run on the Google map, the twin of MapShowActivity (AMap): the track with its
 * start and end markers, the run's figures, and a shareable screenshot of the map with the
 * figures laid over it.
 */
public class GoogleMapShowActivity extends BaseActivity2 implements OnMapReadyCallback {
    private static final String TAG = "GoogleMapShowActivity";

    private ActivityGoogleMapShowBinding mBinding;
    private PathRecord mrecord;
    private GoogleMap mMap;
    /**
     * The record's track converted to Google LatLng. It is filled in onCreate before getMapAsync,
     * so onMapReady always sees it complete. It stays empty when there is no record or the record
     * has no points.
     */
    private final List<LatLng> mPath = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_map_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#1D293D"));
        super.onCreate(savedInstanceState);
        // Binds to the first child of the content frame, which holds the layout only after
        // super.onCreate has set it; before that getChildAt(0) would be null.
        mBinding = ActivityGoogleMapShowBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        CommonTopBar topBar = findViewById(R.id.common_top_bar);
        topBar.setBackground(0xFF163047);
        topBar.setUpNavigateMode();
        topBar.setTitle(R.string.run);
        topBar.setUpImgOption(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A snapshot needs the map, so sharing waits for onMapReady.
                if (mMap == null) {
                    return;
                }
                // The snapshot arrives asynchronously. The figures panel llSportInfo is rendered
                // to a bitmap and joined to it with MapShowActivity's helpers before the share
                // dialog opens.
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap snapshot) {
                        ShareUtils.showShareDialog(GoogleMapShowActivity.this,
                                MapShowActivity.combineBitmap(snapshot, MapShowActivity.getViewBitmap(mBinding.llSportInfo)));
                    }
                });
            }
        });

        // Without the "recorditem" extra the figures stay empty and onMapReady finds no track.
        mrecord = getIntent().getParcelableExtra("recorditem");
        if (mrecord != null) {
            // PathRecord holds AMap LatLng, so each point is copied with the same latitude and
            // longitude values; no coordinate conversion is done.
            for (com.amap.api.maps.model.LatLng point : mrecord.getPathline()) {
                mPath.add(new LatLng(point.latitude, point.longitude));
            }
            showFigures();
        }
        // Reuses a fragment that is declared in the layout or restored; otherwise it adds a new
        // one to the R.id.map container.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
    }

    /** Distance is stored in metres and the duration in seconds, as MapShowActivity reads them. */
    private void showFigures() {
        // Both distance and duration must parse as numbers, because parseFloat throws
        // NumberFormatException on anything else.
        float distance = Float.parseFloat(mrecord.getDistance());
        // The duration is cut to whole seconds; for example "1805.7" becomes 1805.
        long time = (int) Float.parseFloat(mrecord.getDuration());
        mBinding.tvTimeInfo.setText(mrecord.getDate());
        // The distance is shown in km with two decimals: 5234 m shows as "5.23".
        mBinding.tvDistance3.setText(String.format("%.2f", distance / 1000));
        // Calories are km × 60 × 1.036, truncated: 5.234 km gives 325.35, which shows as "325".
        mBinding.tvExpend.setText((int) (distance / 1000 * 60 * 1.036) + "");
        // For example 3725 s gives 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 = 5, which shows as
        // "01:02:05".
        mBinding.tvTime3.setText(String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
        // The speed is in km/h: 5234 m in 1800 s gives 5234×3600/1800000 = 10.47. A zero duration
        // shows "0.00" and avoids a division by zero.
        mBinding.tvSpeed3.setText(time > 0 ? String.format("%.2f", distance * 3600 / (time * 1000)) : "0.00");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With no points the code cannot build bounds or place markers; the map still becomes
        // usable for a snapshot.
        if (mPath.isEmpty()) {
            Log.i(TAG, "no track");
            return;
        }
        mMap.addPolyline(new PolylineOptions().addAll(mPath).color(Color.parseColor("#E91E63")));
        // The first point gets the start marker and the last point gets the end marker; a
        // one-point track gets both at the same place.
        mMap.addMarker(new MarkerOptions().position(mPath.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        mMap.addMarker(new MarkerOptions().position(mPath.get(mPath.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng point : mPath) {
            b.include(point);
        }
        try {
            // The bounds are fitted into two-thirds of the screen with 50 px padding, for example
            // 720×1280 on a 1080×1920 display (integer division: 1080/3*2). Passing a size means
            // the map view does not need to be laid out yet.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(),
                    getResources().getDisplayMetrics().widthPixels / 3 * 2,
                    getResources().getDisplayMetrics().heightPixels / 3 * 2, 50));
        } catch (Exception e) {
            // If the camera move fails, the default camera stays; the track and markers are
            // already drawn.
            Log.e(TAG, "bounds", e);
        }
    }
}
