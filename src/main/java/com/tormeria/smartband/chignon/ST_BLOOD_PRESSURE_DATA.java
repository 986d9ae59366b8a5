/*
 * Record for one blood-pressure reading. It holds a byte and short header, a timestamp, 50 slots
 * for hr_sample_data, and result fields such as BnCal, HR, BP_MAX/BP_MIN and stress. Java default
 * serialization stores it; writeObject and readObject only delegate to that.
 */
package com.tormeria.smartband.chignon;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ST_BLOOD_PRESSURE_DATA implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	//HROS Header
	byte   head;
	byte   direction;
	byte   sensorID; 
	byte   length_all;
	short  version;
	short  length;
    int    ts;           //时间to device
    int    reserve;
    short  array_size;
    short  point_time;   
    /**
     * Slots start as null. Default serialization writes the whole 50-slot array, null entries
     * included. Filled slots serialize because hr_sample_data is Serializable.
     */
    hr_sample_data    sample[] = new hr_sample_data[50];
    float  BnCal;        //计算出的Bn
    short  HR;           //rate
    short  BP_MAX;           
    short  BP_MIN;   
    short  data1;           
    short  data2;   
    short  data3; 
    short  data4;
    short  stress;
   
    

	 private    void writeObject(ObjectOutputStream out) throws IOException {
         	out.defaultWriteObject();
	 }
		
	 private    void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	         in.defaultReadObject();
	 }

	 

}
