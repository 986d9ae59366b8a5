/*
 * Sends commands to the band by filling fixed byte frames from arguments, a UserModel or stored
 * preferences, and passing each frame to broadcastData, which wraps it in a broadcast limited to
 * this app. One shared instance keeps the first Context it is given and uses it both for SPUtils
 * reads and for broadcasting, so getInstance must be called with a usable Context before any
 * command runs. No method here waits for or reads the band's answer; each public method builds one
 * frame, sends it and returns.
 */
package com.tormeria.smartband.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tormeria.smartband.model.AlertModel;
import com.tormeria.smartband.model.DateModel;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.model.info.DisturbanceModel;
import com.tormeria.smartband.model.info.SedentaryInfo;
import com.tormeria.smartband.utils.CommonUtil;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import java.util.Calendar;

/**
 * Builds the band's command frames and hands them to WearfitService. Every frame is
 * {@code AB 00 LEN FF CMD 80 params...} with LEN = frame length - 3 (0x31 puts its type in place
 * of the 80). The band answers in the same layout; its frames are parsed by
 * {@link com.tormeria.smartband.BandDataReceiver}.
 * <pre>
 * CMD  app -> band                             band -> app
 * 0x23 clearData()                             -
 * 0x24 resetBand()                             -
 * 0x31 realTimeAndOnceMeasure(type, state)     31 type value(s): 09/0A hr, 11/12 spo2, 21/22 high low
 * 0x32 oneKeyMeasure(seconds)                  32 80 hr spo2 high low tiredValue tiredType
 * 0x33 bodyTempMeasure(1 on / 0 off)           86 80 degrees tenths (every 2 s while on)
 * 0x51 setSyncData(since)                      51 sub yy MM dd HH mm values (one frame per record),
 *                                              51 EE when the history is sent
 *                                              sub 11 hr, 12 spo2, 13 tiredValue tiredType,
 *                                              14 high low, 15 degrees tenths,
 *                                              20 steps(3) calories(3);
 *                                              51 08 steps(3) calories(3) lightH lightM deepH deepM
 *                                              wakeups: today's totals (also pushed by the band)
 * 0x52 setSyncSleepData(since)                 52 id yy MM dd HH mm minutesHi minutesLo
 *                                              (id 1 light, 2 deep), 52 EE when sent
 * 0x71 findBand()                              -
 * 0x72 smartWarn / smartWarnInfo               -
 * 0x73 setAlertClock, 0x74 setUserInfo, 0x75 sedentaryWarn, 0x76 disturbanceModel,
 * 0x77 upHandLightScreen(on), 0x78 onTimeMeasure(on), 0x79 antiLost(on), 0x7A falldownWarn(on),
 * 0x7B setBandLanguage(language), 0x7C hourSystem(on), 0x7D sharkTakePhoto(on),
 * 0x7E updateWeather, 0x7F setSleepRange, 0x81 setEndCall(), 0x93 setTimeSync, 0x94 setShowPingBao(on),
 * 0x95 setBloodPressureReference, 0x96 motorText(n), 0x97 startAlarm (1) / stopAlarm (0),
 * 0xF0 bootloader(), 0xF1 bootloaderMac()                              (no answer)
 * 0x90 switchSpeed(1 fast / 0 normal)          -  (watch face frames AD/AE are acked with
 *                                              AD 00 nextHi nextLo 00, and AD 00 00 00 01 at the end)
 * 0x91 getBattery()                            91 80 charging percent           (BatteryPacket)
 * 0x92 versionInfo()                           92 status main sub bandType features1 features2
 *                                              widthHi widthLo heightHi heightLo messageLength
 *                                              (VersionPacket, features in BandDataParser)
 * -    (key on the band)                       99 80 key: 0 play/pause, 1 previous, 2 next
 * </pre>
 */
public class CommandManager {
    /**
     * Set only by the first getInstance call with a non-null context; every later command reads
     * preferences and broadcasts through this one Context.
     */
    private static Context mContext;
    private static CommandManager instance;

    /**
     * synchronized keeps two threads making their first call at once from creating two instances.
     */
    public static synchronized CommandManager getInstance(Context context) {
        // Only a null field is filled, so passing a different Context later changes nothing.
        if (mContext == null) mContext = context;
        if (instance == null) instance = new CommandManager();
        return instance;
    }

    private CommandManager() {
    }

    //tag
    private static final String TAG = "CommandManager";


    /**
     * @param userModel 设置用户信息
     */
    public void setUserInfo(UserModel userModel) {
        // userModel must be non-null; toString runs on it before any field is read.
        Log.d("CommandManager", userModel.toString());
        // 15 bytes, so LEN at index 2 is 15 - 3 = 12 (0x0c).
        byte[] bytes = new byte[15];
        bytes[0] = (byte) 0xab;
        bytes[1] = 0x00;
        bytes[2] = 0x0c;
        bytes[3] = (byte) 0xff;
        bytes[4] = (byte) 0x74;
        bytes[5] = (byte) 0x80;

        // Null strings become "0"; an empty or non-numeric string makes Integer.parseInt throw
        // NumberFormatException and no frame is sent. The cast keeps the low 8 bits, so 300 goes
        // out as 0x2C.
        bytes[6] = (byte) Integer.parseInt((userModel.getStepLength() == null ? "0" : userModel.getStepLength()));
        bytes[7] = (byte) userModel.getAge();
        bytes[8] = (byte) Integer.parseInt((userModel.getHeight() == null ? "0" : userModel.getHeight()));
        bytes[9] = (byte) Integer.parseInt((userModel.getWeight() == null ? "0" : userModel.getWeight()));
        bytes[10] = (byte) Integer.parseInt((userModel.getSystaltic() == null ? "0" : userModel.getSystaltic()));
        bytes[11] = (byte) Integer.parseInt((userModel.getDiastolic() == null ? "0" : userModel.getDiastolic()));
        // Only the exact string "0" sends 0x00; null or any other value sends 0x01.
        if ("0".equals(userModel.getDistanceUnit())) {
            bytes[12] = (byte) 0x00;
        } else {
            bytes[12] = (byte) 0x01;
        }
        // Target steps are sent in thousands with integer division: the default "8000" gives 8,
        // and 8500 would also give 8.
        int st = Integer.parseInt(SPUtils.getString(mContext, SPUtils.TARGET_STEP_COUNT_STRING, "8000"));
        bytes[13] = (byte) (st / 1000);

        // 体温
        if (SPUtils.getBoolean(mContext, "sheshidu", true)) {
            // The "sheshidu" preference defaults to true, so with nothing stored byte 14 is 0x00.
            bytes[14] = (byte) 0x00;//摄氏度
        } else {
            bytes[14] = (byte) 0x01;//华氏度
        }

        broadcastData(bytes);

    }

    /**
     * 血压记录参考
     *
     * @param userModel
     */
    public void setBloodPressureReference(UserModel userModel) {
        // Nine bytes with LEN 6; the switch byte is 1 only when the stored
        // IS_OPEN_BLOOD_PRESSURE_REFERENCE flag is true.
        byte switchValue = (byte) (SPUtils.getBoolean(mContext, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE) == true ? 1 : 0);
        // Null or empty values fall back to 120 and 65; non-empty values must parse as integers or
        // NumberFormatException is thrown.
        byte systaltic = (byte) (TextUtils.isEmpty(userModel.getSystaltic()) ? 120 : Integer.parseInt(userModel.getSystaltic()));
        byte diastolic = (byte) (TextUtils.isEmpty(userModel.getDiastolic()) ? 65 : Integer.parseInt(userModel.getDiastolic()));

        byte[] bytes = {(byte) 0xab, 0x00, 0x06, (byte) 0xff, (byte) 0x95, (byte) 0x80, switchValue, systaltic, diastolic};
        broadcastData(bytes);

    }

    /**
     * 设置手机系统时间同步到手环
     */
    public void setTimeSync() {
        // Reads the local wall-clock time in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());


        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // 14 bytes with LEN 11; index 6 is never written and goes out as 0.
        byte[] bytes = new byte[14];
        bytes[0] = (byte) 0xab;
        bytes[1] = 0x00;
        bytes[2] = 0x0b;
        bytes[3] = (byte) 0xff;
        bytes[4] = (byte) 0x93;
        bytes[5] = (byte) 0x80;


        //时间 7字节
        bytes[7] = (byte) ((year & 0xff00) >> 8);
        // Indexes 7 and 8 carry the year big-endian, high byte first; each remaining field fits in
        // one byte.
        bytes[8] = (byte) (year & 0x00ff);
        bytes[9] = (byte) (month & 0x00ff);
        bytes[10] = (byte) (day & 0x00ff);
        bytes[11] = (byte) (hour & 0x00ff);
        bytes[12] = (byte) (minute & 0x00ff);
        bytes[13] = (byte) (second & 0x00ff);
        broadcastData(bytes);
    }


    /**
     * 效验数据
     *
     * @param timeStamp 效验时间戳
     */
    public void setSyncData(long timeStamp) {
        // Both models come from the same timestamp, so the two 5-byte time blocks at indexes 7-11
        // and 12-16 always carry the same time.
        DateModel dataModel = new DateModel(timeStamp);//计步与心率数据时间戳
        DateModel sleepModel = new DateModel(timeStamp);//睡眠数据时间戳
        // 17 bytes with LEN 14; index 6 is never written and stays 0.
        byte[] bytes = new byte[17];
        bytes[0] = (byte) 0xab;
        bytes[1] = 0x00;
        bytes[2] = 0x0e;
        bytes[3] = (byte) 0xff;
        bytes[4] = (byte) 0x51;
        bytes[5] = (byte) 0x80;

        //时间戳
        bytes[7] = (byte) (dataModel.year - 2000);
        // Years are sent as an offset from 2000 in a single byte, read back unsigned as 0 to 255.
        bytes[8] = (byte) dataModel.month;
        bytes[9] = (byte) dataModel.day;
        bytes[10] = (byte) dataModel.hour;
        bytes[11] = (byte) dataModel.minute;
        bytes[12] = (byte) (sleepModel.year - 2000);
        bytes[13] = (byte) sleepModel.month;
        bytes[14] = (byte) sleepModel.day;
        bytes[15] = (byte) sleepModel.hour;
        bytes[16] = (byte) sleepModel.minute;

        broadcastData(bytes);
    }

    /**
     * 设置
     */
    public void hourSystem(int hourSystem) {
        // Seven bytes with LEN 4, the same layout as every one-parameter setter below, with the
        // argument cast to one byte at index 6.
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x7c, (byte) 0x80, (byte) hourSystem};
        broadcastData(bytes);
    }

    /**
     * 设置睡眠时间段
     */
    public void setSleepRange(int i, UserModel userModel) {

        String offsleep = userModel.getFall_sleep();
        String wakeupsleep = userModel.getWakeupSleep();
        int offhour = 0;
        int offminute = 0;
        int wakeupHour = 0;
        int wakeupMinute = 0;


        // If either time is missing the method returns before building a frame, so nothing is
        // sent.
        if (TextUtils.isEmpty(offsleep) || TextUtils.isEmpty(wakeupsleep)) {
            return;
        }

        if (!TextUtils.isEmpty(offsleep)) {
            // Expects "H:mm" text: "22:30" gives offhour 22 and offminute 30. A string without a
            // colon throws ArrayIndexOutOfBoundsException at value[1], and non-numeric parts throw
            // NumberFormatException.
            String[] value = offsleep.split(":");
            offhour = Integer.parseInt(value[0]);
            offminute = Integer.parseInt(value[1]);
        }
        if (!TextUtils.isEmpty(offsleep)) {
            String[] value = wakeupsleep.split(":");
            wakeupHour = Integer.parseInt(value[0]);
            wakeupMinute = Integer.parseInt(value[1]);
        }


        // Eleven bytes with LEN 8: i, then fall-asleep hour and minute, then wake hour and minute.
        byte[] bytes = {
                (byte) 0xab, 0x00, 0x08, (byte) 0xff, (byte) 0x7f, (byte) 0x80, (byte) i, (byte) offhour, (byte) offminute, (byte) wakeupHour, (byte) wakeupMinute
        };
        broadcastData(bytes);
    }

    /**
     * 同步睡眠数据
     */
    public void setSyncSleepData(long timeStamp) {
        // Only one 5-byte time block, unlike setSyncData, giving 12 bytes with LEN 9 and index 6
        // left at 0.
        DateModel sleepModel = new DateModel(timeStamp);//睡眠数据时间戳
        Log.d("", "同步睡眠时间：" + DateUtils.getDayHourMinutes(mContext, timeStamp));
        byte[] bytes = new byte[12];
        bytes[0] = (byte) 0xab;
        bytes[1] = 0x00;
        bytes[2] = 0x09;
        bytes[3] = (byte) 0xff;
        bytes[4] = (byte) 0x52;
        bytes[5] = (byte) 0x80;

        //时间戳
        bytes[7] = (byte) (sleepModel.year - 2000);
        bytes[8] = (byte) sleepModel.month;
        bytes[9] = (byte) sleepModel.day;
        bytes[10] = (byte) sleepModel.hour;
        bytes[11] = (byte) sleepModel.minute;

        broadcastData(bytes);
    }

    /**
     * 设置闹钟
     *
     * @param alertModel
     */
    public void setAlertClock(AlertModel alertModel) {
        // Eleven bytes with LEN 8; identifier, hour, minute and repeat keep only their low 8 bits,
        // and the status flag maps to 1 or 0.
        byte[] bytes = {(byte) 0xab, 0x00, 0x08, (byte) 0xff, 0x73, (byte) 0x80, (byte) alertModel.identifier, alertModel.isStatus() ? (byte) 0x01 : 0x00, (byte) alertModel.hour, (byte) alertModel.minute, (byte) alertModel.repeat};
        broadcastData(bytes);
    }

    /**
     * 清除手环所有数据
     */
    public void clearData() {

        // Six-byte frames with LEN 3 carry no parameter; only the command byte at index 4 tells
        // them apart.
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x23, (byte) 0x80};
        broadcastData(bytes);
    }


    public void falldownWarn(int falldownWarn) {

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x7a, (byte) 0x80, (byte) falldownWarn};
        broadcastData(bytes);
    }

    /**
     * 测量 1.实时2.一次性测量
     *
     * @param type  测量类型
     * @param state 测量状态
     */
    public void realTimeAndOnceMeasure(int type, int state) {
        // Seven bytes with LEN 4; with type at index 5 this frame has no 0x80 byte.
        byte[] bytes1 = {
                (byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x31, (byte) type, (byte) state
        };
        broadcastData(bytes1);
    }

    /**
     * 智能提醒
     */
    public void smartWarn(int smartWarn, int smartWarn1) {
        // Eight bytes with LEN 5 and two parameter bytes.
        byte[] bytes = {
                (byte) 0xab, 0x00, 0x05, (byte) 0xff, 0x72, (byte) 0x80, (byte) smartWarn, (byte) smartWarn1
        };
        broadcastData(bytes);
    }


    public void smartWarnInfo(int infoType, int len, String infoString) {
        Log.i("CommandManager", "smartWarnInfo");
        int l = 0;
        byte[] btsInfo = null;
        byte[] data = null;
        // For null or empty text btsInfo stays null and l stays 0, so LEN is 5.
        if (!TextUtils.isEmpty(infoString)) {
            infoString = CommonUtil.subString(infoString);
            // getBytes uses the platform default charset, and LEN counts encoded bytes rather than
            // characters; "ab" in an ASCII-compatible charset gives l = 2, LEN 7, matching a
            // 10-byte frame.
            btsInfo = infoString.getBytes();
            l = btsInfo.length;
        }
        byte[] bytes = {
                (byte) 0xab, 0x00, (byte) (l + 5), (byte) 0xff, 0x72, (byte) 0x80, (byte) infoType, (byte) len
        };
        bytes = DataHandlerUtils.addBytes(bytes, btsInfo);
        // The frame broadcast is whatever handleMessageBytes returns, not the assembled bytes
        // array itself.
        data = DataHandlerUtils.handleMessageBytes(bytes);

        broadcastData(data);
    }

    /**
     * 抬手亮屏
     *
     * @param upHandLightScreen
     */
    public void upHandLightScreen(int upHandLightScreen) {
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x77, (byte) 0x80, (byte) upHandLightScreen};
        broadcastData(bytes);
    }

    /**
     * 查找手环
     */
    public void findBand() {

        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x71, (byte) 0x80};
        broadcastData(bytes);
    }

    /**
     * 定时测量
     *
     * @param i 频率
     */
    public void onTimeMeasure(int i) {

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x78, (byte) 0x80, (byte) i};
        broadcastData(bytes);
    }

    /**
     * 一键测量
     *
     * @param i 测量时间
     */
    public void oneKeyMeasure(int i) {

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x32, (byte) 0x80, (byte) i};
        broadcastData(bytes);
    }

    /**
     * 开启防丢
     *
     * @param antiLost 是否开启
     */
    public void antiLost(int antiLost) {

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x79, (byte) 0x80, (byte) antiLost};
        broadcastData(bytes);
    }

    /**
     * 闭应答接口
     */
    public void setEndCall() {
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x81, (byte) 0x80};
        broadcastData(bytes);
    }

    /**
     * 夜间勿扰
     */
    public void disturbanceModel() {
        // A new DisturbanceModel is built from mContext on each call, and its fields are copied
        // straight into the frame.
        DisturbanceModel disturbanceModel = new DisturbanceModel(mContext);
        // Eleven bytes with LEN 8: isOn, start hour and minute, end hour and minute; sedentaryWarn
        // uses the same layout with command 0x75.
        byte[] bytes = {(byte) 0xab, 0x00, 0x08, (byte) 0xff, 0x76, (byte) 0x80, (byte) disturbanceModel.isOn, (byte) disturbanceModel.startHour, (byte) disturbanceModel.startMinute, (byte) disturbanceModel.endHour, (byte) disturbanceModel.endMinute,};
        broadcastData(bytes);
    }

    /**
     * 久坐提醒
     */
    public void sedentaryWarn() {
        SedentaryInfo sedentaryInfo = new SedentaryInfo(mContext);
        byte[] bytes = {(byte) 0xab, 0x00, 0x08, (byte) 0xff, 0x75, (byte) 0x80, (byte) sedentaryInfo.isOn, (byte) sedentaryInfo.startHour, (byte) sedentaryInfo.startMinute, (byte) sedentaryInfo.endHour, (byte) sedentaryInfo.endMinute,};
        broadcastData(bytes);
    }

    /**
     * 查询电池电量
     */
    public void getBattery() {
        Log.i("CommandManager", "getBattery");
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x91, (byte) 0x80};
        broadcastData(bytes);
    }

    public void versionInfo() {
        Log.i("CommandManager", "versionInfo");
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x92, (byte) 0x80};
        broadcastData(bytes);
    }

    public void setBandLanguage(int language) {
        Log.i("CommandManager", "setBandLanguage" + language);
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x7b, (byte) 0x80, (byte) language};
        broadcastData(bytes);
    }

    public void sharkTakePhoto(int sharkTakePhoto) {
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x7d, (byte) 0x80, (byte) sharkTakePhoto};
        broadcastData(bytes);
    }

    public void resetBand() {
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0x24, (byte) 0x80};
        broadcastData(bytes);
    }


    /**
     * 设置 闹钟
     */
    public void startAlarm() {
        // startAlarm and stopAlarm send the same 0x97 frame and differ only in the last byte, 1 or
        // 0.
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x97, (byte) 0x80, (byte) 1};
        broadcastData(bytes);
    }

    public void stopAlarm() {
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x97, (byte) 0x80, (byte) 0};
        broadcastData(bytes);
    }

    /**
     * @param motorText 马达测试
     */
    public void motorText(int motorText) {
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x96, (byte) 0x80, (byte) motorText};
        broadcastData(bytes);
    }


    public void bootloader() {
        Log.i(TAG, "bootloader: ");
        // Parameterless six-byte frame like clearData; bootloaderMac differs only in the command
        // byte, 0xf1.
        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0xf0, (byte) 0x80};
        broadcastData(bytes);
    }

    public void bootloaderMac() {
        Log.i(TAG, "bootloaderMac: ");


        byte[] bytes = {(byte) 0xab, 0x00, 0x03, (byte) 0xff, (byte) 0xf1, (byte) 0x80};
        broadcastData(bytes);
    }

    /***
     * 更新天气
     *
     * @param temp
     */
    public void updateWeather(int weatherId, int temp, int pm) {
        Log.i("CommandManager", "updateWeather");
        // Each argument is truncated to one byte; a negative temp goes out in two's complement, so
        // -5 becomes 0xFB.
        byte[] bytes = {
                (byte) 0xab, 0x00, 0x06, (byte) 0xff, 0x7e, (byte) 0x80, (byte) weatherId, (byte) temp, (byte) pm
        };
        broadcastData(bytes);
    }

    //体温设置
    public void bodyTempMeasure(int tempOpen) {

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x33, (byte) 0x80, (byte) tempOpen};
        broadcastData(bytes);
    }


    /**
     * 锻炼模式
     *
     * @param run 运动类型
     */
    public void switchSpeed(int run) {
        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x90, (byte) 0x80, (byte) run};
        broadcastData(bytes);
    }

    public void setShowPingBao(int showPingbao) {
        Log.i("CommandManager", "setShowPingBao: " + showPingbao);

        byte[] bytes = {(byte) 0xab, 0x00, 0x04, (byte) 0xff, (byte) 0x94, (byte) 0x80, (byte) showPingbao};
        broadcastData(bytes);
    }


    private void broadcastData(byte[] data) {
        // setPackage limits delivery to receivers in this app's package; mContext must already be
        // set or getPackageName throws NullPointerException.
        Intent intent = new Intent("com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE");
        intent.putExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE", data);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
        // Logged as hex only after sendBroadcast returns.
        Log.i("CommandManager", "" + DataHandlerUtils.bytesToHexStr(data));
    }


}
