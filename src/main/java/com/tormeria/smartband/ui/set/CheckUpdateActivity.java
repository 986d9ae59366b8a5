/*
 * Firmware update screen for a paired band. It shows the band's stored version and asks a server
 * for the latest firmware for the band's stored type. When the user confirms, it downloads the
 * package, or reuses a cached or saved one, and passes it to the Nordic DFU service. Versions are
 * floats compared by value. The latest-version row and update button are shown when the server
 * version is higher, or when the device name is "DfuTarg". Server results, band version events
 * (through EventBus) and DFU progress all arrive asynchronously, and they write to the shared
 * fields that compareVersion, upDfu and clearUI read.
 */
package com.tormeria.smartband.ui.set;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.NordicBean;
import com.tormeria.smartband.ble_service.BleService;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.service.DfuService;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.widget.view.CircleView;
import com.tormeria.smartband.utils.AbAppUtil;
import com.tormeria.smartband.utils.AppPath;
import com.tormeria.smartband.utils.FileUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpdateActivity extends BaseActivity2 {
    private static final String TAG = "CheckUpdateActivity";
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.pb_update)
    CircleView pb_update;
    private CommandManager mManager;
    @BindView(R.id.tv_current_version)
    TextView mTv_current_version;
    @BindView(R.id.tv_latest_version)
    TextView mTv_latest_version;
    @BindView(R.id.bt_update)
    Button mtv_update;
    @BindView(R.id.rl_latest_version)
    RelativeLayout rl_latest_version;
    @BindView(R.id.tv_update_warn)
    TextView tv_update_warn;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_version_state)
    TextView tv_version_state;
    @BindView(R.id.view2)
    View view2;

    /**
     * This is read from preferences in setUI. A value of 0 means no band version is known, and
     * compareVersion then never offers an update.
     */
    private float mCurrentVersion;
    /**
     * This stays 0 until requestVersion succeeds, so a version event that arrives earlier cannot
     * show the update row through the higher-version branch.
     */
    private float mLatestVersion;
    private String mVersion;
    private String folderName; //固件下载存放的路径
    private String firmware_path; //固件升级包地址
    /**
     * These are the update notes from the server. They are split into lines at "。" before being
     * shown in the confirm dialog.
     */
    private String mUpMsg;
    /**
     * This stays empty until the server answers. Until then, upDfu falls back to the last saved
     * firmware path.
     */
    private String mDownloadUrl;
    private String mDeviceName;
    private String mDeviceAddress;

    public static void startCheckUpdateActivity(Context context) {
        Intent intent = new Intent(context, CheckUpdateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ota", "CheckUpdateActivity");
        // Registering here, before versionInfo is requested, lets a version event sent in reply
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        mManager = CommandManager.getInstance(this);
        mDeviceAddress = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        mDeviceName = SPUtils.getString(mContext, "connectedDeviceName");
        folderName = getDiskCacheDir(this);
        setUI();
        // The band is asked for its version only if the app has not received it yet. The server
        // request for the latest release always runs.
        if (!AppApplication.isReceiveVersionInfo) {
            mManager.versionInfo();
        }
        requestVersion();
        // This stays registered for the screen's lifetime. onDestroy removes it, so DFU callbacks
        // stop updating these views once the screen closes.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    private void setUI() {
        mCurrentVersion = SPUtils.getFloat(mContext, SPUtils.BAND_VERSION, 0);
        pb_update.setPaintColor(0x66ffffff, 0xffffffff, 5);
        String version;
        Log.d("AppApplication", "mCurrentVersion:" + mCurrentVersion);
        // Both branches do the same thing: the float becomes a string and gets a trailing "0" if
        // it is shorter than four characters. For example, 1.2f gives "1.2" and then "1.20", and
        // 0f gives "0.00". "1.25" is left unchanged.
        if (mCurrentVersion == 0) {
            version = mCurrentVersion + "";
            if (version.length() < 4) {
                version += "0";
            }
            mTv_current_version.setText(version);
        } else {
            version = mCurrentVersion + "";
            if (version.length() < 4) {
                version += "0";
            }
            mTv_current_version.setText(version);
        }

        Log.d(TAG, "mDeviceName:" + mDeviceName);
        // The controls are hidden only when they are currently VISIBLE, and shown only when the
        // row is GONE. So for a "DfuTarg" device, a row that was made INVISIBLE earlier stays
        // hidden.
        if (!"DfuTarg".equals(this.mDeviceName)) {
            if (rl_latest_version.getVisibility() == View.VISIBLE) {
                rl_latest_version.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                mtv_update.setVisibility(View.GONE);
                tv_update_warn.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == rl_latest_version.getVisibility()) {
                rl_latest_version.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                mtv_update.setVisibility(View.VISIBLE);
                tv_update_warn.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.firmware_update);
    }

    @OnClick(R.id.bt_update)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update://下载固件

                // sb stays null when there are no update notes, and the dialog then shows the
                // generic version_update text.
                StringBuilder sb = null;
                if (!TextUtils.isEmpty(mUpMsg)) {
                    sb = new StringBuilder();
                    // split drops the separator, so it is added back to each part with a newline
                    // between parts. For example, "Fix A。Fix B。" becomes "Fix A。\nFix B。".
                    String[] strArr = mUpMsg.trim().split("。");
                    for (int i = 0; i < strArr.length; i++) {
                        sb.append(strArr[i] + "。");
                        if (i < strArr.length - 1) {
                            sb.append("\n");
                        }
                    }
                }
                PromptUtil.showPromptDialog(mContext, sb == null ? getString(R.string.version_update) : sb.toString(), true, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // upDfu returns as soon as a download is queued, so the dialog closes
                        // before the download finishes.
                        upDfu();
                        dialog.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

    private void upDfu() {
        // With no server URL, the path saved after the last successful download is flashed. No
        // network is needed for this.
        if (TextUtils.isEmpty(mDownloadUrl)) {
            firmware_path = SPUtils.getString(mContext, SPUtils.FIRMWARE_PATH);
            Log.d(TAG, "firmware_path:" + firmware_path);
            if (!TextUtils.isEmpty(firmware_path)) {
                otaUpdate(firmware_path);
            } else {
                ToastUtils.showSingleToast(mContext, getString(R.string.no_firmwear));
            }
            return;
        }
        // The file name is everything after the last '/'. For example, "a/b/fw.zip" gives
        // "fw.zip". If there is no '/', lastIndexOf returns -1 and the whole URL is used.
        String fileName = mDownloadUrl.subSequence(mDownloadUrl.lastIndexOf('/') + 1, mDownloadUrl.length()) + "";
        final String filePath = folderName + "/" + fileName;
        boolean isExist = FileUtils.isFileExist(folderName + "/" + fileName);
        // A file that already exists under this name is flashed without downloading again, so a
        // changed package with the same name is not fetched.
        if (isExist) {
            Log.i("filePath", filePath);
            otaUpdate(filePath);
        } else {
            // The network check guards only the download. Cached packages above are flashed
            // offline.
            boolean bool = AbAppUtil.isNetworkAvailable(mContext);
            if (!bool) {
                Toast.makeText(mContext, getResources().getString(R.string.no_net_use), Toast.LENGTH_SHORT).show();
                return;
            }
            mtv_update.setText(R.string.downloading);
            OkHttpUtils
                    .get()
                    .url(mDownloadUrl)
                    .build()
                    .execute(new FileCallBack(folderName, fileName) {

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            Log.d(TAG, "download inProgress:" + progress + "/" + total);
                            // progress is a fraction. For example, 0.456 becomes 45.6 and is shown
                            // as "45.6%" through the "#.0" pattern.
                            DecimalFormat mDecimalFormat = new DecimalFormat("#.0");

                            mtv_update.setText(getString(R.string.downloading) + mDecimalFormat.format(progress * 100) + "%");
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d(TAG, "download onError:" + e.getMessage());
                            // The partial file is deleted so that a later existence check does not
                            // flash an incomplete package.
                            FileUtils.deleteFile(filePath);
                            Toast.makeText(CheckUpdateActivity.this, "download ota file error", Toast.LENGTH_SHORT).show();
                            mtv_update.setText(R.string.download_failed);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            Log.d(TAG, "download onResponse");
                            mtv_update.setText(R.string.updating);
                            firmware_path = response.getAbsolutePath();
                            // The saved path lets upDfu reuse this file when no download URL is
                            // known.
                            SPUtils.putString(mContext, SPUtils.FIRMWARE_PATH, firmware_path);
                            otaUpdate(firmware_path);
                        }
                    });
        }
    }

    public void onEventMainThread(UpdateEvent event) {

        // setUI reloads the stored band version before comparing, because the band's reply can
        // arrive after onCreate first read it.
        switch (event.getEventType()) {
            case BAND_VERSION_GOT:
                setUI();
                compareVersion(mCurrentVersion, mLatestVersion);
                break;
        }
    }

    private void compareVersion(float mCurrentVersion, float mLatestVersion) {
        // An update is offered only when the server version is strictly higher and the band
        // version is known. For example, current 1.2 with latest 1.3 shows the row, while a
        // current version of 0 never does.
        if (mLatestVersion > mCurrentVersion && mCurrentVersion != 0) {
            // If the bound views are null, a late callback returns here and changes nothing.
            if (rl_latest_version == null) {
                return;
            }
            rl_latest_version.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            mtv_update.setVisibility(View.VISIBLE);
            tv_update_warn.setVisibility(View.VISIBLE);
            tv_version_state.setText(R.string.find_latest_version);
            tv_version_name.setText(R.string.current_version_no_colon);
        } else {
            if (rl_latest_version == null) {
                return;
            }
            // Without a newer version, the row is still shown for a "DfuTarg" device, but only
            // when it is GONE. For any other device it is hidden, but only when it is VISIBLE.
            if ("DfuTarg".equals(this.mDeviceName)) {
                if (View.GONE == rl_latest_version.getVisibility()) {
                    view2.setVisibility(View.VISIBLE);
                    rl_latest_version.setVisibility(View.VISIBLE);
                    mtv_update.setVisibility(View.VISIBLE);
                    tv_update_warn.setVisibility(View.VISIBLE);
                    tv_version_state.setText(R.string.find_latest_version);
                    tv_version_name.setText(R.string.current_version_name);
                }
            } else {
                if (rl_latest_version.getVisibility() == View.VISIBLE) {
                    view2.setVisibility(View.INVISIBLE);
                    rl_latest_version.setVisibility(View.INVISIBLE);
                    mtv_update.setVisibility(View.GONE);
                    tv_update_warn.setVisibility(View.GONE);
                    tv_version_state.setText(R.string.nofind_latest_version);
                    tv_version_name.setText(R.string.current_version_name);
                }
            }
        }

    }

    private void otaUpdate(String filePath) {
        // Both the app-wide connection flag and a stored device address are required. Either
        // failed check shows the same toast and starts nothing.
        if (!AppApplication.isConnected) {
            Toast.makeText(mContext, "make sure device is connected", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mDeviceAddress)) {
            Toast.makeText(mContext, "make sure device is connected", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "otaUpdate start: " + mDeviceAddress);
        Log.d(TAG, "otaUpdate start: " + mDeviceName);

        // The target is asked for a packet receipt notification after every 12 packets, and the
        // bond is not kept after the update.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mDeviceAddress)
                .setDeviceName(mDeviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPacketsReceiptNotificationsValue(12);
        Log.d(TAG, "Path:  " + filePath);

        // start launches DfuService with this zip package. Its progress comes back through
        // mDfuProgressListener.
        starter.setZip(filePath);
        starter.start(this, DfuService.class);
    }

    /**
     * This listener is registered in onCreate. It updates the button text and the circle progress.
     * On completion, abort and error, it runs a step 200 ms later and cancels the DFU
     * notification.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            Log.d(TAG, "onDeviceConnecting");
            mtv_update.setText(R.string.updating);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Log.d(TAG, "onDeviceDisconnecting");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            Log.d(TAG, "onDfuProcessStarting");
            // Disabling the button blocks a second update while one is running. In the code shown,
            // it is re-enabled only in onError.
            mtv_update.setEnabled(false);
            mtv_update.setText(R.string.pls_wait);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            Log.d(TAG, "onEnablingDfuMode");

        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed,
                                      final float avgSpeed, final int currentPart, final int partsTotal) {
            Log.i(TAG, "onProgressChanged");
            // percent runs from 0 to 100 and drives both the circle and the button text.
            pb_update.setPercent(percent);

            mtv_update.setText(getString(R.string.updating) + percent + "%");
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            Log.d(TAG, "onFirmwareValidating");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Log.d(TAG, "onDfuCompleted");
            mtv_update.setText(R.string.update_success);
            // This clears the address that clearUI(false) stores when an update fails.
            SPUtils.putString(mContext, SPUtils.UPDATE_FAILED_DEVICE_ADDRESS, "");
            // When the DFU finishes, DfuService is stopped and BleService is started again.
            stopService(new Intent(CheckUpdateActivity.this, DfuService.class));
            startService(new Intent(CheckUpdateActivity.this, BleService.class));
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onTransferCompleted();
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(DfuBaseService.NOTIFICATION_ID);
                }
            }, 200);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            Log.d(TAG, "onDfuAborted");
            // An abort is treated as a failure, so clearUI(false) stores the device address. The
            // button is not re-enabled here.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onUploadCanceled();
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(DfuBaseService.NOTIFICATION_ID);
                }
            }, 200);
        }


        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            Log.d(TAG, "onError:" + message);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mtv_update.setEnabled(true);
                    onUploadCanceled();
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(DfuBaseService.NOTIFICATION_ID);
                }
            }, 200);
        }

    };


    private void onTransferCompleted() {
        clearUI(true);
    }


    public void onUploadCanceled() {
        clearUI(false);
    }

    /**
     * On success, the update controls are hidden and the latest version is shown, padded the same
     * way as in setUI. On failure, mDeviceAddress is saved under UPDATE_FAILED_DEVICE_ADDRESS.
     */
    private void clearUI(boolean isUpdateSuccess) {
        if (isUpdateSuccess) {
            mtv_update.setText(R.string.update_success);
            // With the address cleared, any further otaUpdate from this screen shows the
            // connection toast instead of starting.
            mDeviceName = "";
            mDeviceAddress = "";
            view2.setVisibility(View.INVISIBLE);
            rl_latest_version.setVisibility(View.INVISIBLE);
            mtv_update.setVisibility(View.INVISIBLE);
            tv_update_warn.setVisibility(View.INVISIBLE);
            String version = mLatestVersion + "";
            if (version.length() < 4) {
                version += "0";
            }
            mTv_current_version.setText(version);
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.update_success));
        } else {
            mtv_update.setText(getString(R.string.update_fail));
            SPUtils.putString(mContext, SPUtils.UPDATE_FAILED_DEVICE_ADDRESS, mDeviceAddress);
            ToastUtils.showSingleToast(mContext, getResources().getString(R.string.update_fail));
        }

    }

    /**
     * The context is ignored. It returns a fixed ota folder under AppPath's base path, which is
     * used both to store downloads and to look for cached packages.
     */
    public String getDiskCacheDir(Context context) {
        String cachePath = AppPath.getBasePath() + "/SmartBracelet/ota";
        return cachePath;
    }


    private void requestVersion() {
        // The band type is stored as a float and sent as its integer part. For example, 3.0 is
        // sent as "3".
        float type = SPUtils.getFloat(mContext, SPUtils.BAND_VERSION_TYPE, 0);
        Log.i(TAG, "type:" + type);
        AppApplication.retrofit.create(WakeupService.class)
                .upNordic(String.valueOf((int) type))
                .enqueue(new Callback<NordicBean>() {
                    @Override
                    public void onResponse(retrofit2.Call<NordicBean> call, Response<NordicBean> response) {
                        try {
                            // A null body, an empty data list or an unparsable version throws
                            // inside this block. The exception is only printed, and earlier field
                            // values stay as they were.
                            NordicBean mNordicBean = response.body();
                            Log.w(TAG, mNordicBean.toString());
                            if (mNordicBean.getCode() == 200) {
                                // Only the first entry in the server's data list is used.
                                mVersion = mNordicBean.getData().get(0).getFirmwareVersion();
                                mDownloadUrl = mNordicBean.getData().get(0).getFirmwareDownloadUrl();
                                mUpMsg = mNordicBean.getData().get(0).getFirmeareUpdateMsgEn();
                                Log.d(TAG, "mVersion:" + mVersion);
                                Log.d(TAG, "mVersion:" + mVersion + " mDownloadUrl:" + mDownloadUrl);
                                if (mTv_latest_version != null && mVersion != null) {
                                    mTv_latest_version.setText(mVersion);
                                }
                                // For example, "1.3" parses to 1.3f. A null mVersion throws here,
                                // after the URL and notes have already been stored.
                                mLatestVersion = Float.parseFloat(mVersion);
                                Log.d(TAG, "mLatestVersion:" + mLatestVersion);

                                compareVersion(mCurrentVersion, mLatestVersion);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<NordicBean> call, Throwable t) {
                        // On failure, mDownloadUrl stays empty, so upDfu falls back to the saved
                        // firmware path.
                        Toast.makeText(CheckUpdateActivity.this, "request version error", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_update;
    }

}
