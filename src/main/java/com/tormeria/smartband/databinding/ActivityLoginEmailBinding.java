/*
 * Binds the activity_login_email layout to a holder with a FrameLayout root and twelve named
 * children, including the email field, the password field and the login button. Either inflate
 * method creates the tree from that layout and passes it to bind. bind checks each child by ID in
 * declaration order and builds the holder only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first missing ID. After binding, callers read the views through
 * the public fields and place the tree through getRoot.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormeria.smartband.R;

/**
 * Only bind can create a holder, because the constructor is private; its fields are final and
 * never reassigned afterwards.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * This is the view bind was called with, cast to FrameLayout, so the layout must have a
   * FrameLayout at the top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView guiderBuied;

  @NonNull
  public final LinearLayout guiderLlPoint;

  @NonNull
  public final TextView guiderTvDescribe;

  @NonNull
  public final TextView guiderTvEnter;

  @NonNull
  public final ViewPager guiderVp;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView register;

  /**
   * Copies the looked-up views into the fields in the same order bind found them.
   */
  private ActivityLoginEmailBinding(@NonNull FrameLayout rootView, @NonNull EditText email,
      @NonNull TextView forgetPwd, @NonNull TextView guiderBuied,
      @NonNull LinearLayout guiderLlPoint, @NonNull TextView guiderTvDescribe,
      @NonNull TextView guiderTvEnter, @NonNull ViewPager guiderVp, @NonNull LinearLayout llCenter,
      @NonNull Button login, @NonNull EditText password, @NonNull ProgressBar progressbar,
      @NonNull TextView register) {
    this.rootView = rootView;
    this.email = email;
    this.forgetPwd = forgetPwd;
    this.guiderBuied = guiderBuied;
    this.guiderLlPoint = guiderLlPoint;
    this.guiderTvDescribe = guiderTvDescribe;
    this.guiderTvEnter = guiderTvEnter;
    this.guiderVp = guiderVp;
    this.llCenter = llCenter;
    this.login = login;
    this.password = password;
    this.progressbar = progressbar;
    this.register = register;
  }

  /**
   * Gives back the root as a FrameLayout rather than a plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so any size the layout asks for on its root is not
   * applied by a container.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to the parent by addView, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twelve IDs, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break occurs it still holds the ID that failed.
    int id;
    // Breaking out of this labelled block is the only way to reach the error path; success returns
    // from inside it.
    missingId: {
      // email is checked first, so a layout lacking both email and register reports email.
      id = R.id.email;
      // The lookup covers descendants of rootView and gives null when the ID is absent.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.guider_buied;
      TextView guiderBuied = ViewBindings.findChildViewById(rootView, id);
      if (guiderBuied == null) {
        break missingId;
      }

      id = R.id.guider_ll_point;
      LinearLayout guiderLlPoint = ViewBindings.findChildViewById(rootView, id);
      if (guiderLlPoint == null) {
        break missingId;
      }

      id = R.id.guider_tv_describe;
      TextView guiderTvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (guiderTvDescribe == null) {
        break missingId;
      }

      id = R.id.guider_tv_enter;
      TextView guiderTvEnter = ViewBindings.findChildViewById(rootView, id);
      if (guiderTvEnter == null) {
        break missingId;
      }

      id = R.id.guider_vp;
      ViewPager guiderVp = ViewBindings.findChildViewById(rootView, id);
      if (guiderVp == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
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

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root is some other
      // type.
      return new ActivityLoginEmailBinding((FrameLayout) rootView, email, forgetPwd, guiderBuied,
          guiderLlPoint, guiderTvDescribe, guiderTvEnter, guiderVp, llCenter, login, password,
          progressbar, register);
    }
    // Converts the numeric ID to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no holder with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
