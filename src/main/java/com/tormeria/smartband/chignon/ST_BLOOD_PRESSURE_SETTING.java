/*
 * Settings record written with a hand-fixed Externalizable layout. The fields go in this order:
 * eight start bytes, version, length, eight name bytes, age, weight, gender, two BSBP values,
 * debug, sp, eight hr params, then mark. That is 52 payload bytes in all. Every multi-byte field
 * except version goes through helpers that swap its byte order, so it is stored low byte first.
 * version is read and written big-endian on both sides.
 */
package com.tormeria.smartband.chignon;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public  class ST_BLOOD_PRESSURE_SETTING   implements Externalizable{
		public  byte[]  start;
		public  short   version;
		public  short   length;
		public  byte[]  name;
		public  short   age;
		public  short   weight;
		public  short   gender;
		public  short[]   BSBP;
		public  byte    debug;
		public  byte    sp;      /* Spring parameter */
		public  short		hr_param1;//hr paramter A
	    public  short		hr_param2;//hr paramter B
	    public  short		hr_param3;//hr paramter C
	    public  short		hr_param4;//hr paramter D
	    public  short		hr_param5;//hr paramter E
	    public  short		hr_param6;//HR paramter F
	    public  short		hr_param7;//HR paramter G 
	    public  short		hr_param8;//HR paramter H 
	    
	    public  int         mark;    /* mark */
	    
	    /**
	     * Externalizable deserialization calls this public no-arg constructor before readExternal.
	     * readExternal fills the arrays allocated here in place, so they must exist at their fixed
	     * lengths. start becomes eight '#' bytes, while name and BSBP stay zero.
	     */
	    public ST_BLOOD_PRESSURE_SETTING() {
	    	this.start=new byte[8];
	    	this.name=new byte[8];
	    	this.BSBP=new short[2];
	    	for(int i=0;i<this.start.length;i++) {
	    		this.start[i]='#';
	    	}
	    	
	    }
	    
	    /**
	     * readShort assembles big-endian, and the reverse turns that into little-endian. For
	     * example, stream bytes 34 12 read as 0x3412 and return 0x1234.
	     */
	    private short readShort_LtoB(ObjectInput in) throws IOException {
	    	return Short.reverseBytes(in.readShort());
	    }
	    
	    private int readInt_LtoB(ObjectInput in) throws IOException {
	    	return Integer.reverseBytes(in.readInt());
	    }
	    
	    /**
	     * The mirror of readShort_LtoB: 0x1234 is reversed to 0x3412 and written as bytes 34 12,
	     * low byte first.
	     */
	    private void writeShort_BtoL(ObjectOutput out,short data) throws IOException {
	    	short s=Short.reverseBytes(data);
	    	out.writeShort(s);
	    }
	    
	    /**
	     * For example, an int value of 1 is written as the bytes 01 00 00 00.
	     */
	    private void writeInt_BtoL(ObjectOutput out,int data) throws IOException {
	    	int s=Integer.reverseBytes(data);
	    	out.writeInt(s);
	    }
	    
	    
		@Override
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
			// Reads the fields in the order and byte order that writeExternal writes them, from
			// the eight start bytes on.
			in.readFully(this.start);
			this.version=in.readShort();
			// length and every field after it except debug and sp use the swapping helpers. This
			// matches the writes one for one, so a round trip returns the same values.
			this.length=readShort_LtoB(in);
			in.read(this.name,0,8);
			this.age=readShort_LtoB(in);
			this.weight=readShort_LtoB(in);
			this.gender=readShort_LtoB(in);
			this.BSBP[0]=readShort_LtoB(in);
			this.BSBP[1]=readShort_LtoB(in);
			this.debug=in.readByte();
			this.sp=in.readByte();
			this.hr_param1=readShort_LtoB(in);
			this.hr_param2=readShort_LtoB(in);
			this.hr_param3=readShort_LtoB(in);
			this.hr_param4=readShort_LtoB(in);
			this.hr_param5=readShort_LtoB(in);
			this.hr_param6=readShort_LtoB(in);
			this.hr_param7=readShort_LtoB(in);
			this.hr_param8=readShort_LtoB(in);
			this.mark=readInt_LtoB(in);
			
		}

		@Override
		public void writeExternal(ObjectOutput out) throws IOException {
			// Field order here must match readExternal.
			out.write(this.start);
			out.writeShort(this.version);
			this.writeShort_BtoL(out, this.length);
			out.write(this.name);
			this.writeShort_BtoL(out,this.age);
			this.writeShort_BtoL(out,this.weight);
			this.writeShort_BtoL(out,this.gender);
			this.writeShort_BtoL(out,this.BSBP[0]);
			this.writeShort_BtoL(out,this.BSBP[1]);
			// The single-byte fields need no swapping and go out as-is.
			out.writeByte(this.debug);
			out.writeByte(this.sp);
			this.writeShort_BtoL(out,this.hr_param1);
			this.writeShort_BtoL(out,this.hr_param2);
			this.writeShort_BtoL(out,this.hr_param3);
			this.writeShort_BtoL(out,this.hr_param4);
			this.writeShort_BtoL(out,this.hr_param5);
			this.writeShort_BtoL(out,this.hr_param6);
			this.writeShort_BtoL(out,this.hr_param7);
			this.writeShort_BtoL(out,this.hr_param8);
			this.writeInt_BtoL(out, this.mark);
			
		}
		
	    
}
