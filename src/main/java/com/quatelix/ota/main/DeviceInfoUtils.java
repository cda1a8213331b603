/*
 * Supplies the device fields the OTA requests carry. Each value is read on demand from the
 * IDeviceInfoCallback held by the RsOtaAgent singleton, with null turned into "". The phone id
 * comes from the system settings instead. The location and cell-id methods return "" whatever the
 * context.
 */
package com.quatelix.ota.main;

import android.content.Context;
import android.provider.Settings;

import com.quatelix.ota.callback.IDeviceInfoCallback;

import java.util.Locale;

/**
 * The device values the OTA requests carry, from the IDeviceInfoCallback the app gave the agent.
 * No location is sent.
 */
public class DeviceInfoUtils {

    /**
     * Null until the app calls RsOtaAgent.setDeviceInfo; each getter then returns "".
     */
    private static IDeviceInfoCallback info() {
        return RsOtaAgent.getInstance().getDeviceInfo();
    }

    /**
     * Keeps every value non-null, so callers can concatenate or encode it without checks.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The phone's own id for this app. */
    public static String getUtdid(Context context) {
        // Settings.Secure.ANDROID_ID, read on every call and not cached.
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getDeviceId() {
        return info() == null ? "" : orEmpty(info().getDeviceId());
    }

    public static String getMan() {
        return info() == null ? "" : orEmpty(info().getManufacturer());
    }

    public static String getMod() {
        return info() == null ? "" : orEmpty(info().getModel());
    }

    public static String getCarrier() {
        return info() == null ? "" : orEmpty(info().getCarrier());
    }

    public static String getOSVersion() {
        return info() == null ? "" : orEmpty(info().getSystemReleaseVersion());
    }

    public static String getFirmwareVersion() {
        return info() == null ? "" : orEmpty(info().getFirmwareVersion());
    }

    /**
     * The context is not used; the result is the default locale's language code, such as "en".
     */
    public static String getCurrentSystemLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns "" for any context, as getGPSLocation and getCellId do.
     */
    public static String getLocation(Context context) {
        return "";
    }

    public static String getGPSLocation(Context context) {
        return "";
    }

    public static String getCellId(Context context) {
        return "";
    }
}
