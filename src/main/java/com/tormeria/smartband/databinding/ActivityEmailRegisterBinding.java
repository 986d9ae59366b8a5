/*
 * Binds the activity_email_register layout. inflate creates the views from the resource, and bind
 * finds seven required children beneath the LinearLayout root and returns them in one holder with
 * public final fields. Lookups run in a fixed order, and the first missing id aborts with a
 * NullPointerException naming it, so a returned holder never has a null field. Ids such as code,
 * email, getCode, password and progressbar also appear in activity_email_forget, but the lookups
 * here search only the tree passed to bind.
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

public final class ActivityEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CommonTitleLayout registerTitle;

  private ActivityEmailRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull EditText email, @NonNull TextView getCode, @NonNull Button login,
      @NonNull EditText password, @NonNull ProgressBar progressbar,
      @NonNull CommonTitleLayout registerTitle) {
    this.rootView = rootView;
    this.code = code;
    this.email = email;
    this.getCode = getCode;
    this.login = login;
    this.password = password;
    this.progressbar = progressbar;
    this.registerTitle = registerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view of this layout, which is the one to attach or display; every
    // child field sits beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent; bind must
    // receive the layout root to find its children.
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is used directly here and must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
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

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // register_title is looked up last, so it is reported only when all six lookups before it
      // have found their views.
      id = R.id.register_title;
      CommonTitleLayout registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      return new ActivityEmailRegisterBinding((LinearLayout) rootView, code, email, getCode, login,
          password, progressbar, registerTitle);
    }
    // The id left from the failed step becomes the message text; for example, a missing login
    // button yields a name ending in id/login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
