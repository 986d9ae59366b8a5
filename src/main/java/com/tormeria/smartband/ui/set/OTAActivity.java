/*
 * Shows the band's current firmware version and asks a server whether a newer build exists for the
 * stored band type, version and Bluetooth name. If one does, the file is downloaded in the
 * background and the update button is enabled. Pressing the button passes the downloaded path and
 * the saved device address to the OTA SDK, which reports progress, completion or errors through
 * this activity's callback methods. Progress goes through a Handler that redraws the circular
 * indicator. The isOTAING flag is set when flashing starts and cleared on completion or error, and
 * while it is set the screen cannot be left and a second update cannot start.
 */
package com.tormeria.smartband.ui.set;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.phy.ota.sdk.OTASDKUtils;
import com.phy.ota.sdk.firware.UpdateFirewareCallBack;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.FjwFirmwareBean;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.widget.view.CircleView;
import com.tormeria.smartband.utils.DownloadUtil;
import com.tormeria.smartband.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTAActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks, UpdateFirewareCallBack {


    private static final String TAG = OTAActivity.class.getSimpleName();
    @BindView(R.id.common_top_bar)
    CommonTopBar commonTopBar;
    @BindView(R.id.pb_update)
    CircleView pbUpdate;
    @BindView(R.id.tv_version_state)
    TextView tvVersionState;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_latest_version)
    TextView tvLatestVersion;
    @BindView(R.id.tv_update_warn)
    TextView tvUpdateWarn;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.rl_latest_version)
    RelativeLayout rlLatestVersion;
    private WakeupService wakeupService;

    /**
     * Read from preferences in onCreate, and a server version is offered only when it is strictly
     * greater: 1.10 against 1.05 enables the button, but 1.10 against 1.10 does not.
     */
    private float bandVersion;
    //下载完成的升级文件路径
    private String filePath;

    /**
     * True from updateFirware until onUpdateComplete or onError; while true, back navigation only
     * shows a toast and button presses are ignored.
     */
    private boolean isOTAING = false;

    private OTASDKUtils otasdkUtils;
    List<String> fileList;
    private String macAddress;

    private static final int UPDATEPROGRESS = 101;

    /**
     * Built with the no-argument constructor on the thread creating the activity, so progress
     * posted from SDK callbacks is applied to the view on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATEPROGRESS:
                    // msg.obj holds the boxed float rate from onProcess; the int cast truncates,
                    // so 42.7 is drawn as 42.
                    float value = (float) msg.obj;
                    pbUpdate.setPercent((int) value);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ota;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ota",TAG);
        initTopBar();

        initView();

        wakeupService = AppApplication.retrofit.create(WakeupService.class);

        // The activity is both the context and the UpdateFirewareCallBack receiving progress,
        // completion and error events.
        otasdkUtils = new OTASDKUtils(this, this);


        fileList = new ArrayList<>();

        // 读取绑定设备的地址
        macAddress = SPUtils.getString(this, "DEVICE_ADDRESS", "");
        Log.i(TAG, "macAddress:" + macAddress);

        //获取手环版本类型和版本号
        int bandType = (int) SPUtils.getFloat(this, SPUtils.BAND_VERSION_TYPE, 0);
        Log.i(TAG, "type//:" + bandType);
        bandVersion = SPUtils.getFloat(OTAActivity.this, SPUtils.BAND_VERSION, 0f);
        Log.i(TAG, "bandVersion//:" + bandVersion);

        String name = SPUtils.getString(OTAActivity.this, "connectedDeviceName", "");
        Log.i(TAG, "name//:" + name);

        //查看是否有新版本
        HashMap<String, String> map = new HashMap<>();
        map.put("bandType", String.valueOf(bandType));
        map.put("version", String.valueOf(bandVersion));
        map.put("bluetoothName", name);
        Log.i(TAG,map.toString());
        Call<FjwFirmwareBean> firmwareCall = wakeupService.upFjw(map);
        firmwareCall.enqueue(new Callback<FjwFirmwareBean>() {
            @Override
            public void onResponse(Call<FjwFirmwareBean> call, Response<FjwFirmwareBean> response) {
                if (response.isSuccessful()) {
                    //判断是否有最新版本,如果有则更新控件显示
                    FjwFirmwareBean bean = response.body();
                    try {
                        // A missing body, missing data or unparsable version throws here; the
                        // catch below only prints it, leaving the latest-version row and button in
                        // their layout state.
                        float newVersion = Float.parseFloat(bean.getData().getFirmwareVersion());
                        if (newVersion > bandVersion) {//有最新版本
                            rlLatestVersion.setVisibility(View.VISIBLE);
                            btUpdate.setEnabled(true);
                            // %.2f pads to two decimals using the default locale, so 1.1 is shown
                            // as 1.10.
                            String version = String.format("%.2f", newVersion);
                            tvLatestVersion.setText(version);
                            //downloadOta下载
                            DownloadUtil.get().download(bean.getData().getFirmwareDownloadUrl(), "download", new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownLoadSuccess(String path) {
                                    Log.i(TAG, "onDownLoadSuccess: " + path);
                                    // Only records the path; flashing waits for the user to press
                                    // the button.
                                    filePath = path;
                                }

                                @Override
                                public void onDownLoadFailed() {
                                    Log.i(TAG, "onDownLoadFailed");
                                    // Views are changed here, so the work is posted to the UI
                                    // thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btUpdate.setEnabled(false);
                                            Toast.makeText(OTAActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onDownLoading(int progress) {
                                    Log.i(TAG, "onDownLoading " + progress);
                                }
                            });

                        } else {
                                // No newer version, so the row is hidden and the button stays off.
                                rlLatestVersion.setVisibility(View.GONE);
                                btUpdate.setEnabled(false);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "response is not successful");
                }
            }

            // A network failure is ignored and the screen keeps its initial state.
            @Override
            public void onFailure(Call<FjwFirmwareBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Clearing the flag lets the user leave again; the button, disabled when the update began, is
     * not re-enabled here.
     */
    @Override
    public void onError(int errorCode) {
        Log.i(TAG, "OTA onError:" + errorCode);
        isOTAING = false;
    }

    /**
     * The rate is forwarded through mHandler rather than touching pbUpdate directly from the SDK
     * callback.
     */
    @Override
    public void onProcess(float rate) {
        Log.i(TAG, "OTA onProcess:" + rate);
        Message message = Message.obtain();
        message.obj = rate;
        message.what = UPDATEPROGRESS;
        mHandler.sendMessage(message);
    }

    @Override
    public void onUpdateComplete() {
        Log.i(TAG, "OTA onUpdateComplete");
        isOTAING = false;
    }

    /**
     * ota升级
     */
    private void updateFirware(String path) {
        // The flag is set before the SDK call so that a callback arriving during the call finds it
        // already set and can clear it.
        isOTAING = true;
        otasdkUtils.updateFirware(macAddress, path);
    }

    /**
     * Passes results to EasyPermissions, which dispatches them to the two permission callbacks
     * above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initTopBar() {
        // The back arrow follows the same rule as onBackPressed: blocked with a toast while an
        // update runs.
        commonTopBar.setUpNavigate(R.drawable.arrow_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOTAING) {
                    Toast.makeText(OTAActivity.this, "updating!", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
            }
        });
        commonTopBar.setTitle(R.string.firmware_update);
    }

    private void initView() {
        //圆环动画颜色设置
        pbUpdate.setPaintColor(0x66FFFFFF, 0xFFFFFFFF, 5);
        // The shown current version comes from AppApplication.bandVersion, not the bandVersion
        // field; 1.5 is shown as 1.50.
        String version = String.format("%.2f", AppApplication.bandVersion);
        tvCurrentVersion.setText(version);
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                Log.i(TAG, "startOta");
                // Requires that no update is running and that the download has finished and set
                // filePath.
                if (!isOTAING && !TextUtils.isEmpty(filePath)) {
                    updateFirware(filePath);
                    // Disabled so a second tap cannot restart flashing; nothing in this class
                    // enables it again.
                    btUpdate.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is swallowed while flashing so the SDK callbacks keep a live
        // activity.
        if (isOTAING) {
            Toast.makeText(OTAActivity.this, "updating!", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
