/*
 * Resolves a phone number to a contact name through the contacts lookup, for showing callers and
 * senders by name.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class PhoneUtils {

    /** The contact's name for number, or the number itself when no contact has it. */
    public static String getDisplayNameByNumber(Context context, String number) {
        String name = getContactName(number, context);
        // An empty name counts as unknown too, so the number is shown instead.
        return TextUtils.isEmpty(name) ? number : name;
    }

    /** The contact's name for number, or null when unknown or contacts cannot be read. */
    public static String getContactName(String number, Context context) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // The number is URI-encoded so characters such as + or # stay part of the lookup path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // Try-with-resources closes the cursor on every path, and a null cursor simply skips the
        // close.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first match's name is used.
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no permission to read contacts, or no contacts provider
        }
        return null;
    }
}
