package com.renvedor.hiband_f3.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class Device {
    @Id
    private int id;
    @Property(nameInDb = "bandType")
    private String bandType;
    @Property(nameInDb = "deviceMAC")
    private String DeviceMAC;
    @Property(nameInDb = "deviceImg")
    private int deviceImg;
    @Property(nameInDb = "deviceName")
    private String deviceName;

    public int getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(int bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    @Property(nameInDb = "bindingStatus")
    private int bindingStatus;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceImg(int deviceImg) {
        this.deviceImg = deviceImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceMAC() {
        return DeviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        DeviceMAC = deviceMAC;
    }

    public String getBandType() {
        return bandType;
    }

    public void setBandType(String bandType) {
        this.bandType = bandType;
    }

    @Generated(hash = 142855005)
    public Device(int id, String bandType, String DeviceMAC, int deviceImg, String deviceName,
                  int bindingStatus) {
        this.id = id;
        this.bandType = bandType;
        this.DeviceMAC = DeviceMAC;
        this.deviceImg = deviceImg;
        this.deviceName = deviceName;
        this.bindingStatus = bindingStatus;
    }

    @Generated(hash = 310588419)
    public Device() {
    }
}
