/*
 * Binds the nine child views of the item_run_history layout, one ImageView and eight TextViews,
 * under a LinearLayout root. inflate creates the layout and passes its root to bind, which checks
 * every id in a fixed order and stops at the first missing one. Only a complete set reaches the
 * private constructor. The fields are final and public, so callers read the views directly and an
 * instance cannot be pointed at other views.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemRunHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvOuttime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMonth;

  /**
   * Private, so bind is the only way to create an instance, and every field is checked for null
   * before it gets here.
   */
  private ItemRunHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOk,
      @NonNull TextView tvK, @NonNull TextView tvKcal, @NonNull TextView tvKm,
      @NonNull TextView tvLength, @NonNull TextView tvOuttime, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMonth) {
    this.rootView = rootView;
    this.ivOk = ivOk;
    this.tvK = tvK;
    this.tvKcal = tvKcal;
    this.tvKm = tvKm;
    this.tvLength = tvLength;
    this.tvOuttime = tvOuttime;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMonth = tvTimeMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; root is the item
    // itself and not the parent.
    View root = inflater.inflate(R.layout.item_run_history, parent, false);
    if (attachToParent) {
      // Manual attach when asked; this needs a non-null parent, otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Nine lookups follow in the order of the constructor's parameters; after a miss, the
    // remaining ones are not searched.
    missingId: {
      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tv_k;
      TextView tvK = ViewBindings.findChildViewById(rootView, id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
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

      id = R.id.tv_outtime;
      TextView tvOuttime = ViewBindings.findChildViewById(rootView, id);
      if (tvOuttime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_month;
      TextView tvTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonth == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException when the root of the bound
      // view is not a LinearLayout.
      return new ItemRunHistoryBinding((LinearLayout) rootView, ivOk, tvK, tvKcal, tvKm, tvLength,
          tvOuttime, tvTimeDay, tvTimeHour, tvTimeMonth);
    }
    // For example, when tv_km and tv_length are both absent, tv_km is checked first, so its
    // resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
