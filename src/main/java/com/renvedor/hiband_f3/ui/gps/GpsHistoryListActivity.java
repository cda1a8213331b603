/*
 * Collects the distinct days among the GPS records DBManager.getList returns and lists them
 * through GpsHistoryDateAdapter, showing an empty message when there are none.
 */
package com.renvedor.hiband_f3.ui.gps;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.GpsHistoryDateAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The days that have GPS records, newest first; a record opens GpsHistoryDetailsActivity.
 */
public class GpsHistoryListActivity extends BaseActivity {
    /**
     * Passed as the third argument of getList; days come only from the records it returns.
     */
    private static final int MAX_RUNS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_history_list);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.gps_history));
        List<String> dates = new ArrayList<String>();
        for (RunData run : DBManager.getList("", 1, MAX_RUNS)) {
            // The day is the first ten characters of the run time, so getRunTime must be at least
            // that long; records sharing those characters count as one day.
            String day = run.getRunTime().substring(0, 10);
            // Keeping only first occurrences leaves the days in the order the records came back.
            if (!dates.contains(day)) {
                dates.add(day);
            }
        }
        ((ListView) findViewById(R.id.gps_date_list)).setAdapter(new GpsHistoryDateAdapter(this, dates));
        findViewById(R.id.empty_txt).setVisibility(dates.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
