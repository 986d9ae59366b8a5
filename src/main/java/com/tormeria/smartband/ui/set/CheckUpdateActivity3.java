/*
 * Checks the server for firmware newer than the connected band's and, when the user asks,
 * downloads it and hands it to the OTA transfer inherited from HtxotaActivity. loadData reads the
 * stored band type, version and device name and queries upHtx. When the server version is higher,
 * it keeps the DataBean in mFirmware and enables the button. update reads the downloaded file into
 * a byte array and calls connect(mac); onDeviceConnectSuccess then starts the transfer with that
 * array, and upPercent, onOTASuccess and onOTAFail report back. isOTAING is shared by all these
 * steps: it blocks a second start and the back key while a download or transfer runs.
 */
package com.tormeria.smartband.ui.set;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calsalio.common.utils.CommonUtils;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.HuntersunBean;
import com.tormeria.smartband.databinding.ActivityCheckUpdate3Binding;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.HtxotaActivity;
import com.tormeria.smartband.utils.DownloadUtil;
import com.tormeria.smartband.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Firmware update of the HTX (isHanTianXia) bands, the screen HtxotaActivity's transfer was made
 * for: the server's latest firmware (GET /sys/upHtx/) is compared with the band's version; on
 * update the image is downloaded, the band's OTA link is opened and WorkOnBoads sends the image,
 * its progress shown on the ring.
 */
public class CheckUpdateActivity3 extends HtxotaActivity {
    private static final String TAG = "CheckUpdateActivity3";

    private ActivityCheckUpdate3Binding mBinding;
    /**
     * Read from SharedPreferences in loadData; the server's version must be strictly greater for
     * an update to be offered.
     */
    private float bandVersion;
    /**
     * Null until the server reports a newer version; update() returns at once while it is null.
     */
    private HuntersunBean.DataBean mFirmware;
    /**
     * Image held from the end of the download until the link is up; set back to null after a
     * successful transfer.
     */
    private byte[] mImage;
    /**
     * True from the start of the download until success or failure; checked by update(), both
     * connect callbacks and the back key.
     */
    private boolean isOTAING = false;

    @Override
    public void initView() {
        mBinding = ActivityCheckUpdate3Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        CommonTopBar topBar = findViewById(R.id.common_top_bar);
        topBar.setUpNavigate(R.drawable.arrow_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.setTitle(R.string.firmware_update);
        mBinding.pbUpdate.setPaintColor(0x66FFFFFF, 0xFFFFFFFF, 5);
        // The row stays hidden and the button disabled until loadData's reply finds a newer
        // version, so update cannot run without mFirmware.
        mBinding.rlLastestFirmware.setVisibility(View.GONE);
        mBinding.btUpdate.setEnabled(false);
        mBinding.btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    @Override
    public void loadData() {
        // The type is stored as a float and cast to int here, so a saved 3.0f is sent as "3"; with
        // nothing saved both type and version are 0.
        int bandType = (int) SPUtils.getFloat(this, SPUtils.BAND_VERSION_TYPE, 0f);
        bandVersion = SPUtils.getFloat(this, SPUtils.BAND_VERSION, 0f);
        String name = SPUtils.getString(this, "connectedDeviceName", "");
        // Shown with two decimals in the default locale: a stored 1.5f shows as 1.50.
        mBinding.tvCurrentVersion.setText(String.format("%.2f", bandVersion));
        HashMap<String, String> params = new HashMap<>();
        params.put("bandType", String.valueOf(bandType));
        // Sent as String.valueOf(float), so 1.5f goes out as "1.5", not in the two-decimal form
        // shown on screen.
        params.put("version", String.valueOf(bandVersion));
        params.put("bluetoothName", name);
        AppApplication.retrofit.create(WakeupService.class).upHtx(params).enqueue(new Callback<HuntersunBean>() {
            @Override
            public void onResponse(Call<HuntersunBean> call, Response<HuntersunBean> response) {
                HuntersunBean bean = response.body();
                // Any of these ends the check with only a log line: the screen is closing, an HTTP
                // error, an empty body, a code other than 200, or no data.
                if (isFinishing() || !response.isSuccessful() || bean == null || bean.getCode() != 200 || bean.getData() == null) {
                    Log.e(TAG, "upHtx: " + (bean == null ? response.code() : bean.toString()));
                    return;
                }
                float newVersion;
                // The server sends the version as a string; a null or non-numeric value is logged
                // and no update is offered.
                try {
                    newVersion = Float.parseFloat(bean.getData().getFirmwareVersion());
                } catch (NumberFormatException | NullPointerException e) {
                    Log.e(TAG, "firmware version " + bean.getData().getFirmwareVersion());
                    return;
                }
                // Plain float comparison: server "1.10" against band 1.05 offers the update, an
                // equal "1.05" does not.
                if (newVersion > bandVersion) {
                    mFirmware = bean.getData();
                    mBinding.rlLastestFirmware.setVisibility(View.VISIBLE);
                    mBinding.tvLatestVersion.setText(String.format("%.2f", newVersion));
                    // Locales starting with "zh" get the Chinese notes, every other locale the
                    // English ones.
                    mBinding.tvUpdateWarn.setText(CommonUtils.getLocale().startsWith("zh")
                            ? mFirmware.getFirmeareUpdateMsgZh() : mFirmware.getFirmeareUpdateMsgEn());
                    mBinding.tvVersionState.setText(R.string.find_latest_version);
                    mBinding.btUpdate.setEnabled(true);
                } else {
                    mBinding.tvVersionState.setText(R.string.nofind_latest_version);
                }
            }

            @Override
            public void onFailure(Call<HuntersunBean> call, Throwable t) {
                Log.e(TAG, "upHtx failed", t);
            }
        });
    }

    /** Downloads the image, then opens the OTA link to the bound band; the transfer starts once it is ready. */
    private void update() {
        // Address of the bound band. With none saved the tap is ignored, as it is during a running
        // update or before a newer version was found.
        String mac = SPUtils.getString(this, "DEVICE_ADDRESS", "");
        if (isOTAING || mFirmware == null || TextUtils.isEmpty(mac)) {
            return;
        }
        // Set before the download starts, so repeated taps and back presses are refused from here
        // on.
        isOTAING = true;
        mBinding.btUpdate.setEnabled(false);
        mBinding.tvVersionState.setText(R.string.downloading);
        // Each callback moves to the UI thread with runOnUiThread before it touches views or the
        // OTA state.
        DownloadUtil.get().download(mFirmware.getAppFileUrl(), "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownLoadSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The whole image is read into memory; a read error ends the update
                            // through onOTAFail.
                            mImage = Files.readAllBytes(new File(path).toPath());
                        } catch (IOException e) {
                            Log.e(TAG, "read " + path, e);
                            onOTAFail();
                            return;
                        }
                        mBinding.tvVersionState.setText(R.string.updating);
                        // The transfer itself starts in onDeviceConnectSuccess once this
                        // connection is up.
                        connect(mac);
                    }
                });
            }

            @Override
            public void onDownLoadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download clears the flag and re-enables the button; mFirmware
                        // is still set, so a retry downloads again.
                        isOTAING = false;
                        mBinding.btUpdate.setEnabled(true);
                        mBinding.tvVersionState.setText(R.string.download_failed);
                    }
                });
            }

            // Download progress is not shown; the ring only tracks the transfer.
            @Override
            public void onDownLoading(int progress) {
            }
        });
    }

    @Override
    public void onDeviceConnectSuccess() {
        // A connection outside an update, or before the image has been read, starts nothing.
        if (isOTAING && mImage != null) {
            startOTA(mImage);
        }
    }

    @Override
    public void onDeviceConnectFail() {
        if (isOTAING) {
            onOTAFail();
        }
    }

    @Override
    public void upPercent(int percent) {
        // The same percent drives the ring and the text; 42 shows as 42%.
        mBinding.pbUpdate.setPercent(percent);
        mBinding.tvVersionName.setText(percent + "%");
    }

    @Override
    public void onOTASuccess() {
        super.onOTASuccess();
        isOTAING = false;
        // Releases the image; another update would download it again.
        mImage = null;
        mBinding.tvVersionState.setText(R.string.update_success);
        mBinding.rlLastestFirmware.setVisibility(View.GONE);
        Toast.makeText(this, R.string.update_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOTAFail() {
        isOTAING = false;
        mBinding.tvVersionState.setText(R.string.update_fail);
        // The button comes back only if newer firmware was found; a retry repeats the whole
        // download.
        mBinding.btUpdate.setEnabled(mFirmware != null);
        Toast.makeText(this, R.string.update_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Leaving mid-update is refused with a reminder toast; back works again after success or
        // failure.
        if (isOTAING) {
            Toast.makeText(this, R.string.updating, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
