package standin.band;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in: the radio between one app-side BluetoothGatt and the {@link Band}. It sits in place of
 * the app's BluetoothGattCallback on that gatt: what the (test-framework) gatt reports goes through
 * here, the band sees each characteristic write, and every callback reaches the app later on the
 * main looper, as the Bluetooth stack delivers them. The band's own frames arrive as
 * notifications on the characteristics the app subscribed to.
 */
public class BandLink extends BluetoothGattCallback {
    private final Band band;
    private final BluetoothGattCallback app;
    private final BluetoothGatt gatt;
    /**
     * All callbacks are posted to the main looper here, while Android's BluetoothGatt runs them on
     * a binder thread unless a Handler was passed to connectGatt, so their timing relative to
     * main-thread code differs from a real device.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<UUID> subscribed = new HashSet<>();
    private boolean connected;
    private boolean dropping;

    BandLink(Band band, BluetoothGatt gatt, BluetoothGattCallback app) {
        this.band = band;
        this.gatt = gatt;
        this.app = app;
    }

    /** The band's GATT table, a fresh copy for this connection. */
    public List<BluetoothGattService> services() {
        return band.gattTable();
    }

    public boolean isConnected() {
        return connected;
    }

    /** The band goes out of range: the link drops without the app asking (a link loss). */
    void drop() {
        if (!connected) return;
        dropping = true;
        gatt.disconnect();
    }

    /** Sends a notification on the given characteristic if the app enabled it. */
    void notify(final UUID characteristic, final byte[] value) {
        handler.post(() -> {
            if (!connected || !subscribed.contains(characteristic)) return;
            BluetoothGattCharacteristic ch = find(characteristic);
            if (ch == null) return;
            ch.setValue(value);
            app.onCharacteristicChanged(gatt, ch, value);
        });
    }

    private BluetoothGattCharacteristic find(UUID characteristic) {
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic ch = service.getCharacteristic(characteristic);
            if (ch != null) return ch;
        }
        return null;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (!band.isInRange()) return; // nothing answers: the connect attempt times out
            connected = true;
            band.linkUp(this);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connected = false;
            subscribed.clear();
            band.linkDown(this);
            if (dropping) status = 8; // GATT_CONN_TIMEOUT: supervision timeout
            dropping = false;
        }
        final int s = status;
        handler.post(() -> app.onConnectionStateChange(g, s, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        handler.post(() -> app.onServicesDiscovered(g, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
        final byte[] value = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
        handler.post(() -> {
            ch.setValue(value);
            app.onCharacteristicWrite(g, ch, status);
        });
        band.onWrite(this, ch.getUuid(), value);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        byte[] value = descriptor.getValue();
        UUID ch = descriptor.getCharacteristic().getUuid();
        // Only this descriptor write decides what gets delivered in this stub; on Android the app
        // must also call setCharacteristicNotification before onCharacteristicChanged reaches it.
        if (value != null && value.length > 0 && value[0] != 0) subscribed.add(ch);
        else subscribed.remove(ch);
        handler.post(() -> app.onDescriptorWrite(g, descriptor, status));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
        handler.post(() -> app.onCharacteristicRead(g, ch, value, status));
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        handler.post(() -> app.onMtuChanged(g, mtu, status));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
        handler.post(() -> app.onReadRemoteRssi(g, rssi, status));
    }
}
