/*
 * Base for bottom dialogs that pick a value on two wheels. The constructor builds and shows the
 * layout, then calls the subclass's initData to fill the wheels. Callers then set the title, the
 * unit and an OnSaveListener. The save view reacts only after onSave attaches this class as its
 * click listener, and a subclass's onClick override handles the tap; here that method does
 * nothing.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calsalio.comres.view.dialog.CommonBottomDialog;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.wheel.WheelView;

/**
 * Bottom dialog with two wheels, a title and a unit; subclasses fill the wheels in initData and
 * read them back in onClick when save is tapped.
 */
public abstract class AbstractBaseDialog extends CommonBottomDialog implements View.OnClickListener {
    private TextView mTitle;
    private TextView mUnit;
    private TextView mSave;
    private View mLayoutView;
    private Context mContext;
    /**
     * Public so subclasses and callers can fill and read them; set in initView before initData
     * runs.
     */
    public WheelView wheelViewFirst, wheelViewSecond;

    public AbstractBaseDialog(Context context) {
        super(context);
        this.mContext = context;
        // The wheels must exist before initData, which runs before the subclass constructor body.
        initView();
        initData(mContext);
    }

    private void initView() {
        mLayoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wheelview, null);
        setContentView(mLayoutView);
        mTitle = mLayoutView.findViewById(R.id.wheelview_title);
        mUnit = mLayoutView.findViewById(R.id.wheelview_unit);
        mSave = mLayoutView.findViewById(R.id.wheelview_save);
        wheelViewFirst = mLayoutView.findViewById(R.id.wheelview_first);
        wheelViewSecond = mLayoutView.findViewById(R.id.wheelview_second);
        // Shown as soon as it is built; callers never call show().
        show();
    }

    public void showTitle(String showtitle) {
        mTitle.setText(showtitle);
    }

    public void showUnit(String unit) {
        mUnit.setText(unit);
    }

    public interface OnSaveListener {
        void onSave(String resultString);
    }

    /**
     * Null until onSave is called; subclasses read it when save is tapped.
     */
    public OnSaveListener mOnSaveListener;

    public void onSave(OnSaveListener onSaveListener) {
        this.mOnSaveListener = onSaveListener;
        // The click listener is attached only here, so save does nothing if onSave is never
        // called.
        mSave.setOnClickListener(this);
    }

    /**
     * Called from this class's constructor, so a subclass's field initializers have not run yet;
     * it can rely only on the context argument and the inherited views.
     */
    public abstract void initData(Context context);

    @Override
    public void onClick(View v) {

    }
}
