/*
 * One sample pairing an index with a value, both zero initially.
 */
package com.tormeria.smartband.chignon;

import java.io.Serializable;

public class hr_sample_data implements Serializable{
	public   short  index = 0;
	public   short  value = 0;
}
