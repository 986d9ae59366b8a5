/*
 * Turns the activity_login layout into a typed holder of its twelve child views plus the
 * FrameLayout root. The inflate methods build the view tree and hand it to bind. bind looks up
 * each required child by ID in a fixed order, then either constructs the holder or throws, naming
 * the first ID it could not find. Callers place the tree through getRoot, for instance as an
 * activity's content, and then read the public fields directly.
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
 * The constructor is private, so instances come only from bind. Every field is final, so a holder
 * keeps pointing at the same views it was bound to.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind obtains this by casting the view it is given, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final EditText phone;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView register;

  /**
   * Stores the views exactly as bind found them; no lookup or check happens here.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView forgetPwd,
      @NonNull TextView guiderBuied, @NonNull LinearLayout guiderLlPoint,
      @NonNull TextView guiderTvDescribe, @NonNull TextView guiderTvEnter,
      @NonNull ViewPager guiderVp, @NonNull LinearLayout llCenter, @NonNull Button login,
      @NonNull EditText password, @NonNull EditText phone, @NonNull ProgressBar progressbar,
      @NonNull TextView register) {
    this.rootView = rootView;
    this.forgetPwd = forgetPwd;
    this.guiderBuied = guiderBuied;
    this.guiderLlPoint = guiderLlPoint;
    this.guiderTvDescribe = guiderTvDescribe;
    this.guiderTvEnter = guiderTvEnter;
    this.guiderVp = guiderVp;
    this.llCenter = llCenter;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.progressbar = progressbar;
    this.register = register;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View the
   * interface requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still given to the inflater so the root's layout params are resolved against it.
   * Attaching is done separately through addView, so the parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which leaves that choice to the flag below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as that tree holds every required ID.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block and skips the constructor; the block itself ends by
    // returning, so only a break reaches the throw below.
    missingId: {
      // IDs are checked in this order, so if both forget_pwd and register are absent, only
      // forget_pwd appears in the error.
      id = R.id.forget_pwd;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none carries this ID.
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

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all twelve
      // children were found.
      return new ActivityLoginBinding((FrameLayout) rootView, forgetPwd, guiderBuied, guiderLlPoint,
          guiderTvDescribe, guiderTvEnter, guiderVp, llCenter, login, password, phone, progressbar,
          register);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
