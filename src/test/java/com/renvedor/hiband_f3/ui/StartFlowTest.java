package com.renvedor.hiband_f3.ui;

import static com.renvedor.hiband_f3.BandFrames.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ui.menu.DeviceManagerActivity;
import com.renvedor.hiband_f3.ui.my.TargetActivity;
import com.renvedor.hiband_f3.ui.my.UserInfoActivity;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.PickerViewPrimi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;

/** From the launcher, as a user starts the app, with the stand-in band in range. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Set by start(), so start() must run before a test reads app or band.
     */
    private App app;
    private BandStandIn band;

    /**
     * The flag says whether the band begins already bound; each call replaces the shared app and
     * band.
     */
    private LinkedBand start(boolean bound) {
        LinkedBand linked = new LinkedBand(bound);
        app = linked.app;
        band = linked.band;
        // no OTA request leaves this machine
        SharedUtil.setParam(app, "ota_server", "http://127.0.0.1:9");
        // GPS is reported on, so the location check on the search and sync paths finds it enabled.
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        return linked;
    }

    /**
     * Fails with a clear message if the started screen is of another type, and builds the one
     * started from its own intent, extras included.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers for whole syncs of a band that holds only today's totals: the frames given, one a sync in turn. */
    static void answerSync(BandStandIn band, String... todaysTotals) {
        // Each frame is registered for the same today's-totals request, so the first sync gets the
        // first frame and a later sync the next.
        for (String totals : todaysTotals) {
            band.answer("BB310100", totals);
        }
        // The settings replies come from a shared helper that returns the band, so the per-request
        // replies chain on after it.
        answerSettings(band).answer("BB2700", "BBA708AA55AA55AA5555A5")
                .answer("BB3101", "BBB10400000000")
                .answer("BB3702", "BBB70400000000")
                .answer("BB4202", "BBC204FF" + bandDay(1))
                .answer("BB4701", "BBC70E00" + bandDay(0) + times("FF", 10), "BBC70E01" + times("FF", 13),
                        "BBC70E02" + times("FF", 13), "BBC70E03" + times("FF", 13))
                .answer("BB590155", "BBD90155");
    }

    /** Runs the app until the band has seen the given number of syncs end, then stops the reconnect loop. */
    private void awaitSyncs(int syncs) throws InterruptedException {
        // Up to 400 rounds of 20 ms, about eight seconds; it does not fail on timeout, so the
        // caller's asserts do.
        for (int i = 0; i < 400 && java.util.Collections.frequency(band.written(), "BB590155") < syncs; i++) {
            Thread.sleep(20);
            // Sleep lets the link's threads work, and the idle then runs what they posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Stopped here so that reconnects do not go on into the rest of the test.
        com.renvedor.hiband_f3.ble.BLEService.getInstance().stopReconnection();
    }

    @Test
    public void newUserBindsTheBandFillsTheProfileAndLandsOnTheMainScreen() {
        // Unbound, so the launcher goes to the band search.
        start(false);
        // The name is set ahead, so the profile saved later takes it and the test does not type
        // it.
        SharedUtil.setParam(app, "user_name_key", "Ann");
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ActivityController<SearchBandActivity> searching =
                Robolectric.buildActivity(SearchBandActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // back from the Bluetooth or location settings
        searching.pause().resume();
        SearchBandActivity search = searching.get();
        // The band starts advertising only after the search screen is running, so the list fills
        // from a live scan.
        band.advertise(-50);
        LinkedBand.idle();
        ListView found = (ListView) search.findViewById(R.id.band_recycleview);
        assertEquals(1, found.getAdapter().getCount());
        // Tapping the single entry starts the bind and connect.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        LinkedBand.idle();
        assertEquals(4, BleHelper.mConnectionState);
        // The chosen band's address is saved once linked.
        assertEquals(LinkedBand.ADDRESS, SharedUtil.getParam(app, "reserve_address", ""));

        UserInfoActivity profile = next(search, UserInfoActivity.class);
        // Drains every other screen the search started; none of them may be a second profile
        // screen.
        for (Intent later = shadowOf(search).getNextStartedActivity(); later != null; later = shadowOf(search).getNextStartedActivity()) {
            assertNotEquals("the profile opens once", new ComponentName(app, UserInfoActivity.class), later.getComponent());
        }
        profile.findViewById(R.id.height_layout).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // one metre and five centimetres
        ((PickerViewPrimi) wheel.findViewById(R.id.mid_wheelView)).setSelected(5);
        // Confirming closes the wheel and puts the height on the profile.
        wheel.findViewById(R.id.confirm_btn).performClick();
        // The acknowledgement for the profile frame is registered before the Next click.
        band.answer("BB110E", "BB910E" + times("00", 14));
        profile.findViewById(R.id.next_step_btn).performClick();
        LinkedBand.idle();
        // 105 cm, 65 kg, 25 years, male
        assertTrue(band.written().get(band.written().size() - 1).startsWith("BB110E694119"));
        // Height is stored as the hex text sent to the band: 105 cm is 0x69, so "69".
        assertEquals("69", app.getDaoSession().getUserInfoDao().loadByRowId(1).getHeight());
        assertEquals("Ann", app.getDaoSession().getUserInfoDao().loadByRowId(1).getName());
        MainActivity main = next(profile, MainActivity.class);
        assertNotNull(main.findViewById(R.id.home_viewpager));
    }

    @Test
    public void savedBandLandsOnTheMainScreenConnectsAndSyncsWithProgress() throws InterruptedException {
        // Bound, so the launcher skips the search.
        start(true);
        SharedUtil.setParam(app, "reserve_name", BandStandIn.NAME);
        answerSync(band, totals(0, "01", 120, 4321, 2500, 40));
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Checked before the build, since a saved band must lead straight to the main screen.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        awaitSyncs(1);
        assertTrue(band.written().contains("BB590155"));
        android.app.Dialog progress = null;
        // The progress dialog is the one holding circleView1; if several match, the last wins.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.circleView1) != null) {
                progress = dialog;
            }
        }
        assertNotNull("the sync shows its progress", progress);
        // Still in the shown list but no longer showing, so it was dismissed when the sync ended.
        assertFalse("the progress dialog closes when the sync ends", progress.isShowing());
        // Today's sport row is read by a date key prefixed with "20", and holds the synced steps.
        assertEquals(4321, (int) com.renvedor.hiband_f3.manager.DBManager.getInstance(app)
                .querySportActualList("20" + bandDay(0)).get(0).getNSteps());

        // the drawer header shows the band and its battery
        assertEquals("100%", ((TextView) main.findViewById(R.id.electricity_txt)).getText().toString());
        assertEquals(BandStandIn.NAME, ((TextView) main.findViewById(R.id.device_name_txt)).getText().toString());

        // the raise-to-light switch is sent with the other alert switches
        main.findViewById(R.id.bright_switch).performClick();
        // The written frame carries every alert switch together, not only the one that changed.
        assertEquals("BB2608AA55AA55AA55AAA5", band.written().get(band.written().size() - 1));
    }

    @Test
    public void clearingDataEmptiesTheTablesAndTheSportPage() throws InterruptedException {
        start(true);
        answerSync(band, totals(0, "01", 120, 4321, 2500, 40));
        // Built without the launcher; with the band bound it links and syncs by itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitSyncs(1);
        // Kept across the clear, so the same view is checked afterwards.
        TextView steps = (TextView) main.findViewById(R.id.total_step);
        assertEquals("4321", steps.getText().toString());

        DeviceManagerActivity devices = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        // Clearing asks first; the data goes only after the dialog's confirm.
        devices.findViewById(R.id.clear_data_view).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        LinkedBand.idle();
        assertEquals(0, app.getDaoSession().getUserInfoDao().count());
        assertTrue(com.renvedor.hiband_f3.manager.DBManager.getInstance(app).queryUserList().isEmpty());
        // The main screen, still open, resets its count through the app's clear broadcast.
        assertEquals("0", steps.getText().toString());
    }

    @Test
    public void aDaySyncedAgainReplacesItsTotalsFromTheSecondSyncOn() throws InterruptedException {
        start(true);
        // Yesterday's totals answer their own request, and today's two frames are served to the
        // first and the second sync.
        answerSync(band.answer("BB310101", totals(1, "01", 200, 6789, 4000, 60)),
                totals(0, "01", 100, 3456, 2000, 30), totals(0, "01", 110, 4010, 2300, 35));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitSyncs(1);
        // Dropping the link makes the app reconnect, which starts the second sync.
        band.dropLink();
        awaitSyncs(2);
        com.renvedor.hiband_f3.manager.DBManager db = com.renvedor.hiband_f3.manager.DBManager.getInstance(app);
        assertEquals(2, db.queryUserList().size());
        // The second sync's 4010 steps replace the first's 3456; adding them would give 7466.
        assertEquals(4010, (int) db.querySportActualList("20" + bandDay(0)).get(0).getNSteps());
        assertEquals("4010", ((TextView) main.findViewById(R.id.total_step)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void meTabSendsANewWeightKeepsItOnceTheBandTakesItAndKeepsATakenPhoto() {
        start(true).connect();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_my).performClick();
        LinkedBand.idle();
        main.findViewById(R.id.weight_layout).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // 3 kg is the first weight offered
        ((PickerViewPrimi) wheel.findViewById(R.id.left_wheelView)).setSelected(70 - 3);
        band.answer("BB110E", "BB910E" + times("00", 14));
        wheel.findViewById(R.id.confirm_btn).performClick();
        LinkedBand.idle();
        assertTrue(band.written().get(band.written().size() - 1).startsWith("BB110EAA46"));
        // Weight is stored as the hex text sent to the band: 70 kg is 0x46, so "46".
        assertEquals("46", app.getDaoSession().getUserInfoDao().loadByRowId(1).getWeight());

        main.findViewById(R.id.circleView_img).performClick();
        // The photo choice opens as a popup window, which the shadow application holds.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.camera_btn).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The camera's reply is faked with a 640 by 480 bitmap in its data extra.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        String photo = (String) SharedUtil.getParam(app, "head_img_key", "");
        assertTrue("the photo is kept", new java.io.File(photo).isFile());
        // The kept photo is scaled down to 256 pixels wide.
        assertEquals(256, BitmapFactory.decodeFile(photo).getWidth());

        // The Me fragment's receiver is taken before the activity is torn down, to be looked for
        // among the registered receivers afterwards.
        BroadcastReceiver meReceiver = ((MyFragment) main.getSupportFragmentManager().findFragmentByTag("my")).myrecevier;
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            // The receiver must be gone once the screen is destroyed, not kept past it.
            assertNotSame("the Me tab stops listening with its screen", meReceiver, registered.broadcastReceiver);
        }
    }

    @Test
    public void screenClosedInTheBackgroundStopsCountingTheTimeAway() {
        start(true);
        // Any screen of the app will do here; the target screen is the one used.
        ActivityController<TargetActivity> controller = Robolectric.buildActivity(TargetActivity.class).setup();
        // no process of the app in the foreground
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        // Closed while no app process is in the foreground, as when the user has left the app.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of looper time nothing is still scheduled, so no timer counting the
        // time away keeps running.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
