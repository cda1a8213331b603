package com.renvedor.hiband_f3.ui;

import static com.renvedor.hiband_f3.BandFrames.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.ui.home.fragment.HeartRateFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SleepFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SportsFragment;
import com.renvedor.hiband_f3.ui.home.fragment.UVFragment;
import com.renvedor.hiband_f3.ui.my.TargetActivity;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.CircleProgressView;
import com.renvedor.hiband_f3.widget.DevicesView;
import com.renvedor.hiband_f3.widget.HeartHistoryCountView;
import com.renvedor.hiband_f3.widget.HeartRateChartView;
import com.renvedor.hiband_f3.widget.SleepTypeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The four home pages and the step goal, each in its own layout, linked to the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    /**
     * Recreated in setUp, so no test sees another's link, bonded state or written frames.
     */
    private LinkedBand linked;
    private BandStandIn band;

    @Before
    public void setUp() {
        linked = new LinkedBand();
        // The link's band is held on its own, so tests can send frames from it, register replies
        // and read what the app wrote.
        band = linked.band;
    }

    /**
     * Hosts a fragment in a fresh activity and returns its root view once the pending transaction
     * and any work it queued have run.
     */
    private View host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // Without this the commit stays queued and getView would still be null when returned.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Lets the fragment's start-up work run, such as registering receivers, before the test
        // sends any frame.
        LinkedBand.idle();
        return page.getView();
    }

    /**
     * Throws a ClassCastException if the id names a view that is not a TextView, and fails with a
     * NullPointerException if the page lacks it.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void sportPageShowsTodaysTotalsFromTheBand() {
        linked.connect();
        View page = host(new SportsFragment());
        // Static and shared by every test, so it is set right before the totals frame that the
        // page reads.
        DataManager.sendDay = 0;
        band.send(totals(0, "01", 120, 4321, 2500, 40));
        LinkedBand.idle();
        assertEquals("4321", text(page, R.id.total_step));
        assertEquals("120", text(page, R.id.total_colories));
        assertEquals("2.5", text(page, R.id.total_distance));
        assertEquals("40", text(page, R.id.total_time));
    }

    @Test
    public void sportPageLeftRightAfterALiveTotalDoesNotRedrawIt() {
        linked.connect();
        SportsFragment sports = new SportsFragment();
        View page = host(sports);
        // live totals: 100 kcal, 256 steps in the mode, 1000 m, 256 steps, 2 minutes
        band.send("BBB91080" + "000064" + "000100" + "0003E8" + "000100" + "003C" + "00" + "A5");
        LinkedBand.idle();
        sports.getFragmentManager().beginTransaction().remove(sports).commit();
        sports.getFragmentManager().executePendingTransactions();
        // Two seconds of queued main-looper work run after the removal, so a delayed redraw would
        // run here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Passes only if nothing queued by the live frame puts the removed page back into a
        // parent.
        assertNull(page.getParent());
    }

    @Test
    public void sportPagePullSyncsAndClearingDataEmptiesIt() {
        linked.connect();
        View page = host(new SportsFragment());
        LinkedBand.pullDown(page);
        // The pull writes its sync request as the newest frame.
        assertEquals("BB5901AA", band.written().get(band.written().size() - 1));
        DataManager.sendDay = 0;
        band.send(totals(0, "01", 120, 4321, 2500, 40));
        LinkedBand.idle();
        // The same broadcast the app uses to clear its data, sent here straight to the app.
        linked.app.sendBroadcast(new Intent("android.action.clear.data"));
        LinkedBand.idle();
        // The totals from the frame above give way to zeros, so the page is reset, not merely left
        // unchanged.
        assertEquals("0", text(page, R.id.total_step));
        assertEquals("0", text(page, R.id.total_time));
    }

    @Test
    public void sleepPageShowsLastNightOnceTheSyncEnds() {
        linked.connect();
        View page = host(new SleepFragment());
        // Today's date as the band writes it, placed into the header frame for the night.
        String today = bandDay(0);
        band.send("BBB70500" + today + "1E");
        // 01:00 to 02:30 deep, then light until 04:00: slots of six minutes
        for (int slot = 10; slot < 40; slot++) {
            // Slots 10 to 24 carry state 02 and slots 25 to 39 state 03: 15 deep slots and 15
            // light ones.
            String states = slot < 25 ? "020202020202" : "030303030303";
            // Each frame holds a running index from zero, the slot number, then six state bytes
            // and six filler bytes.
            band.send(String.format("BBB71000%02X%02X02%s", slot - 10, slot, states) + times("A5", 6));
        }
        // The sync-end frame; the page fills in only once this arrives, so the asserts come after
        // it.
        band.send("BBD90155");
        LinkedBand.idle();
        // Thirty six-minute slots make 180 minutes, shown as 3 hours and 0 minutes.
        assertEquals("3", text(page, R.id.hour_txt));
        assertEquals("0", text(page, R.id.min_txt));
        View deep = page.findViewById(R.id.deep_sleep_view);
        // The deep row has its own hour and minute fields: 15 slots of six minutes is 90 minutes,
        // 1 h 30.
        assertEquals("1", ((TextView) deep.findViewById(R.id.hour_txt)).getText().toString());
        assertEquals("30", ((TextView) deep.findViewById(R.id.min_txt)).getText().toString());
    }

    @Test
    public void heartRatePageMeasuresLive() {
        // Saved before the page is hosted, so the page finds a stored switch frame when it starts.
        DBManager.saveHeartRateSwitch("BBC506B4AAAA55A5A500");
        linked.connect();
        View page = host(new HeartRateFragment());
        // Registered before the click so that the band's reply is ready when the page writes.
        band.answer("BB4406", "BBC406B4AAAAAAA5A5");
        page.findViewById(R.id.start_measure_box).performClick();
        LinkedBand.idle();
        assertEquals("BB4406B4AAAAAAA5A5", band.written().get(band.written().size() - 1));
        // The live reading arrives as its own frame; its last byte, 0x48, is the 72 read back
        // below.
        band.send("BBC30148");
        LinkedBand.idle();
        assertEquals("72", text(page, R.id.heart_rate_txt));
        // The measure button stays selected while the live measurement runs.
        assertTrue(page.findViewById(R.id.start_measure_box).isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRateChartKeepsA220ReadingOnItsTopLine() {
        // Drawn outside any fragment, so only the chart's own scaling is under test.
        HeartRateChartView chart = new HeartRateChartView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // 220 BPM every ten seconds for two and a half minutes
        for (int i = 0; i <= 15; i++) {
            // Sixteen points, ten seconds apart, span 150 seconds, all at 220.
            chart.addPoint(1000000L + 10000L * i, 220);
        }
        // Gives the chart its 480 by 400 size, since it was never attached to a window.
        HistoryScreensTest.layOut(chart, 480, 400);
        Bitmap drawn = Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels, which the scan below reads back.
        chart.draw(new Canvas(drawn));
        int curve = 0;
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 480; x++) {
                int colour = drawn.getPixel(x, y);
                // the curve is yellow
                if (Color.red(colour) > 240 && Color.green(colour) > 215 && Color.blue(colour) < 70) {
                    // Counts pixels in the curve's colour; at least one means the 220 line was
                    // drawn inside the view, not cut off.
                    curve++;
                }
            }
        }
        assertTrue(curve > 0);
    }

    @Test
    public void heartRatePullWhileDisconnectedDoesNotBlockALaterPull() {
        // Hosted without connect(), so the link is down when the first pull happens.
        View page = host(new HeartRateFragment());
        LinkedBand.pullDown(page);
        // The disconnected pull shows the disconnect toast instead of syncing.
        assertEquals(linked.app.getString(R.string.ble_disconnect), ShadowToast.getTextOfLatestToast());
        linked.connect();
        LinkedBand.pullDown(page);
        // Exactly two frames were written, both from the second pull, so the first pull wrote
        // nothing and left no state that stopped the second.
        assertEquals(Arrays.asList("BB7300", "BB5901AA"), band.written());
    }

    @Test
    public void uvPageShowsTheReadingWithItsAdvice() {
        linked.connect();
        View page = host(new UVFragment());
        // Two UV frames differ only in their last byte, 0x64 and then 0x14; the level, advice
        // boxes and time below follow each.
        band.send("BBD10164");
        LinkedBand.idle();
        assertEquals("E", text(page, R.id.uv_level));
        // At level E the sun-clothing box is the one selected.
        assertTrue(page.findViewById(R.id.sun_clothing_box).isSelected());
        band.send("BBD10114");
        LinkedBand.idle();
        assertEquals("A", text(page, R.id.uv_level));
        assertTrue(page.findViewById(R.id.sunscreen_box).isSelected());
        // The second reading clears the boxes the first one set, so the advice is replaced, not
        // added to.
        assertFalse(page.findViewById(R.id.sunglasses_box).isSelected());
        assertFalse(page.findViewById(R.id.sun_clothing_box).isSelected());
        assertEquals("300", text(page, R.id.uv_time_txt));
    }

    @Test
    public void uvPageStartsMeasuringAndStoresTheHistoryTheBandSends() {
        linked.connect();
        View page = host(new UVFragment());
        page.findViewById(R.id.uv_mearsure_btn).performClick();
        // Clicking measure writes the start frame at once, with no looper idle needed.
        assertEquals("BB5801AA", band.written().get(band.written().size() - 1));
        // A history record for today, followed by an end frame; both are needed before anything is
        // stored.
        band.send("BBD709F101" + bandDay(0) + "0930001E");
        band.send("BBD702F2" + "00");
        LinkedBand.idle();
        // One history record sent gives exactly one stored row.
        assertEquals(1, linked.app.getDaoSession().getUvInfoDao().count());
        // The app also announces the finished UV sync by broadcast, which the shadow keeps a
        // record of.
        assertTrue(shadowOf(linked.app).getBroadcastIntents().stream()
                .anyMatch(intent -> "synchronize_uv_success".equals(intent.getAction())));
    }

    @Test
    public void ringTakesTheCirclesSizeWhenItsHeightIsOpen() {
        CircleProgressView ring = new CircleProgressView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Width fixed at 480 and height left open, the case where the view must choose its own
        // height.
        ring.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(ring.getMeasuredWidth() > 0);
        // With no height limit the ring measures square, its height equal to its width.
        assertEquals(ring.getMeasuredWidth(), ring.getMeasuredHeight());
    }

    @Test
    public void rowsMadeInCodeTakeTheirTexts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each row view is built from a context alone, so its constructor must inflate the layout
        // its setters write into.
        DevicesView device = new DevicesView(activity);
        device.setTitleTxt("Band");
        assertEquals("Band", text(device, R.id.device_title));
        SleepTypeView sleep = new SleepTypeView(activity);
        sleep.setTitleTxt("Deep");
        assertEquals("Deep", text(sleep, R.id.sleep_type_txt));
        HeartHistoryCountView zone = new HeartHistoryCountView(activity);
        zone.setDurationTxt("5m");
        assertEquals("5m", text(zone, R.id.duration));
    }

    @Test
    public void newStepGoalIsSentAndKeptOnceTheBandTakesIt() {
        linked.connect();
        View sport = host(new SportsFragment());
        // A settings frame carrying the goal; the page shows 10000 from it.
        band.send("BBB509002710000190A5A5A5");
        LinkedBand.idle();
        assertEquals("10000", text(sport, R.id.tv_goal));

        TargetActivity target = Robolectric.buildActivity(TargetActivity.class).setup().get();
        // Step counts are written as six hex digits: 10000 is 0x2710, so "002710".
        assertEquals("002710", target.formatStepCount(10000));
        ((SeekBar) target.findViewById(R.id.seekbar)).setProgress(8);
        // The acknowledgement for the goal write is registered before the confirm click.
        band.answer("BB3409", "BBB40900");
        target.findViewById(R.id.confirm_btn).performClick();
        LinkedBand.idle();
        // Seek bar position 8 gives 8000 steps, 0x1F40, in the goal field of the written frame.
        assertEquals("BB3409001F40000190A5A5A5", band.written().get(band.written().size() - 1));
        // The goal is kept locally only after the band's reply, and the screen then closes.
        assertEquals(8000, SharedUtil.getParam(linked.app, "step_goal", 0));
        assertTrue(target.isFinishing());
    }
}
