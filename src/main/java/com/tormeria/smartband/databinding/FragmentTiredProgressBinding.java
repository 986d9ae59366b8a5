/*
 * Binds the sixteen child views of the fragment_tired_progress layout, whose root is a
 * RelativeLayout, to final typed fields. inflate builds the view tree and passes its root to bind,
 * which can also be called on an existing root. bind resolves the IDs in field order, stopping at
 * the first that has no matching view and throwing with its resource name; only when all sixteen
 * resolve does it call the private constructor. The fields are never reassigned, so one binding
 * always refers to one view tree.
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
import com.tormeria.smartband.ui.widget.view.CircleView;

/**
 * A view binding guaranteeing the non-nullability of inflated view references.
 */
public final class FragmentTiredProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so this layout's top view must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final CircleView circleTiredProgress;

  @NonNull
  public final TextView data;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Declared as RelativeLayout, unlike linear, linear2 and linear4, so the view under this ID must
   * be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final TextView measure;

  /**
   * Bound only as a reference; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView timeA;

  @NonNull
  public final TextView timeB;

  @NonNull
  public final TextView timeC;

  @NonNull
  public final TextView tvNotAvailableData;

  /**
   * Argument order mirrors the field order and the lookup order in bind; since several parameters
   * share a type, swapping two of the same type would compile but bind views to the wrong fields.
   */
  private FragmentTiredProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView button1, @NonNull CircleView circleTiredProgress, @NonNull TextView data,
      @NonNull RelativeLayout image, @NonNull ImageView iv, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear2, @NonNull RelativeLayout linear3, @NonNull LinearLayout linear4,
      @NonNull TextView measure, @NonNull RecyclerView recy, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView timeA, @NonNull TextView timeB, @NonNull TextView timeC,
      @NonNull TextView tvNotAvailableData) {
    this.rootView = rootView;
    this.button1 = button1;
    this.circleTiredProgress = circleTiredProgress;
    this.data = data;
    this.image = image;
    this.iv = iv;
    this.linear = linear;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.measure = measure;
    this.recy = recy;
    this.relativeLayout = relativeLayout;
    this.timeA = timeA;
    this.timeB = timeB;
    this.timeC = timeC;
    this.tvNotAvailableData = tvNotAvailableData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiredProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiredProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; a true
    // attachToParent then adds the root via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tired_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiredProgressBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Sixteen lookups share this labeled block; a null from any of them breaks out with id naming
    // that view, and the later ones are skipped. For a layout missing measure, the nine lookups
    // before it succeed and the message names measure.
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.circle_tired_progress;
      // The cast to CircleView happens at this assignment, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      CircleView circleTiredProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleTiredProgress == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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
      RelativeLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.measure;
      TextView measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.time_a;
      TextView timeA = ViewBindings.findChildViewById(rootView, id);
      if (timeA == null) {
        break missingId;
      }

      id = R.id.time_b;
      TextView timeB = ViewBindings.findChildViewById(rootView, id);
      if (timeB == null) {
        break missingId;
      }

      id = R.id.time_c;
      TextView timeC = ViewBindings.findChildViewById(rootView, id);
      if (timeC == null) {
        break missingId;
      }

      id = R.id.tv_not_available_data;
      TextView tvNotAvailableData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableData == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's top view
      // is of another type, even after all sixteen children were found.
      return new FragmentTiredProgressBinding((RelativeLayout) rootView, button1,
          circleTiredProgress, data, image, iv, linear, linear2, linear3, linear4, measure, recy,
          relativeLayout, timeA, timeB, timeC, tvNotAvailableData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps bind from ever returning null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
