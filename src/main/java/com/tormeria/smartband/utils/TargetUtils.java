/*
 * Converts a step count to walking distance using the settings of the single stored user.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tormeria.smartband.model.UserModel;

import org.litepal.crud.DataSupport;

import java.math.BigDecimal;

public class TargetUtils {
    private static final int DEFAULT_STEP_LENGTH_CM = 70;

    /**
     * Distance walked in stepCount steps, from the user's step length (70 cm when unset), in
     * miles when the user's distance unit is "0" and in km otherwise, rounded to 2 decimals.
     */
    public static double getDistance(Context context, int stepCount) {
        // Counting first avoids findFirst on an empty table; with no user the defaults stay at 70
        // cm and km.
        UserModel user = DataSupport.count(UserModel.class) != 0 ? DataSupport.findFirst(UserModel.class) : null;
        int stepLength = DEFAULT_STEP_LENGTH_CM;
        boolean miles = false;
        if (user != null) {
            if (!TextUtils.isEmpty(user.getStepLength())) {
                try {
                    int length = Integer.parseInt(user.getStepLength().trim());
                    // Zero, negative or unparsable lengths keep the default.
                    if (length > 0) {
                        stepLength = length;
                    }
                } catch (NumberFormatException ignored) {
                    // keep the default length
                }
            }
            miles = "0".equals(user.getDistanceUnit());
        }
        // Centimetres to km: 1000 steps at 70 cm are 70000 / 100000 = 0.70 km, or 0.70 / 1.609344
        // = 0.43 miles after rounding.
        double km = stepCount * (double) stepLength / 100000d;
        double distance = miles ? km / 1.609344d : km;
        return new BigDecimal(distance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
