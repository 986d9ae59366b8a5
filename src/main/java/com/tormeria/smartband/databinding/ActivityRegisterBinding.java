/*
 * Ties the activity_register layout to typed view references: inflate builds the view tree from
 * that layout and hands its root to bind, which looks up seven child views by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. bind checks the ids one after
 * another and stops at the first absent one, throwing a NullPointerException with that view's
 * resource name. A returned binding therefore always holds non-null references in every field,
 * each set once.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it receives to LinearLayout
   * only after all lookups succeed, so a root of another type fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CommonTitleLayout registerTitle;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull TextView getCode, @NonNull Button login, @NonNull EditText password,
      @NonNull EditText phone, @NonNull ProgressBar progressbar,
      @NonNull CommonTitleLayout registerTitle) {
    this.rootView = rootView;
    this.code = code;
    this.getCode = getCode;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.progressbar = progressbar;
    this.registerTitle = registerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attachToRoot false, so parent only shapes the new root's layout
   * parameters; when attachToParent is true the root is then added via addView, which requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Worked case: if the layout has code and getCode but no login, id holds R.id.login when the
    // third lookup returns null, the break skips the constructor, and the message names login;
    // password and the later ids are never looked up.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.register_title;
      CommonTitleLayout registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, code, getCode, login, password,
          phone, progressbar, registerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
