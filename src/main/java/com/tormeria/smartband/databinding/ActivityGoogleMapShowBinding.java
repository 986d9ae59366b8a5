/*
 * Binds the views of the activity_google_map_show layout to typed fields. It follows the same
 * inflate-then-bind path: inflate builds the tree from the layout and passes the root to bind.
 * bind looks up nine children by id and gives them to the private constructor. Unlike the map
 * activity's binding, the root here is not exposed under a second field. Callers reach the
 * sport-info row, the time and top bars, and the text readouts through the public fields. The
 * first absent child aborts binding with a NullPointerException that carries its resource name.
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

public final class ActivityGoogleMapShowBinding implements ViewBinding {
  /**
   * Private, typed as RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSportInfo;

  @NonNull
  public final RelativeLayout rlTimeInfo;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvDistance3;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Private: only bind calls it, and only once every lookup has returned a non-null view.
   */
  private ActivityGoogleMapShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSportInfo, @NonNull RelativeLayout rlTimeInfo,
      @NonNull RelativeLayout rlTopbar, @NonNull TextView textView10,
      @NonNull TextView tvDistance3, @NonNull TextView tvExpend, @NonNull TextView tvSpeed3,
      @NonNull TextView tvTime3, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.llSportInfo = llSportInfo;
    this.rlTimeInfo = rlTimeInfo;
    this.rlTopbar = rlTopbar;
    this.textView10 = textView10;
    this.tvDistance3 = tvDistance3;
    this.tvExpend = tvExpend;
    this.tvSpeed3 = tvSpeed3;
    this.tvTime3 = tvTime3;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleMapShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleMapShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, while
    // still taking layout params from parent when one is given. Attachment happens separately, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_google_map_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleMapShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so the break carries the first absent id. For
    // example, with ll_sport_info, rl_time_info and rl_topbar present but textView10 absent, id is
    // R.id.textView10 on exit. A view of the wrong class throws ClassCastException at assignment
    // rather than breaking.
    missingId: {
      id = R.id.ll_sport_info;
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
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

      // The cast requires a RelativeLayout root; a different root class throws ClassCastException
      // here.
      return new ActivityGoogleMapShowBinding((RelativeLayout) rootView, llSportInfo, rlTimeInfo,
          rlTopbar, textView10, tvDistance3, tvExpend, tvSpeed3, tvTime3, tvTimeInfo);
    }
    // Reached only through a break. The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
