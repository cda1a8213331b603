/*
 * Runs a camera preview that the band can trigger. The camera is opened in onResume and released
 * in onPause, and the preview is attached when the SurfaceView's surface is created. A capture
 * starts from the shutter button or from a received BBD202 message. The taking flag drops requests
 * while one is in progress, and the callback saves the JPEG and restarts the preview.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The remote camera: a camera preview that takes a picture each time the band's shutter key
 * (BBD202) arrives, or the screen's own button is pressed, and saves it in the pictures folder.
 */
public class TakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "TakePhotoActivity";
    private Camera camera;
    /**
     * True from takePicture until its callback runs, since Camera.takePicture may not be called
     * again before then.
     */
    private boolean taking;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
            // Only messages on action.reciver.data whose payload starts with BBD202 trigger a
            // shot. data is null-checked before startsWith is called.
            if ("action.reciver.data".equals(intent.getAction()) && data != null && data.startsWith("BBD202")) {
                takePicture();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        findViewById(R.id.shutter_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                takePicture();
            }
        });
        registerReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() opens the first back-facing camera. It returns null when there is none
            // and throws RuntimeException when the camera can't be opened, leaving camera null
            // either way.
            camera = Camera.open();
        } catch (RuntimeException e) {
            L.e(TAG, "no camera: " + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released here so other apps can use the camera, and set to null so later shots and
        // surface callbacks do nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no camera, whether none was found or it was already released, there is nothing to
        // preview.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            L.e(TAG, "preview failed: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void takePicture() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        // Taking a picture stops the preview, so the callback restarts it after saving.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                save(data);
                taking = false;
                taken.startPreview();
            }
        });
    }

    private void save(byte[] jpeg) {
        // App-specific pictures folder. It is null when shared storage is not available, and then
        // the picture is dropped.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        // The millisecond part of the name keeps two shots taken in the same second from
        // overwriting each other.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".jpg");
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            L.e(TAG, "saving failed: " + e);
        }
    }
}
