/*
 * Binds the activity_email_forget layout into a holder of eight required children, mostly text
 * inputs, plus the LinearLayout root. inflate builds the view tree and delegates to bind, and bind
 * can also wrap a tree inflated by other means. A holder exists only when every child was found.
 * Otherwise bind throws a NullPointerException with the first missing resource name.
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

public final class ActivityEmailForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText email;

  @NonNull
  public final CommonTitleLayout forgetTitle;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password1;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button sure;

  /**
   * Only bind calls this constructor; it stores the references and does no checks of its own.
   */
  private ActivityEmailForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull EditText email, @NonNull CommonTitleLayout forgetTitle, @NonNull TextView getCode,
      @NonNull EditText password, @NonNull EditText password1, @NonNull ProgressBar progressbar,
      @NonNull Button sure) {
    this.rootView = rootView;
    this.code = code;
    this.email = email;
    this.forgetTitle = forgetTitle;
    this.getCode = getCode;
    this.password = password;
    this.password1 = password1;
    this.progressbar = progressbar;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; passing
    // parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.activity_email_forget, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailForgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // code is looked up first and sure last. This order decides which id the error reports when
      // more than one is missing.
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      // rootView is cast to LinearLayout only here, after all eight lookups succeed.
      return new ActivityEmailForgetBinding((LinearLayout) rootView, code, email, forgetTitle,
          getCode, password, password1, progressbar, sure);
    }
    // If only the progressbar view is absent, id still holds R.id.progressbar and the message ends
    // with id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
