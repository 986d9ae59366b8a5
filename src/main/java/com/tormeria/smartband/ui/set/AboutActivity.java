/*
 * Shows the app's version and checks the server for a newer one. onCreate reads the installed
 * version into mVersionCode and marks the check row when launched with isUpdate. A click on that
 * row runs checkVersion, whose Retrofit reply either reports the latest version or calls
 * showNewVersion. Confirming that dialog calls download, which opens a non-cancelable progress
 * dialog driven by DownloadUtil callbacks and, on success, passes the file to install.
 * mDownloadDialog is shared with onDestroy, which closes it if it is still showing.
 */
package com.tormeria.smartband.ui.set;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.common.utils.CommonUtils;
import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.jauker.widget.BadgeView;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.CheckupBean;
import com.tormeria.smartband.databinding.DialogCheckVersionBinding;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.help.HelpActivity;
import com.tormeria.smartband.utils.DownloadUtil;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * About: the app's version name, a version check against the app server (the same request
 * MainActivity makes at start) and the help entry. A newer version can be fetched from the
 * server's url with its progress in the dialog_check_version dialog, then handed to the installer.
 */
public class AboutActivity extends BaseActivity2 {
    private static final String TAG = "AboutActivity";

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.tv_versionName)
    TextView mTv_versionName;
    @BindView(R.id.item_version_help)
    ItemLinearLayout itemVersionHelp;

    /**
     * Stays 0 if the package info cannot be read, and then any positive server version offers an
     * update.
     */
    private int mVersionCode;
    private Dialog mDownloadDialog;
    private DialogCheckVersionBinding mDownloadBinding;

    /**
     * @param isAppUpdate true when the server already reported a newer app (UpdateEvent APPUPDATE);
     *                    the version check row then carries a "new" badge
     */
    public static void startAboutActivity(Context context, boolean isAppUpdate) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("isUpdate", isAppUpdate);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String versionName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            mVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
        }
        // If the name cannot be read, only "V" shows.
        mTv_versionName.setText("V" + versionName);
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            // The badge is attached to the version check row, not to the help row bound above.
            BadgeView badge = new BadgeView(mContext);
            badge.setTargetView(findViewById(R.id.item_version_detection));
            badge.setBadgeGravity(Gravity.CENTER);
            badge.setText("new");
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.about);
    }

    @OnClick({R.id.item_version_help, R.id.item_version_detection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_version_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.item_version_detection:
                checkVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the latest version (GET sys/v2/version); a higher version code than the
     * installed one offers the update, anything else says this is the latest.
     */
    private void checkVersion() {
        WakeupService service = AppApplication.retrofit.create(WakeupService.class);
        // The call sends the installed code, the locale and 1. enqueue runs the request
        // asynchronously, and Retrofit delivers the callbacks on the main thread on Android.
        service.checkUpdate(mVersionCode, CommonUtils.getLocale(), 1).enqueue(new Callback<CheckupBean>() {
            @Override
            public void onResponse(Call<CheckupBean> call, Response<CheckupBean> response) {
                // The reply can arrive after the activity has started finishing; then no toast or
                // dialog is shown.
                if (isFinishing()) {
                    return;
                }
                CheckupBean bean = response.body();
                // The code needs an HTTP success, a body, a code field of 200 and data; anything
                // else counts as a server error.
                if (response.isSuccessful() && bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    int newVersion = 0;
                    try {
                        // An unparseable code leaves 0; for example "abc" gives the "latest
                        // version" toast.
                        newVersion = Integer.parseInt(bean.getData().getVersionCode());
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "version code " + bean.getData().getVersionCode());
                    }
                    // For example, installed 12 and server "13" offers the update, while server
                    // "12" reports the latest version.
                    if (newVersion > mVersionCode) {
                        showNewVersion(bean.getData().getMsg(), bean.getData().getUrl());
                        return;
                    }
                    Toast.makeText(mContext, R.string.nofind_latest_version, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckupBean> call, Throwable t) {
                if (!isFinishing()) {
                    Toast.makeText(mContext, R.string.common_no_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The server's msg becomes the dialog text; the negative button only closes the dialog.
     */
    private void showNewVersion(String msg, final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.new_version)
                .setMessage(msg)
                .setPositiveButton(R.string.version_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(url);
                    }
                })
                .setNegativeButton(R.string.button_dismiss, null)
                .create().show();
    }

    /** Fetches the package into the app's "download" folder, showing the progress. */
    private void download(String url) {
        // Each download creates a new binding and dialog, and the fields point to the latest ones.
        mDownloadBinding = DialogCheckVersionBinding.inflate(getLayoutInflater());
        mDownloadBinding.progressBar1.setProgress(0);
        mDownloadBinding.tv.setText(R.string.downloading);
        mDownloadDialog = new Dialog(mContext, R.style.BaseDialog);
        mDownloadDialog.setContentView(mDownloadBinding.getRoot());
        // The dialog cannot be cancelled, so only the success or failure callbacks or onDestroy
        // close it.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        // "download" is the folder name passed to DownloadUtil. Each callback posts its work with
        // runOnUiThread, so view changes run on the UI thread whichever thread reports.
        DownloadUtil.get().download(url, "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownLoadSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadDialog.dismiss();
                        install(new File(path));
                    }
                });
            }

            @Override
            public void onDownLoadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadDialog.dismiss();
                        Toast.makeText(mContext, R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownLoading(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadBinding.progressBar1.setProgress(progress);
                        // For example, a progress of 42 fills the bar to 42 and shows "42%".
                        mDownloadBinding.tv.setText(progress + "%");
                    }
                });
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared for packageName + ".provider" with a
        // path that covers the file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app to handle the package, the failure is only logged.
            Log.e(TAG, "no installer", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed, so its window is not left attached to a destroyed
        // activity.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
    }
}
