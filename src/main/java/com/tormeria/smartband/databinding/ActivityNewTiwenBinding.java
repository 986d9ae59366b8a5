/*
 * Holds typed references to the views of the activity_new_tiwen layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind finds nine children by ID in
 * a fixed order and throws on the first one absent, so only a complete set reaches the private
 * constructor. Two fields are GifImageView from the imported pl.droidsonroids.gif package, found
 * the same way as the plain widgets.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNewTiwenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GifImageView beijing;

  @NonNull
  public final ImageView lishi;

  @NonNull
  public final TextView mData;

  @NonNull
  public final TextView measureStatus;

  @NonNull
  public final RadioButton tiwenDay;

  @NonNull
  public final RadioButton tiwenMonth;

  @NonNull
  public final RadioButton tiwenWeek;

  @NonNull
  public final GifImageView tiwenji;

  /**
   * Stores views that bind has already checked. It is private, so no binding can be built with a
   * missing view.
   */
  private ActivityNewTiwenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull GifImageView beijing, @NonNull ImageView lishi, @NonNull TextView mData,
      @NonNull TextView measureStatus, @NonNull RadioButton tiwenDay,
      @NonNull RadioButton tiwenMonth, @NonNull RadioButton tiwenWeek,
      @NonNull GifImageView tiwenji) {
    this.rootView = rootView;
    this.back = back;
    this.beijing = beijing;
    this.lishi = lishi;
    this.mData = mData;
    this.measureStatus = measureStatus;
    this.tiwenDay = tiwenDay;
    this.tiwenMonth = tiwenMonth;
    this.tiwenWeek = tiwenWeek;
    this.tiwenji = tiwenji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if asked for, happens on the next
    // line, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_new_tiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTiwenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the lookup
    // that came back null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beijing;
      GifImageView beijing = ViewBindings.findChildViewById(rootView, id);
      if (beijing == null) {
        break missingId;
      }

      id = R.id.lishi;
      ImageView lishi = ViewBindings.findChildViewById(rootView, id);
      if (lishi == null) {
        break missingId;
      }

      id = R.id.mData;
      TextView mData = ViewBindings.findChildViewById(rootView, id);
      if (mData == null) {
        break missingId;
      }

      id = R.id.measure_status;
      TextView measureStatus = ViewBindings.findChildViewById(rootView, id);
      if (measureStatus == null) {
        break missingId;
      }

      // The three RadioButton lookups run day, month, week. Because the generic result is assigned
      // to a RadioButton, a different widget type at this ID would fail with ClassCastException
      // rather than the missing-ID error.
      id = R.id.tiwen_day;
      RadioButton tiwenDay = ViewBindings.findChildViewById(rootView, id);
      if (tiwenDay == null) {
        break missingId;
      }

      id = R.id.tiwen_month;
      RadioButton tiwenMonth = ViewBindings.findChildViewById(rootView, id);
      if (tiwenMonth == null) {
        break missingId;
      }

      id = R.id.tiwen_week;
      RadioButton tiwenWeek = ViewBindings.findChildViewById(rootView, id);
      if (tiwenWeek == null) {
        break missingId;
      }

      id = R.id.tiwenji;
      GifImageView tiwenji = ViewBindings.findChildViewById(rootView, id);
      if (tiwenji == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups pass, so a wrong root
      // type never hides a missing child.
      return new ActivityNewTiwenBinding((RelativeLayout) rootView, back, beijing, lishi, mData,
          measureStatus, tiwenDay, tiwenMonth, tiwenWeek, tiwenji);
    }
    // Resolves the last attempted ID to its resource name so the message names the view; for
    // example, one ending in id/tiwenji if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
