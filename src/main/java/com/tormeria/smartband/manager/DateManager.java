/*
 * Opens the platform date picker on a given date and passes the chosen date to a caller's
 * callback; each call builds and shows a fresh DatePickerDialog on the stored context.
 */
package com.tormeria.smartband.manager;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Shows the system date picker. The month handed in is 1-based (January = 1); the listener gets
 * the picker's month, which is 0-based (January = 0).
 */
public class DateManager {
    private final Context mContext;

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static DateManager getInstance(Context context) {
        return new DateManager(context);
    }

    private DateManager(Context context) {
        this.mContext = context;
    }

    public void showDatePickerDialog(int year, int month, int day, final DatePickerLister lister) {
        // March passed in as 3 opens the picker on its index 2.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The listener may be null; the chosen date is then dropped.
                if (lister != null) {
                    lister.onDatePicker(year, monthOfYear, dayOfMonth);
                }
            }
        }, year, month - 1, day);
        dialog.show();
    }

    public interface DatePickerLister {
        void onDatePicker(int year, int month, int day);
    }
}
