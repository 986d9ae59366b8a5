/*
 * Three overloads that build a CommPrompDialog, show it at once and return it, so the caller can
 * dismiss it later. The shortest one fills in defaults and delegates to the two-button form.
 */
package com.calsalio.comres.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.calsalio.comres.R;

/**
 * Shows a CommPrompDialog in one call.
 */
public class PromptUtil {

    /** Title (may be null), message and one button. */
    public static CommPrompDialog showPromptDialog(Context context, String title, String message,
                                                   String ok, DialogInterface.OnClickListener listener) {
        // Only the positive button is set, so the cancel button is hidden. With ok null there is
        // no button at all, and only Back closes the dialog.
        CommPrompDialog dialog = new CommPrompDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /** Title, message, confirm and cancel buttons; cancelable says whether Back closes it. */
    public static CommPrompDialog showPromptDialog(Context context, String title, String message,
                                                   String ok, String cancel, boolean cancelable,
                                                   DialogInterface.OnClickListener listener) {
        // The cancel button has no listener, so it only dismisses the dialog; listener hears only
        // the confirm click.
        CommPrompDialog dialog = new CommPrompDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, listener)
                .setNegativeButton(cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    /** Message with the common confirm and cancel buttons. */
    public static CommPrompDialog showPromptDialog(Context context, String message, boolean cancelable,
                                                   DialogInterface.OnClickListener listener) {
        // The null title hides the title row. The two button texts come from the common_sure and
        // common_cancel strings.
        return showPromptDialog(context, null, message, context.getString(R.string.common_sure),
                context.getString(R.string.common_cancel), cancelable, listener);
    }
}
