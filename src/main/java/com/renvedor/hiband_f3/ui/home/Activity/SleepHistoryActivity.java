/*
 * Builds the sleep screen for the period HistoryActivity holds. onCreate finds the charts and the
 * three time tiles, then showPeriod calls show, which reads one record per date of periodDates
 * through DBCurse.showList1. A day view hands the newest record's segments to nightChart. A week
 * or month view fills nightsChart and hoursChart, and does so only when at least one date has
 * data. The tiles get the night's times, or for longer periods the integer average over the nights
 * that have data, not over every day of the period.
 */
package com.renvedor.hiband_f3.ui.home.Activity;

import android.os.Bundle;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.SleepLevelInfo;
import com.renvedor.hiband_f3.bean.SmartbandData;
import com.renvedor.hiband_f3.db.DBCurse;
import com.renvedor.hiband_f3.widget.MYHistogramSleepDay;
import com.renvedor.hiband_f3.widget.SleepDayColumnarView;
import com.renvedor.hiband_f3.widget.SleepIndicateView;
import com.renvedor.hiband_f3.widget.SleepTypeView;

import java.util.ArrayList;

/**
 * Last night's sleep segments, or the nights of the last week or month (total and deep, and the
 * minutes slept against eight hours), with the
 * sleep, deep and light time: last night's, or the average of the nights that have data.
 */
public class SleepHistoryActivity extends HistoryActivity {
    /**
     * Goal line of hoursChart, in the same minutes as its values: 8 × 60 = 480.
     */
    private static final int EIGHT_HOURS = 8 * 60;
    private SleepDayColumnarView nightChart;
    private MYHistogramSleepDay nightsChart;
    private SleepIndicateView hoursChart;
    private SleepTypeView sleepView;
    private SleepTypeView deepSleepView;
    private SleepTypeView lightSleepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHistory(R.layout.activity_sleep_history, R.string.sleep_history);
        nightChart = (SleepDayColumnarView) findViewById(R.id.night_chart);
        nightsChart = (MYHistogramSleepDay) findViewById(R.id.nights_chart);
        hoursChart = (SleepIndicateView) findViewById(R.id.hours_chart);
        sleepView = (SleepTypeView) findViewById(R.id.sleep_view);
        deepSleepView = (SleepTypeView) findViewById(R.id.deep_sleep_view);
        lightSleepView = (SleepTypeView) findViewById(R.id.light_sleep_view);
        sleepView.setTitleTxt(rs.getString(R.string.sleep_time));
        sleepView.setImg(R.mipmap.deep_sleep);
        deepSleepView.setTitleTxt(rs.getString(R.string.deep_sleep_time));
        deepSleepView.setImg(R.mipmap.deepsleep);
        lightSleepView.setTitleTxt(rs.getString(R.string.light_sleep_time));
        lightSleepView.setImg(R.mipmap.lightsleep);
        showPeriod();
    }

    @Override
    protected void show() {
        DBCurse dbCurse = DBCurse.getDbCurse();
        String[] dates = periodDates();
        String[] labels = new String[days];
        int[] total = new int[days];
        int[] deep = new int[days];
        int[] minutes = new int[days];
        int nights = 0;
        int sumTotal = 0;
        int sumDeep = 0;
        int sumLight = 0;
        // Ends as the newest night with data, since the dates run oldest first. Only the day view
        // reads it, where days is 1 and it is today's record or null.
        SmartbandData lastNight = null;
        for (int i = 0; i < days; i++) {
            SmartbandData night = dbCurse.showList1(dates[i], this);
            // From index 6 on, a yyyyMMdd date leaves the two-digit day of the month as the bar
            // label.
            labels[i] = dates[i].substring(6);
            if (night != null) {
                nights++;
                // the bars are scaled in seconds
                total[i] = night.getSleepMinutes() * 60;
                deep[i] = night.getSleepDeepMinutes() * 60;
                // Unlike the bars, this stays in minutes so it can be compared with the goal.
                minutes[i] = night.getSleepMinutes();
                sumTotal += night.getSleepMinutes();
                sumDeep += night.getSleepDeepMinutes();
                sumLight += night.getSleepLightMinutes();
                lastNight = night;
            }
        }
        // A day with no record gets an empty list, so the chart draws nothing rather than keeping
        // an older night.
        if (days == DAY) {
            nightChart.setData(lastNight == null ? new ArrayList<SleepLevelInfo>() : lastNight.getSleepCalJsonArray());
        } else if (nights > 0) {
            nightsChart.setValues(labels, dates, total, deep);
            hoursChart.setGoal(EIGHT_HOURS);
            hoursChart.setValues(labels, minutes);
        }
        nightChart.setVisibility(days == DAY ? View.VISIBLE : View.GONE);
        nightsChart.setVisibility(days != DAY && nights > 0 ? View.VISIBLE : View.GONE);
        // Copied from nightsChart, so this has to come after nightsChart's visibility is set.
        hoursChart.setVisibility(nightsChart.getVisibility());
        showEmpty(nights == 0);
        // Integer average over the nights that have a record: 1300 minutes over 3 nights gives
        // 433. With no nights the sums stay 0 and nothing is divided.
        if (nights > 0) {
            sumTotal /= nights;
            sumDeep /= nights;
            sumLight /= nights;
        }
        showTime(sleepView, sumTotal);
        showTime(deepSleepView, sumDeep);
        showTime(lightSleepView, sumLight);
    }

    /**
     * Splits minutes into hour and minute text: 433 gives 7 and 13.
     */
    private void showTime(SleepTypeView view, int minutes) {
        view.setHourTxt(String.valueOf(minutes / 60));
        view.setMinTxt(String.valueOf(minutes % 60));
    }
}
