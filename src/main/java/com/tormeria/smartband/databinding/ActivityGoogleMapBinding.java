/*
 * Binds the views of the activity_google_map layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up eighteen children by id, takes the root itself as rlMap,
 * and passes everything to the private constructor. Callers use getRoot for the content view and
 * the public fields for the map container, its top and time bars, the RSSI view, the image buttons
 * and the text readouts. The first absent child stops binding with a NullPointerException that
 * names its id.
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

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;

public final class ActivityGoogleMapBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the same instance is also exposed as rlMap.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the app's GpsRssiView. If a view of another class carries this id, the generic lookup
   * fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final GpsRssiView cvRssi;

  @NonNull
  public final LinearLayout llSportInfo;

  @NonNull
  public final ImageView location;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return one object.
   */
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
   * Private, so the only way in is bind, after every lookup has succeeded.
   */
  private ActivityGoogleMapBinding(@NonNull RelativeLayout rootView, @NonNull GpsRssiView cvRssi,
      @NonNull LinearLayout llSportInfo, @NonNull ImageView location, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlMapTop, @NonNull RelativeLayout rlTimeInfo,
      @NonNull RelativeLayout rlTopbar, @NonNull RelativeLayout showRun,
      @NonNull ImageView switchMap, @NonNull TextView tvDistance2, @NonNull TextView tvDistance3,
      @NonNull TextView tvExpend, @NonNull TextView tvGps1, @NonNull TextView tvKm,
      @NonNull TextView tvKm2, @NonNull TextView tvSpeed3, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.cvRssi = cvRssi;
    this.llSportInfo = llSportInfo;
    this.location = location;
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
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while still returning the root itself. The manual addView keeps bind working on that
    // root. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id always holds the id of the one in progress. If, say,
    // tv_gps1 is absent while all earlier views exist, the break leaves id at R.id.tv_gps1, and
    // only that name reaches the message even if later views are absent too.
    missingId: {
      id = R.id.cv_rssi;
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

      // findChildViewById searches only beneath rootView, so it could not find the root's own id;
      // the root is cast instead. No null check is needed here. id still holds R.id.location, but
      // the next lookup resets it before any break can read it.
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

      // The root is passed twice, as the private root and as rlMap. A root that is not a
      // RelativeLayout would already have failed at the earlier cast.
      return new ActivityGoogleMapBinding((RelativeLayout) rootView, cvRssi, llSportInfo, location,
          rlMap, rlMapTop, rlTimeInfo, rlTopbar, showRun, switchMap, tvDistance2, tvDistance3,
          tvExpend, tvGps1, tvKm, tvKm2, tvSpeed3, tvTime2, tvTime3, tvTimeInfo);
    }
    // Runs only after a break. The numeric id becomes a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
