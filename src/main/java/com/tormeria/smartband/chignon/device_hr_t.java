/*
 * Mutable working record for heart-rate and blood-pressure processing. It holds sample buffers: 50
 * hr_sample_data, 50 peak chars, and 100 FFT and 100 accelerometer ints. It also holds
 * intermediate and result values, plus profile fields named like those of
 * ST_BLOOD_PRESSURE_SETTING. Java default serialization stores it.
 */
package com.tormeria.smartband.chignon;

import java.io.Serializable;

public class device_hr_t implements Serializable {
	private static final long serialVersionUID = 1L;
	public short   status;
	public short   array_size;
    public short   sample_min;  //Low
    public short   sample_max;   //High 
    /**
     * Array slots stay null until filled. The other arrays start zeroed.
     */
    public hr_sample_data 	sample[] = new hr_sample_data[50];//New alg
    public char 	sample_peak[] = new char[50];//New alg
    public int 	sample_fft[] = new int[100];//New alg
	public int 	sample_accel[] = new int[100];//New alg
    public short   point_time;
    public short   HRF;          //frequ
    public float   max_fft;      //temp
    public float   max_accel;    //temp
    public short   HR;           //rate
    public short   BP_MAX;           
    public short   BP_MIN;  
    public short   BSBP[];
    public char    detail_type;
    
    /*  define for hr    */
    public char    debug;
    public char    sp; 
	public  short		hr_param[];
    
    public short  age;
    public short  weight;
    public short  gender;
    public String  name;
    public float  BnCal;        //计算出的Bn
    public short  data1;           
    public short  data2;   
    public short  data3; 
    public short  data4;
    
    public device_hr_t() {
		// Allocates eight hr_param entries and two BSBP entries. These match the eight hr_param
		// fields and two BSBP values of the settings record.
		this.hr_param= new short[8];
		for(int i=0;i<this.hr_param.length;i++) {
			this.hr_param[i]=0;
		}
		BSBP=new short[2];
    }
}
