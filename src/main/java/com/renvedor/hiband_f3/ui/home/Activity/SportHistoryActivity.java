/*
 * Builds the step screen for the period HistoryActivity holds. For a day, today's detail records
 * are split into 24 hourly step counts for hourChart. For a week or month, each date's rows from
 * DBManager.querySportActualList are totalled by DBCurse.showSportTotalRuning into one bar of
 * dayChart, drawn against the saved step goal. Either way the rows of the whole period are
 * gathered into one list, whose total fills the walk, run and cycle tiles and whose emptiness
 * decides the empty text.
 */
package com.renvedor.hiband_f3.ui.home.Activity;

import android.os.Bundle;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.DetailSportBean;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.db.DBCurse;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.MYHistogram;
import com.renvedor.hiband_f3.widget.SportColumnarView;
import com.renvedor.hiband_f3.widget.SportTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps by hour for today, or by day for the last week or month against the step goal, and the
 * walk, run and cycle totals of the period.
 */
public class SportHistoryActivity extends HistoryActivity {
    private SportColumnarView hourChart;
    private MYHistogram dayChart;
    private SportTypeView walkView;
    private SportTypeView runView;
    private SportTypeView cycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHistory(R.layout.activity_sport_history, R.string.sport_history);
        hourChart = (SportColumnarView) findViewById(R.id.hour_chart);
        dayChart = (MYHistogram) findViewById(R.id.day_chart);
        walkView = (SportTypeView) findViewById(R.id.walk_view);
        runView = (SportTypeView) findViewById(R.id.run_view);
        cycleView = (SportTypeView) findViewById(R.id.cycle_view);
        walkView.setImg(R.mipmap.sport_target_1);
        runView.setImg(R.mipmap.sport_target_2);
        cycleView.setImg(R.mipmap.sport_target_3);
        showPeriod();
    }

    @Override
    protected void show() {
        DBManager dbManager = DBManager.getInstance(this);
        DBCurse dbCurse = DBCurse.getDbCurse();
        String[] dates = periodDates();
        // Collects every row of the period, so the tiles below show one total over all of it.
        List<SportTotal> rows = new ArrayList<SportTotal>();
        if (days == DAY) {
            // The day view covers dates[0], which is today because days is 1.
            List<DetailSportBean> detail = dbCurse.curseSportDetailChart(dates[0], this, "01");
            String[] hours = new String[24];
            String[] labels = new String[24];
            int[] steps = new int[24];
            // hours holds the bare numbers 0 to 23 and labels the same hour as text such as 07:00.
            // Each count comes from curseChartHour over the day's detail list.
            for (int hour = 0; hour < 24; hour++) {
                hours[hour] = String.valueOf(hour);
                labels[hour] = String.format("%02d:00", hour);
                steps[hour] = dbCurse.curseChartHour(hour, detail);
            }
            hourChart.setValues(hours, labels, steps);
            // The hourly chart reads detail records, but the tiles and the empty check use these
            // rows.
            rows.addAll(dbManager.querySportActualList(dates[0]));
        } else {
            String[] labels = new String[days];
            int[] steps = new int[days];
            for (int i = 0; i < days; i++) {
                List<SportTotal> day = dbManager.querySportActualList(dates[i]);
                rows.addAll(day);
                // yyyyMMdd becomes MM-dd: the month from indices 4 to 5, the day from 6 on.
                labels[i] = dates[i].substring(4, 6) + "-" + dates[i].substring(6);
                // A day with no rows still gets a bar, holding whatever total showSportTotalRuning
                // gives for an empty list.
                steps[i] = dbCurse.showSportTotalRuning(day).getShowTotalStep();
            }
            // Goal saved under step_goal, 0 when none was ever saved. The cast needs an Integer to
            // have been stored.
            dayChart.setGoal((Integer) SharedUtil.getParam(this, "step_goal", 0));
            dayChart.setValues(labels, steps);
        }
        hourChart.setVisibility(days == DAY ? View.VISIBLE : View.GONE);
        dayChart.setVisibility(days == DAY ? View.GONE : View.VISIBLE);
        // In the day view the hour chart stays visible even when the empty text is shown.
        showEmpty(rows.isEmpty());

        // Totals over the whole period's rows, not per day.
        TotalSportBean total = dbCurse.showSportTotalRuning(rows);
        walkView.setStepCountTxt(String.valueOf(total.getShowWalkStep()));
        walkView.setEngeryTxt(String.valueOf(total.getShowWalkCal()));
        walkView.setDistanceTxt(String.valueOf(total.getShowWalkDis()));
        runView.setStepCountTxt(String.valueOf(total.getShowRunStep()));
        runView.setEngeryTxt(String.valueOf(total.getShowRunCal()));
        runView.setDistanceTxt(String.valueOf(total.getShowRunDis()));
        cycleView.setStepCountTxt(String.valueOf(total.getShowCycStep()));
        cycleView.setEngeryTxt(String.valueOf(total.getShowCycCal()));
        cycleView.setDistanceTxt(String.valueOf(total.getShowCycDis()));
    }
}
