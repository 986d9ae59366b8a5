/*
 * Wraps the app-alert layout, a LinearLayout holding sixteen ItemRelativeLayout rows, one per
 * alert entry. Both inflate overloads create the view tree and hand it to bind, which looks up
 * each row by its id and passes all sixteen, with the root, to the private constructor. Lookups
 * run in a fixed order and stop at the first absent id, which bind turns into a
 * NullPointerException naming that resource. Callers therefore either get a binding with every row
 * present or an exception, never a partial one.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public final class ActivityAppAlertBinding implements ViewBinding {
  /**
   * Root passed to bind; it is cast to LinearLayout, so binding a tree whose root is another view
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the sixteen row views; each is found by its own id in bind and is non-null once the
   * binding exists.
   */
  @NonNull
  public final ItemRelativeLayout irFacebookNoti;

  @NonNull
  public final ItemRelativeLayout irIns;

  @NonNull
  public final ItemRelativeLayout irKakaotalk;

  @NonNull
  public final ItemRelativeLayout irKingschat;

  @NonNull
  public final ItemRelativeLayout irLine;

  @NonNull
  public final ItemRelativeLayout irLinkedin;

  @NonNull
  public final ItemRelativeLayout irMessenger;

  @NonNull
  public final ItemRelativeLayout irQqNoti;

  @NonNull
  public final ItemRelativeLayout irSkype;

  @NonNull
  public final ItemRelativeLayout irSnapchat;

  @NonNull
  public final ItemRelativeLayout irTelegram;

  @NonNull
  public final ItemRelativeLayout irTwitterNoti;

  @NonNull
  public final ItemRelativeLayout irVkclient;

  @NonNull
  public final ItemRelativeLayout irWeiboNoti;

  @NonNull
  public final ItemRelativeLayout irWeixinNoti;

  @NonNull
  public final ItemRelativeLayout irWhatsappNoti;

  /**
   * Private and only called from bind after all sixteen lookups succeed, so no field here is ever
   * null; the argument order must match the call in bind exactly, since every parameter has the
   * same type and a swap would compile.
   */
  private ActivityAppAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRelativeLayout irFacebookNoti, @NonNull ItemRelativeLayout irIns,
      @NonNull ItemRelativeLayout irKakaotalk, @NonNull ItemRelativeLayout irKingschat,
      @NonNull ItemRelativeLayout irLine, @NonNull ItemRelativeLayout irLinkedin,
      @NonNull ItemRelativeLayout irMessenger, @NonNull ItemRelativeLayout irQqNoti,
      @NonNull ItemRelativeLayout irSkype, @NonNull ItemRelativeLayout irSnapchat,
      @NonNull ItemRelativeLayout irTelegram, @NonNull ItemRelativeLayout irTwitterNoti,
      @NonNull ItemRelativeLayout irVkclient, @NonNull ItemRelativeLayout irWeiboNoti,
      @NonNull ItemRelativeLayout irWeixinNoti, @NonNull ItemRelativeLayout irWhatsappNoti) {
    this.rootView = rootView;
    this.irFacebookNoti = irFacebookNoti;
    this.irIns = irIns;
    this.irKakaotalk = irKakaotalk;
    this.irKingschat = irKingschat;
    this.irLine = irLine;
    this.irLinkedin = irLinkedin;
    this.irMessenger = irMessenger;
    this.irQqNoti = irQqNoti;
    this.irSkype = irSkype;
    this.irSnapchat = irSnapchat;
    this.irTelegram = irTelegram;
    this.irTwitterNoti = irTwitterNoti;
    this.irVkclient = irVkclient;
    this.irWeiboNoti = irWeiboNoti;
    this.irWeixinNoti = irWeixinNoti;
    this.irWhatsappNoti = irWhatsappNoti;
  }

  /**
   * Returns the same root that bind received, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // on the root while the returned view stays the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_app_alert, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // names that row for the error message.
    missingId: {
      id = R.id.ir_facebook_noti;
      ItemRelativeLayout irFacebookNoti = ViewBindings.findChildViewById(rootView, id);
      if (irFacebookNoti == null) {
        break missingId;
      }

      id = R.id.ir_ins;
      ItemRelativeLayout irIns = ViewBindings.findChildViewById(rootView, id);
      if (irIns == null) {
        break missingId;
      }

      id = R.id.ir_kakaotalk;
      ItemRelativeLayout irKakaotalk = ViewBindings.findChildViewById(rootView, id);
      if (irKakaotalk == null) {
        break missingId;
      }

      id = R.id.ir_kingschat;
      ItemRelativeLayout irKingschat = ViewBindings.findChildViewById(rootView, id);
      if (irKingschat == null) {
        break missingId;
      }

      id = R.id.ir_line;
      ItemRelativeLayout irLine = ViewBindings.findChildViewById(rootView, id);
      if (irLine == null) {
        break missingId;
      }

      id = R.id.ir_linkedin;
      ItemRelativeLayout irLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (irLinkedin == null) {
        break missingId;
      }

      id = R.id.ir_messenger;
      ItemRelativeLayout irMessenger = ViewBindings.findChildViewById(rootView, id);
      if (irMessenger == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and returns null when no view has the id, which
      // is the only case that breaks out here.
      id = R.id.ir_qq_noti;
      ItemRelativeLayout irQqNoti = ViewBindings.findChildViewById(rootView, id);
      if (irQqNoti == null) {
        break missingId;
      }

      id = R.id.ir_skype;
      ItemRelativeLayout irSkype = ViewBindings.findChildViewById(rootView, id);
      if (irSkype == null) {
        break missingId;
      }

      id = R.id.ir_snapchat;
      ItemRelativeLayout irSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (irSnapchat == null) {
        break missingId;
      }

      id = R.id.ir_telegram;
      ItemRelativeLayout irTelegram = ViewBindings.findChildViewById(rootView, id);
      if (irTelegram == null) {
        break missingId;
      }

      id = R.id.ir_twitter_noti;
      ItemRelativeLayout irTwitterNoti = ViewBindings.findChildViewById(rootView, id);
      if (irTwitterNoti == null) {
        break missingId;
      }

      id = R.id.ir_vkclient;
      ItemRelativeLayout irVkclient = ViewBindings.findChildViewById(rootView, id);
      if (irVkclient == null) {
        break missingId;
      }

      id = R.id.ir_weibo_noti;
      ItemRelativeLayout irWeiboNoti = ViewBindings.findChildViewById(rootView, id);
      if (irWeiboNoti == null) {
        break missingId;
      }

      id = R.id.ir_weixin_noti;
      ItemRelativeLayout irWeixinNoti = ViewBindings.findChildViewById(rootView, id);
      if (irWeixinNoti == null) {
        break missingId;
      }

      // Last check; reaching the return below means all sixteen rows were found.
      id = R.id.ir_whatsapp_noti;
      ItemRelativeLayout irWhatsappNoti = ViewBindings.findChildViewById(rootView, id);
      if (irWhatsappNoti == null) {
        break missingId;
      }

      // The cast happens only after every row is found, so a missing row is reported before a
      // wrong root type would be.
      return new ActivityAppAlertBinding((LinearLayout) rootView, irFacebookNoti, irIns, irKakaotalk,
          irKingschat, irLine, irLinkedin, irMessenger, irQqNoti, irSkype, irSnapchat, irTelegram,
          irTwitterNoti, irVkclient, irWeiboNoti, irWeixinNoti, irWhatsappNoti);
    }
    // Runs only after a break; for example, if ir_line is absent the first four lookups succeed,
    // id holds R.id.ir_line, and the message ends in id/ir_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
