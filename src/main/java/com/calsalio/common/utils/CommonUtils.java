/*
 * Static checks on user-entered text, plus the phone's locale as a string; nothing is kept between
 * calls.
 */
package com.calsalio.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtils {
    /** Mainland mobile numbers: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The phone's locale as language_COUNTRY, e.g. "zh_CN" or "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static boolean isValidPhone(String phone) {
        // null or empty is rejected before trimming. Spaces around the number are then ignored,
        // but an inner space or a leading +86 fails.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        // Same null, empty and trim handling, checked against the platform's EMAIL_ADDRESS
        // pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
