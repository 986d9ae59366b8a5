/*
 * Holds typed references into the report_issue_dialog layout, whose ScrollView root contains three
 * CheckBoxes, an EditText and a TextView. inflate creates the view tree and passes its root to
 * bind. bind looks up the five children one after another in a fixed order. Only when every lookup
 * succeeds does it build the binding through the private constructor, which sets each public final
 * field once.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ReportIssueDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox reportIssueDialogCollectApplicationLog;

  @NonNull
  public final CheckBox reportIssueDialogCollectDeviceInfo;

  @NonNull
  public final CheckBox reportIssueDialogCollectInstalledPackages;

  @NonNull
  public final EditText reportIssueDialogDescription;

  @NonNull
  public final TextView reportIssueDialogMessage;

  private ReportIssueDialogBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox reportIssueDialogCollectApplicationLog,
      @NonNull CheckBox reportIssueDialogCollectDeviceInfo,
      @NonNull CheckBox reportIssueDialogCollectInstalledPackages,
      @NonNull EditText reportIssueDialogDescription, @NonNull TextView reportIssueDialogMessage) {
    this.rootView = rootView;
    this.reportIssueDialogCollectApplicationLog = reportIssueDialogCollectApplicationLog;
    this.reportIssueDialogCollectDeviceInfo = reportIssueDialogCollectDeviceInfo;
    this.reportIssueDialogCollectInstalledPackages = reportIssueDialogCollectInstalledPackages;
    this.reportIssueDialogDescription = reportIssueDialogDescription;
    this.reportIssueDialogMessage = reportIssueDialogMessage;
  }

  /**
   * Returns the ScrollView type rather than plain View, so callers can use ScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_issue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup fails and control breaks out of the
    // labeled block, id still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.report_issue_dialog_collect_application_log;
      // findChildViewById searches the root's children, not the root itself, and its generic
      // result is assigned straight to the typed variable. A view that has this ID but is not a
      // CheckBox throws ClassCastException here instead of reaching the null check.
      CheckBox reportIssueDialogCollectApplicationLog = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogCollectApplicationLog == null) {
        break missingId;
      }

      id = R.id.report_issue_dialog_collect_device_info;
      CheckBox reportIssueDialogCollectDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogCollectDeviceInfo == null) {
        break missingId;
      }

      id = R.id.report_issue_dialog_collect_installed_packages;
      CheckBox reportIssueDialogCollectInstalledPackages = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogCollectInstalledPackages == null) {
        break missingId;
      }

      id = R.id.report_issue_dialog_description;
      EditText reportIssueDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogDescription == null) {
        break missingId;
      }

      id = R.id.report_issue_dialog_message;
      TextView reportIssueDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogMessage == null) {
        break missingId;
      }

      // This line is reached only after all five checks pass. The order of the checks above
      // decides which ID is reported when several are missing: with both the description and the
      // message absent, the description's ID is the one named.
      return new ReportIssueDialogBinding((ScrollView) rootView,
          reportIssueDialogCollectApplicationLog, reportIssueDialogCollectDeviceInfo,
          reportIssueDialogCollectInstalledPackages, reportIssueDialogDescription,
          reportIssueDialogMessage);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
