/*
 * On open it checks for a BLE adapter and asks the user to turn Bluetooth on when it is off;
 * otherwise it starts a ten-second scan, and every scan starts from an empty list. Scan results
 * arrive on a callback, are moved to the main thread and are merged by address into mDeviceList
 * and mDevRssiValues, which DeviceAdapter reads. The delayed runnable, a tap on a row and onPause
 * all end the scan through scanLeDevice(false).
 */
package com.tormeria.smartband.ui.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.databinding.ActivityDeviceBinding;
import com.tormeria.smartband.databinding.ListitemDeviceBinding;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.login.LoginActivity;
import com.tormeria.smartband.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans for bands over BLE and binds the one the user taps: its address and name are stored
 * (DEVICE_ADDRESS, connectedDeviceName) and WearfitService is told to connect through the
 * WEARFIT_USER_BIND_DEVICE broadcast. Opened from the login guide with extra flag 520, it then
 * goes on to MainActivity, which starts the service for the stored address.
 */
public class DeviceScanActivity extends BaseActivity2 {
    public static final String TAG = "DeviceScanActivity";
    /** The login guide's "I bought a band" entry. */
    public static final int FLAG_FROM_GUIDE = 520;
    /**
     * Milliseconds: a scan runs for 10 s unless it is stopped sooner.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Request code matched in onActivityResult to know that the enable-Bluetooth prompt has
     * returned.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    private ActivityDeviceBinding mBinding;
    private BluetoothAdapter mBluetoothAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Rows in the order they were first seen; a position in this list is the ListView position the
     * item click handler uses.
     */
    private final List<BluetoothDevice> mDeviceList = new ArrayList<>();
    /**
     * Last RSSI per device address; every listed device has an entry because addDevice writes
     * both.
     */
    private final Map<String, Integer> mDevRssiValues = new HashMap<>();
    private DeviceAdapter mAdapter;
    /**
     * True only between startLeScan and the next stop, so stopLeScan is never called for a scan
     * that was not started.
     */
    private boolean mScanning;

    /**
     * Posted for SCAN_PERIOD when a scan begins, and ends the scan if nothing else has.
     */
    private final Runnable mStopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps the view already placed in the content frame instead of inflating a second copy of
        // the layout.
        mBinding = ActivityDeviceBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        CommonTopBar topBar = findViewById(R.id.common_top_bar);
        topBar.setUpNavigateMode();
        topBar.setTitle(R.string.connect_band);

        mAdapter = new DeviceAdapter();
        mBinding.listview.setAdapter(mAdapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bindDevice(mDeviceList.get(position));
            }
        });
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        // Without BLE support the adapter stays null, and the screen turns off search below.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "no BLE adapter");
            mBinding.tvSearch.setEnabled(false);
            mBinding.progressbar.setVisibility(View.GONE);
            return;
        }
        // When Bluetooth is off, scanning starts only from onActivityResult, once the user has
        // accepted the prompt.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            startScan();
        }
    }

    /** Clears the list and scans for SCAN_PERIOD. */
    private void startScan() {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Both collections are cleared and the list refreshed before scanning, so devices seen in
        // an earlier scan do not stay listed.
        mDeviceList.clear();
        mDevRssiValues.clear();
        mAdapter.notifyDataSetChanged();
        scanLeDevice(true);
    }

    private void scanLeDevice(boolean enable) {
        // Any pending stop is dropped first, so a restarted scan gets its full ten seconds and a
        // stopped scan leaves no stray stop behind.
        mHandler.removeCallbacks(mStopScan);
        if (enable) {
            mHandler.postDelayed(mStopScan, SCAN_PERIOD);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            // The button stays disabled while a scan runs, so the UI cannot start a second scan on
            // top of the first.
            mBinding.tvSearch.setEnabled(false);
            mBinding.tvSearch.setText(R.string.searching_devices);
            mBinding.progressbar.setIndeterminate(true);
            mBinding.progressbar.setVisibility(View.VISIBLE);
        } else {
            // A stop can come before any scan has started, for example from onPause while the
            // enable prompt is showing.
            if (mScanning) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
            mScanning = false;
            mBinding.tvSearch.setEnabled(true);
            mBinding.tvSearch.setText(R.string.click_search);
            mBinding.progressbar.setVisibility(View.GONE);
        }
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // The scan callback does not run on the main thread, and the list and adapter may be
            // changed only there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addDevice(device, rssi);
                }
            });
        }
    };

    /**
     * Stores the band as the bound one and asks WearfitService to connect to it.
     */
    private void bindDevice(BluetoothDevice device) {
        // The scan is stopped first, so no more results change the list while the screen closes.
        scanLeDevice(false);
        SPUtils.putString(mContext, "DEVICE_ADDRESS", device.getAddress());
        // A device that advertises no name is stored with an empty name rather than null.
        SPUtils.putString(mContext, "connectedDeviceName", device.getName() == null ? "" : device.getName());
        Intent bind = new Intent("WEARFIT_USER_BIND_DEVICE");
        // Limited to this app's own package, so only its receivers get the bind request.
        bind.setPackage(getPackageName());
        sendBroadcast(bind);
        // Without the guide flag the screen simply closes and returns to whatever opened it.
        if (getIntent().getIntExtra("flag", 0) == FLAG_FROM_GUIDE) {
            startActivity(new Intent(this, MainActivity.class));
            // The login screen is finished too, so pressing back from MainActivity does not return
            // to it.
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user refusing, leaves the screen without a scan.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends a running scan; nothing here starts it again on resume.
        if (mBluetoothAdapter != null) {
            scanLeDevice(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a stop that is still pending, so it cannot run against a destroyed screen.
        mHandler.removeCallbacks(mStopScan);
    }

    class DeviceAdapter extends BaseAdapter {

        /** A device seen again only refreshes its RSSI. */
        void addDevice(BluetoothDevice device, int rssi) {
            // contains relies on BluetoothDevice equality, which compares addresses, so each band
            // gets exactly one row.
            if (!mDeviceList.contains(device)) {
                mDeviceList.add(device);
            }
            mDevRssiValues.put(device.getAddress(), rssi);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListitemDeviceBinding row;
            // The row binding is kept in the view's tag, so a recycled row skips the lookup.
            if (convertView == null) {
                row = ListitemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = row.getRoot();
                convertView.setTag(row);
            } else {
                row = (ListitemDeviceBinding) convertView.getTag();
            }
            BluetoothDevice device = mDeviceList.get(position);
            if (device.getName() == null) {
                row.deviceName.setText(R.string.unknown_device);
            } else {
                row.deviceName.setText(device.getName());
            }
            row.deviceAddress.setText(device.getAddress());
            Integer rssi = mDevRssiValues.get(device.getAddress());
            if (rssi != null) {
                // For example, -60 dBm gives (-60 + 127) × 100 / 147 = 45.6, which is cut to level
                // 45.
                row.rssi.setText(rssi + " dBm");
                // -127 dBm gives level 0 and +20 dBm level 100, as in DeviceListActivity.
                row.ivRssi.setImageLevel((int) ((float) (rssi + 127) * 100 / 147));
            }
            return convertView;
        }
    }
}
