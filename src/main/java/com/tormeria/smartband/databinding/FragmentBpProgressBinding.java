/*
 * Binds the views of the fragment_bp_progress layout to typed public fields on a RelativeLayout
 * root. Inflation through either inflate method always finishes in bind, and bind can also take a
 * view inflated elsewhere. Bind checks eighteen children in a set order and constructs the binding
 * only when none is missing, so no field is ever null once a binding exists. Apart from the image
 * field, which is typed as BPView, its field set and its lookup order match the
 * fragment_bo_progress binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.hr_bpo.BPView;

public final class FragmentBpProgressBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout and returned by getRoot; all child fields were
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView botton2;

  @NonNull
  public final TextView button1;

  /**
   * Typed as plain View, so this id may hold a view of any class; the other fields would fail at a
   * class mismatch.
   */
  @NonNull
  public final View cvViewa;

  @NonNull
  public final View cvViewb;

  @NonNull
  public final TextView data;

  @NonNull
  public final BPView image;

  @NonNull
  public final ImageView ivMeasureBg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout relatLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvMeasureing;

  @NonNull
  public final TextView tvNotAvailableData;

  /**
   * Private, so instances are created only by bind once each lookup is known to be non-null.
   */
  private FragmentBpProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView botton2,
      @NonNull TextView button1, @NonNull View cvViewa, @NonNull View cvViewb,
      @NonNull TextView data, @NonNull BPView image, @NonNull ImageView ivMeasureBg,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull RecyclerView recy,
      @NonNull RelativeLayout relatLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView time, @NonNull TextView tvMeasureing, @NonNull TextView tvNotAvailableData) {
    this.rootView = rootView;
    this.botton2 = botton2;
    this.button1 = button1;
    this.cvViewa = cvViewa;
    this.cvViewb = cvViewb;
    this.data = data;
    this.image = image;
    this.ivMeasureBg = ivMeasureBg;
    this.linear = linear;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.recy = recy;
    this.relatLayout = relatLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.time = time;
    this.tvMeasureing = tvMeasureing;
    this.tvNotAvailableData = tvNotAvailableData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller is responsible for placing
   * getRoot() into a container.
   */
  @NonNull
  public static FragmentBpProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout params, and attaches it in the next step
    // if asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bp_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required child not found, or ClassCastException if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentBpProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each lookup is recorded before searching, so when a null result breaks out, id
    // still holds that first missing id. With both time and data absent, data is checked first and
    // is the one reported. A view whose class does not match its typed local fails with
    // ClassCastException right at that assignment.
    missingId: {
      id = R.id.botton2;
      TextView botton2 = ViewBindings.findChildViewById(rootView, id);
      if (botton2 == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.cv_Viewa;
      View cvViewa = ViewBindings.findChildViewById(rootView, id);
      if (cvViewa == null) {
        break missingId;
      }

      id = R.id.cv_Viewb;
      View cvViewb = ViewBindings.findChildViewById(rootView, id);
      if (cvViewb == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.image;
      BPView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_measure_bg;
      ImageView ivMeasureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureBg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.relat_layout;
      RelativeLayout relatLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_measureing;
      TextView tvMeasureing = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureing == null) {
        break missingId;
      }

      id = R.id.tv_not_available_data;
      TextView tvNotAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableData == null) {
        break missingId;
      }

      // Only reached when every one of the eighteen lookups found a view.
      return new FragmentBpProgressBinding((RelativeLayout) rootView, botton2, button1, cvViewa,
          cvViewb, data, image, ivMeasureBg, linear, linear2, linear3, linear4, recy, relatLayout,
          textView, textView2, time, tvMeasureing, tvNotAvailableData);
    }
    // Resolves the integer id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
