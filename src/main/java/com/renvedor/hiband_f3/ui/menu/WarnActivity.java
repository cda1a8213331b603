/*
 * Shows and edits the band's reminders as stored in the local database. onResume loads the alert
 * switches from WarnSwitch row 1, all the alarms, and the two drink reminder groups 01 and 02,
 * each into its own RecyclerView. Tapping a switch, alarm or drink slot changes the bean and sends
 * its whole state to the band through bleHelper. Alarms and drinks are also saved and redrawn,
 * while switches are stored only when a BBA608 message arrives, which the receiver parses, saves
 * and shows. The menu list only folds lists in or out, or opens the sedentary screen.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.AlarmClockAdapter;
import com.renvedor.hiband_f3.adapter.AlertItemAdapter;
import com.renvedor.hiband_f3.adapter.DrinkWarnAdapter;
import com.renvedor.hiband_f3.adapter.OtherAlertAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.AlarmClock;
import com.renvedor.hiband_f3.bean.DrinkWarn;
import com.renvedor.hiband_f3.bean.ItemInfo;
import com.renvedor.hiband_f3.bean.OtherAlert;
import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.bean.WarnSwitch;
import com.renvedor.hiband_f3.ble.parse.ParseAlarmClock;
import com.renvedor.hiband_f3.ble.parse.ParseDrinkWarn;
import com.renvedor.hiband_f3.ble.parse.ParseWarnSwitch;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.db.gen.DrinkWarnDao;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The band's reminders, as the last sync stored them: its alert switches, the three alarms, the
 * drink reminders and the way to the sedentary reminder. A change is sent to the band at once.
 */
public class WarnActivity extends BaseActivity {
    /**
     * Values of the WarnSwitch fields: only AA reads as on, and OFF is what gets written when a
     * switch is cleared.
     */
    private static final String ON = "AA";
    private static final String OFF = "55";
    /** the period byte's top bit turns a reminder on */
    private static final int ON_BIT = 0x80;

    /**
     * Shared by onResume, the receiver and every listener for reading and saving rows.
     */
    private DaoSession session;
    /**
     * Row 1 of WarnSwitch, or the parsed BBA608 message once one arrives. It is null until either
     * exists, and the switch listener changes this same object.
     */
    private WarnSwitch warnSwitch;
    /**
     * Kept as a field so the alarm listener changes the same objects the adapter shows, and sends
     * the whole list.
     */
    private List<AlarmClock> alarms;
    private RecyclerView switchList;
    private RecyclerView alarmList;
    private RecyclerView drinkList1;
    private RecyclerView drinkList2;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
            // A BBA608 message replaces warnSwitch, is saved as its row and redraws the switches.
            if ("action.reciver.data".equals(intent.getAction()) && data != null && data.startsWith("BBA608")) {
                warnSwitch = ParseWarnSwitch.getWarnStatus(data);
                session.getWarnSwitchDao().insertOrReplace(warnSwitch);
                showSwitches();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.warn_title));
        session = app.getDaoSession();
        switchList = list(R.id.switch_list);
        alarmList = list(R.id.alarm_list);
        drinkList1 = list(R.id.drink_list1);
        drinkList2 = list(R.id.drink_list2);

        List<ItemInfo> menu = new ArrayList<ItemInfo>();
        menu.add(new ItemInfo(rs.getString(R.string.alarm_clock), R.mipmap.alert_alarm));
        menu.add(new ItemInfo(rs.getString(R.string.drink_warn), R.mipmap.alert_drink));
        menu.add(new ItemInfo(rs.getString(R.string.sit_remind), R.mipmap.alert_sit));
        AlertItemAdapter menuAdapter = new AlertItemAdapter(this, menu);
        menuAdapter.setOnItemClickListener(new AlertItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Positions follow the order the menu items were added: alarms, then drinks, then
                // sedentary. Drinks fold both group lists at once.
                if (position == 0) {
                    toggle(alarmList);
                } else if (position == 1) {
                    toggle(drinkList1);
                    toggle(drinkList2);
                } else {
                    openSedentary();
                }
            }
        });
        list(R.id.menu_list).setAdapter(menuAdapter);
        registerReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so values saved on other screens or by the receiver are shown.
        // It is null before the first sync, and then the switch list stays unfilled.
        warnSwitch = session.getWarnSwitchDao().loadByRowId(1L);
        showSwitches();
        showAlarms();
        showDrinks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private RecyclerView list(int id) {
        RecyclerView view = (RecyclerView) findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        return view;
    }

    /**
     * Flips between VISIBLE and GONE. A view that is INVISIBLE becomes VISIBLE.
     */
    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The sedentary screen edits row 1; a band that has not been synced yet gets its defaults. */
    private void openSedentary() {
        // SedentaryWarn row 1 gets fixed default values when missing, so the sedentary screen
        // always finds a row. An existing row is left as it is.
        if (session.getSedentaryWarnDao().loadByRowId(1L) == null) {
            session.getSedentaryWarnDao().insertOrReplace(new SedentaryWarn(1L, null, null, OFF, "00", "00", "3C",
                    "09", "00", "18", "00", "1F"));
        }
        UiManager.switcher(this, SedentaryWarnActivity.class);
    }

    private void showSwitches() {
        if (warnSwitch == null) {
            return;
        }
        // The order of this list fixes the positions the listener switches on: 0 Message, 1 Phone,
        // 2 Ems, 3 Shock, 4 AnitLostPhone, 5 AnitLostBand.
        final List<OtherAlert> switches = new ArrayList<OtherAlert>();
        switches.add(new OtherAlert(rs.getString(R.string.warn_sms), R.mipmap.alert_sms, ON.equals(warnSwitch.getMessage())));
        switches.add(new OtherAlert(rs.getString(R.string.warn_call), R.mipmap.alert_call, ON.equals(warnSwitch.getPhone())));
        switches.add(new OtherAlert(rs.getString(R.string.warn_email), R.mipmap.alert_mail, ON.equals(warnSwitch.getEms())));
        switches.add(new OtherAlert(rs.getString(R.string.warn_shock), R.mipmap.alert_shock, ON.equals(warnSwitch.getShock())));
        switches.add(new OtherAlert(rs.getString(R.string.warn_lost_phone), R.mipmap.alert_lost, ON.equals(warnSwitch.getAnitLostPhone())));
        switches.add(new OtherAlert(rs.getString(R.string.warn_lost_band), R.mipmap.alert_lost, ON.equals(warnSwitch.getAnitLostBand())));
        OtherAlertAdapter adapter = new OtherAlertAdapter(this, switches);
        adapter.setMyCheckedChangeListener(new OtherAlertAdapter.MyCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                // Any position past 4 falls to the default branch, which is the last switch.
                String value = isChecked ? ON : OFF;
                switch (position) {
                    case 0:
                        warnSwitch.setMessage(value);
                        break;
                    case 1:
                        warnSwitch.setPhone(value);
                        break;
                    case 2:
                        warnSwitch.setEms(value);
                        break;
                    case 3:
                        warnSwitch.setShock(value);
                        break;
                    case 4:
                        warnSwitch.setAnitLostPhone(value);
                        break;
                    default:
                        warnSwitch.setAnitLostBand(value);
                        break;
                }
                // The whole switch set is sent, not just the one that changed, and the row is not
                // saved here.
                bleHelper.sendData(ct, ParseWarnSwitch.setWarnStatus(warnSwitch));
            }
        });
        switchList.setAdapter(adapter);
    }

    private void showAlarms() {
        // Reads every alarm row in its stored order. Names are numbered from 1 in that order, so
        // the first row becomes alarm 1.
        alarms = session.getAlarmClockDao().loadAll();
        for (int i = 0; i < alarms.size(); i++) {
            alarms.get(i).setClockName(rs.getString(R.string.alarm_clock) + " " + (i + 1));
            alarms.get(i).setPeriodTxt(StringUtil.parseWeeks(this, alarms.get(i).getPeriod()));
        }
        AlarmClockAdapter adapter = new AlarmClockAdapter(this, alarms);
        adapter.setOnItemClickListener(new AlarmClockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AlarmClock alarm = alarms.get(position);
                // A tap only turns the alarm on or off by flipping the top bit of its period. Its
                // time and days stay the same.
                alarm.setPeriod(flip(alarm.getPeriod()));
                // Sends the full list to the band, then saves all rows in one transaction and
                // rebuilds the list from the database.
                bleHelper.sendData(ct, ParseAlarmClock.saveAlarmClock(alarms));
                session.getAlarmClockDao().insertOrReplaceInTx(alarms);
                showAlarms();
            }
        });
        alarmList.setAdapter(adapter);
    }

    private void showDrinks() {
        showDrinks(drinkList1, "01");
        showDrinks(drinkList2, "02");
    }

    /**
     * Looks up the single DrinkWarn row of a group. unique() gives null when there is none, and
     * the list is then left without an adapter.
     */
    private void showDrinks(RecyclerView list, String group) {
        DrinkWarn drink = session.getDrinkWarnDao().queryBuilder()
                .where(DrinkWarnDao.Properties.GroupCode.eq(group)).unique();
        if (drink == null) {
            return;
        }
        // Each slot is hour, minute and period, in that order, matching the indexes used below.
        String[][] slots = {{drink.getHour1(), drink.getMin1(), drink.getPeriod1()}, {drink.getHour2(), drink.getMin2(), drink.getPeriod2()},
                {drink.getHour3(), drink.getMin3(), drink.getPeriod3()}, {drink.getHour4(), drink.getMin4(), drink.getPeriod4()}};
        List<AlarmClock> reminders = new ArrayList<AlarmClock>();
        for (int i = 0; i < slots.length; i++) {
            // Group 01 is numbered 1 to 4 and any other group 5 to 8: group 02 with slot index 2
            // gives 4 + 2 + 1 = 7.
            String name = rs.getString(R.string.drink_warn) + " " + (("01".equals(group) ? 0 : 4) + i + 1);
            reminders.add(new AlarmClock(null, name, slots[i][2], StringUtil.parseWeeks(this, slots[i][2]), slots[i][0], slots[i][1], null));
        }
        DrinkWarnAdapter adapter = new DrinkWarnAdapter(this, drink, reminders);
        adapter.setOnItemClickListener(new DrinkWarnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DrinkWarn drinkWarn) {
                // position picks the slot whose period flips, and anything past 2 changes slot 4.
                switch (position) {
                    case 0:
                        drinkWarn.setPeriod1(flip(drinkWarn.getPeriod1()));
                        break;
                    case 1:
                        drinkWarn.setPeriod2(flip(drinkWarn.getPeriod2()));
                        break;
                    case 2:
                        drinkWarn.setPeriod3(flip(drinkWarn.getPeriod3()));
                        break;
                    default:
                        drinkWarn.setPeriod4(flip(drinkWarn.getPeriod4()));
                        break;
                }
                // Sends the changed group, saves it, then redraws both groups, not just this one.
                bleHelper.sendData(ct, ParseDrinkWarn.setDrinkWarn(drinkWarn));
                session.getDrinkWarnDao().insertOrReplace(drinkWarn);
                showDrinks();
            }
        });
        list.setAdapter(adapter);
    }

    /** The period byte with its on bit turned over, as two hex digits. */
    static String flip(String period) {
        // XOR with 0x80 sets or clears only the top bit, and %02X keeps two upper-case digits: 7F
        // gives FF, FF gives 7F, 00 gives 80. A null or non-hex period makes parseInt throw.
        return String.format("%02X", Integer.parseInt(period, 16) ^ ON_BIT);
    }
}
