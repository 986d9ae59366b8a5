/*
 * A subclass supplies the subject and three collectors. The constructor builds the form with both
 * boxes ticked. Pressing OK gathers the description and each ticked report, in the order device
 * info, application info, stack trace, into one text that goes to an ACTION_SEND chooser. Cancel
 * only dismisses the dialog.
 */
package com.tormeria.smartband.crash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tormeria.smartband.R;

import java.io.IOException;

/**
 * Asks the user to describe a problem, then hands the description and the chosen reports to a
 * mail app: device info, and the application log (application info and stack trace).
 */
public abstract class ReportIssueDialogBuilder extends DialogBuilder implements DialogInterface.OnClickListener {
    private static final String TAG = "ReportIssueDialog";
    /**
     * Kept so onClick can start the chooser after the constructor has returned.
     */
    private final Context context;
    private final EditText viewDescription;
    private final CheckBox viewCollectDeviceInfo;
    private final CheckBox viewCollectApplicationLog;

    public ReportIssueDialogBuilder(Context context, int titleResId, int messageResId) {
        super(context);
        this.context = context;
        // A dialog body has no parent yet, hence the null root.
        View view = LayoutInflater.from(context).inflate(R.layout.report_issue_dialog, null);
        ((TextView) view.findViewById(R.id.report_issue_dialog_message)).setText(messageResId);
        viewDescription = view.findViewById(R.id.report_issue_dialog_description);
        viewCollectDeviceInfo = view.findViewById(R.id.report_issue_dialog_collect_device_info);
        viewCollectApplicationLog = view.findViewById(R.id.report_issue_dialog_collect_application_log);
        viewCollectDeviceInfo.setChecked(true);
        viewCollectApplicationLog.setChecked(true);
        setTitle(titleResId);
        setView(view);
        setPositiveButton(android.R.string.ok, this);
        setNegativeButton(android.R.string.cancel, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the OK button reaches here, since cancel has no listener, so which is not checked.
        StringBuilder text = new StringBuilder();
        // The description and a blank line come first, even when the description is empty.
        text.append(viewDescription.getText()).append("\n\n");
        if (viewCollectDeviceInfo.isChecked()) {
            appendReport(text, "Device info", 0);
        }
        if (viewCollectApplicationLog.isChecked()) {
            // One box covers both sections, so the trace is never sent without the application
            // info.
            appendReport(text, "Application info", 1);
            appendReport(text, "Stack trace", 2);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            // The subject also titles the chooser; when no app can handle the intent, the report
            // is dropped after a log line instead of crashing the app.
            context.startActivity(Intent.createChooser(intent, subject()));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app to send the report", e);
        }
    }

    private void appendReport(StringBuilder text, String heading, int part) {
        try {
            // Part 0 is device info, 1 is application info and anything else is the stack trace; a
            // null report leaves out both the section and its heading, so a collector that returns
            // null for a missing trace produces no Stack trace heading.
            CharSequence report = part == 0 ? collectDeviceInfo()
                    : part == 1 ? collectApplicationInfo() : collectStackTrace();
            if (report != null) {
                text.append("=== ").append(heading).append(" ===\n").append(report).append('\n');
            }
        } catch (IOException e) {
            // On failure the exception text stands under the heading, so the other sections are
            // still sent.
            text.append("=== ").append(heading).append(" ===\n").append(e).append('\n');
        }
    }

    protected abstract CharSequence subject();

    /**
     * Implementations may return null to leave their section out.
     */
    protected abstract CharSequence collectApplicationInfo() throws IOException;

    protected abstract CharSequence collectStackTrace() throws IOException;

    protected abstract CharSequence collectDeviceInfo() throws IOException;
}
