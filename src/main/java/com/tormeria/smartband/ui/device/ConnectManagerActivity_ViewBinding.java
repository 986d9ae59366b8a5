/*
 * Connects the views of ConnectManagerActivity to its fields and routes taps on the disconnect
 * button to the activity's onClick. The constructor looks up each view by id in the given root,
 * casts it to the field type and assigns it; unbind reverses this by clearing the fields and
 * removing the click listener. The object keeps the target and the clickable view so that unbind
 * can undo its own work, and unbind can only run once.
 */
package com.tormeria.smartband.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class ConnectManagerActivity_ViewBinding implements Unbinder {
    private ConnectManagerActivity target;

    private View view7f0a0687;

    /**
     * Uses the window's decor view as the search root, so every id must be present somewhere in
     * the activity's layout.
     */
    public ConnectManagerActivity_ViewBinding(ConnectManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConnectManagerActivity_ViewBinding(final ConnectManagerActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type, so a layout change fails here and not later.
        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
        target.iv_band_connected = Utils.findRequiredViewAsType(source, R.id.iv_band_connected, "field 'iv_band_connected'", ImageView.class);
        target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
        target.rl_band_connected = Utils.findRequiredViewAsType(source, R.id.rl_band_connected, "field 'rl_band_connected'", RelativeLayout.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        target.iv_device_connected = Utils.findRequiredViewAsType(source, R.id.iv_device_connected, "field 'iv_device_connected'", ImageView.class);
        // This view is held in a field because unbind must later remove the listener attached to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_disconnect_band, "field 'tv_disconnect_band' and method 'onClick'");
        target.tv_disconnect_band = Utils.castView(view, R.id.tv_disconnect_band, "field 'tv_disconnect_band'", TextView.class);
        view7f0a0687 = view;
        // DebouncingOnClickListener drops taps that come in too close together, so quick double
        // taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        ConnectManagerActivity target = this.target;
        // A second call to unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTopBar = null;
        target.iv_band_connected = null;
        target.tv_connect_state = null;
        target.rl_band_connected = null;
        target.tv_device_name = null;
        target.iv_device_connected = null;
        target.tv_disconnect_band = null;
        target.divider = null;

        // Removing the listener releases the inner class's reference to the target activity.
        view7f0a0687.setOnClickListener(null);
        view7f0a0687 = null;
    }
}
