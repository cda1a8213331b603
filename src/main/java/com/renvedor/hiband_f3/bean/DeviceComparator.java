/*
 * Orders BlueDeviceInfo entries by descending RSSI, so -40 sorts before -70. Equal RSSI compares
 * as 0, and any other type throws ClassCastException.
 */
package com.renvedor.hiband_f3.bean;

import java.util.Comparator;

public class DeviceComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        BlueDeviceInfo p1 = (BlueDeviceInfo) o1;
        BlueDeviceInfo p2 = (BlueDeviceInfo) o2;

        if (p1.getRssi() > p2.getRssi()) {
            return -1;
        } else if (p1.getRssi() == p2.getRssi()) {
            return 0;
        } else {
            return 1;
        }
    }
}
