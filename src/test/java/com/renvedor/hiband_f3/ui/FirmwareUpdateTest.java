/*
 * Tests of the firmware update flow, with the app linked through LinkedBand and OtaServerStandIn
 * serving a temporary folder that holds one package, 1.06.zip. A Synchronization_start broadcast
 * makes the app ask the server at "ota_server" for a package newer than "my_version"; if there is
 * one, it downloads it and stores its path, version, report key and description. Update result
 * broadcasts are reported back to the server with a code. FirmUpdateActivity starts DFUService and
 * turns its progress callbacks into text and result broadcasts. await() polls with real sleeps
 * while advancing the main looper, because the download and reports finish outside the looper's
 * control.
 */
package com.renvedor.hiband_f3.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.dfu.DFUService;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.ota.OtaServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The OTA check, download and report against the stand-in server, and the update screen. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private App app;
    private OtaServerStandIn server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new LinkedBand().app;
        // Seven bytes starting with the ZIP signature PK 03 04; the download test checks that all
        // seven arrive.
        Files.write(new File(folder.getRoot(), "1.06.zip").toPath(), new byte[]{'P', 'K', 3, 4, 1, 2, 3});
        server = new OtaServerStandIn(folder.getRoot());
        SharedUtil.setParam(app, "ota_server", server.url());
        // The main screen is up before any broadcast is sent, and BLEService's reconnection is
        // stopped after it starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.renvedor.hiband_f3.ble.BLEService.getInstance().stopReconnection();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones too, so the server never outlives its test.
        server.stop();
    }

    /**
     * Checks the condition up to 250 times, sleeping 20 ms and advancing the main looper 20 ms
     * each round, so about 5 s at most. On timeout it returns quietly and leaves the failing to
     * the next assertion.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void syncStarts() {
        app.sendBroadcast(new Intent("action.data.Synchronization_start"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerPackageIsDownloadedAndRemembered() throws InterruptedException {
        // 1.05 is older than the served 1.06, so the package is fetched; the wait ends once
        // dfu_path is set.
        SharedUtil.setParam(app, "my_version", "1.05");
        syncStarts();
        await(() -> !"".equals(SharedUtil.getParam(app, "dfu_path", "")));
        String path = (String) SharedUtil.getParam(app, "dfu_path", "");
        assertEquals(7, new File(path).length());
        assertEquals("1.06", SharedUtil.getParam(app, "check_version", ""));
        // The report key and the description come from the server's answer for 1.06.
        assertEquals("fw-1.06", SharedUtil.getParam(app, "upload_key", ""));
        assertEquals("Firmware 1.06", SharedUtil.getParam(app, "verDescription", ""));
    }

    @Test
    public void noNewerPackageLeavesTheStoredUpdateAlone() throws InterruptedException {
        // Nothing newer than 1.06 is served, so there is no change to wait on. The test sleeps and
        // runs await for its full 5 s, then checks that the earlier check_version stays and no
        // path is stored.
        SharedUtil.setParam(app, "my_version", "1.06");
        SharedUtil.setParam(app, "check_version", "1.04");
        syncStarts();
        Thread.sleep(300);
        await(() -> false);
        assertEquals("1.04", SharedUtil.getParam(app, "check_version", ""));
        assertEquals("", SharedUtil.getParam(app, "dfu_path", ""));
    }

    @Test
    public void updateResultsReachTheServerWithTheirCodes() throws InterruptedException {
        // Both reports carry the stored key as "key:code": 1600 for success and 1608 for failure.
        SharedUtil.setParam(app, "upload_key", "fw-1.06");
        app.sendBroadcast(new Intent("android.upload.success"));
        app.sendBroadcast(new Intent("android.upload.fail"));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> server.reports().size() == 2);
        assertTrue(server.reports().contains("fw-1.06:1600"));
        assertTrue(server.reports().contains("fw-1.06:1608"));
    }

    @Test
    public void updateScreenSendsThePackageToTheBandInUpdateModeAndReportsTheResult() throws Exception {
        // An existing file in update mode (ble_mode 2); the screen must start DFUService with the
        // update-mode address and this file's path.
        File pkg = folder.newFile("1.06.zip.dl");
        SharedUtil.setParam(app, "dfu_path", pkg.getPath());
        SharedUtil.setParam(app, "ble_mode", 2);
        SharedUtil.setParam(app, "reserve_name", "CUBOT S1");
        FirmUpdateActivity screen = Robolectric.buildActivity(FirmUpdateActivity.class).setup().get();
        // Other services may have been started first, so the queue is read until DFUService's
        // intent appears or the queue runs out.
        Intent dfu = shadowOf(app).getNextStartedService();
        while (dfu != null && !DFUService.class.getName().equals(dfu.getComponent().getClassName())) {
            dfu = shadowOf(app).getNextStartedService();
        }
        assertNotNull(dfu);
        assertEquals("C0:11:22:33:44:56", dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"));
        assertEquals(pkg.getPath(), dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH"));

        // A 42 percent callback shows as "42%" once the main looper runs.
        screen.mDfuProgressListener.onProgressChanged("C0:11:22:33:44:56", 42, 1f, 1f, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", ((TextView) screen.findViewById(R.id.txt_des)).getText().toString());

        // An error and a completion each broadcast their result, and the screen puts ble_mode back
        // to 0; 300 ms of looper time lets delayed steps run.
        screen.mDfuProgressListener.onError("C0:11:22:33:44:56", 1, 0, "lost");
        screen.mDfuProgressListener.onDfuCompleted("C0:11:22:33:44:56");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        java.util.List<String> actions = new java.util.ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        assertTrue(actions.contains("android.upload.fail"));
        assertTrue(actions.contains("android.upload.success"));
        assertEquals(0, SharedUtil.getParam(app, "ble_mode", -1));
    }
}
