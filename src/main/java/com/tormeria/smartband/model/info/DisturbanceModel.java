/*
 * Builds a do-not-disturb window from settings read through SPUtils, all at construction time. The
 * stored switch becomes isOn as 1 or 0, and the start and end strings are split into hour and
 * minute fields. When a string is missing, the empty default leaves its two fields at 0. A string
 * too short or not numeric at the expected positions makes Integer.valueOf or substring throw out
 * of the constructor.
 */
package com.tormeria.smartband.model.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tormeria.smartband.utils.SPUtils;

public class DisturbanceModel {
    public int isOn;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public DisturbanceModel(Context context) {

        boolean on = SPUtils.getBoolean(context, "NoObstructNotiSwitch", false);
        if (on) {
            isOn = 1;
        } else {
            isOn = 0;
        }
        String start = SPUtils.getString(context, "NoObstructStart", "");
        start = start.trim();
        if (!TextUtils.isEmpty(start)) {
            // Assumes "HH:mm": characters 0 to 1 give the hour and everything from index 3 gives
            // the minute, so "22:30" yields 22 and 30.
            startHour = Integer.valueOf(start.substring(0, 2));
            startMinute = Integer.valueOf(start.substring(3));
        }

        String end = SPUtils.getString(context, "NoObstructEnd", "");
        end = end.trim();
        if (!TextUtils.isEmpty(end)) {
            // A string longer than five characters is read from its tail as "HH:mm", so "1 07:15"
            // (length 7) yields substring(2,4) = "07" and substring(5) = "15".
            if (end.length() > 5) {
                endHour = Integer.valueOf(end.substring(end.length() - 5, end.length() - 3));
                Log.i("zzz", endHour + "");
                endMinute = Integer.valueOf(end.substring(end.length() - 2));
            } else {

                endHour = Integer.valueOf(end.substring(0, 2));
                endMinute = Integer.valueOf(end.substring(3));
            }

        }

    }


}
