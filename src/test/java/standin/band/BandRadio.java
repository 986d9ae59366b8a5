/*
 * Connects a Band to Robolectric's Bluetooth shadows so the app's own scan and GATT code reaches
 * it. Call install before the app scans or connects. advertise then feeds the band to the scans
 * registered at that moment. Each connectGatt call the app makes to the address goes through the
 * interceptor set in install. Connection events and other posted work only run while the main
 * looper is driven, which runUntil does while letting real time pass.
 */
package standin.band;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.phy.ota.sdk.OTASDKUtils;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Puts a {@link Band} on the air under Robolectric: the adapter is on, the band is scannable (its
 * advertisement reaches the running LE scans) and connectable (every gatt the app opens to its
 * address is wired to the band through a {@link BandLink}, which answers the connect, the service
 * discovery, the writes and the subscriptions), and the Phy OTA SDK reaches it through
 * {@link PhyOtaLink}. Used by the tests and the start command.
 */
public final class BandRadio {
    private BandRadio() {
    }

    public static Band install(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Code that checks isEnabled on the adapter sees Bluetooth as on.
        shadowOf(adapter).setEnabled(true);
        Band band = new Band(address, name);
        // The transport is set on the OTASDKUtils class, so a later install replaces this link.
        OTASDKUtils.setTransport(new PhyOtaLink());
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        // The interceptor runs for every gatt the app opens to this device, so a reconnect gets a
        // new link from band.attach.
        shadowDevice.setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            // attach must receive the app's callback before the link takes that callback's place
            // on the shadow gatt. In the opposite order, attach would be handed the link itself.
            BandLink link = band.attach(gatt, shadowGatt.getGattCallback());
            shadowGatt.setGattCallback(link);
            for (BluetoothGattService service : link.services()) {
                // Services are made discoverable and their characteristics allowed to notify
                // before the connect is reported, so discovery and subscriptions that follow the
                // connect find them.
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            // The connect is reported on a later main-looper turn rather than inside connectGatt,
            // so the app has its gatt object before its callback fires. The callback runs only
            // when the looper is driven, for example by runUntil.
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(address));
        });
        return band;
    }

    /**
     * Runs the main looper until the condition holds (false after ms of real time). The BLE
     * library's delays and the app's retry timer run on real-time timers, so time passes for real.
     */
    public static boolean runUntil(BooleanSupplier condition, long ms) {
        // Each pass sleeps 10 ms of real time and then idles the looper for 10 ms. With ms = 5000
        // that allows at most about 500 passes.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            // The condition is tested before the deadline, so a condition that already holds
            // returns true even with ms = 0.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return true;
    }

    /** The band advertises once: each running LE scan sees it. */
    public static void advertise(Band band) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(band.address);
        // Only scans registered at this moment see the band. A scan started later sees nothing
        // until advertise is called again.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // Every callback gets an RSSI of -60 and an empty scan record, so parsing the record
            // finds no fields.
            callback.onLeScan(device, -60, new byte[0]);
        }
    }
}
