/*
 * A wheel dialog for picking a step length shown in mm, built on AbstractBaseDialog with its first
 * wheel hidden and the second holding the values. setData replaces the list and rebuilds the
 * wheel's adapter, setCurrentItem preselects a value, and onClick sends the chosen string to the
 * listener registered through onSave and then closes the dialog.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.smartband.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class StepLengthDialog extends AbstractBaseDialog {

    private Context mContext;
    private List<String> stepLength;
    private WheelViewAdapter mWheelViewAdapter;

    public StepLengthDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void initData(Context context) {
        wheelViewFirst.setVisibility(View.INVISIBLE);
        // The list is created here, so setData and setCurrentItem depend on initData having run
        // first.
        stepLength = new ArrayList<>();
        showUnit("mm");
    }

    public void setData(List<String> list) {
        stepLength.clear();
        stepLength.addAll(list);
        mWheelViewAdapter = new WheelViewAdapter(mContext, stepLength);
        wheelViewSecond.setViewAdapter(mWheelViewAdapter);
    }

    public void setCurrentItem(String currentItem) {
        if (!TextUtils.isEmpty(currentItem)) {
            for (int i = 0; i < stepLength.size(); i++) {
                // Every match moves the wheel, so among duplicates the last one ends up selected;
                // an empty or unlisted value changes nothing.
                if (currentItem.equals(stepLength.get(i))) {
                    wheelViewSecond.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void onSave(AbstractBaseDialog.OnSaveListener onSaveListener) {
        super.onSave(onSaveListener);
    }

    @Override
    public void onClick(View v) {
        // The wheel index is used directly as a list index and the listener has no null check, so
        // setData and onSave must come before the first tap.
        String length = stepLength.get(wheelViewSecond.getCurrentItem());
        mOnSaveListener.onSave(length);
        dismiss();
    }
}
