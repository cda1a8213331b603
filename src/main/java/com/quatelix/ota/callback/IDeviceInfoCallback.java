package com.quatelix.ota.callback;

/**
 * The device the updates are for, as the app describes it.
 */
public interface IDeviceInfoCallback {
    /**
     * DeviceInfoUtils sends a null from any of these as an empty string.
     */
    String getManufacturer();

    String getModel();

    String getDeviceId();

    String getCarrier();

    String getFirmwareVersion();

    String getSystemReleaseVersion();
}
