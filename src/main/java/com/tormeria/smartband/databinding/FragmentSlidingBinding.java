/*
 * Binds a sliding-panel layout, exposing its battery progress bar, a scroll view and ten text
 * views as non-null final fields. inflate creates the view tree from R.layout.fragment_sliding and
 * optionally adds it to a container, then defers to bind; bind can also be called alone on a tree
 * that was inflated elsewhere. bind looks up the twelve children one by one and, on the first
 * miss, throws with that view's resource name instead of returning. Once built, the object is just
 * a holder of these references for the caller that owns the layout.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class FragmentSlidingBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot rather than touching the field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbBatteryProgress;

  /**
   * Scroll container found by id inside the root; it is separate from the root, which bind casts
   * to LinearLayout.
   */
  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceManage;

  @NonNull
  public final TextView tvDisconnectBand;

  @NonNull
  public final TextView tvHealthNews;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvSlidingAbout;

  @NonNull
  public final TextView tvSlidingSetting;

  @NonNull
  public final TextView tvTakephoto;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references can
   * be null.
   */
  private FragmentSlidingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbBatteryProgress, @NonNull ScrollView sc,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvConnectState,
      @NonNull TextView tvDeviceManage, @NonNull TextView tvDisconnectBand,
      @NonNull TextView tvHealthNews, @NonNull TextView tvPersonalInfo, @NonNull TextView tvRun,
      @NonNull TextView tvSlidingAbout, @NonNull TextView tvSlidingSetting,
      @NonNull TextView tvTakephoto) {
    this.rootView = rootView;
    this.pbBatteryProgress = pbBatteryProgress;
    this.sc = sc;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvConnectState = tvConnectState;
    this.tvDeviceManage = tvDeviceManage;
    this.tvDisconnectBand = tvDisconnectBand;
    this.tvHealthNews = tvHealthNews;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvRun = tvRun;
    this.tvSlidingAbout = tvSlidingAbout;
    this.tvSlidingSetting = tvSlidingSetting;
    this.tvTakephoto = tvTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination where a
    // null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; attaching is decided by the flag in the next step.
    View root = inflater.inflate(R.layout.fragment_sliding, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be a LinearLayout, since the constructor call casts it; any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public static FragmentSlidingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves the labeled block, skips the return and falls through to the throw, with id
    // holding the last id that was looked up.
    missingId: {
      // The order of lookups decides what is reported when several views are missing: if both
      // pb_battery_progress and tv_run are absent, the first check breaks and only
      // pb_battery_progress is named.
      id = R.id.pb_battery_progress;
      ProgressBar pbBatteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryProgress == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_device_manage;
      TextView tvDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManage == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_band;
      TextView tvDisconnectBand = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectBand == null) {
        break missingId;
      }

      id = R.id.tv_health_news;
      TextView tvHealthNews = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthNews == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_sliding_about;
      TextView tvSlidingAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingAbout == null) {
        break missingId;
      }

      id = R.id.tv_sliding_setting;
      TextView tvSlidingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingSetting == null) {
        break missingId;
      }

      id = R.id.tv_takephoto;
      TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephoto == null) {
        break missingId;
      }

      // Every one of the twelve lookups succeeded when control gets here, so the binding is
      // complete.
      return new FragmentSlidingBinding((LinearLayout) rootView, pbBatteryProgress, sc,
          tvBatteryPercent, tvConnectState, tvDeviceManage, tvDisconnectBand, tvHealthNews,
          tvPersonalInfo, tvRun, tvSlidingAbout, tvSlidingSetting, tvTakephoto);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a null field, so callers need no
    // null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
