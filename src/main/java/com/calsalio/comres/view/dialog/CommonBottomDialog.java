/*
 * Sets up the dialog's window once, in the constructor, so whatever is shown in it sits at the
 * bottom edge, spans the full width and is only as tall as its content.
 */
package com.calsalio.comres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.calsalio.comres.R;

/**
 * A dialog docked to the bottom of the screen, full width, sliding in from below.
 */
public class CommonBottomDialog extends Dialog {

    public CommonBottomDialog(Context context) {
        super(context, R.style.dialog);
        Window window = getWindow();
        // getWindow() may return null, and then the theme's own placement is kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
