/*
 * Sorts BlueDeviceInfo objects by RSSI from strongest to weakest; comparing any other type throws
 * ClassCastException.
 */
package com.renvedor.hiband_f3.utils;

import com.renvedor.hiband_f3.bean.BlueDeviceInfo;

import java.util.Comparator;

public class DeviceComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		BlueDeviceInfo s1 = (BlueDeviceInfo) o1;
		BlueDeviceInfo s2 = (BlueDeviceInfo) o2;
		//按信号强度从强到弱排序
		return((s1.getRssi() > s2.getRssi()) ? -1 : ((s1.getRssi() == s2.getRssi()) ? 0 : 1));
	}
}
