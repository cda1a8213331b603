package com.renvedor.hiband_f3.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhotoFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of every screen: asks once for the runtime permissions the app uses that are not granted
 * yet (Bluetooth scan and link, location for the scan and GPS runs, calls, SMS and contacts for the
 * band's alerts, storage and camera for photos and updates).
 */
public class CheckPermissionsActivity extends TakePhotoFragmentActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Static, so the request is made once per process for all screens, even if the user denies it.
     * Later screens do not ask again until the process restarts.
     */
    private static boolean asked;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 permissions are granted at install, and there is nothing to ask.
        if (!asked && Build.VERSION.SDK_INT >= 23) {
            asked = true;
            List<String> missing = new ArrayList<String>();
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Only permissions not yet granted are asked for, and nothing is asked when all are
            // granted.
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }
}
