/*
 * Builds a bottom dialog from a layout holding a title, a save icon and two LoopView wheels, and
 * shows it while it is still being built. The constructor inflates and shows the views first and
 * only then calls the subclass's initData, so subclasses can reach sleep_hour and sleep_min there,
 * although their own constructor bodies have not run yet. onSave stores a listener and routes
 * save-icon taps to onClick, which does nothing here and is overridden by subclasses.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalio.comres.view.dialog.CommonBottomDialog;
import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.LoopView;

public abstract class CommonDialog extends CommonBottomDialog implements View.OnClickListener {
    private TextView mTitle;
    private ImageView mSave;
    private View mLayoutView;
    private Context mContext;
    public LoopView sleep_hour, sleep_min;

    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
        // initView must run before initData so the wheels exist when the subclass prepares its
        // data; both run inside super(), before any subclass constructor body.
        initView();
        initData(mContext);
    }

    private void initView() {
        mLayoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loopview, null);
        setContentView(mLayoutView);
        mTitle = mLayoutView.findViewById(R.id.loopview_title);
        mSave = mLayoutView.findViewById(R.id.loopview_save);
        sleep_hour = mLayoutView.findViewById(R.id.hours);
        sleep_min = mLayoutView.findViewById(R.id.mins);
        // Shown inside the constructor, so creating an instance is enough to display the dialog.
        show();
    }

    /**
     * dialog显示标题
     *
     * @param showtitle
     */
    public void showTitle(String showtitle) {
        if (mTitle != null)
            mTitle.setText(showtitle);
    }

    public interface OnSaveListener {
        void onSave(String time);
    }

    public OnSaveListener mOnSaveListener;
    /**
     * The listener is stored and wired only when the save icon was found; otherwise taps never
     * reach onClick and mOnSaveListener stays null.
     */
    public void onSave(OnSaveListener onSaveListener) {
        if (mSave != null) {
            this.mOnSaveListener = onSaveListener;
            mSave.setOnClickListener(this);
        }
    }

    public abstract void initData(Context context);

    @Override
    public void onClick(View v) {

    }
}
