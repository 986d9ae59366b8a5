/*
 * Wraps the activity_basicmap layout: the inflate overloads build the view tree and pass it to
 * bind, and bind finds each required child by id and hands them to the private constructor, which
 * stores them as final fields. The root RelativeLayout is returned by getRoot and also fills
 * rlMap. Because the constructor is reached only through bind after every lookup has passed, no
 * field is ever null. When a lookup fails, bind stops at that view and throws a
 * NullPointerException naming its id.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;

public final class ActivityBasicmapBinding implements ViewBinding {
  /**
   * Same object as rlMap, because bind passes the cast root view for both and never looks up
   * rl_map.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GpsRssiView cvRssi;

  @NonNull
  public final LinearLayout llSportInfo;

  @NonNull
  public final ImageView location;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlMapTop;

  @NonNull
  public final RelativeLayout rlTimeInfo;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final RelativeLayout showRun;

  @NonNull
  public final ImageView switchMap;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvDistance3;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvGps1;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKm2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references.
   */
  private ActivityBasicmapBinding(@NonNull RelativeLayout rootView, @NonNull GpsRssiView cvRssi,
      @NonNull LinearLayout llSportInfo, @NonNull ImageView location, @NonNull MapView map,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlMapTop,
      @NonNull RelativeLayout rlTimeInfo, @NonNull RelativeLayout rlTopbar,
      @NonNull RelativeLayout showRun, @NonNull ImageView switchMap, @NonNull TextView tvDistance2,
      @NonNull TextView tvDistance3, @NonNull TextView tvExpend, @NonNull TextView tvGps1,
      @NonNull TextView tvKm, @NonNull TextView tvKm2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.cvRssi = cvRssi;
    this.llSportInfo = llSportInfo;
    this.location = location;
    this.map = map;
    this.rlMap = rlMap;
    this.rlMapTop = rlMapTop;
    this.rlTimeInfo = rlTimeInfo;
    this.rlTopbar = rlTopbar;
    this.showRun = showRun;
    this.switchMap = switchMap;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvExpend = tvExpend;
    this.tvGps1 = tvGps1;
    this.tvKm = tvKm;
    this.tvKm2 = tvKm2;
    this.tvSpeed3 = tvSpeed3;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params here; the attach itself is done just below with addView.
    View root = inflater.inflate(R.layout.activity_basicmap, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the checks are the same on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivityBasicmapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A successful bind returns from inside this labeled block, so reaching the code after it
    // always means one of the lookups failed.
    missingId: {
      id = R.id.cv_rssi;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the result is cast to the assigned type, so a view of another class at that id throws
      // ClassCastException.
      GpsRssiView cvRssi = ViewBindings.findChildViewById(rootView, id);
      if (cvRssi == null) {
        break missingId;
      }

      id = R.id.ll_sport_info;
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // rl_map is not searched for: the root itself fills this field, so no null check is needed.
      RelativeLayout rlMap = (RelativeLayout) rootView;

      id = R.id.rl_map_top;
      RelativeLayout rlMapTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMapTop == null) {
        break missingId;
      }

      id = R.id.rl_time_info;
      RelativeLayout rlTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeInfo == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopbar == null) {
        break missingId;
      }

      id = R.id.show_run;
      RelativeLayout showRun = ViewBindings.findChildViewById(rootView, id);
      if (showRun == null) {
        break missingId;
      }

      id = R.id.switch_map;
      ImageView switchMap = ViewBindings.findChildViewById(rootView, id);
      if (switchMap == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance3;
      TextView tvDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_gps1;
      TextView tvGps1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGps1 == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_km2;
      TextView tvKm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKm2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have succeeded; the cast root is passed both as rootView
      // and, through rlMap, a second time.
      return new ActivityBasicmapBinding((RelativeLayout) rootView, cvRssi, llSportInfo, location,
          map, rlMap, rlMapTop, rlTimeInfo, rlTopbar, showRun, switchMap, tvDistance2, tvDistance3,
          tvExpend, tvGps1, tvKm, tvKm2, tvSpeed3, tvTime2, tvTime3, tvTimeInfo);
    }
    // getResourceName turns the numeric id into package:type/entry form, so if tv_km is the first
    // missing view the message ends with the name for id/tv_km instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failing one are never checked, so only the first gap in the lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
