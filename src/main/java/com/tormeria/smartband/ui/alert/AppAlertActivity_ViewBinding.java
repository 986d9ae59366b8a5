/*
 * Connects AppAlertActivity's top bar and sixteen app notification rows to the activity. The
 * constructor looks up each view in the given root, stores it both in the activity's field and in
 * a private copy here, and attaches a debounced click listener that forwards to the activity's
 * single onClick. unbind reverses this once: it clears the activity's fields, then removes every
 * listener through the private copies. A second unbind, or a required view that is absent or of
 * the wrong type, throws IllegalStateException.
 */
package com.tormeria.smartband.ui.alert;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class AppAlertActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AppAlertActivity target;

  /**
   * Private handle on the ir_weixin_noti view. The fields below pair with the rows in the order
   * the constructor binds them, and each lets unbind detach a listener after the activity's field
   * is cleared.
   */
  private View view7f0a00e2;

  private View view7f0a00d3;

  private View view7f0a00e1;

  private View view7f0a00c4;

  private View view7f0a00dd;

  private View view7f0a00e3;

  private View view7f0a00c9;

  private View view7f0a00cb;

  private View view7f0a00d6;

  private View view7f0a00c8;

  private View view7f0a00cd;

  private View view7f0a00ca;

  private View view7f0a00cc;

  private View view7f0a00df;

  private View view7f0a00d8;

  private View view7f0a00da;

  /**
   * Binds against the window's decor view, so every id is searched through the whole window, top
   * bar included.
   */
  public AppAlertActivity_ViewBinding(AppAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. All lookups run on source,
   * which must already contain every listed id.
   */
  public AppAlertActivity_ViewBinding(final AppAlertActivity target, View source) {
    this.target = target;

    View view;
    // The top bar is bound as a field only and gets no click listener, so it has no private copy
    // to clear in unbind.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    // If the id is absent, the description string goes into the exception text, naming both the
    // field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ir_weixin_noti, "field 'ir_weixin_noti' and method 'onClick'");
    target.ir_weixin_noti = Utils.castView(view, R.id.ir_weixin_noti, "field 'ir_weixin_noti'", ItemRelativeLayout.class);
    view7f0a00e2 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards the same way. onClick receives the clicked view and has to tell the
        // rows apart from it.
        target.onClick(p0);
      }
    });
    // From here each row repeats the same three steps with the shared local view: find and cast
    // into the activity's field, keep a private copy, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ir_qq_noti, "field 'ir_qq_noti' and method 'onClick'");
    target.ir_qq_noti = Utils.castView(view, R.id.ir_qq_noti, "field 'ir_qq_noti'", ItemRelativeLayout.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weibo_noti, "field 'ir_weibo_noti' and method 'onClick'");
    target.ir_weibo_noti = Utils.castView(view, R.id.ir_weibo_noti, "field 'ir_weibo_noti'", ItemRelativeLayout.class);
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the type, so a row that is not an ItemRelativeLayout fails here with
    // IllegalStateException rather than at its first use.
    view = Utils.findRequiredView(source, R.id.ir_facebook_noti, "field 'ir_facebook_noti' and method 'onClick'");
    target.ir_facebook_noti = Utils.castView(view, R.id.ir_facebook_noti, "field 'ir_facebook_noti'", ItemRelativeLayout.class);
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_twitter_noti, "field 'ir_twitter_noti' and method 'onClick'");
    target.ir_twitter_noti = Utils.castView(view, R.id.ir_twitter_noti, "field 'ir_twitter_noti'", ItemRelativeLayout.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_whatsapp_noti, "field 'ir_whatsapp_noti' and method 'onClick'");
    target.ir_whatsapp_noti = Utils.castView(view, R.id.ir_whatsapp_noti, "field 'ir_whatsapp_noti'", ItemRelativeLayout.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids from here on have no _noti suffix, but the binding pattern is unchanged.
    view = Utils.findRequiredView(source, R.id.ir_kakaotalk, "field 'ir_kakaotalk' and method 'onClick'");
    target.ir_kakaotalk = Utils.castView(view, R.id.ir_kakaotalk, "field 'ir_kakaotalk'", ItemRelativeLayout.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_line, "field 'ir_line' and method 'onClick'");
    target.ir_line = Utils.castView(view, R.id.ir_line, "field 'ir_line'", ItemRelativeLayout.class);
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_skype, "field 'ir_skype' and method 'onClick'");
    target.ir_skype = Utils.castView(view, R.id.ir_skype, "field 'ir_skype'", ItemRelativeLayout.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_ins, "field 'ir_ins' and method 'onClick'");
    target.ir_ins = Utils.castView(view, R.id.ir_ins, "field 'ir_ins'", ItemRelativeLayout.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_messenger, "field 'ir_messenger' and method 'onClick'");
    target.ir_messenger = Utils.castView(view, R.id.ir_messenger, "field 'ir_messenger'", ItemRelativeLayout.class);
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field spelling differs from the id here (irKingschat for ir_kingschat), and the
    // description string uses the field spelling, so error text points at irKingschat.
    view = Utils.findRequiredView(source, R.id.ir_kingschat, "field 'irKingschat' and method 'onClick'");
    target.irKingschat = Utils.castView(view, R.id.ir_kingschat, "field 'irKingschat'", ItemRelativeLayout.class);
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_linkedin, "field 'irLinkedin' and method 'onClick'");
    target.irLinkedin = Utils.castView(view, R.id.ir_linkedin, "field 'irLinkedin'", ItemRelativeLayout.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_vkclient, "field 'ir_vkclient' and method 'onClick'");
    target.ir_vkclient = Utils.castView(view, R.id.ir_vkclient, "field 'ir_vkclient'", ItemRelativeLayout.class);
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_snapchat, "field 'ir_snapchat' and method 'onClick'");
    target.ir_snapchat = Utils.castView(view, R.id.ir_snapchat, "field 'ir_snapchat'", ItemRelativeLayout.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last row bound. A new row needs its own handle field, a block here, and matching lines in
    // unbind for both the field clearing and the listener removal.
    view = Utils.findRequiredView(source, R.id.ir_telegram, "field 'ir_telegram' and method 'onClick'");
    target.ir_telegram = Utils.castView(view, R.id.ir_telegram, "field 'ir_telegram'", ItemRelativeLayout.class);
    view7f0a00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated unbind fails fast instead of clearing fields
    // twice.
    AppAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views after unbind. The top bar is
    // included even though it had no listener.
    target.mCommonTopBar = null;
    target.ir_weixin_noti = null;
    target.ir_qq_noti = null;
    target.ir_weibo_noti = null;
    target.ir_facebook_noti = null;
    target.ir_twitter_noti = null;
    target.ir_whatsapp_noti = null;
    target.ir_kakaotalk = null;
    target.ir_line = null;
    target.ir_skype = null;
    target.ir_ins = null;
    target.ir_messenger = null;
    target.irKingschat = null;
    target.irLinkedin = null;
    target.ir_vkclient = null;
    target.ir_snapchat = null;
    target.ir_telegram = null;

    // Listeners are removed through the private copies because the activity's fields are already
    // null. Each removal drops the listener's captured reference to the activity.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
  }
}
