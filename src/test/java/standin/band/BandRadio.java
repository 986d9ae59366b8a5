package standin.band;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Puts a {@link Band} on the air under Robolectric: the adapter is on, the band is scannable (its
 * advertisement reaches the running LE scans) and connectable (every gatt the app opens to its
 * address is wired to the band through a {@link BandLink}, which answers the connect, the service
 * discovery, the writes and the subscriptions). Used by the tests and the start command.
 */
public final class BandRadio {
    private BandRadio() {
    }

    public static Band install(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Band band = new Band(address, name);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            BandLink link = band.attach(gatt, shadowGatt.getGattCallback());
            shadowGatt.setGattCallback(link);
            for (BluetoothGattService service : link.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(address));
        });
        return band;
    }

    /** The band advertises once: each running LE scan sees it. */
    public static void advertise(Band band) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(band.address);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, -60, new byte[0]);
        }
    }
}
