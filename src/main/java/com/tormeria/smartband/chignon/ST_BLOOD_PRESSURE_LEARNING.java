/*
 * Blood-pressure learning record: a header and timestamp, a mark, a learning period, and fixed
 * arrays. Its writeObject and readObject only delegate to Java default serialization.
 */
package com.tormeria.smartband.chignon;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ST_BLOOD_PRESSURE_LEARNING implements Serializable  {
	private static final long serialVersionUID = 1L;
	//HROS Header
	byte   head;
	byte   direction;
	byte   sensorID;
	byte   length_all;
	short  version;
	short  length;
    int    ts;           //时间to device
    
	
	int    mark;  //mark bit
	short  lp;    //learning period
	short  reserve;
	
	/**
	 * The sizes are fixed here: three-element averages and 24-element st/dt/ps tables. Default
	 * serialization writes whatever length each array holds at that time.
	 */
	short  sab[] = new short[3];	/* sys average blood */
	short  dab[] = new short[3];	/* dia average blood */
	short  st[] = new short[24];
	short  dt[] = new short[24];
	short  ps[] = new short[24];
	
   
    private    void writeObject(ObjectOutputStream out) throws IOException {
         	out.defaultWriteObject();
	 }
		
	 private    void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	         in.defaultReadObject();
	 }


}
