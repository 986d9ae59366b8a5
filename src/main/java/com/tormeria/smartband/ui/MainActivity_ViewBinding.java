/*
 * Butter Knife view binding for MainActivity. The constructor looks up six required views by id
 * under the source root, casts each one to its declared type and stores it in the activity's
 * fields. unbind() sets those fields back to null, and it can run only once per binding.
 */
package com.tormeria.smartband.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is used, so the lookups search the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails straight away if the id is missing from the layout or the
        // view has another type, so a layout change cannot leave a field silently null.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mHold_fragment = Utils.findRequiredViewAsType(source, R.id.hold_fragment, "field 'mHold_fragment'", FrameLayout.class);
        target.mFl_sliding = Utils.findRequiredViewAsType(source, R.id.fl_sliding, "field 'mFl_sliding'", FrameLayout.class);
        target.home_know = Utils.findRequiredViewAsType(source, R.id.home_know, "field 'home_know'", TextView.class);
        target.home_know_pic = Utils.findRequiredViewAsType(source, R.id.home_know_pic, "field 'home_know_pic'", ImageView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared before the fields, so a second unbind() call fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mHold_fragment = null;
        target.mFl_sliding = null;
        target.home_know = null;
        target.home_know_pic = null;
        target.bannerContainer = null;
    }
}
