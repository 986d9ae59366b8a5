package com.tormeria.smartband.chignon;

import java.io.Serializable;

/**
 * 广播数据
 */
public class BroadcastData implements Serializable {

	private static final long serialVersionUID = 1L;

	/* Broadcast keywords --> 广播关键字 */
	public static final String keyword = "command";

	/* Broadcast command ID --> 广播命令ID */
	public int commandID = 0;

	/* Data to be transmitted --> 待传输的数据 */
	public Object data = null;

	/**
	 * commandID defaults to 0 and data to null when not given.
	 */
	public BroadcastData() {}

	public BroadcastData(int commandID) {
		this.commandID = commandID;
	}

	/**
	 * data is kept by reference, so it must itself be serializable if this object is serialized.
	 */
	public BroadcastData(int commandID, Object data) {
		this.commandID = commandID;
		this.data = data;
	}

}
