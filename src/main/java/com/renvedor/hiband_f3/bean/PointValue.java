/*
 * Pairs a long x with an int y; the only constructor needs both, so there is no empty point.
 */
package com.renvedor.hiband_f3.bean;

public class PointValue {
    /**
     * x is long and y is int, so x can hold values beyond the int range while y cannot.
     */
    private long XPoint;
    private int YPoint;

    public PointValue(long XPoint, int YPoint) {
        this.XPoint = XPoint;
        this.YPoint = YPoint;
    }

    public long getXPoint() {
        return XPoint;
    }

    public void setXPoint(long XPoint) {
        this.XPoint = XPoint;
    }

    public int getYPoint() {
        return YPoint;
    }

    public void setYPoint(int YPoint) {
        this.YPoint = YPoint;
    }
}
