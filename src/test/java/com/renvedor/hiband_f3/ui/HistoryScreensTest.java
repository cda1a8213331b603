/*
 * Robolectric tests of the four history screens (sport, sleep, heart rate, UV) and of the chart
 * views they use. Data is stored through DBManager's own save methods, from band frames built with
 * BandFrames helpers such as bandDay, totals and times, so the screens read rows shaped as a sync
 * would leave them. Each test starts a fresh app. Screens switch period through the radio group in
 * their popup. Charts are laid out by hand and drawn into bitmaps, so the texts recorded by
 * Robolectric's shadow canvas can be checked.
 */
package com.renvedor.hiband_f3.ui;

import static com.renvedor.hiband_f3.BandFrames.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.FreshApp;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.ui.home.Activity.HeartRateHistoryActivity;
import com.renvedor.hiband_f3.ui.home.Activity.SleepHistoryActivity;
import com.renvedor.hiband_f3.ui.home.Activity.SportHistoryActivity;
import com.renvedor.hiband_f3.ui.home.Activity.UVHistoryActivity;
import com.renvedor.hiband_f3.ui.home.fragment.HeartRateFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SleepFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SportsFragment;
import com.renvedor.hiband_f3.ui.home.fragment.UVFragment;
import com.renvedor.hiband_f3.widget.DynamicDayView;
import com.renvedor.hiband_f3.widget.DynamicWeekMonthView;
import com.renvedor.hiband_f3.widget.HeartHistoryColumnarView;
import com.renvedor.hiband_f3.widget.HeartRateAllDayView;
import com.renvedor.hiband_f3.widget.SportColumnarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The history screens, on rows stored by the app's own parsers as a sync stores them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    private App app;

    @Before
    public void setUp() {
        app = FreshApp.start();
    }

    /**
     * Text of the TextView with the given id under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Opens the period popup through period_txt, then checks the given button in the radio group
     * of the latest popup the application shows.
     */
    private static void choosePeriod(Activity screen, int buttonId) {
        screen.findViewById(R.id.period_txt).performClick();
        PopupWindow pop = shadowOf(screen.getApplication()).getLatestPopupWindow();
        ((RadioGroup) pop.getContentView().findViewById(R.id.radio_group)).check(buttonId);
    }

    /** One night: deep from 01:00, light until 04:00, stored as the detail sync stores it. */
    private void storeNight(int daysAgo) {
        // Thirty frames span 01:00 to 04:00, 6 minutes a slot. The first fifteen slots, with state
        // 02, make 1 h 30, and the last fifteen, with 03, another 1 h 30, 3 h in all.
        String date = bandDay(daysAgo);
        for (int slot = 10; slot < 40; slot++) {
            String states = slot < 25 ? "020202020202" : "030303030303";
            // Each detail frame carries its index counted from 0, its slot, then six states and
            // six A5 fillers, all under the same day header.
            DBManager.saveDetailRunningData(app, "BBB70500" + date + "1E00",
                    String.format("BBB71000%02X%02X02%s", slot - 10, slot, states) + times("A5", 6) + "00");
        }
    }

    @Test
    public void eachPageRingOpensItsHistory() {
        // A new host activity is built for each fragment; executePendingTransactions adds the
        // fragment at once, so getView is not null.
        Fragment[] pages = {new SportsFragment(), new SleepFragment(), new HeartRateFragment(), new UVFragment()};
        Class<?>[] screens = {SportHistoryActivity.class, SleepHistoryActivity.class, HeartRateHistoryActivity.class,
                UVHistoryActivity.class};
        for (int i = 0; i < pages.length; i++) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages[i]).commit();
            host.getSupportFragmentManager().executePendingTransactions();
            pages[i].getView().findViewById(R.id.circleView).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sportHistoryShowsTodayByHourAndTheWeekByDay() {
        // oldest first, as the band sends them
        DBManager.saveTotalRunningData(app, totals(10, "01", 300, 3000, 2000, 90));
        DBManager.saveTotalRunningData(app, totals(3, "01", 200, 2000, 1500, 60));
        DBManager.saveTotalRunningData(app, totals(0, "01", 100, 1000, 750, 30));
        String header = "BBB70500" + bandDay(0) + "0300";
        // 07:30, model 01: walk 150 steps, run 50
        DBManager.saveDetailRunningData(app, header, "BBB71000004B01019000960050000000320000");

        SportHistoryActivity screen = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        // 150 walking and 50 running steps at 07:30 fall into hour 7, making 200.
        assertEquals(200, ((SportColumnarView) screen.findViewById(R.id.hour_chart)).Yvalues[7]);
        View walk = screen.findViewById(R.id.walk_view);
        // Today's steps come from today's totals row.
        assertEquals("1000", text(walk, R.id.step_txt));

        // The week adds 2000 and 1000 steps to make 3000, and 200 and 100 to make 300; the row ten
        // days back lies outside the week.
        choosePeriod(screen, R.id.week_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.day_chart).getVisibility());
        assertEquals("3000", text(walk, R.id.step_txt));
        assertEquals("300", text(walk, R.id.km_txt));
        assertEquals(screen.getString(R.string.week), text(screen.getWindow().getDecorView(), R.id.period_txt));
    }

    @Test
    public void sleepHistoryShowsLastNightAndTheWeeksAverage() {
        // Tonight's sleep from storeNight: 3 h in all, 1 h 30 of it deep.
        storeNight(0);
        SleepHistoryActivity screen = Robolectric.buildActivity(SleepHistoryActivity.class).setup().get();
        View sleep = screen.findViewById(R.id.sleep_view);
        View deep = screen.findViewById(R.id.deep_sleep_view);
        assertEquals("3", text(sleep, R.id.hour_txt));
        assertEquals("1", text(deep, R.id.hour_txt));
        assertEquals("30", text(deep, R.id.min_txt));

        // A second, equal night two days back keeps the week's average at 3 h.
        storeNight(2);
        choosePeriod(screen, R.id.week_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nights_chart).getVisibility());
        assertEquals("3", text(sleep, R.id.hour_txt));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_txt).getVisibility());
    }

    /** Measures and lays the view out at the given size, as its screen would. */
    static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The texts the view draws. */
    private static List<String> drawnTexts(View view) {
        // Draws at the view's current size and returns the texts in the order the shadow canvas
        // recorded them. The view must be laid out first, because a zero width or height makes
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /**
     * Event at the given x, always at y 100, with downTime 0 and the given event time.
     */
    private static void touch(View view, int action, float x, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 100, 0));
    }

    /**
     * After a touch at x 443 on the month chart, the week view, laid out again, must still draw
     * its labels.
     */
    @Test
    public void sleepHoursTouchedOnAMonthAreDrawnForAWeek() {
        storeNight(0);
        SleepHistoryActivity screen = Robolectric.buildActivity(SleepHistoryActivity.class).setup().get();
        View hours = screen.findViewById(R.id.hours_chart);
        choosePeriod(screen, R.id.month_btn);
        layOut(hours, 480, 320);
        touch(hours, MotionEvent.ACTION_DOWN, 443, 0);
        choosePeriod(screen, R.id.week_btn);
        layOut(hours, 480, 320);
        assertFalse(drawnTexts(hours).isEmpty());
    }

    @Test
    public void chartsLeftToWrapTheirWidthTakeTheRoomOffered() {
        // Offered at most 600 px of width, each chart must still measure to the full 600 after
        // three measure, layout and draw passes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] charts = {new DynamicWeekMonthView(activity), new HeartRateAllDayView(activity)};
        for (View chart : charts) {
            for (int pass = 0; pass < 3; pass++) {
                chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                chart.layout(0, 0, chart.getMeasuredWidth(), 400);
                chart.draw(new Canvas(Bitmap.createBitmap(chart.getMeasuredWidth(), 400, Bitmap.Config.ARGB_8888)));
            }
            assertEquals(chart.getClass().getSimpleName(), 600, chart.getMeasuredWidth());
        }
    }

    /** One day's time in the zones, in seconds. */
    private static Map<Integer, HeartLevelInfo> oneDay(long seconds) {
        // A single day at index 0 with the given seconds in the zones.
        HeartLevelInfo level = new HeartLevelInfo();
        level.setDate("26-12-01");
        level.setCountTime(seconds);
        Map<Integer, HeartLevelInfo> days = new HashMap<>();
        days.put(0, level);
        return days;
    }

    @Test
    public void zoneChartsHourAxisFollowsEachWeeksLongestDay() {
        // The same chart is given data twice, so the axis top must follow the new data rather than
        // keep the earlier maximum.
        DynamicWeekMonthView chart = new DynamicWeekMonthView(Robolectric.buildActivity(Activity.class).setup().get());
        layOut(chart, 480, 400);
        Map<Integer, String> labels = new HashMap<>();
        labels.put(0, "a");
        labels.put(1, "b");
        // six hours on the one day with data: the axis reaches 8 h
        chart.setData(oneDay(6 * 3600), labels, Arrays.asList(0, 1));
        assertTrue(drawnTexts(chart).contains("8"));
        // two hours: back to 5 h
        chart.setData(oneDay(2 * 3600), labels, Arrays.asList(0, 1));
        assertTrue(drawnTexts(chart).contains("5"));
        assertFalse(drawnTexts(chart).contains("8"));
    }

    @Test
    public void minutesChartShowsTheValueOfItsLastBar() {
        // Thirty bars of 7 minutes in 644 px. A touch at x 604, near the right edge, selects the
        // last bar, whose label d29 is then drawn.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeartHistoryColumnarView chart = new HeartHistoryColumnarView(activity);
        new FrameLayout(activity).addView(chart);
        String[] days = new String[30];
        int[] minutes = new int[30];
        for (int i = 0; i < 30; i++) {
            days[i] = "d" + i;
            minutes[i] = 7;
        }
        chart.setValues(days, minutes);
        layOut(chart, 644, 400);
        touch(chart, MotionEvent.ACTION_DOWN, 604, 0);
        assertTrue(drawnTexts(chart).contains("d29"));
    }

    @Test
    public void minutesChartHoldsADragThatStartsWhereTheLastOneEnded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // held[0] keeps the last value the chart passed to its parent's
        // requestDisallowInterceptTouchEvent.
        final boolean[] held = new boolean[1];
        FrameLayout page = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                held[0] = disallow;
                super.requestDisallowInterceptTouchEvent(disallow);
            }
        };
        HeartHistoryColumnarView chart = new HeartHistoryColumnarView(activity);
        page.addView(chart);
        chart.setValues(new String[]{"1", "2", "3", "4", "5", "6", "7"}, new int[]{10, 20, 30, 40, 50, 60, 70});
        layOut(chart, 480, 400);
        // A tap at x 300, a draw, then a new press at the same x 100 ms later; that press must
        // still ask the parent not to intercept.
        touch(chart, MotionEvent.ACTION_DOWN, 300, 0);
        touch(chart, MotionEvent.ACTION_UP, 300, 10);
        drawnTexts(chart);
        touch(chart, MotionEvent.ACTION_DOWN, 300, 100);
        assertTrue(held[0]);
    }

    @Test
    public void dayChartFlungStopsWhereItsSpeedTakesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicDayView chart = new DynamicDayView(activity);
        activity.setContentView(chart);
        Map<Integer, Integer> rates = new HashMap<>();
        List<Integer> xValues = new ArrayList<>();
        // 240 points, all at 100.
        for (int x = 0; x < 240; x++) {
            xValues.add(x);
            rates.put(x, 100);
        }
        chart.setValue(rates, xValues, Arrays.asList(40, 210), new HashMap<Integer, String>());
        layOut(chart, 480, 400);
        drawnTexts(chart);
        // a swipe to the left, far from the selection line, let go at speed
        touch(chart, MotionEvent.ACTION_DOWN, 460, 0);
        // Moves of 140 px every 10 ms give the release its speed.
        touch(chart, MotionEvent.ACTION_MOVE, 320, 10);
        touch(chart, MotionEvent.ACTION_MOVE, 180, 20);
        touch(chart, MotionEvent.ACTION_UP, 180, 20);
        // Twelve seconds of looper time let the fling come to rest before its index is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        int flungTo = chart.getSelectIndex();
        // then slowly on to the end of the day
        for (int i = 0; i < 10; i++) {
            // Each slow drag moves 100 px over 500 ms, followed by a second of looper time.
            touch(chart, MotionEvent.ACTION_DOWN, 460, 1000 + 1000 * i);
            touch(chart, MotionEvent.ACTION_MOVE, 360, 1500 + 1000 * i);
            touch(chart, MotionEvent.ACTION_UP, 360, 1900 + 1000 * i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The fling must stop more than five points short of where the slow drags end.
        assertTrue(flungTo + " short of " + chart.getSelectIndex(), flungTo < chart.getSelectIndex() - 5);
    }

    @Test
    public void heartRateHistoryShowsTimeInEachZone() {
        // The date frame, then the values frame, then saveHeartLevelInfo, in that order, before
        // the screen reads the levels.
        DBManager.saveHeartRateValueDate(app, "BBC205F0" + bandDay(0) + "01" + "00");
        // 12 samples: 3 resting, 3 warm-up, 3 fat burning, 2 cardio, 1 extreme
        DBManager.saveHeartRateValue(app, "BBC20FF20010" + "3C3C3C5A5A5A787878A0A0BE" + "00");
        DBManager.saveHeartLevelInfo();

        HeartRateHistoryActivity screen = Robolectric.buildActivity(HeartRateHistoryActivity.class).setup().get();
        View resting = screen.findViewById(R.id.zone1_view);
        View extreme = screen.findViewById(R.id.zone5_view);
        assertEquals("1" + screen.getString(R.string.m), text(resting, R.id.duration));
        // Three of the twelve samples make 25 %; the one extreme sample is 1/12, 8.3 %, shown as
        // 8%.
        assertEquals("25%", text(resting, R.id.percentage));
        assertEquals("8%", text(extreme, R.id.percentage));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_txt).getVisibility());

        // With only today stored, the month view keeps the same 25 %.
        choosePeriod(screen, R.id.month_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.week_month_view).getVisibility());
        assertEquals("25%", text(resting, R.id.percentage));
    }

    @Test
    public void uvHistoryListsStoredReadingsNewestFirst() {
        // The third frame repeats the second and adds no row, so two readings are listed, today's
        // first.
        DBManager.saveUvHistoryData("BBD709F101" + bandDay(1) + "0930001E" + "00");
        DBManager.saveUvHistoryData("BBD709F102" + bandDay(0) + "1200005A" + "00");
        DBManager.saveUvHistoryData("BBD709F102" + bandDay(0) + "1200005A" + "00");
        UVHistoryActivity screen = Robolectric.buildActivity(UVHistoryActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.uv_list);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("D", text(newest, R.id.uv_level_txt));
    }

    /**
     * Each screen is built on an empty database and must show empty_txt; those with a period_txt
     * must still show it on the month view.
     */
    @Test
    public void emptyDatabaseShowsEveryHistoryEmpty() {
        Class<?>[] screens = {SportHistoryActivity.class, SleepHistoryActivity.class, HeartRateHistoryActivity.class,
                UVHistoryActivity.class};
        for (Class<?> type : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
            assertEquals(type.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.empty_txt).getVisibility());
            // Screens without a period control skip the month check.
            if (screen.findViewById(R.id.period_txt) != null) {
                choosePeriod(screen, R.id.month_btn);
                assertEquals(type.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.empty_txt).getVisibility());
            }
        }
    }
}
