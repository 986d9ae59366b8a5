/*
 * Computes an 8-bit CRC using a 256-entry lookup table built once in the static initializer by a
 * bitwise shift loop that takes the lowest bit first. Each overload reduces to one table lookup
 * per byte. Masking with 0xFF lets negative Java bytes index the table and keeps every result in
 * 0..255.
 */
package com.tormeria.smartband.utils;

public class CRC8 {

    private static byte dscrc_table[] = new byte[256];
    static {

        for(int iii=0;iii<256;iii++){
            int crc=0,c=iii;
            for(int jjj=0;jjj<8;jjj++){
                if( ((crc^c) & 0x01) ==1) {
                    crc = ((crc ^ 0x18) >> 1) | 0x80;
                }else{
                    crc = crc >> 1;
                }
                c = c >> 1;
            }
            dscrc_table[iii] = (byte)crc;
        }


    }


    private CRC8() {
    }

    /**
     * Advances a running crc by one value. Pass the previous result back in as crc to chain bytes;
     * this matches the per-byte step of the buffer loop.
     */
    public static int compute(int value, int crc) {
        return 0xFF & dscrc_table[0xFF & (crc ^ value)];
    }

    public static int compute(int value) {
        return 0xFF & dscrc_table[0xFF & value];
    }

    public static int compute(byte[] buffer) {
        return compute(buffer, 0, buffer.length);
    }

    public static int compute(byte[] buffer, int offset, int len) {
        return compute(buffer, offset, len, 0);
    }

    public static int compute(byte[] buffer, int offset, int len, int init_crc) {
        int crc = init_crc;

        for (int i = 0; i < len; ++i) {
            crc = dscrc_table[0xFF & (crc ^ buffer[i + offset])];
        }

        return 0xFF & crc;
    }

    public static int compute(byte[] buffer, int init_crc) {
        return compute(buffer, 0, buffer.length, init_crc);
    }
}
