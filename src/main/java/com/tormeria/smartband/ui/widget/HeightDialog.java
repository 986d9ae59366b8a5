/*
 * A wheel dialog for picking a height shown in cm, built on AbstractBaseDialog with only its
 * second wheel in use and the first hidden. The caller fills the values with setData, can
 * preselect one by value with setCurrentItem and registers a listener through onSave; onClick
 * reports the selected string to that listener and closes the dialog.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.smartband.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeightDialog extends AbstractBaseDialog {

    private Context mContext;
    private List<String> heights;
    private WheelViewAdapter mWheelViewAdapter;

    public HeightDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void initData(Context context) {
        wheelViewFirst.setVisibility(View.INVISIBLE);
        // The list is created here, so setData and setCurrentItem depend on initData having run
        // first.
        heights = new ArrayList<>();
        showUnit("cm");
    }

    public void setData(List<String> list) {
        heights.clear();
        heights.addAll(list);
        // A new adapter is built on every call, so the wheel always shows the latest list.
        mWheelViewAdapter = new WheelViewAdapter(mContext, heights);
        wheelViewSecond.setViewAdapter(mWheelViewAdapter);
    }

    public void setCurrentItem(String currentItem) {
        if (!TextUtils.isEmpty(currentItem)) {
            // The loop does not stop at the first match, so with duplicate values the last one is
            // selected; an empty or unlisted value leaves the selection unchanged.
            for (int i = 0; i < heights.size(); i++) {
                if (currentItem.equals(heights.get(i))) {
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
        // The wheel's current index maps straight back into heights, and the listener is called
        // without a null check, so setData and onSave must both have been called first.
        String height = heights.get(wheelViewSecond.getCurrentItem());
        mOnSaveListener.onSave(height);
        dismiss();
    }
}
