package com.renvedor.hiband_f3.dfu;

import android.app.Activity;

import com.renvedor.hiband_f3.ui.FirmUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic's firmware update service; its notification leads back to the update screen.
 */
public class DFUService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // Tapping the update's notification opens FirmUpdateActivity.
        return FirmUpdateActivity.class;
    }
}
