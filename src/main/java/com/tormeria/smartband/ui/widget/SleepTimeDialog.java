/*
 * A CommonDialog for picking a time from two wheels, hours and minutes. setData copies the
 * caller's lists and hands them to the wheels, setCurrentItem preselects entries by value, and
 * onSave registers the listener that onClick calls with the chosen hour and minute joined by a
 * colon before closing the dialog.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SleepTimeDialog extends CommonDialog {

    private Context mContext;

    public SleepTimeDialog(Context context) {
        super(context);
        // Assigned only after super returns, so mContext is still null while the superclass
        // constructor runs initData.
        this.mContext = context;
    }

    /**
     * These fields must stay without initializers: an initializer would run after super() and
     * overwrite the lists that initData already created.
     */
    private List<String> sleepHours;
    private List<String> sleepMins;

    @Override
    public void initData(Context context) {
        sleepHours = new ArrayList<>();
        sleepMins = new ArrayList<>();
    }

    public void setData(List<String> sleepH, List<String> sleepM) {
        sleepHours.clear();
        sleepHours.addAll(sleepH);
        sleepMins.clear();
        sleepMins.addAll(sleepM);
        sleep_hour.setList(sleepHours);
        sleep_min.setList(sleepMins);
    }

    public void setCurrentItem(String currentItemH, String currentItemM) {
        if (!TextUtils.isEmpty(currentItemH)) {
            // indexOf gives -1 for a value not in the list; what the wheel does with -1 is up to
            // LoopView.
            sleep_hour.setCurrentItem(sleepHours.indexOf(currentItemH));
        }
        if (!TextUtils.isEmpty(currentItemM)) {
            sleep_min.setCurrentItem(sleepMins.indexOf(currentItemM));
        }
    }

    @Override
    public void onSave(CommonDialog.OnSaveListener onSaveListener) {
        super.onSave(onSaveListener);
    }

    @Override
    public void onClick(View v) {
        String hour = sleepHours.get(sleep_hour.getCurrentItem());
        String min = sleepMins.get(sleep_min.getCurrentItem());
        // Example: hour "07" and minute "30" give "07:30"; the strings are joined exactly as
        // listed, with no padding added.
        mOnSaveListener.onSave(hour + ":" + min);
        dismiss();
    }
}
