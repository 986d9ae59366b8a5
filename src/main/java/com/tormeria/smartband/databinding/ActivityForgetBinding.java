/*
 * Binds the views of the activity_forget layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up eight required children by id and hands
 * them to the private constructor, which stores them in final fields. Callers use getRoot as the
 * screen's content and the public fields to reach the inputs, label, button and progress bar. A
 * layout lacking any of these children fails inside bind, not later at first use.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.CommonTitleLayout;

public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final CommonTitleLayout forgetTitle;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password1;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button sure;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull CommonTitleLayout forgetTitle, @NonNull TextView getCode,
      @NonNull EditText password, @NonNull EditText password1, @NonNull EditText phone,
      @NonNull ProgressBar progressbar, @NonNull Button sure) {
    this.rootView = rootView;
    this.code = code;
    this.forgetTitle = forgetTitle;
    this.getCode = getCode;
    this.password = password;
    this.password1 = password1;
    this.phone = phone;
    this.progressbar = progressbar;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent's type without adding the view. The view is attached by hand below so that bind
    // always receives the layout root rather than parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a null result leaves it naming the absent view. For
    // example, if code through password1 exist but phone does not, id equals R.id.phone when the
    // block exits. A child of the wrong class fails earlier, with ClassCastException from the
    // generic assignment.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.forget_title;
      CommonTitleLayout forgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetTitle == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password1;
      EditText password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityForgetBinding((LinearLayout) rootView, code, forgetTitle, getCode,
          password, password1, phone, progressbar, sure);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
