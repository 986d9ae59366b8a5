/*
 * Adds a warning variant to the platform dialog builder; setIconAttribute resolves the icon from
 * the theme's alertDialogIcon, so the icon follows the dialog theme.
 */
package com.tormeria.smartband.crash;

import android.app.AlertDialog;
import android.content.Context;

/**
 * AlertDialog.Builder with a title; warn() adds the alert icon.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public static DialogBuilder warn(Context context, int titleResId) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setIconAttribute(android.R.attr.alertDialogIcon);
        builder.setTitle(titleResId);
        return builder;
    }

    public DialogBuilder(Context context) {
        super(context);
    }
}
