/*
 * Shows a prompt offering a device update, in a forced or optional mode, with three update routes.
 * showUpBleDeviceDialog keeps one static instance: it dismisses any previous prompt, shows a new
 * one and posts an UpdateEvent on EventBus. When forced is 0 the prompt can be cancelled and shows
 * a cancel button; any other value makes it non-cancellable and hides that button. The confirm
 * button starts the screen chosen by upgradeType and then dismisses the prompt.
 */
package com.tormeria.smartband.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.set.CheckUpdateActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity3;
import com.tormeria.smartband.ui.set.OTAActivity;

import de.greenrobot.event.EventBus;

public class UpBleDeviceDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    private int forced;
    private int upgradeType;
    /**
     * Last prompt shown; it keeps a reference to its activity until the next call replaces it.
     */
    private static UpBleDeviceDialog instance;

    private Activity activity;

    public UpBleDeviceDialog(Context context, Activity activity, int forced, int upgradeType) {
        super(context);
        this.forced = forced;
        this.upgradeType = upgradeType;
        this.activity = activity;
        // One value drives both back-press and outside-touch cancelling and the cancel button's
        // visibility, so a forced prompt offers no way out but the confirm button.
        setCancelable(forced == 0);
        setContentView(R.layout.dialog_upbledevice);
        // Binds the annotated fields and click handler against this dialog's content, so it must
        // follow setContentView.
        ButterKnife.bind(this);
        // INVISIBLE keeps the cancel button's space, so the layout does not shift between the two
        // modes.
        tvCancel.setVisibility(forced == 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The forced check is repeated here, so the cancel button never dismisses a forced
                // prompt.
                if (forced==0){
                    dismiss();
                }
                break;
            case R.id.tv_success:
                // Types 1, 2 and 3 each start a different screen; any other value starts nothing
                // but still dismisses the prompt.
                if (upgradeType==1){
                    activity.startActivity(new Intent(activity, OTAActivity.class));
                }else if (upgradeType==2){
                    activity.startActivity(new Intent(activity, CheckUpdateActivity3.class));
                }else if (upgradeType==3){
                    CheckUpdateActivity.startCheckUpdateActivity(activity);
                }
                dismiss();
                break;
        }
    }

    /**
     * Synchronized on the class, so overlapping calls replace the instance one at a time.
     */
    public static synchronized void showUpBleDeviceDialog(Activity context, int forced, int type) {
        if (instance != null) {
            instance.dismiss();
        }
        // The activity serves both as the dialog's context and as the launcher for the update
        // screens.
        instance = new UpBleDeviceDialog(context, context, forced, type);
        instance.show();
        // the drawer marks its device entry "new"
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.OTAUPDATE, true));
    }
}
