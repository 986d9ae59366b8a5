/*
 * Picker for a weight string: initData hides the first wheel and sets the unit, setData puts the
 * caller's strings on the second wheel, setCurrentItem turns that wheel to a matching string, and
 * a click hands the chosen string to mOnSaveListener and dismisses. setData must run before
 * setCurrentItem or a click, since both read weights.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.smartband.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeightDialog extends AbstractBaseDialog {

    /**
     * Still null while initData runs inside the super constructor; it is assigned just after that
     * returns.
     */
    private Context mContext;
    /**
     * Must stay without an initializer, because one would run after the super constructor and
     * replace the list initData created there.
     */
    private List<String> weights;
    private WheelViewAdapter mWheelViewAdapter;

    public WeightDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void initData(Context context) {
        // Only the second wheel is used; the first keeps its space but is hidden.
        wheelViewFirst.setVisibility(View.INVISIBLE);
        // Created here because initData runs from the super constructor.
        weights = new ArrayList<>();
        showUnit("kg");
    }

    public void setData(List<String> list) {
        weights.clear();
        weights.addAll(list);
        mWheelViewAdapter = new WheelViewAdapter(mContext, weights);
        wheelViewSecond.setViewAdapter(mWheelViewAdapter);
    }

    public void setCurrentItem(String currentItem) {
        if (!TextUtils.isEmpty(currentItem)) {
            // Matching is by exact string. With duplicates the later index wins, since the loop
            // does not stop at a match. An unknown or empty value leaves the wheel where it was.
            for (int i = 0; i < weights.size(); i++) {
                if (currentItem.equals(weights.get(i))) {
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
        // Needs at least one item from setData, since get on an empty list throws.
        String weight = weights.get(wheelViewSecond.getCurrentItem());
        mOnSaveListener.onSave(weight);
        dismiss();
    }
}
