/*
 * Turns the band service's broadcasts into stored rows and EventBus events. onReceive routes by
 * action. Data frames go to parse, which strips the frame header and hands the command byte to
 * version, history, sleep, measured or an inline handler. Device-ready records the band address
 * and asks for the version and battery. A connection state of 0 or -1 clears the version and sync
 * flags. The history and sleep transfers each end with an EE record, and syncFinished posts
 * BLE_0X51_0X52 only once both have ended. Every row is tagged through address(), and the exists()
 * checks keep re-sent records from being stored twice.
 */
package com.tormeria.smartband;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.BOModel;
import com.tormeria.smartband.model.BPModel;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.HRModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.model.packet.BatteryPacket;
import com.tormeria.smartband.model.packet.VersionPacket;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * The band-data parser. AppApplication registers it, so it runs whenever WearfitService is
 * connected: each frame the band sends (BROADCAST_DATA_AVAILABLE, layouts in
 * manager/CommandManager) becomes DBModel/SleepModel/StepAndSleepModel/BodyTempBean rows, band facts
 * in AppApplication and SPUtils, and the EventBus events the screens wait for. When the band is
 * ready it asks for the version (which starts the screens' sync) and the battery.
 */
public class BandDataReceiver extends BroadcastReceiver {
    private static final String TAG = "AppApplication:";
    // WearfitService's broadcasts
    private static final String BROADCAST_DATA_AVAILABLE = "com.tormeria.smartband.BROADCAST_DATA_AVAILABLE";
    private static final String BROADCAST_DEVICE_READY = "com.tormeria.smartband.DEVICE_READY";
    private static final String BROADCAST_CONNECTION_STATE = "com.tormeria.smartband.BROADCAST_CONNECTION_STATE";
    private static final String EXTRA_DATA = "com.tormeria.smartband.EXTRA_DATA";
    private static final String EXTRA_DEVICE = "com.tormeria.smartband.EXTRA_DEVICE";
    private static final String EXTRA_CONNECTION_STATE = "com.tormeria.smartband.EXTRA_CONNECTION_STATE";
    /**
     * Sub-command byte that marks the end of a 0x51 history or 0x52 sleep transfer.
     */
    private static final int END = 0xEE;

    /**
     * Set by the two end markers. Both are cleared after syncFinished fires or when the connection
     * state reads 0 or -1, so each sync round posts BLE_0X51_0X52 once. They belong to this
     * instance and only see frames it received.
     */
    private boolean historySynced, sleepSynced;

    /**
     * Each call registers a new instance, and every registered instance parses every frame on its
     * own.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_DATA_AVAILABLE);
        filter.addAction(BROADCAST_DEVICE_READY);
        filter.addAction(BROADCAST_CONNECTION_STATE);
        // From Android 13 the receiver is registered as not exported. Below that, the broadcast
        // permission built from the package name means only senders holding it are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new BandDataReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new BandDataReceiver(), filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BROADCAST_DATA_AVAILABLE.equals(action)) {
            parse(context, intent.getByteArrayExtra(EXTRA_DATA));
        } else if (BROADCAST_DEVICE_READY.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(EXTRA_DEVICE);
            if (device != null) {
                // Saved under the key address() reads first, so rows stored from here on carry
                // this band's address.
                SPUtils.putString(context, "device_address_getdata", device.getAddress());
                AppApplication.MacAddress = device.getAddress();
            }
            // The band answers with a 0x92 frame, handled by version(), and a 0x91 frame with the
            // battery level.
            CommandManager.getInstance(context).versionInfo();
            CommandManager.getInstance(context).getBattery();
        } else if (BROADCAST_CONNECTION_STATE.equals(action)) {
            // A missing extra defaults to 0 and so takes the same reset path; the next version
            // reply sets isReceiveVersionInfo again.
            int state = intent.getIntExtra(EXTRA_CONNECTION_STATE, 0);
            if (state == 0 || state == -1) {
                AppApplication.isReceiveVersionInfo = false;
                historySynced = sleepSynced = false;
            }
        }
    }

    /** One frame: AB 00 LEN FF CMD ...; the packets read from CMD on. */
    void parse(Context context, byte[] bytes) {
        ArrayList<Integer> list = DataHandlerUtils.bytesToArrayList(bytes);
        // Six entries is the shortest frame that has a command and one more byte, so p below
        // always has at least two entries. Frames whose first byte is not AB are dropped.
        if (list.size() < 6 || list.get(0) != 0xAB) {
            return;
        }
        // Drops AB, 00, LEN and FF, so p[0] is the command byte and every handler indexes from it.
        // Unknown commands match no case and are ignored.
        ArrayList<Integer> p = new ArrayList<>(list.subList(4, list.size()));
        switch (p.get(0)) {
            case 0x91:
                BatteryPacket battery = new BatteryPacket(p);
                // The level travels in AppApplication; the event only tells the screens to read
                // it.
                AppApplication.batteryPercent = battery.battery_percent;
                EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.BAND_BATTERY));
                break;
            case 0x92:
                version(context, p);
                break;
            case 0x51:
                history(context, p);
                break;
            case 0x52:
                sleep(context, p);
                break;
            case 0x31:
                measured(context, p);
                break;
            case 0x32:
                // One-key result: p[2..7] are heart rate, oxygen, high and low pressure, and the
                // two tired fields. It is stamped with the phone's current time.
                if (p.size() < 8) return;
                DBModel model = row(context, System.currentTimeMillis());
                model.setHeartRate(p.get(2));
                model.setBloodOxygen(p.get(3));
                model.setBloodPressure_high(p.get(4));
                model.setBloodPressure_low(p.get(5));
                model.setTiredValue(p.get(6));
                model.setTiredType(p.get(7));
                model.save();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.ONE_KEY_MEASURE));
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DB_CHANGE));
                break;
            case 0x86:
                // 0 = no reading, 255 = invalid (as NewTiwenActivity shows it)
                if (p.size() < 4 || p.get(2) == 0 || p.get(2) == 255 || p.get(3) == 255) return;
                BodyTempBean bean = new BodyTempBean();
                // Whole degrees plus tenths: bytes 36 and 5 give 36.5.
                bean.setBodyTemp(p.get(2) + p.get(3) / 10f);
                bean.setTimeInMillis(System.currentTimeMillis());
                bean.save();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BODY_TEMP_FINISHED));
                break;
        }
    }

    /** 92 status main sub bandType features1 features2 widthHi widthLo heightHi heightLo messageLength. */
    private void version(Context context, ArrayList<Integer> p) {
        // Short replies never reach VersionPacket. The feature and screen fields need twelve
        // entries and are skipped when the reply is shorter.
        if (p.size() < 5) return;
        VersionPacket version = new VersionPacket(p);
        AppApplication.band_type = version.band_type;
        // Main version plus a two-digit sub version form a decimal: main 1 with sub 5 gives "1.05"
        // and with sub 12 gives "1.12". This keeps sub versions 0 to 99 in numeric order.
        AppApplication.bandVersion = Float.parseFloat(version.main_version + "." + String.format(Locale.US, "%02d", version.sub_version));
        AppApplication.isReceiveVersionInfo = true;
        SPUtils.putFloat(context, SPUtils.BAND_VERSION, AppApplication.bandVersion);
        SPUtils.putFloat(context, SPUtils.BAND_VERSION_TYPE, version.band_type);
        SPUtils.putInt(context, SPUtils.BAND_VERSION_STATUS, version.status);
        if (p.size() >= 12) {
            int features1 = p.get(5), features2 = p.get(6);
            String[] flags = {"hastiwen", "haslianxutiwen", "show_ping_bao", "have_kingschat", "wu_xinlv", "wu_xueya", "wu_xueyang", "wu_pilao"};
            for (int i = 0; i < flags.length; i++) {
                // Bit i of features1 sets flags[i], so bit 0 goes to hastiwen and bit 7 to
                // wu_pilao. All eight flags are written every time, which clears any that an
                // earlier band had set.
                SPUtils.putBoolean(context, flags[i], (features1 & (1 << i)) != 0);
            }
            AppApplication.isHanTianXia = (features2 & 1) != 0;
            AppApplication.isShowHourly = (features2 & 2) != 0;
            AppApplication.isShowSteplength = (features2 & 4) != 0;
            AppApplication.isShowSleepInterval = (features2 & 8) != 0;
            // Two-byte big-endian values: 0x01 and 0x40 give 320.
            SPUtils.putInt(context, "screen_width", (p.get(7) << 8) | p.get(8));
            SPUtils.putInt(context, "screen_height", (p.get(9) << 8) | p.get(10));
            SPUtils.putInt(context, "message_length", p.get(11));
        }
        Log.i(TAG, "band_type " + AppApplication.band_type + " version " + AppApplication.bandVersion);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BAND_VERSION_GOT));
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.BAND_VERSION_GOT));
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TIWEN_AND_MIANYI));
    }

    /** 51 sub yy MM dd HH mm values: one stored record; 51 08: today's totals; 51 EE: done. */
    private void history(Context context, ArrayList<Integer> p) {
        if (p.size() < 2) return;
        int sub = p.get(1);
        // The refresh events go out at once, but syncFinished only goes on if the sleep transfer
        // has ended too.
        if (sub == END) {
            historySynced = true;
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DB_CHANGE));
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BODY_TEMP_FINISHED));
            syncFinished();
            return;
        }
        if (sub == 0x08) {
            if (p.size() < 13) return;
            // one row, kept current: the screens read it as findFirst, findLast and by today's date
            StepAndSleepModel model = DataSupport.findFirst(StepAndSleepModel.class);
            if (model == null) model = new StepAndSleepModel();
            // Three-byte big-endian counts: 0x01 0x02 0x03 give 65536 + 512 + 3 = 66051.
            model.setStepCount((p.get(2) << 16) + (p.get(3) << 8) + p.get(4));
            model.setCalory((p.get(5) << 16) + (p.get(6) << 8) + p.get(7));
            // Hours and minutes are stored as minutes: 7 and 30 give 450.
            model.setShallow_sleep_time(p.get(8) * 60L + p.get(9));
            model.setDeep_sleep_time(p.get(10) * 60L + p.get(11));
            model.setTimeInMillis(System.currentTimeMillis());
            model.save();
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.STEP_AND_SLEEP_CHANGE));
            return;
        }
        // Every record below carries yy MM dd HH mm at p[2..6] and its first value at p[7].
        if (p.size() < 8) return;
        long time = time(p, 2);
        String mac = address(context);
        String t = String.valueOf(time);
        // Each record gets its own row at the record's time, so a heart rate and an oxygen value
        // from the same minute become two rows. That is why each duplicate check also requires its
        // own field to be non-zero.
        DBModel model = row(context, time);
        switch (sub) {
            case 0x11:
                if (exists(DBModel.class, "macAddress = ? and timeInMillis = ? and heartRate != 0", mac, t)) return;
                model.setHeartRate(p.get(7));
                break;
            case 0x12:
                if (exists(DBModel.class, "macAddress = ? and timeInMillis = ? and bloodOxygen != 0", mac, t)) return;
                model.setBloodOxygen(p.get(7));
                break;
            case 0x13:
                if (p.size() < 9 || exists(DBModel.class, "macAddress = ? and timeInMillis = ? and tiredValue != 0", mac, t)) return;
                model.setTiredValue(p.get(7));
                model.setTiredType(p.get(8));
                break;
            case 0x14:
                if (p.size() < 9 || exists(DBModel.class, "macAddress = ? and timeInMillis = ? and bloodPressure_high != 0", mac, t)) return;
                model.setBloodPressure_high(p.get(7));
                model.setBloodPressure_low(p.get(8));
                break;
            case 0x15:
                // Temperature rows carry no band address, so a reading at the same time from any
                // band counts as a duplicate.
                if (p.size() < 9 || exists(BodyTempBean.class, "timeInMillis = ?", t)) return;
                BodyTempBean bean = new BodyTempBean();
                bean.setBodyTemp(p.get(7) + p.get(8) / 10f);
                bean.setTimeInMillis(time);
                bean.save();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNCING_DATA));
                return;
            case 0x20:
                if (p.size() < 13 || exists(DBModel.class, "macAddress = ? and timeInMillis = ? and stepCount != 0", mac, t)) return;
                // the band counts each hour; the screens read a step row as the day's running total
                List<DBModel> before = DataSupport.where("macAddress = ? and type = 1 and stepCount != 0 and timeInMillis between ? and ?",
                        mac, String.valueOf(DateUtils.getStartTimeStampOfDay(new Date(time))), String.valueOf(time - 1))
                        .order("timeInMillis desc").find(DBModel.class);
                // The base is the latest step row earlier on the same day, so hourly counts 100
                // then 50 are stored as 100 and 150. With no earlier row, the new row's own counts
                // are the base. This needs a day's hour records to arrive earliest first.
                DBModel sofar = before.isEmpty() ? model : before.get(0);
                model.setStepCount(sofar.getStepCount() + (p.get(7) << 16) + (p.get(8) << 8) + p.get(9));
                model.setCalory(sofar.getCalory() + (p.get(10) << 16) + (p.get(11) << 8) + p.get(12));
                break;
            default:
                return;
        }
        // Reached by every case that breaks out of the switch; the temperature case saves, posts
        // and returns on its own.
        model.save();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNCING_DATA));
    }

    /**
     * 52 id yy MM dd HH mm minutesHi minutesLo (id 1 light, 2 deep); 52 EE: done. The records of a
     * night follow each other; they are stored as DataUtilsManager.handleSleepData reads them: one
     * sleep_id 1 row spanning the night (a gap starts another: the wearer was awake) with a sleep_id 2
     * row for each deep span, and a DBModel row of the night's totals in ms, stamped at its end.
     */
    private void sleep(Context context, ArrayList<Integer> p) {
        if (p.size() < 2) return;
        if (p.get(1) == END) {
            sleepSynced = true;
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DB_CHANGE));
            syncFinished();
            return;
        }
        if (p.size() < 9) return;
        String mac = address(context);
        long start = time(p, 2);
        // Minutes take two bytes: 0x01 and 0x2C give 300, so the span ends 18,000,000 ms after its
        // start.
        int minutes = (p.get(7) << 8) + p.get(8);
        long end = start + minutes * 60000L;
        String from = String.valueOf(start);
        // If a light-sleep row already covers the whole span, this record was stored before and
        // nothing is added again.
        if (exists(SleepModel.class, "bandAddress = ? and sleep_id = 1 and startTimeInMillis <= ? and entTimeInMillis >= ?", mac, from, String.valueOf(end))) {
            return;
        }
        // A night whose end equals this record's start is the one this record continues. Otherwise
        // a new night starts here, so any gap between records splits the night.
        List<SleepModel> nights = DataSupport.where("bandAddress = ? and sleep_id = 1 and entTimeInMillis = ?", mac, from).find(SleepModel.class);
        SleepModel night = nights.isEmpty() ? new SleepModel() : nights.get(0);
        if (nights.isEmpty()) {
            night.setBandAddress(mac);
            night.setSleep_id(1);
            night.setStartTimeInMillis(start);
        }
        night.setEntTimeInMillis(end);
        // The night row counts sleep_time in minutes, while the DBModel totals below are in
        // milliseconds.
        night.setSleep_time(night.getSleep_time() + minutes);
        night.save();
        // The totals row is stamped at the night's end, which equals this record's start, so it is
        // found the same way and then moved to the new end.
        List<DBModel> totals = DataSupport.where("macAddress = ? and type = 1 and sleep_time != 0 and timeInMillis = ?", mac, from).find(DBModel.class);
        DBModel total = totals.isEmpty() ? row(context, end) : totals.get(0);
        total.setTimeInMillis(end);
        total.setSleep_time(total.getSleep_time() + minutes * 60000L);
        // Only id 2 counts as deep sleep; any other id is added to light sleep.
        if (p.get(1) == 2) {
            total.setDeep_sleep_time(total.getDeep_sleep_time() + minutes * 60000L);
            SleepModel deep = new SleepModel();
            deep.setBandAddress(mac);
            deep.setSleep_id(2);
            deep.setStartTimeInMillis(start);
            deep.setEntTimeInMillis(end);
            deep.setSleep_time(minutes);
            deep.save();
        } else {
            total.setShallow_sleep_time(total.getShallow_sleep_time() + minutes * 60000L);
        }
        total.save();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNCING_DATA));
    }

    /** 31 type value(s): results of realTimeAndOnceMeasure. */
    private void measured(Context context, ArrayList<Integer> p) {
        // p[1] picks the measurement, and values outside the cases are dropped before anything is
        // saved.
        if (p.size() < 3) return;
        long now = System.currentTimeMillis();
        // The DBModel row keeps the reading in history, while the HR, BO or BP model travels
        // inside the event to the live screen.
        DBModel model = row(context, now);
        Object live;
        BaseEvent.EventType type;
        switch (p.get(1)) {
            case 0x09:
            case 0x0A:
                model.setHeartRate(p.get(2));
                HRModel hr = new HRModel();
                hr.setHeartRate(p.get(2));
                hr.setTimeInMillis(now);
                live = hr;
                type = BaseEvent.EventType.HR_CHANGE;
                break;
            case 0x11:
            case 0x12:
                model.setBloodOxygen(p.get(2));
                BOModel bo = new BOModel();
                bo.setBloodOxygen(p.get(2));
                bo.setTimeInMillis(now);
                live = bo;
                type = BaseEvent.EventType.BO_CHANGE;
                break;
            case 0x21:
            case 0x22:
                if (p.size() < 4) return;
                model.setBloodPressure_high(p.get(2));
                model.setBloodPressure_low(p.get(3));
                BPModel bp = new BPModel();
                bp.setBloodPressure_high(p.get(2));
                bp.setBloodPressure_low(p.get(3));
                bp.setTimeInMillis(now);
                live = bp;
                type = BaseEvent.EventType.BP_CHANGE;
                break;
            default:
                return;
        }
        model.save();
        EventBus.getDefault().post(new BaseEvent(type, live));
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DB_CHANGE));
    }

    /** Both syncs done: the screens check for new firmware. */
    private void syncFinished() {
        if (historySynced && sleepSynced) {
            historySynced = sleepSynced = false;
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BLE_0X51_0X52));
        }
    }

    private DBModel row(Context context, long time) {
        DBModel model = new DBModel();
        // Type 1 is what the queries and duplicate checks in this file select on.
        model.setType(1);
        model.setMacAddress(address(context));
        model.setTimeInMillis(time);
        return model;
    }

    /** The band the data is for, as the screens look it up. */
    private static String address(Context context) {
        // Falls back to the DEVICE_ADDRESS key when device ready has saved no address.
        String address = SPUtils.getString(context, "device_address_getdata", "");
        return address.isEmpty() ? SPUtils.getString(context, "DEVICE_ADDRESS", "") : address;
    }

    private static boolean exists(Class<?> table, String where, String... args) {
        // LitePal takes the condition and its arguments as one array: exists(T, "a = ?", "x")
        // queries with {"a = ?", "x"}.
        String[] conditions = new String[args.length + 1];
        conditions[0] = where;
        System.arraycopy(args, 0, conditions, 1, args.length);
        return !DataSupport.where(conditions).find(table).isEmpty();
    }

    /** yy MM dd HH mm (local time) from p[at]. */
    private static long time(ArrayList<Integer> p, int at) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so a record always maps to the same
        // millisecond and the exact-time duplicate checks match. The year byte is added to 2000,
        // and the month byte is lowered by one for Calendar's zero-based months.
        c.clear();
        c.set(2000 + p.get(at), p.get(at + 1) - 1, p.get(at + 2), p.get(at + 3), p.get(at + 4));
        return c.getTimeInMillis();
    }
}
