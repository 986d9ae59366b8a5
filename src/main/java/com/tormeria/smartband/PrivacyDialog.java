/*
 * A consent dialog that can't be cancelled; its buttons either report to the caller's callback or
 * close the owning screen.
 */
package com.tormeria.smartband;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks for consent to the privacy policy. "Agree" and "Read the policy" go to the callback; "Disagree"
 * closes the screen that asked, so nothing goes on without consent.
 */
public class PrivacyDialog extends Dialog {
    private final OnPrivacyDialogCallBack callBack;
    /**
     * Kept so that disagreeing can finish the owner; only an Activity owner is finished.
     */
    private final Context owner;

    public interface OnPrivacyDialogCallBack {
        void onClickSuccess();

        void onClickLook();
    }

    public PrivacyDialog(Context context, OnPrivacyDialogCallBack callBack) {
        super(context, R.style.BaseDialog);
        this.callBack = callBack;
        this.owner = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps can't close it, so the user has to pick one of the three
        // buttons.
        setCancelable(false);
        // Agree does not dismiss the dialog itself; the callback is left to do that.
        findViewById(R.id.privacy_agree).setOnClickListener(v -> callBack.onClickSuccess());
        findViewById(R.id.privacy_look).setOnClickListener(v -> callBack.onClickLook());
        findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            dismiss();
            if (owner instanceof Activity) {
                ((Activity) owner).finish();
            }
        });
    }
}
