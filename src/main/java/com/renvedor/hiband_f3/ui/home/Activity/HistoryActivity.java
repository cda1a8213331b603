package com.renvedor.hiband_f3.ui.home.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.widget.SelectTimePop;

/**
 * A history screen: its title bar, and a period (day, week or month) chosen with SelectTimePop
 * from the period text under the title. Subclasses show what the database holds for it.
 */
public abstract class HistoryActivity extends BaseActivity {
    /**
     * DAY, WEEK and MONTH are both the chosen period and its number of days, so they also size the
     * arrays built from periodDates().
     */
    protected static final int DAY = 1;
    protected static final int WEEK = 7;
    protected static final int MONTH = 30;

    protected int days = DAY;
    protected TextView periodTxt;
    protected TextView emptyTxt;
    private SelectTimePop timePop;

    /**
     * Subclasses call this from onCreate before looking up their own views, since it is what sets
     * the content view.
     */
    protected void setupHistory(int layoutRes, int titleRes) {
        setContentView(layoutRes);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(titleRes));
        periodTxt = (TextView) findViewById(R.id.period_txt);
        emptyTxt = (TextView) findViewById(R.id.empty_txt);
        timePop = new SelectTimePop(this);
        timePop.setOnClickListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the week or month button falls back to DAY.
                days = checkedId == R.id.week_btn ? WEEK : checkedId == R.id.month_btn ? MONTH : DAY;
                timePop.dismiss();
                showPeriod();
            }
        });
        periodTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePop.showAsDropDown(periodTxt);
            }
        });
    }

    protected void showPeriod() {
        // The label comes from days alone, so a value other than DAY or WEEK shows the month
        // label.
        periodTxt.setText(days == DAY ? R.string.day : days == WEEK ? R.string.week : R.string.month);
        show();
    }

    /** Shows the chosen period; the views to fill are the subclass's. */
    protected abstract void show();

    /** The "yyyyMMdd" dates of the period, oldest first and ending today. */
    protected String[] periodDates() {
        // With WEEK, dates[6] is today and dates[0] is six days before it. The array is filled
        // from the end backwards.
        String[] dates = new String[days];
        String date = HandleDate.get_currentDates();
        for (int i = days - 1; i >= 0; i--) {
            dates[i] = date;
            date = HandleDate.getPreDay(date);
        }
        return dates;
    }

    protected void showEmpty(boolean empty) {
        emptyTxt.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
