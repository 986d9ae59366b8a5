package com.tormeria.smartband.chignon;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 数据包
 */
public class DataPacket implements Serializable {

	private static final long serialVersionUID = 1L;

	/* Data pack ID --> 数据包ID*/
	public int commandID = 0;
	
	/* Data:the packet length --> 数据:数据包的长度 */
	public int length = 0;
	
	/* Data: It depends on commandID --> 根据ID不同而发生变化 | 数据包 */
	public ArrayList<Byte> data = new ArrayList<Byte>();

	/**
	 * length is stored as given and is not checked against the size of data.
	 */
	public DataPacket(int id, int length) {
		this.commandID = id;
		this.length = length;
	}
	
	/*Add data --> 添加数据 */
	public void add(byte data) {
		this.data.add(data);
	}
	
}
