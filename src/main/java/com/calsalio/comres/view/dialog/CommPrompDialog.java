/*
 * Builds a themed prompt in two steps. The Builder collects texts, listeners and the cancel flag
 * through chained setters. create() then inflates the shared dialog layout, fills it and wires the
 * buttons to a fresh CommPrompDialog. The resource-id setters resolve their strings at call time,
 * through the builder's context. The builder keeps its values after create(), so a second create()
 * gives another dialog with the same content.
 */
package com.calsalio.comres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calsalio.comres.R;

/**
 * A prompt with an optional title, a message and up to two buttons. A button runs its listener
 * and then closes the dialog.
 */
public class CommPrompDialog extends Dialog {

    public CommPrompDialog(Context context) {
        // Every prompt uses common_dialog_style; the content view comes only from
        // Builder.create().
        super(context, R.style.common_dialog_style);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Back closes the dialog unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommPrompDialog create() {
            final CommPrompDialog dialog = new CommPrompDialog(context);
            // Inflated without a parent view, then handed to setContentView below.
            View view = LayoutInflater.from(context).inflate(R.layout.common_layout_dialog, null);
            View titleLayout = view.findViewById(R.id.ll_comm_dialog_title);
            TextView titleView = view.findViewById(R.id.tv_comm_dialog_title);
            TextView messageView = view.findViewById(R.id.tv_comm_dialog_message);
            TextView positive = view.findViewById(R.id.btn_comm_dialog_positive);
            TextView negative = view.findViewById(R.id.btn_comm_dialog_negative);

            // A null or empty title hides the whole title row, not just its text.
            if (TextUtils.isEmpty(title)) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            messageView.setText(message);
            bindButton(dialog, positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Shows or hides one button. Only a null text hides it: an empty string still shows a
         * blank button that can be clicked.
         */
        private static void bindButton(final CommPrompDialog dialog, TextView button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can tell
                        // the two buttons apart.
                        listener.onClick(dialog, which);
                    }
                    // The dialog is always dismissed after the click, even without a listener, so
                    // a listener cannot keep it open.
                    dialog.dismiss();
                }
            });
        }
    }
}
