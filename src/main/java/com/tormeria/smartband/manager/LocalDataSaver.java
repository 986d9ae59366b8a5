/*
 * Stores band measurements that arrive as broadcasts into the LitePal database. onReceive accepts
 * only a serialized BroadcastData with commandID 2 carrying a DataPacket, hands the packet's byte
 * list to parse, saves the one resulting DBModel and then broadcasts ACTION_DATA_BASE_CHANGED so
 * listeners can reload. parse recognises only a few 0x51 record types; anything else yields null,
 * and then nothing is saved or broadcast.
 */
package com.tormeria.smartband.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tormeria.smartband.chignon.BroadcastData;
import com.tormeria.smartband.chignon.DataPacket;
import com.tormeria.smartband.model.DBModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocalDataSaver extends BroadcastReceiver {
    public static final String ACTION_DATA_BASE_CHANGED = "db_changed";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is read twice, once to test for null and once to cast; an object that is not a
        // BroadcastData would throw ClassCastException.
        if (intent != null && intent.getSerializableExtra("command") != null) {
            BroadcastData broadcastData = (BroadcastData) intent.getSerializableExtra("command");
            if (broadcastData.commandID == 2) {
                if (broadcastData.data instanceof DataPacket) {
                    DataPacket dataPacket = (DataPacket) broadcastData.data;
                    DBModel dbModel = parse(dataPacket.data);
                    if (dbModel != null) {
                        List<DBModel> list = new ArrayList<>();
                        list.add(dbModel);
                        // saveAll takes a list, so the one record is wrapped in a single-element
                        // list.
                        DataSupport.saveAll(list);
                        // The change notice goes out only after a record was saved.
                        Intent dbIntent = new Intent(ACTION_DATA_BASE_CHANGED);
                        context.sendBroadcast(dbIntent);
                    }
                }
            }
        }
    }

    /**
     * 取出有效数据
     */
    private DBModel parse(List<Byte> data) {
        DBModel dbModel = null;
        if (data == null || data.size() == 0)
            return dbModel;
        Log.d("LocalDataSaver", "size : " + data.size());
        for (byte b : data)
            Log.d("LocalDataSaver", Integer.toHexString(b));
        // data starts at the command byte, so index 0 is 0x51 and index 1 the sub-type; each
        // branch checks the size it needs before indexing.
        if ((data.get(0) & 0xFF) == 0x51 && data.size() > 1) {
            if ((data.get(1) & 0xFF) == 0x08 && data.size() > 12) {// 计步
                Log.d("LocalDataSaver", "step ------");
                // Steps and calories are three bytes big-endian: 00 27 10 gives (0x27 << 8) + 0x10
                // = 10000.
                dbModel = new DBModel();
                // 步数
                int steps = ((data.get(2) & 0xFF) << 16) + ((data.get(3) & 0xFF) << 8) + (data.get(4) & 0xFF);

                // 卡路里
                int calory = ((data.get(5) & 0xFF) << 16) + ((data.get(6) & 0xFF) << 8) + (data.get(7) & 0xFF);
                // 浅睡
                int shallow_sleep = data.get(8) * 60 * 60 + data.get(9) * 60;// 秒
                // 深睡
                int deep_sleep = data.get(10) * 60 * 60 + data.get(11) * 60;
                // 唤醒次数
                int wakeup_times = data.get(12);

                // Sleep is stored in seconds: 7 h 30 min of light sleep is 7*3600 + 30*60 = 27000.
                dbModel.setStepCount(steps);
                dbModel.setCalory(calory);
                dbModel.setShallow_sleep_time(shallow_sleep);
                dbModel.setDeep_sleep_time(deep_sleep);
                dbModel.setWakeup_times(wakeup_times);
                // Records are stamped with the receive time, not with any time bytes from the
                // frame.
                dbModel.setTimeInMillis(System.currentTimeMillis());

                return dbModel;

            } else if ((data.get(1) & 0xFF) == 0x11 && data.size() > 7) {//心率
                Log.d("LocalDataSaver", "heartRate ------");
                dbModel = new DBModel();
                // Index 7 is the first value after the yy MM dd HH mm bytes at indexes 2 to 6.
                dbModel.setHeartRate(data.get(7) & 0xFF);
                dbModel.setTimeInMillis(System.currentTimeMillis());
                return dbModel;
            } else if ((data.get(1) & 0xFF) == 0x12 && data.size() > 7) {//血氧
                Log.d("LocalDataSaver", "");
                dbModel = new DBModel();
                dbModel.setBloodOxygen(data.get(7));
                dbModel.setTimeInMillis(System.currentTimeMillis());
                return dbModel;
            } else if ((data.get(1) & 0xFF) == 0x14 && data.size() > 8) { // 血压
                Log.d("LocalDataSaver", "bloodPressure ------");
                dbModel = new DBModel();
                dbModel.setBloodPressure_high(data.get(7) & 0xFF);
                dbModel.setBloodPressure_low(data.get(8) & 0xFF);
                dbModel.setTimeInMillis(System.currentTimeMillis());
                return dbModel;
            }

        }
        // Any other sub-type, a too-short list or a first byte other than 0x51 ends here with
        // null, so onReceive saves nothing.
        return dbModel;
    }

}
