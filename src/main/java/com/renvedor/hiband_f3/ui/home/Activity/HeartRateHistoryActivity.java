/*
 * Fills the heart-rate history for the period HistoryActivity sets up (days, dates from
 * periodDates). show adds up each day's stored zone times and fills the five zone rows. It then
 * draws either the one-day charts or the week and month charts. Period dates are yyyyMMdd strings,
 * converted by bandDate to the yy-MM-dd form the stored rows use. For a single day, showDay
 * spreads today's twelve-value packets over 2880 sample positions and puts the last seven days'
 * 48-value all-day rows into seven weekday series.
 */
package com.renvedor.hiband_f3.ui.home.Activity;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.db.gen.HeartLevelInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateAllDayInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateValuesInfoDao;
import com.renvedor.hiband_f3.widget.DynamicDayView;
import com.renvedor.hiband_f3.widget.DynamicWeekMonthView;
import com.renvedor.hiband_f3.widget.HeartHistoryColumnarView;
import com.renvedor.hiband_f3.widget.HeartHistoryCountView;
import com.renvedor.hiband_f3.widget.HeartRateAllDayView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Today's heart rate, sample by sample, with the all-day readings of the last seven days by
 * weekday; or the time spent in each zone and the minutes measured, day by day, over the last week
 * or month. The zone rows
 * give the period's time in each zone.
 */
public class HeartRateHistoryActivity extends HistoryActivity {
    /** a sample every 30 seconds, 12 to a packet: 2880 a day */
    private static final int SAMPLES_A_DAY = 2880;

    /**
     * dayView and allDayView are shown for a one-day period, weekMonthView and minutesView
     * otherwise.
     */
    private DynamicDayView dayView;
    private HeartRateAllDayView allDayView;
    private DynamicWeekMonthView weekMonthView;
    private HeartHistoryColumnarView minutesView;
    /**
     * Rows follow zoneTimes order: zone1_view gets resting, zone5_view gets extreme.
     */
    private HeartHistoryCountView[] zoneViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHistory(R.layout.activity_heart_rate_history, R.string.heart_rate_history);
        dayView = (DynamicDayView) findViewById(R.id.day_view);
        allDayView = (HeartRateAllDayView) findViewById(R.id.all_day_view);
        weekMonthView = (DynamicWeekMonthView) findViewById(R.id.week_month_view);
        minutesView = (HeartHistoryColumnarView) findViewById(R.id.minutes_view);
        zoneViews = new HeartHistoryCountView[]{
                (HeartHistoryCountView) findViewById(R.id.zone1_view), (HeartHistoryCountView) findViewById(R.id.zone2_view),
                (HeartHistoryCountView) findViewById(R.id.zone3_view), (HeartHistoryCountView) findViewById(R.id.zone4_view),
                (HeartHistoryCountView) findViewById(R.id.zone5_view)};
        showPeriod();
    }

    /** "yyyyMMdd" to the band's "yy-MM-dd" */
    static String bandDate(String date) {
        // Characters 2 to 3 become the year, 4 to 5 the month and 6 onward the day, so the input
        // needs at least seven characters.
        return date.substring(2, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
    }

    @Override
    protected void show() {
        DaoSession session = app.getDaoSession();
        String[] dates = periodDates();
        // Keyed by position i in the period rather than by date, so the charts and minute totals
        // line up by index.
        Map<Integer, HeartLevelInfo> levels = new HashMap<Integer, HeartLevelInfo>();
        long[] zones = new long[5];
        long countTime = 0;
        // dates must hold at least days entries; unique() needs at most one level row per date,
        // and a day without one adds nothing.
        for (int i = 0; i < days; i++) {
            HeartLevelInfo level = session.getHeartLevelInfoDao().queryBuilder()
                    .where(HeartLevelInfoDao.Properties.Date.eq(bandDate(dates[i]))).unique();
            if (level != null) {
                levels.put(i, level);
                countTime += level.getCountTime();
                long[] times = zoneTimes(level);
                for (int zone = 0; zone < zones.length; zone++) {
                    zones[zone] += times[zone];
                }
            }
        }
        boolean empty;
        if (days == DAY) {
            // For a one-day period, dates[0] is the day drawn.
            empty = showDay(session, dates[0]);
        } else {
            Map<Integer, String> labels = new HashMap<Integer, String>();
            List<Integer> xValues = new ArrayList<Integer>();
            String[] dayLabels = new String[days];
            int[] minutes = new int[days];
            for (int i = 0; i < days; i++) {
                // parseInt drops the leading zero of the day of month, so "07" is labelled "7".
                dayLabels[i] = String.valueOf(Integer.parseInt(dates[i].substring(6)));
                labels.put(i, dayLabels[i]);
                xValues.add(i);
                // Seconds are turned into whole minutes, truncated: 119 s gives 1; a day with no
                // row gives 0.
                minutes[i] = levels.containsKey(i) ? (int) (levels.get(i).getCountTime() / 60) : 0;
            }
            weekMonthView.setData(levels, labels, xValues);
            minutesView.setValues(dayLabels, minutes);
            // Week and month views count as empty when no day in the period had a level row.
            empty = levels.isEmpty();
        }
        dayView.setVisibility(days == DAY ? View.VISIBLE : View.GONE);
        allDayView.setVisibility(days == DAY ? View.VISIBLE : View.GONE);
        weekMonthView.setVisibility(days == DAY ? View.GONE : View.VISIBLE);
        // The minutes chart follows weekMonthView's visibility.
        minutesView.setVisibility(weekMonthView.getVisibility());
        showEmpty(empty);
        for (int zone = 0; zone < zones.length; zone++) {
            // Every bar is scaled against the total measured time, so the zone parts show shares
            // of it.
            zoneViews[zone].setMaxCount(countTime);
            zoneViews[zone].setCurrCount(zones[zone]);
            zoneViews[zone].setDurationTxt(zones[zone] / 60 + rs.getString(R.string.m));
            // A zone with 90 s of 400 s gives 22.5, which rounds to 23%; a countTime of 0 shows 0%
            // instead of dividing by zero.
            zoneViews[zone].setPercentageTxt((countTime == 0 ? 0 : Math.round(zones[zone] * 100f / countTime)) + "%");
        }
    }

    /** seconds in each zone: resting, warm-up, fat burning, cardio, extreme */
    private static long[] zoneTimes(HeartLevelInfo level) {
        // This order decides which zone row receives each value.
        return new long[]{level.getMeditation(), level.getWarmUp(), level.getFatBurning(), level.getHeartExercise(),
                level.getExtremeSport()};
    }

    /** Today's samples, and the all-day readings of the last seven days; true when there are none. */
    private boolean showDay(DaoSession session, String today) {
        // list() returns every packet stored under today's date.
        List<HeartRateValuesInfo> packets = session.getHeartRateValuesInfoDao().queryBuilder()
                .where(HeartRateValuesInfoDao.Properties.Date.eq(bandDate(today))).list();
        Map<Integer, Integer> samples = new HashMap<Integer, Integer>();
        for (HeartRateValuesInfo packet : packets) {
            int[] values = {packet.getRateValue1(), packet.getRateValue2(), packet.getRateValue3(), packet.getRateValue4(),
                    packet.getRateValue5(), packet.getRateValue6(), packet.getRateValue7(), packet.getRateValue8(),
                    packet.getRateValue9(), packet.getRateValue10(), packet.getRateValue11(), packet.getRateValue12()};
            for (int k = 0; k < values.length; k++) {
                if (values[k] > 0) {
                    // Position is timeIndex × 12 + k, so packet 5's fourth value (k 3) lands at
                    // 63. Values of 0 or less are left out, and a later packet at the same
                    // position overwrites an earlier one.
                    samples.put(packet.getTimeIndex() * values.length + k, values[k]);
                }
            }
        }
        List<Integer> xValues = new ArrayList<Integer>();
        Map<Integer, String> xLabels = new HashMap<Integer, String>();
        for (int x = 0; x < SAMPLES_A_DAY; x++) {
            xValues.add(x);
            // At 30 s a sample, 240 samples make two hours and 120 make one, so x 480 is labelled
            // "04:00".
            if (x % 240 == 0) {
                xLabels.put(x, String.format("%02d:00", x / 120));
            }
        }
        List<Integer> yValues = new ArrayList<Integer>();
        // Gives six ticks: 40, 74, 108, 142, 176 and 210.
        for (int bpm = 40; bpm <= 210; bpm += 34) {
            yValues.add(bpm);
        }
        dayView.setValue(samples, xValues, yValues, xLabels);

        // the all-day rows of the last seven days, one series a weekday, Sunday first
        List<SparseIntArray> week = new ArrayList<SparseIntArray>();
        for (int i = 0; i < 7; i++) {
            week.add(new SparseIntArray());
        }
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6
        // with Sunday 0.
        int todayIndex = day.get(Calendar.DAY_OF_WEEK) - 1;
        boolean allDayEmpty = true;
        for (int i = 0; i < 7; i++) {
            // Two-digit year, month and day joined by dashes, the same shape bandDate produces.
            String date = String.format("%ty-%<tm-%<td", day);
            HeartRateAllDayInfo info = session.getHeartRateAllDayInfoDao().queryBuilder()
                    .where(HeartRateAllDayInfoDao.Properties.Date.eq(date)).unique();
            if (info != null) {
                allDayEmpty = false;
                // The series is chosen by the weekday of the day being read, not by i, so seven
                // days back from today fill each series once.
                SparseIntArray series = week.get(day.get(Calendar.DAY_OF_WEEK) - 1);
                int[] values = allDayValues(info);
                for (int slot = 0; slot < values.length; slot++) {
                    series.put(slot, values[slot]);
                }
            }
            // Starts with today and steps back one day per pass.
            day.add(Calendar.DATE, -1);
        }
        List<Integer> slots = new ArrayList<Integer>();
        Map<Integer, String> slotLabels = new HashMap<Integer, String>();
        // The 48 positions match allDayValues; every eighth one gets the label slot/2, so slot 16
        // shows "8".
        for (int slot = 0; slot < 48; slot++) {
            slots.add(slot);
            if (slot % 8 == 0) {
                slotLabels.put(slot, String.valueOf(slot / 2));
            }
        }
        allDayView.setData(null, week, slotLabels, slots);
        // Marks today's weekday series.
        allDayView.setCheckedDay(todayIndex);
        // Empty only when today has no samples and none of the seven days has an all-day row.
        return samples.isEmpty() && allDayEmpty;
    }

    private static int[] allDayValues(HeartRateAllDayInfo info) {
        // value1 to value48 fill slots 0 to 47 in order.
        return new int[]{
                info.getValue1(), info.getValue2(), info.getValue3(), info.getValue4(), info.getValue5(),
                info.getValue6(), info.getValue7(), info.getValue8(), info.getValue9(), info.getValue10(),
                info.getValue11(), info.getValue12(), info.getValue13(), info.getValue14(),
                info.getValue15(), info.getValue16(), info.getValue17(), info.getValue18(),
                info.getValue19(), info.getValue20(), info.getValue21(), info.getValue22(),
                info.getValue23(), info.getValue24(), info.getValue25(), info.getValue26(),
                info.getValue27(), info.getValue28(), info.getValue29(), info.getValue30(),
                info.getValue31(), info.getValue32(), info.getValue33(), info.getValue34(),
                info.getValue35(), info.getValue36(), info.getValue37(), info.getValue38(),
                info.getValue39(), info.getValue40(), info.getValue41(), info.getValue42(),
                info.getValue43(), info.getValue44(), info.getValue45(), info.getValue46(),
                info.getValue47(), info.getValue48()};
    }
}
