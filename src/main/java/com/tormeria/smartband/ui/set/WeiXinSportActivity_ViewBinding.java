/*
 * Binds the views that WeiXinSportActivity declares with @BindView by finding each id under a root
 * view and assigning it to the matching field, and clears those fields again in unbind.
 */
package com.tormeria.smartband.ui.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class WeiXinSportActivity_ViewBinding implements Unbinder {
  private WeiXinSportActivity target;

  public WeiXinSportActivity_ViewBinding(WeiXinSportActivity target) {
    // When no root is given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WeiXinSportActivity_ViewBinding(WeiXinSportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or its view is not of the given class, and
    // the quoted field name appears in that error.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    target.tv_creating_qrcode = Utils.findRequiredViewAsType(source, R.id.tv_creating_qrcode, "field 'tv_creating_qrcode'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    WeiXinSportActivity target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.tv_creating_qrcode = null;
    target.iv_qrcode = null;
    target.tv_hint = null;
  }
}
