/*
 * Every reading this band reports comes from java.util.Random, not from a sensor. The hourly
 * history uses a Random seeded with the hour's start time, so a given hour always yields the same
 * steps and vitals. Live measurements use one unseeded generator and differ on each run.
 */
package standin.band;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the smartband, the device the app talks to over BLE (no such device exists in a
 * JVM). It keeps its own state: a wearer whose steps, vitals, temperature and sleep are recorded
 * hour by hour as time passes (a week of history when first worn), battery, firmware version and
 * capabilities, the settings the app writes, and live measurements that yield values. It answers
 * each frame the app writes in the layout listed in manager/CommandManager, acks watch-face frames,
 * and plays the HTX OTA target on the OTA channels. {@link BandLink} carries its frames to and from
 * one app-side BluetoothGatt; the test side wires that into the test framework's Bluetooth shadows.
 */
public class Band {
    public static final UUID UART_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_TX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_RX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID OTA_SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_CMD = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_DATA = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_NOTIFY3 = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_NOTIFY4 = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static final long HOUR = 3600_000L;
    static final long MINUTE = 60_000L;
    static final int END = 0xEE;

    /** One stored reading: kind (the 0x51/0x52 sub code), its time and values. */
    static class Record {
        final int kind;
        final long time;
        final int[] values;

        Record(int kind, long time, int... values) {
            this.kind = kind;
            this.time = time;
            this.values = values;
        }
    }

    public final String address;
    public final String name;
    // identity and capabilities, sent in the version reply
    public int bandType = 188;
    public int mainVersion = 2;
    public int subVersion = 10;
    public int status = 0x80;
    /** bit 0 hastiwen, 1 haslianxutiwen, 2 show_ping_bao, 3 have_kingschat, 4-7 wu_xinlv/xueya/xueyang/pilao. */
    public int features1 = 0x07;
    /** bit 0 HTX chip (isHanTianXia), 1 isShowHourly, 2 isShowSteplength, 3 isShowSleepInterval. */
    public int features2 = 0x0E;
    public int screenWidth = 240;
    public int screenHeight = 280;
    public int messageLength = 40;
    public int battery = 80;
    public boolean charging;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BandLink> links = new ArrayList<>();
    private final List<Record> history = new ArrayList<>();
    private final List<Record> sleep = new ArrayList<>();
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final List<byte[]> faces = new ArrayList<>();
    private final Random live = new Random();
    private long recordedUntil;
    private int walked;
    private boolean inRange = true;
    private int speed;
    // running measurements: 0x31 type -> its repeating task; temperature stream
    private final Map<Integer, Runnable> measuring = new HashMap<>();
    private Runnable temperature;
    // watch face being received
    private ByteArrayOutputStream face;
    private int faceFrame, faceExpected, faceReceived, faceLast;
    private final ByteArrayOutputStream faceImage = new ByteArrayOutputStream();
    private final OtaTarget ota = new OtaTarget(this);

    private static final Map<String, Band> ON_AIR = new HashMap<>();

    public Band(String address, String name) {
        this.address = address;
        this.name = name;
        // A new band starts seven days back, so the first sync or totals call generates a week of
        // history through record.
        recordedUntil = hourOf(System.currentTimeMillis()) - 7 * 24 * HOUR;
        synchronized (ON_AIR) {
            ON_AIR.put(address, this);
        }
    }

    /** The band last switched on with this address, or null. */
    public static Band onAir(String address) {
        synchronized (ON_AIR) {
            return ON_AIR.get(address);
        }
    }

    // ---------------------------------------------------------------- wearer and radio

    /** The wearer walks: today's steps grow and the band tells a connected app. */
    public void walk(int steps) {
        walked += steps;
        for (BandLink link : new ArrayList<>(links)) reply(link, totals());
    }

    /** A key press on the band's music screen: 0 play/pause, 1 previous, 2 next. */
    public void pressMusicKey(int key) {
        for (BandLink link : new ArrayList<>(links)) reply(link, frame(0x99, 0x80, key));
    }

    /** The wearer shakes the band: in camera mode (0x7D on) it sends the shutter frame. */
    public void shake() {
        byte[] camera = settings.get(0x7D);
        if (camera == null || camera[camera.length - 1] != 1) return;
        for (BandLink link : new ArrayList<>(links)) reply(link, frame(0x7D, 0x80, 1));
    }

    /** In range the band answers connection attempts; going out of range drops every link. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) for (BandLink link : new ArrayList<>(links)) link.drop();
    }

    public boolean isInRange() {
        return inRange;
    }

    public boolean isConnected() {
        return !links.isEmpty();
    }

    /** The last parameters written with a settings command (for example 0x77), or null. */
    public byte[] setting(int cmd) {
        return settings.get(cmd);
    }

    /** Watch faces received completely, as the raw bytes of their frames. */
    public List<byte[]> faces() {
        return faces;
    }

    /** Firmware images the OTA target received and accepted. */
    public List<byte[]> firmware() {
        return ota.images;
    }

    public int speed() {
        return speed;
    }

    /** A connection from the app: its gatt and the callback the app gave it. */
    public BandLink attach(BluetoothGatt gatt, BluetoothGattCallback appCallback) {
        return new BandLink(this, gatt, appCallback);
    }

    void linkUp(BandLink link) {
        if (!links.contains(link)) links.add(link);
    }

    void linkDown(BandLink link) {
        links.remove(link);
        if (links.isEmpty()) {
            for (Runnable r : measuring.values()) handler.removeCallbacks(r);
            measuring.clear();
            if (temperature != null) handler.removeCallbacks(temperature);
            temperature = null;
        }
    }

    /**
     * The service table is built here rather than discovered from a device; each call creates new
     * service and characteristic objects.
     */
    List<BluetoothGattService> gattTable() {
        List<BluetoothGattService> table = new ArrayList<>();
        BluetoothGattService uart = new BluetoothGattService(UART_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(characteristic(UART_TX, false));
        uart.addCharacteristic(characteristic(UART_RX, true));
        table.add(uart);
        BluetoothGattService otaService = new BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        otaService.addCharacteristic(characteristic(OTA_CMD, false));
        otaService.addCharacteristic(characteristic(OTA_DATA, false));
        otaService.addCharacteristic(characteristic(OTA_NOTIFY3, true));
        otaService.addCharacteristic(characteristic(OTA_NOTIFY4, true));
        table.add(otaService);
        return table;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, boolean notify) {
        if (!notify) {
            return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        }
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return ch;
    }

    // ---------------------------------------------------------------- frames from the app

    void onWrite(BandLink link, UUID characteristic, byte[] value) {
        if (value.length == 0) return;
        if (OTA_CMD.equals(characteristic)) {
            ota.onCommand(link, value);
        } else if (OTA_DATA.equals(characteristic)) {
            ota.onData(link, value);
        } else if (UART_TX.equals(characteristic)) {
            int head = value[0] & 0xff;
            if (head == 0xAB && value.length >= 5) command(link, value);
            else if (head == 0xAD && value.length >= 8) faceHeader(value);
            else if (head == 0xAE && value.length >= 4) faceChunk(link, value);
        }
    }

    private void command(BandLink link, byte[] f) {
        int cmd = f[4] & 0xff;
        switch (cmd) {
            case 0x91:
                reply(link, frame(0x91, 0x80, charging ? 1 : 0, battery));
                break;
            case 0x92:
                reply(link, frame(0x92, status, mainVersion, subVersion, bandType, features1, features2,
                        screenWidth >> 8, screenWidth & 0xff, screenHeight >> 8, screenHeight & 0xff, messageLength));
                break;
            case 0x51:
                syncHistory(link, time(f, 7));
                break;
            case 0x52:
                syncSleep(link, time(f, 7));
                break;
            case 0x31:
                measure(link, f[5] & 0xff, f.length > 6 ? f[6] & 0xff : 0);
                break;
            case 0x32:
                // The 0x32 reply is generated three seconds later from random ranges: heart rate
                // 62..91, oxygen 95..99, systolic 110..134 with diastolic 40..49 below it, and
                // fatigue 20..79 with its type from tiredType, for example 55 giving min(4, 1 + 2)
                // = 3.
                handler.postDelayed(() -> {
                    int high = 110 + live.nextInt(25);
                    int tired = 20 + live.nextInt(60);
                    reply(link, frame(0x32, 0x80, heartRate(), 95 + live.nextInt(5), high, high - 40 - live.nextInt(10),
                            tired, tiredType(tired)));
                }, 3000);
                break;
            case 0x33:
                temperature(link, f.length > 6 && f[6] != 0);
                break;
            case 0x23:
                history.clear();
                sleep.clear();
                walked = 0;
                recordedUntil = hourOf(System.currentTimeMillis());
                break;
            case 0x24:
                history.clear();
                sleep.clear();
                settings.clear();
                walked = 0;
                recordedUntil = hourOf(System.currentTimeMillis());
                break;
            case 0x90:
                speed = f.length > 6 ? f[6] : 0;
                break;
            default:
                byte[] params = new byte[Math.max(0, f.length - 5)];
                System.arraycopy(f, 5, params, 0, params.length);
                settings.put(cmd, params);
                break;
        }
    }

    private void syncHistory(BandLink link, long since) {
        record(System.currentTimeMillis());
        for (Record r : history) {
            if (r.time < since) continue;
            int[] body = new int[6 + r.values.length];
            body[0] = r.kind;
            putTime(body, 1, r.time);
            System.arraycopy(r.values, 0, body, 6, r.values.length);
            reply(link, frame(0x51, body));
        }
        reply(link, frame(0x51, END));
        reply(link, totals());
    }

    private void syncSleep(BandLink link, long since) {
        record(System.currentTimeMillis());
        for (Record r : sleep) {
            if (r.time < since) continue;
            int[] body = new int[8];
            body[0] = r.kind;
            putTime(body, 1, r.time);
            body[6] = r.values[0] >> 8;
            body[7] = r.values[0] & 0xff;
            reply(link, frame(0x52, body));
        }
        reply(link, frame(0x52, END));
    }

    /** 51 08: today's steps and calories, last night's light and deep sleep, wake-ups. */
    private byte[] totals() {
        long now = System.currentTimeMillis();
        record(now);
        long today = dayOf(now);
        int steps = walked, light = 0, deep = 0, wakeups = 0;
        for (Record r : history) {
            if (r.kind == 0x20 && r.time >= today) steps += r.values[0];
        }
        for (Record r : sleep) {
            if (r.time >= today - 3 * HOUR && r.time < today + 12 * HOUR) {
                if (r.kind == 1) light += r.values[0];
                else deep += r.values[0];
                wakeups = 1;
            }
        }
        int calories = steps * 4 / 100;
        return frame(0x51, 0x08, steps >> 16, (steps >> 8) & 0xff, steps & 0xff, calories >> 16, (calories >> 8) & 0xff,
                calories & 0xff, light / 60, light % 60, deep / 60, deep % 60, wakeups);
    }

    private void measure(BandLink link, int type, int state) {
        Runnable running = measuring.remove(type);
        if (running != null) handler.removeCallbacks(running);
        if (state == 0) return;
        boolean once = type == 0x09 || type == 0x11 || type == 0x21;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (type == 0x09 || type == 0x0A) reply(link, frame(0x31, type, heartRate()));
                else if (type == 0x11 || type == 0x12) reply(link, frame(0x31, type, 95 + live.nextInt(5)));
                else if (type == 0x21 || type == 0x22) {
                    int high = 110 + live.nextInt(25);
                    reply(link, frame(0x31, type, high, high - 40 - live.nextInt(10)));
                } else return;
                if (once) measuring.remove(type);
                else handler.postDelayed(this, 2000);
            }
        };
        measuring.put(type, task);
        handler.postDelayed(task, 2000);
    }

    private void temperature(BandLink link, boolean on) {
        if (temperature != null) handler.removeCallbacks(temperature);
        temperature = null;
        if (!on) return;
        temperature = new Runnable() {
            @Override
            public void run() {
                // Temperature is random in 36.2..36.9 degrees: tenths 362..369 are sent as whole
                // degrees and then the tenth digit, so 365 goes out as 36, 5.
                int tenths = 362 + live.nextInt(8);
                reply(link, frame(0x86, 0x80, tenths / 10, tenths % 10));
                handler.postDelayed(this, 2000);
            }
        };
        handler.postDelayed(temperature, 2000);
    }

    private int heartRate() {
        return 62 + live.nextInt(30);
    }

    private static int tiredType(int tired) {
        return Math.min(4, 1 + tired / 25);
    }

    // ---------------------------------------------------------------- watch face upload

    private void faceHeader(byte[] f) {
        int length = ((f[1] & 0xff) << 8) | (f[2] & 0xff);
        faceFrame = ((f[3] & 0xff) << 8) | (f[4] & 0xff);
        faceLast = f[7];
        faceExpected = Math.min(64, (Math.min(length, 1024) + 15) / 16);
        faceReceived = 0;
        face = new ByteArrayOutputStream();
        if (faceFrame == 0) faceImage.reset();
    }

    private void faceChunk(BandLink link, byte[] f) {
        if (face == null) return;
        face.write(f, 4, f.length - 4);
        if (++faceReceived < faceExpected) return;
        byte[] frameBytes = face.toByteArray();
        faceImage.write(frameBytes, 0, frameBytes.length);
        face = null;
        if (faceLast == 1) {
            faces.add(faceImage.toByteArray());
            reply(link, new byte[]{(byte) 0xAD, 0, 0, 0, 1});
        } else {
            int next = faceFrame + 1;
            reply(link, new byte[]{(byte) 0xAD, 0, (byte) (next >> 8), (byte) next, 0});
        }
    }

    // ---------------------------------------------------------------- the wearer's record

    /** Records every hour that has passed up to now: steps, vitals every 3 h, sleep each night. */
    private void record(long now) {
        long end = hourOf(now);
        for (long h = recordedUntil; h < end; h += HOUR) {
            Random r = new Random(h);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(h);
            int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
            if (hourOfDay >= 7 && hourOfDay <= 22) {
                int steps = 300 + r.nextInt(1200);
                history.add(new Record(0x20, h, steps >> 16, (steps >> 8) & 0xff, steps & 0xff, 0, (steps * 4 / 100) >> 8,
                        (steps * 4 / 100) & 0xff));
            }
            if (hourOfDay % 3 == 0) {
                long t = h + 30 * MINUTE;
                int high = 110 + r.nextInt(25);
                int tired = 20 + r.nextInt(60);
                history.add(new Record(0x11, t, 58 + r.nextInt(35)));
                history.add(new Record(0x12, t, 95 + r.nextInt(5)));
                history.add(new Record(0x13, t, tired, tiredType(tired)));
                history.add(new Record(0x14, t, high, high - 40 - r.nextInt(10)));
                if ((features1 & 0x02) != 0) history.add(new Record(0x15, t, 36, 2 + r.nextInt(7)));
            }
            if (hourOfDay == 7) {
                // last night, 22:00 to 07:00: light and deep sleep in turn
                long t = h - 9 * HOUR;
                boolean deep = false;
                while (t < h) {
                    int minutes = (int) Math.min(deep ? 20 + r.nextInt(40) : 40 + r.nextInt(50), (h - t) / MINUTE);
                    sleep.add(new Record(deep ? 2 : 1, t, minutes));
                    t += minutes * MINUTE;
                    deep = !deep;
                }
            }
        }
        recordedUntil = Math.max(recordedUntil, end);
    }

    // ---------------------------------------------------------------- frame helpers

    void reply(BandLink link, byte[] frame) {
        link.notify(UART_RX, frame);
    }

    void notifyOta(BandLink link, int channel, byte[] value) {
        link.notify(channel == 1 ? OTA_NOTIFY3 : OTA_NOTIFY4, value);
    }

    /** AB 00 LEN FF cmd b5 params..., LEN = length - 3. */
    static byte[] frame(int cmd, int... body) {
        byte[] f = new byte[5 + body.length];
        f[0] = (byte) 0xAB;
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) 0xFF;
        f[4] = (byte) cmd;
        for (int i = 0; i < body.length; i++) f[5 + i] = (byte) body[i];
        return f;
    }

    /** yy MM dd HH mm (local time) at f[at]. */
    private static long time(byte[] f, int at) {
        if (f.length < at + 5) return 0;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2000 + (f[at] & 0xff), (f[at + 1] & 0xff) - 1, f[at + 2] & 0xff, f[at + 3] & 0xff, f[at + 4] & 0xff);
        return c.getTimeInMillis();
    }

    private static void putTime(int[] body, int at, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        body[at] = c.get(Calendar.YEAR) - 2000;
        body[at + 1] = c.get(Calendar.MONTH) + 1;
        body[at + 2] = c.get(Calendar.DAY_OF_MONTH);
        body[at + 3] = c.get(Calendar.HOUR_OF_DAY);
        body[at + 4] = c.get(Calendar.MINUTE);
    }

    private static long hourOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long dayOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(hourOf(t));
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }
}
