/*
 * Shows a loading dialog kept as one static instance. Every showLoading overload ends in the
 * three-argument form, which dismisses any current instance before creating and showing a new one
 * with the given text and cancelability. dismissLoading hides the current instance. The static
 * methods are synchronized on the class, so overlapping calls run one at a time.
 */
package com.tormeria.smartband.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.utils.Is;

public class LoadingDialog extends Dialog {

    private static LoadingDialog instance;

    public static synchronized void showLoading(Context context) {
        showLoading(context, "", false);
    }

    public static synchronized void showLoading(Context context, String text) {
        showLoading(context, text, false);
    }

    public static synchronized void showLoading(Context context, boolean cancelable) {
        showLoading(context, "", cancelable);
    }

    public static synchronized void showLoading(Context context, String text, boolean cancelable) {
        if (instance != null) {
            instance.dismiss();
        }
        instance = new LoadingDialog(context, text, cancelable);
        instance.show();
    }

    public static synchronized void dismissLoading() {
        if (instance == null) {
            return;
        }
        // The reference is kept after dismissal, so a later showLoading calls dismiss on it once
        // more before replacing it.
        instance.dismiss();
    }



    TextView tvTip;

    public LoadingDialog(Context context, String text, boolean cancelable) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_loading);
        tvTip = findViewById(R.id.tv_tip);
        // The overloads without text pass an empty string; the loading string resource is shown
        // whenever Is.isEmpty is true for the text.
        tvTip.setText(Is.isEmpty(text) ? context.getString(R.string.loading) : text);
        setCancelable(cancelable);
    }
}
