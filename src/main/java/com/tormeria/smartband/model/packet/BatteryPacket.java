/*
 * Decodes a battery reply given as a list of integers. Index 0 becomes id, index 2 the charging
 * flag and index 3 the percentage, while index 1 is skipped. A list shorter than four entries
 * throws.
 */
package com.tormeria.smartband.model.packet;

import android.util.Log;

import java.util.ArrayList;

public class BatteryPacket {
    public int id;
    public boolean charge_state;
    public int battery_percent;
    public BatteryPacket(ArrayList<Integer> data) {

        Log.d("AppApplication:","BatteryPacket");
        id = data.get(0);
        int temp = data.get(2);
        // Only 0 and 1 are mapped; any other value leaves charge_state at its default, false.
        if (temp == 0) {
            charge_state = false;
        } else if (temp == 1) {
            charge_state = true;
        }
        battery_percent = data.get(3);
    }
}
