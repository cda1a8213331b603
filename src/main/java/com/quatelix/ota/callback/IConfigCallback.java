package com.quatelix.ota.callback;

/**
 * The update strategy the app gives the OTA agent: servers, check interval (minutes) and where
 * packages are kept.
 */
public interface IConfigCallback {
    /**
     * In minutes. UpdateConfig turns it into seconds and uses it until the server sets one.
     */
    int getCheckInterval();

    String getOTAServerUrl();

    boolean isAutoDownloadUPOnlyWifi();

    String getUPDownloadPath();

    boolean isUPDownloadPathStorageAvailable();

    boolean isDevMemoryAvailable();

    boolean isDevBatteryAvailable();

    String getReportServerUrl();
}
