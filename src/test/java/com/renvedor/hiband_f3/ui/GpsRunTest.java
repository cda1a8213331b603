/*
 * Robolectric tests of the GPS run screens, the older map screen, the run history and the share
 * dialog. walk() feeds fixes through the shadow LocationManager, each one step north of and two
 * seconds after the last. It advances the main looper by the same two seconds, so the run screen's
 * clock and the fixes' times agree; latitude and fixTime carry over between calls within a test.
 * startRun() goes through the start screen and its countdown. Stored runs are built as RunData
 * with a Jackson-written list of MyLatLng and saved by DBManager; the history screens read them
 * back, and their AMap MapView polylines and texts are checked.
 */
package com.renvedor.hiband_f3.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.MyLatLng;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.ui.gps.GpsHistoryListActivity;
import com.renvedor.hiband_f3.ui.gps.MapActivity;
import com.renvedor.hiband_f3.ui.gps1.SportRunActivity;
import com.renvedor.hiband_f3.ui.gps1.SportRunHistoryActivity;
import com.renvedor.hiband_f3.ui.gps1.SportRunHistoryDetailActivity;
import com.renvedor.hiband_f3.ui.gps1.SportRunStartActivity;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** GPS runs fed with fixes through Android's LocationManager, their history, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class GpsRunTest {
    /** about 9 m of latitude */
    private static final double STEP = 9 / 111195.0;
    private App app;
    private LocationManager locationManager;
    /**
     * Time stamp of the last fix; walk adds 2000 ms before each new one.
     */
    private long fixTime = System.currentTimeMillis();
    /**
     * Latitude of the last fix; walk adds one STEP before each new one, so the first fix is
     * already one step north of 22.5.
     */
    private double latitude = 22.5;

    @Before
    public void setUp() {
        app = new LinkedBand().app;
        // GPS is enabled and both location permissions are granted; startRun checks this by
        // requiring the start screen to report GPS as available.
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Each fix has 5 m accuracy and 4.5 m/s speed at longitude 114. Looper time moves 2 s before
     * the fix's elapsed-realtime stamp is taken. The looper is idled after each fix is delivered,
     * so listeners run before the next one. 70 fixes thus cover about 630 m and 140 s.
     */
    private void walk(int fixes) {
        for (int i = 0; i < fixes; i++) {
            latitude += STEP;
            fixTime += 2000;
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(114.0);
            fix.setAccuracy(5);
            fix.setSpeed(4.5f);
            fix.setTime(fixTime);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Holds the pause button until its ring fills, drawing the screen as time passes. */
    private static void holdToPause(SportRunActivity run) {
        View button = run.findViewById(R.id.btn_pause);
        // Down event only, at (5, 5) inside the button; no up is ever sent, so the press lasts
        // through all 40 rounds of 50 ms, 2 s of looper time.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Offscreen 400 by 800 frame the window is drawn into each round.
        Bitmap frame = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            run.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    /** Starts a run from its start screen and waits out the countdown. */
    private org.robolectric.android.controller.ActivityController<SportRunActivity> startRun() {
        SportRunStartActivity start = Robolectric.buildActivity(SportRunStartActivity.class).setup().get();
        // Fails early if the start screen does not report GPS as available.
        assertEquals(app.getString(R.string.ac_sport_GPS_avaliable), ((TextView) start.findViewById(R.id.gps)).getText().toString());
        start.findViewById(R.id.btn_runing).performClick();
        // The start button's intent starts the run screen, which is then built from that same
        // intent.
        Intent started = shadowOf(start).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<SportRunActivity> controller =
                Robolectric.buildActivity(SportRunActivity.class, started).setup();
        // Four seconds of looper time cover the countdown before any fix is fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return controller;
    }

    @Test
    public void runIsRecordedPausedResumedAndShownInHistory() throws Exception {
        org.robolectric.android.controller.ActivityController<SportRunActivity> controller = startRun();
        SportRunActivity run = controller.get();

        // 70 fixes while running, a 2 s pause hold, 10 fixes while paused, then 70 more after
        // going on.
        walk(70);
        holdToPause(run);
        assertEquals(View.VISIBLE, run.findViewById(R.id.runing_view_over).getVisibility());
        walk(10);
        run.findViewById(R.id.btn_goOn).performClick();
        walk(70);
        run.findViewById(R.id.btn_over).performClick();
        assertTrue(run.isFinishing());
        // The screen is taken through pause, stop and destroy before the saved run is read.
        controller.pause().stop().destroy();

        RunData saved = DBManager.getLast("");
        assertTrue(saved.getOver());
        // The 140 fixes taken while running, 9 m apart, give about 1.26 km, inside the 1000 to
        // 1400 m range.
        assertTrue("paused fixes are not counted: " + saved.getRunDistance(), saved.getRunDistance() > 1000 && saved.getRunDistance() < 1400);
        List<MyLatLng> track = new ObjectMapper().readValue(saved.getRunLatLngsJson(), new TypeReference<List<MyLatLng>>() {
        });
        // Only fixes taken while running are in the track, and exactly one of them is marked as a
        // pause.
        assertEquals(140, track.size());
        int pauses = 0;
        for (MyLatLng point : track) {
            pauses += point.isPause() ? 1 : 0;
        }
        assertEquals(1, pauses);

        SportRunHistoryActivity history = Robolectric.buildActivity(SportRunHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one run is counted in the history.
        assertEquals("1", ((TextView) history.findViewById(R.id.txtCishu)).getText().toString());
        ListView list = (ListView) history.findViewById(R.id.runhis_listView);
        // Position 1 of the list is the run's row; tapping it starts the detail screen with the
        // run's id.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(saved.getRunId().longValue(), detailIntent.getLongExtra("runId", 0));
        SportRunHistoryDetailActivity detail = Robolectric.buildActivity(SportRunHistoryDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapView map = (MapView) detail.findViewById(R.id.map);
        // The paused run's track is drawn as two polylines.
        assertEquals(2, map.getMap().getPolylines().size());
        assertEquals(((TextView) detail.findViewById(R.id.txtDistance)).getText().toString(),
                com.renvedor.hiband_f3.utils.MyNumberFormat.toDistance(saved.getRunDistance() / 1000f));
    }

    @Test
    public void runGoesOnAfterAFewFixesAreLost() {
        SportRunActivity run = startRun().get();
        // Five fixes, each 9 m and 2 s apart, before the gap.
        walk(5);
        // two fixes lost: the next one is 27 m further on
        latitude += 3 * STEP;
        // Fix time also jumps by the lost fixes' 4 s, on top of walk's own 2 s.
        fixTime += 4000;
        walk(1);
        // The distance shown just after the gap fix; ten more fixes must change it, so the run
        // keeps counting after a gap.
        String distance = ((TextView) run.findViewById(R.id.txtDistance)).getText().toString();
        walk(10);
        assertNotEquals(distance, ((TextView) run.findViewById(R.id.txtDistance)).getText().toString());
    }

    /**
     * Native graphics mode, so drawing the button gives real pixels to check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pauseButtonLetGoEarlyTakesBackItsColour() {
        SportRunActivity run = startRun().get();
        View button = run.findViewById(R.id.btn_pause);
        View screen = run.getWindow().getDecorView();
        // Centre of the button in window coordinates, where the events are sent.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // through the screen, as a finger reaches the button
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held 200 ms, far short of the 2 s holdToPause uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
        // The button is drawn alone into a bitmap of its own size; the pixel checked is in the
        // middle, a quarter of the way down.
        Bitmap face = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(face));
        // the colour the button has when it is not pressed
        assertEquals(android.graphics.Color.rgb(93, 201, 230), face.getPixel(button.getWidth() / 2, button.getHeight() / 4));
    }

    @Test
    public void olderSportScreenFollowsTheMapAndListsRecordedDays() {
        // A stored run with an empty track gives the day list its one entry.
        RunData data = new RunData();
        data.setRunId(7L);
        data.setRunTime("2026-12-01 08:00:00");
        data.setRunLatLngsJson("[]");
        DBManager.addOrUpdate(data);
        RunActivity sport = Robolectric.buildActivity(RunActivity.class).setup().get();
        // The start image opens MapActivity, which is built from the started intent.
        sport.findViewById(R.id.start_sport_img).performClick();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(sport).getNextStartedActivity()).setup().get();
        walk(3);
        // After three fixes, the map's location is at the last fix's latitude.
        assertEquals(latitude, ((MapView) map.findViewById(R.id.map)).getMap().getMyLocation().getLatitude(), 1e-9);
        // With external storage unmounted, the screenshot from the title button fails and the
        // failure toast is shown.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        map.findViewById(R.id.title_right_layout).performClick();
        assertEquals("截屏失败", ShadowToast.getTextOfLatestToast());
        // Finishing and confirming in the popup starts the day list, which shows the stored run's
        // day, taken from the date part of its run time.
        map.findViewById(R.id.finish_btn).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_over).performClick();
        Intent list = shadowOf(map).getNextStartedActivity();
        GpsHistoryListActivity days = Robolectric.buildActivity(GpsHistoryListActivity.class, list).setup().get();
        ListView dates = (ListView) days.findViewById(R.id.gps_date_list);
        assertEquals(1, dates.getAdapter().getCount());
        assertEquals("2026-12-01", dates.getAdapter().getItem(0));
    }

    @Test
    public void pacesBetweenFourAndFiveMinutesKeepRedInRange() throws Exception {
        // 200 m in 60000 ms is 300 s per km, the 5'0" pace stored with the run.
        RunData data = new RunData();
        data.setRunId(1L);
        data.setRunTime("2026-12-01 08:00:00");
        data.setRunTimespend(60000);
        data.setRunDistance(200);
        data.setRunSpeed("5'0\"");
        data.setRunCal("17");
        MyLatLng first = new MyLatLng(22.5, 114.0, 450, 0);
        MyLatLng second = new MyLatLng(22.5001, 114.0, 450, 2000);
        data.setRunLatLngsJson(new ObjectMapper().writeValueAsString(java.util.Arrays.asList(first, second)));
        DBManager.addOrUpdate(data);
        Intent intent = new Intent(app, SportRunHistoryDetailActivity.class).putExtra("runId", 1L);
        SportRunHistoryDetailActivity detail = Robolectric.buildActivity(SportRunHistoryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Colour list of the first polyline; only its first colour is checked.
        List<Integer> colors = ((MapView) detail.findViewById(R.id.map)).getMap().getPolylines().get(0).getOptions().getColorValues();
        assertEquals(android.graphics.Color.rgb(255, 255, 0), (int) colors.get(0));
    }

    @Test
    public void sportModeIsAskedOfTheBandAndItsReplyShown() {
        LinkedBand linked = new LinkedBand().connect();
        // The band is set to answer BB3300 with BBB30102. Opening the sport screen sends BB3300,
        // and the reply leaves the run button checked.
        linked.band.answer("BB3300", "BBB30102");
        RunActivity screen = Robolectric.buildActivity(RunActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(linked.band.written().contains("BB3300"));
        assertTrue(((RadioButton) screen.findViewById(R.id.run_rd_btn)).isChecked());
        ((RadioButton) screen.findViewById(R.id.ride_rd_btn)).performClick();
        // Choosing ride sends BB320104 as the last order.
        assertEquals("BB320104", linked.band.written().get(linked.band.written().size() - 1));
    }

    @Test
    public void sharingToWeChatWithTheScreenshotReportsSuccess() {
        PackageInfo weChat = new PackageInfo();
        // With the com.tencent.mm package installed, the first cell of the share grid is tapped
        // and the success toast is expected.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        SportRunStartActivity screen = Robolectric.buildActivity(SportRunStartActivity.class).setup().get();
        new com.renvedor.hiband_f3.widget.ShareDialog(screen).showAtLocation(screen.getWindow().getDecorView(), 0, 0, 0);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        GridView grid = (GridView) pop.getContentView().findViewById(R.id.share_recview);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the grid cell with the given name in the share popup that is showing. */
    private void tapShareCell(String name) {
        // Clicks every cell whose ShareInfo name equals name, through a fresh view from the
        // adapter; if none matches, nothing is clicked and the later check fails.
        GridView grid = (GridView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_recview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((com.renvedor.hiband_f3.bean.ShareInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
    }

    @Test
    public void facebookCellOfARunsShareGridAndOfTheHomeGridReachesFacebook() throws Exception {
        PackageInfo facebook = new PackageInfo();
        // With com.facebook.katana installed, the share cell on both the run detail screen and the
        // main screen's first tab must start a chooser whose wrapped intent targets that package.
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        RunData data = new RunData();
        data.setRunId(3L);
        data.setRunTime("2026-12-01 08:00:00");
        data.setRunLatLngsJson(new ObjectMapper().writeValueAsString(java.util.Arrays.asList(
                new MyLatLng(22.5, 114.0, 450, 0), new MyLatLng(22.5001, 114.0, 450, 2000))));
        DBManager.addOrUpdate(data);
        Intent intent = new Intent(app, SportRunHistoryDetailActivity.class).putExtra("runId", 3L);
        SportRunHistoryDetailActivity detail = Robolectric.buildActivity(SportRunHistoryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title's right button opens the share popup.
        detail.findViewById(R.id.title_right_layout).performClick();
        tapShareCell("Facebook");
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.facebook.katana", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab1_root).findViewById(R.id.title_right_layout).performClick();
        tapShareCell("Facebook");
        // BLEService's reconnection is stopped before the chooser is read.
        com.renvedor.hiband_f3.ble.BLEService.getInstance().stopReconnection();
        chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("com.facebook.katana", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }
}
