/*
 * Binds the activity_run layout, whose root must be a RelativeLayout, to typed fields for ten
 * descendant views plus the root itself. inflate parses the layout and delegates to bind. bind
 * casts the root first, then checks the ids in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first missing id. The constructor is private and
 * receives only checked references, so every field of a returned instance is non-null.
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

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.GpsRssiView;

public final class ActivityRunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the single cast root into both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout activityRun;

  @NonNull
  public final GpsRssiView cvRssi;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvGps0;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvStart;

  /**
   * Stores references only and does no lookup or check of its own, relying on bind to have
   * rejected nulls.
   */
  private ActivityRunBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityRun,
      @NonNull GpsRssiView cvRssi, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llCount, @NonNull TextView tvCount,
      @NonNull TextView tvCountUnit, @NonNull TextView tvGps0, @NonNull TextView tvKm,
      @NonNull TextView tvLength, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.activityRun = activityRun;
    this.cvRssi = cvRssi;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llCount = llCount;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvGps0 = tvGps0;
    this.tvKm = tvKm;
    this.tvLength = tvLength;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only informs layout parameters; with attachToParent
   * true the root is added through parent.addView, so a null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    RelativeLayout activityRun = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException rather than with the missing-view exception.
    int id;
    // Ten lookups run in the order below; for example, with tv_km absent, the seven ids before it
    // succeed, id is left at R.id.tv_km, and tv_length and tv_start are never searched.
    missingId: {
      id = R.id.cv_rssi;
      GpsRssiView cvRssi = ViewBindings.findChildViewById(rootView, id);
      if (cvRssi == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_gps0;
      TextView tvGps0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGps0 == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityRunBinding((RelativeLayout) rootView, activityRun, cvRssi, linearLayout2,
          linearLayout3, llCount, tvCount, tvCountUnit, tvGps0, tvKm, tvLength, tvStart);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
