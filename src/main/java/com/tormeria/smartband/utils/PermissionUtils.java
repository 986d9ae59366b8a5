/*
 * Requests single runtime permissions, reads the result back from the activity's callback, and
 * shows a dialog when location is refused. An activity calls requestPermission, checks the arrays
 * it receives with isPermissionGranted, and on refusal shows a PermissionDeniedDialog built by
 * newInstance. The dialog's finish flag travels in the fragment arguments until the dialog is
 * dismissed.
 */
package com.tormeria.smartband.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.tormeria.smartband.R;

/**
 * Runtime permission helpers for the map screen.
 */
public abstract class PermissionUtils {

    /**
     * Asks for permission; the result comes to the activity's onRequestPermissionsResult.
     * finishActivity is kept for the denied dialog the activity may show afterwards.
     */
    public static void requestPermission(AppCompatActivity activity, int requestId,
                                         String permission, boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

    /** True when permission is among grantPermissions and was granted. */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults,
                                              String permission) {
        // Bounded by both arrays, so arrays of unequal length cannot overrun; empty arrays, as in
        // a cancelled request, give false.
        for (int i = 0; i < grantPermissions.length && i < grantResults.length; i++) {
            // The first matching entry decides; a null permission throws NullPointerException.
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Tells the user that the location permission is missing; closes the activity when it is
     * dismissed if finishActivity was set.
     */
    public static class PermissionDeniedDialog extends DialogFragment {
        private static final String ARGUMENT_FINISH_ACTIVITY = "finish";
        private boolean mFinishActivity = false;

        public static PermissionDeniedDialog newInstance(boolean finishActivity) {
            Bundle arguments = new Bundle();
            // Kept in the arguments rather than only in the field, so the flag is restored when
            // the framework recreates the fragment.
            arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity);
            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing arguments read as false, so the activity is left open.
            mFinishActivity = getArguments() != null && getArguments().getBoolean(ARGUMENT_FINISH_ACTIVITY);
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.location_permission_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity is null once the fragment is detached, so finishing is skipped then.
            if (mFinishActivity && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
