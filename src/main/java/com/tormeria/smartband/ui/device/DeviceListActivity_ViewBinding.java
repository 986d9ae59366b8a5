/*
 * Connects eight views of DeviceListActivity to its fields by id and clears them again on unbind.
 * The constructor searches the given root view, with the activity's decor view used by default,
 * and assigns each view after checking its type. No click listeners are attached, so unbind only
 * has to null the fields and drop the target.
 */
package com.tormeria.smartband.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    public DeviceListActivity_ViewBinding(DeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view has a different class,
     * so all eight views must exist before the activity can use them.
     */
    public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
        this.target = target;

        // Field names and layout ids do not always match, as with mTv_device_hint bound to
        // tv_device_hint, so renaming one side means changing this line.
        target.ll_linkinga = Utils.findRequiredViewAsType(source, R.id.ll_linkinga, "field 'll_linkinga'", LinearLayout.class);
        target.ll_linkingb = Utils.findRequiredViewAsType(source, R.id.ll_linkingb, "field 'll_linkingb'", LinearLayout.class);
        target.devicelist_iv_band = Utils.findRequiredViewAsType(source, R.id.devicelist_iv_band, "field 'devicelist_iv_band'", ImageView.class);
        target.mTv_device_hint = Utils.findRequiredViewAsType(source, R.id.tv_device_hint, "field 'mTv_device_hint'", TextView.class);
        target.mLv_devices = Utils.findRequiredViewAsType(source, R.id.lv_devices, "field 'mLv_devices'", ListView.class);
        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
        target.tv_nofind_device = Utils.findRequiredViewAsType(source, R.id.tv_nofind_device, "field 'tv_nofind_device'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceListActivity target = this.target;
        // Guards against unbinding twice; the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_linkinga = null;
        target.ll_linkingb = null;
        target.devicelist_iv_band = null;
        target.mTv_device_hint = null;
        target.mLv_devices = null;
        target.mCommonTopBar = null;
        target.tv_nofind_device = null;
        target.tv_search = null;
    }
}
