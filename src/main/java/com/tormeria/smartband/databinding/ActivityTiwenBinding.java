/*
 * Binds the layout from R.layout.activity_tiwen, a LinearLayout root holding a CommonTitleLayout2
 * title, three RadioButtons and an included circle section. inflate creates the tree and passes it
 * to bind, which looks up each required view in a fixed order and wraps the circle section in a
 * CircleTiwenBinding so its own views are reached through layoutCircle. The first missing view
 * stops the search, and its resource name goes into a NullPointerException message.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout2;

public final class ActivityTiwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTiwenBinding layoutCircle;

  @NonNull
  public final RadioButton tiwenDay;

  @NonNull
  public final RadioButton tiwenMonth;

  @NonNull
  public final CommonTitleLayout2 tiwenTitle;

  @NonNull
  public final RadioButton tiwenWeek;

  private ActivityTiwenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTiwenBinding layoutCircle, @NonNull RadioButton tiwenDay,
      @NonNull RadioButton tiwenMonth, @NonNull CommonTitleLayout2 tiwenTitle,
      @NonNull RadioButton tiwenWeek) {
    this.rootView = rootView;
    this.layoutCircle = layoutCircle;
    this.tiwenDay = tiwenDay;
    this.tiwenMonth = tiwenMonth;
    this.tiwenTitle = tiwenTitle;
    this.tiwenWeek = tiwenWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachToParent alone controls addView, while a non-null parent still
    // shapes the root's layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiwenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.layout_circle;
      // The circle section is taken as a plain View since it is handed to CircleTiwenBinding.bind
      // rather than stored directly.
      View layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }
      // The nested binding is built before the radio buttons are checked, so a broken circle
      // section is reported ahead of any later missing view.
      CircleTiwenBinding binding_layoutCircle = CircleTiwenBinding.bind(layoutCircle);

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

      id = R.id.tiwen_title;
      // findChildViewById is generic and the cast happens on assignment, so a view with this id
      // that is not a CommonTitleLayout2 throws ClassCastException rather than taking the
      // missing-view path.
      CommonTitleLayout2 tiwenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiwenTitle == null) {
        break missingId;
      }

      id = R.id.tiwen_week;
      RadioButton tiwenWeek = ViewBindings.findChildViewById(rootView, id);
      if (tiwenWeek == null) {
        break missingId;
      }

      return new ActivityTiwenBinding((LinearLayout) rootView, binding_layoutCircle, tiwenDay,
          tiwenMonth, tiwenTitle, tiwenWeek);
    }
    // Example: if tiwen_month is absent, id holds R.id.tiwen_month, so the message names it and
    // the title and week lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
