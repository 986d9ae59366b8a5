/*
 * Builds big-endian values from separate bytes. float, short and int are read through ByteBuffer,
 * whose default order is big-endian. toLong shifts and masks each byte by hand and returns the 32
 * bits as an unsigned number.
 */
package com.tormeria.smartband.chignon;

import java.nio.ByteBuffer;

public class CombineByte {

	

	 /**
     * 按大端序合成值
     */
	 public static float toFloat(byte b1, byte b2, byte b3, byte b4) {
		 float value = ByteBuffer.wrap(new byte[]{b1, b2, b3, b4}).getFloat();
         return value;
	 }
	
	 /**
     * 按大端序合成值
     */
    public static short toShort(byte b1, byte b2) {
        short value = ByteBuffer.wrap(new byte[]{b1, b2}).getShort();
        return value;
    }
     
    /**
     * 按大端序合成值
     */
    public static int toInt(byte b1, byte b2, byte b3, byte b4) {
    	int value = ByteBuffer.wrap(new byte[]{b1, b2, b3, b4}).getInt();
        return value;
    }
 
	/**
     * 按大端序合成无符号值
     */
    public static long toLong(byte b1, byte b2, byte b3, byte b4) {
    	// Each byte is masked after shifting because bytes sign-extend. Without the mask,
    	// (byte)0x81 would become -127 and set every higher bit.
    	long value = ((b1 << 24) & 0xFF000000)
    			   | ((b2 << 16) & 0x00FF0000)
    			   | ((b3 << 8)  & 0x0000FF00)
    			   | ((b4 << 0)  & 0x000000FF);
        // The OR is computed as an int and sign-extends when it is widened to long. This mask
        // restores the unsigned value: bytes FF 00 00 01 give 4278190081 instead of -16777215.
        return value&0xFFFFFFFFL;
    }
    

	 
	 
}
