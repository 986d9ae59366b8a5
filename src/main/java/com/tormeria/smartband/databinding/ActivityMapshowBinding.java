/*
 * Binds the activity_mapshow layout to a holder with a RelativeLayout root and ten children: a
 * layout for sport info, a map view, two RelativeLayouts and six text views. The map view's type,
 * MapView, comes from the com.amap maps library. Either inflate method creates the tree and passes
 * it to bind. bind resolves every ID in declaration order and throws with the resource name of the
 * first one it cannot find. Once bound, callers reach the views through the public fields, for
 * example the map field, and place the tree through getRoot.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tormeria.smartband.R;

/**
 * A holder can only come from bind because the constructor is private, and its views never change
 * after construction.
 */
public final class ActivityMapshowBinding implements ViewBinding {
  /**
   * bind supplies this by casting its argument, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSportInfo;

  /**
   * The lookup asks for this exact type, so the view with ID map must be the com.amap MapView
   * class.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlTimeInfo;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TextView tvDistance3;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvKm2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Assigns each looked-up view to its field, with no further checks.
   */
  private ActivityMapshowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSportInfo, @NonNull MapView map, @NonNull RelativeLayout rlTimeInfo,
      @NonNull RelativeLayout rlTopbar, @NonNull TextView tvDistance3, @NonNull TextView tvExpend,
      @NonNull TextView tvKm2, @NonNull TextView tvSpeed3, @NonNull TextView tvTime3,
      @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.llSportInfo = llSportInfo;
    this.map = map;
    this.rlTimeInfo = rlTimeInfo;
    this.rlTopbar = rlTopbar;
    this.tvDistance3 = tvDistance3;
    this.tvExpend = tvExpend;
    this.tvKm2 = tvKm2;
    this.tvSpeed3 = tvSpeed3;
    this.tvTime3 = tvTime3;
    this.tvTimeInfo = tvTimeInfo;
  }

  /**
   * Returns the RelativeLayout given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityMapshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with addView.
   */
  @NonNull
  public static ActivityMapshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off in the inflater, so the flag below is the only way the root is
    // added.
    View root = inflater.inflate(R.layout.activity_mapshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree that contains all ten IDs below.
   */
  @NonNull
  public static ActivityMapshowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which view was absent.
    int id;
    // Each failed lookup breaks out of this block; a full pass returns the holder from inside it.
    missingId: {
      // Checked in this order, so if ll_sport_info and map are both missing, ll_sport_info is
      // reported.
      id = R.id.ll_sport_info;
      // Searches below rootView and returns null when no view has this ID.
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      // The RelativeLayout cast throws ClassCastException if the root is another type, even when
      // all ten children exist.
      return new ActivityMapshowBinding((RelativeLayout) rootView, llSportInfo, map, rlTimeInfo,
          rlTopbar, tvDistance3, tvExpend, tvKm2, tvSpeed3, tvTime3, tvTimeInfo);
    }
    // Turns the failing numeric ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops here with a message instead of returning a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
