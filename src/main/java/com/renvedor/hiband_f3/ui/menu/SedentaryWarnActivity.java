/*
 * Edits the band's sedentary reminder: on/off, the reminder interval, the daily start and end
 * time, and the weekdays it applies to. Each onResume loads the stored row with row id 1 into
 * sedentaryWarn and fills the views from it. Saving checks the time window and the weekdays,
 * writes the choices back into that same sedentaryWarn and period, and sends the command built
 * from them to the band. Only when the receiver sees the band's BBAA09 reply is the row written to
 * the database and the screen closed.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.bean.Week;
import com.renvedor.hiband_f3.ble.parse.ParsePeriod;
import com.renvedor.hiband_f3.ble.parse.ParseSedentaryWarn;
import com.renvedor.hiband_f3.db.gen.SedentaryWarnDao;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.WheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 久坐提醒
 */
public class SedentaryWarnActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "SedentaryWarnActivity";
    @InjectView(R.id.power_switch)
    CheckBox powerSwitch;
    @InjectView(R.id.sed_time_interval_btn)
    Button timeIntervalBtn;
    @InjectView(R.id.start_time_btn)
    Button startTimeBtn;
    @InjectView(R.id.end_time_btn)
    Button endTimeBtn;
    @InjectView(R.id.mon_box)
    CheckBox monBox;
    @InjectView(R.id.tue_box)
    CheckBox tueBox;
    @InjectView(R.id.wed_box)
    CheckBox wedBox;
    @InjectView(R.id.thu_box)
    CheckBox thuBox;
    @InjectView(R.id.fri_box)
    CheckBox friBox;
    @InjectView(R.id.sat_box)
    CheckBox satBox;
    @InjectView(R.id.sun_box)
    CheckBox sunBox;
    @InjectView(R.id.save_btn)
    Button saveBtn;
    /**
     * Choices for the three wheel dialogs, filled once in onCreate.
     */
    private List<String> intervalList;
    private List<String> hourList;
    private List<String> minList;
    /**
     * Shared by updateView, setSedntaryAlert and the receiver: loaded in onResume, edited in place
     * on save, and stored on the band's reply.
     */
    private SedentaryWarn sedentaryWarn;
    private BleIntentFilter mBleIntentFilter;
    /**
     * Weekday flags parsed from sedentaryWarn's period string; setSedntaryAlert reuses this object
     * rather than building a new one.
     */
    private Week period;
    private SedentaryWarnDao dao;
    public BroadcastReceiver myrecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action.reciver.data": {
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    // A missing or shorter payload is not the reply.
                    if (data != null && data.startsWith("BBAA09")) {
                        // The database changes only here, after the band confirms. A save the band
                        // never answers leaves the stored row as it was, and the returned row id
                        // is only logged.
                        long num = dao.insertOrReplace(sedentaryWarn);
                        L.e(TAG, "num--" + num);
                        // Closes the screen once the change is confirmed and stored.
                        finish();
                    }
                    break;
                }
                //其他广播信息
                default:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //注册接收蓝牙广播
        mBleIntentFilter = new BleIntentFilter(this);
        // Registered before super.onCreate with the filter from BleIntentFilter, so the data reply
        // to a save can reach myrecevier.
        registerReceiver(myrecevier, mBleIntentFilter.makeGattUpdateIntentFilter());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_sendentary);
        // Must run after setContentView and before setupView, which uses the injected views.
        ButterKnife.inject(this);
        setupView();

        initDialogDatas();

    }

    private void setupView() {
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.sit_remind));

        timeIntervalBtn.setOnClickListener(this);
        startTimeBtn.setOnClickListener(this);
        endTimeBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    private void initDialogDatas() {
        //久坐间隔时间数据源
        intervalList = new ArrayList<>();
        // Ten values, 30, 40 and so on up to 120, kept as decimal strings so they match the button
        // text.
        for (int i = 30; i <= 120; i += 10) {
            intervalList.add(String.valueOf(i));
        }
        //小时数据源
        hourList = new ArrayList<>(Arrays.asList(rs.getStringArray(R.array.hours)));
        //分钟数据源
        minList = new ArrayList<>(Arrays.asList(rs.getStringArray(R.array.mins)));
    }

    private void getSedentaryAlertData() {
        dao = App.getInstance().getDaoSession().getSedentaryWarnDao();
        // Only the row with id 1 is read. Loading it on each resume replaces any edits the band
        // has not yet confirmed.
        sedentaryWarn = dao.loadByRowId(1L);
        updateView();
    }

    private void updateView() {
        period = ParsePeriod.parsePeriod(sedentaryWarn.getPeriod());
        // A null parse leaves the weekday boxes as they are.
        if (period != null) {
            L.e(TAG, "getMon--" + period.getMon());
            // A day is ticked only when its flag is the character '1'.
            monBox.setChecked(period.getMon() == '1');
            tueBox.setChecked(period.getTue() == '1');
            wedBox.setChecked(period.getWed() == '1');
            thuBox.setChecked(period.getThe() == '1');
            friBox.setChecked(period.getFri() == '1');
            satBox.setChecked(period.getSat() == '1');
            sunBox.setChecked(period.getSun() == '1');

        }
        // Only the value AA counts as on; save writes AA or 55.
        powerSwitch.setChecked(sedentaryWarn.getMswitch().equals("AA"));
        startTimeBtn.setText(sedentaryWarn.getStartTimeHour() + ":" + sedentaryWarn.getStartTimeMin());
        endTimeBtn.setText(sedentaryWarn.getEndTimeHour() + ":" + sedentaryWarn.getEndTimeMin());
        //解析十六进制
        int timeInterVal = Integer.parseInt(sedentaryWarn.getTimeInterval(), 16);
        timeIntervalBtn.setText(timeInterVal < 10 ? "0" + timeInterVal : String.valueOf(timeInterVal));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the views show the stored row again after the
        // activity resumes.
        getSedentaryAlertData();
    }

    /**
     * 设置久坐提醒
     */
    private void setSedntaryAlert() {
        // Both texts must have the hour:minute form written by updateView and the time dialogs.
        String[] startTimes = startTimeBtn.getText().toString().split(":");
        String[] endTimes = endTimeBtn.getText().toString().split(":");
        String startHour = startTimes[0];
        String startMin = startTimes[1];
        String endHour = endTimes[0];
        String endMin = endTimes[1];
        //久坐提醒时间逻辑判断
        if (Integer.parseInt(startHour) > Integer.parseInt(endHour)) {
            T.showCenter(ct, getResources().getString(R.string.limit_sit_da));
        } else if (Integer.parseInt(startHour) == Integer.parseInt(endHour)
                && Integer.parseInt(startMin) >= Integer.parseInt(endMin)) {
            T.showCenter(ct, getResources().getString(R.string.limit_sit_da));
        } else {
            // These fields change in memory before the weekday check, so a rejected save still
            // alters sedentaryWarn until the next onResume reloads it.
            sedentaryWarn.setStartTimeHour(startHour);
            sedentaryWarn.setStartTimeMin(startMin);
            sedentaryWarn.setEndTimeHour(endTimes[0]);
            sedentaryWarn.setEndTimeMin(endTimes[1]);
            int timeInterval = Integer.parseInt(timeIntervalBtn.getText().toString());
            String intervalHex = Integer.toHexString(timeInterval);
            //时间间隔转换为2位数十六进制
            sedentaryWarn.setTimeInterval(intervalHex.length() >= 2 ? intervalHex : "0" + intervalHex);
            sedentaryWarn.setMswitch(powerSwitch.isChecked() ? "AA" : "55");
            //星期toggle
            period.setMon(monBox.isChecked() ? '1' : '0');
            period.setTue(tueBox.isChecked() ? '1' : '0');
            period.setWed(wedBox.isChecked() ? '1' : '0');
            period.setThe(thuBox.isChecked() ? '1' : '0');
            period.setFri(friBox.isChecked() ? '1' : '0');
            period.setSat(satBox.isChecked() ? '1' : '0');
            period.setSun(sunBox.isChecked() ? '1' : '0');

            // Built before the check below, but stored in sedentaryWarn only when at least one day
            // is ticked.
            String periodHex = ParsePeriod.formatPeriod(period);

            boolean flag = monBox.isChecked() || tueBox.isChecked() || wedBox.isChecked()
                    || thuBox.isChecked() || friBox.isChecked() || satBox.isChecked() || sunBox.isChecked();
            if (!flag) {
                T.showCenter(ct, getResources().getString(R.string.select_period));
            } else {
                sedentaryWarn.setPeriod(periodHex);
                // The command text comes from the edited sedentaryWarn; it is logged and then
                // sent, and the receiver waits for the BBAA09 reply.
                String request = ParseSedentaryWarn.setSedentaryWarn(sedentaryWarn);
                L.e(TAG, "request--" + request);
                bleHelper.sendData(this, ParseSedentaryWarn.setSedentaryWarn(sedentaryWarn));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sed_time_interval_btn:
                showInterval();
                break;
            case R.id.start_time_btn:
                showStartTime();
                break;
            case R.id.end_time_btn:
                showEndTime();
                break;
            case R.id.save_btn:
                setSedntaryAlert();
                break;
        }
    }

    /**
     * 显示提醒间隔
     */
    private void showInterval() {
        final WheelDialog dialog = new WheelDialog(this, intervalList, null, null);
        //查询默认选择间隔时间
        String interval = timeIntervalBtn.getText().toString();
        // Preselects the current interval only when the button text is one of the wheel values;
        // otherwise no selection is set.
        if (intervalList.contains(interval)) {
            int index = intervalList.indexOf(interval);
            dialog.leftWheelView.setSelected(index);
        }
        // Only the left wheel is used here, so the middle one is hidden and the unit label is
        // shown instead.
        dialog.midWheelView.setVisibility(View.GONE);
        dialog.unitTxt1.setVisibility(View.VISIBLE);
        dialog.unitTxt1.setText(getResources().getString(R.string.m));
        dialog.setTitle(getResources().getString(R.string.remind_interval));
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the chosen decimal string back to the button; it is converted to hex only
                // on save.
                timeIntervalBtn.setText(dialog.leftWheelView.getSelectedValue());
                dialog.miss();
            }
        });
        dialog.show();
    }

    /**
     * 显示久坐起始时间
     */
    private void showStartTime() {
        final WheelDialog dialog = new WheelDialog(this, hourList, minList, null);
        //初始值
        String[] datas = startTimeBtn.getText().toString().split(":");
        // Both parts must be in the resource lists for the wheels to be preset; a value missing
        // from either list leaves both wheels as the dialog built them.
        if (hourList.contains(datas[0]) && minList.contains(datas[1])) {
            int hourIndex = hourList.indexOf(datas[0]);
            int minIndex = minList.indexOf(datas[1]);
            dialog.leftWheelView.setSelected(hourIndex);
            dialog.midWheelView.setSelected(minIndex);
        }

        dialog.unitTxt1.setVisibility(View.VISIBLE);
        dialog.unitTxt1.setText(":");
        dialog.setTitle(getResources().getString(R.string.start_time));
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text keeps the hour:minute form that setSedntaryAlert splits.
                startTimeBtn.setText(dialog.leftWheelView.getSelectedValue() + ":"
                        + dialog.midWheelView.getSelectedValue());
                dialog.miss();
            }
        });
        dialog.show();
    }

    /**
     * 显示久坐结束时间
     */
    private void showEndTime() {
        final WheelDialog dialog = new WheelDialog(this, hourList, minList, null);
        String[] endtimes = endTimeBtn.getText().toString().split(":");
        //默认选择时间
        if (hourList.contains(endtimes[0]) && minList.contains(endtimes[1])) {
            int hourIndex = hourList.indexOf(endtimes[0]);
            int minIndex = minList.indexOf(endtimes[1]);
            dialog.leftWheelView.setSelected(hourIndex);
            dialog.midWheelView.setSelected(minIndex);
        }

        dialog.unitTxt1.setVisibility(View.VISIBLE);
        dialog.unitTxt1.setText(":");
        dialog.setTitle(getResources().getString(R.string.end_time));
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endHour = dialog.leftWheelView.getSelectedValue();
                String endMin = dialog.midWheelView.getSelectedValue();
                // Only the text changes here; the check that the end falls after the start waits
                // for save.
                endTimeBtn.setText(endHour + ":" + endMin);
                dialog.miss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        //取消广播注册
        if (myrecevier != null) {
            // Removes the receiver registered in onCreate before the base teardown runs.
            unregisterReceiver(myrecevier);
        }
        super.onDestroy();
    }
}
