/*
 * Unpacks a version reply from a list of at least five integers, in the order id, status, main
 * version, sub-version and band type.
 */
package com.tormeria.smartband.model.packet;

import java.util.ArrayList;

public class VersionPacket {

    public int id;
    public int status;
    public int main_version;
    public int sub_version;
    public int band_type;

    public VersionPacket(ArrayList<Integer> data) {
        id = data.get(0);
        // Only status is masked to its low eight bits, so -1 becomes 255; the other entries are
        // copied unmasked.
        status = data.get(1)&0xff;
        main_version = data.get(2);
        sub_version = data.get(3);
        band_type = data.get(4);
    }
}
