/*
 * Reads sport and sleep records through DBManager and turns them into values for the screens. The
 * simpler methods report how many days separate the newest stored row from a given date, clamped
 * to 0..5. They also copy the newest current-sport totals, return the last detail row's package
 * and time indexes, filter detail rows by type for charts, and add up sport totals per type. The
 * sleep path is the heart of the class: showList1 loads yesterday's and today's 6-minute slot rows
 * through curseSleepYesterday and curseSleepToday. It merges runs of equal quality into
 * SleepLevelInfo segments with the two addList overloads, then fills gaps, trims wake segments at
 * both ends, folds isolated wake segments into light sleep and sums the minutes. The CurrentSport
 * and TotalSportBean objects come from their own shared getters, so each call overwrites and
 * returns the same instance.
 */
package com.renvedor.hiband_f3.db;

import android.content.Context;

import com.renvedor.hiband_f3.bean.CurrentSport;
import com.renvedor.hiband_f3.bean.CurrentSportData;
import com.renvedor.hiband_f3.bean.DetailSportBean;
import com.renvedor.hiband_f3.bean.SleepLevelInfo;
import com.renvedor.hiband_f3.bean.SmartbandData;
import com.renvedor.hiband_f3.bean.SportDetail;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提取数据库数据的
 */
public class DBCurse {
    /**
     * Log tag passed to L.e by the detail, chart and sleep helpers.
     */
    private static String TAG = "DBCurse";
    /**
     * Created eagerly when the class loads and handed out by getDbCurse; the class keeps no
     * per-call state, so results depend only on the arguments and the database.
     */
    private static DBCurse dbCurse = new DBCurse();

    public static DBCurse getDbCurse() {
        return dbCurse;
    }

    /**
     * 两个时间差
     *
     * @param currentDate
     * @return
     */
    public int curseTotalDayData(String currentDate,Context context) {

        // Compares the date of the last row from queryUserList with currentDate through
        // HandleDate.compare_date and caps the result at 5. With no rows the result is 5; there is
        // no lower bound here, so a negative difference is returned unchanged.
        List<SportTotal> list = DBManager.getInstance(context).queryUserList();
        int datecha = 5;
        if (list.size() > 0) {
            datecha = HandleDate.compare_date(list.get(list.size() - 1).getNDates(), currentDate);
            if (datecha > 5) {
                datecha = 5;
            }
        }

        return datecha;
    }

    /**
     * 查询数据库
     *
     * @param currentDate 当前日期格式
     * @return
     */
    public int curseTotalData(String currentDate,Context context) {
        // Same comparison as curseTotalDayData, but fewer than three rows give 5, and the result
        // is clamped into 0..5, so a difference of 9 yields 5 and -2 yields 0.
        List<SportTotal> list = DBManager.getInstance(context).queryUserList();
        int datecha = 5;

        if (list.size() >= 3) {
            datecha = HandleDate.compare_date(list.get(list.size() - 1).getNDates(), currentDate);
            if (datecha > 5) {
                datecha = 5;
            }
            if (datecha < 0) {
                datecha = 0;
            }
        }

        return datecha;
    }

    /**
     * 查询当前总表数据
     *
     * @param currentDate
     * @return
     */

    public CurrentSport curseCurrentData(String currentDate,Context context) {
        List<CurrentSportData> list = DBManager.getInstance(context).queryCurrentSport(currentDate);

        /**
         * 获取存储到数据库的当前运动总表数据，显示最后一条数据
         */
        CurrentSport mCs = CurrentSport.getCurrentInstance();
        // Only the last row returned for the date is copied into the shared CurrentSport instance;
        // if that last entry is null, the instance keeps whatever values it held from its previous
        // use.
        if (list.size() > 0) {
            CurrentSportData mCSD = list.get(list.size() - 1);
            if (mCSD != null) {
                mCSD.getCurrentDate();
                mCs.setCurrentTotalStep(mCSD.getCurrentTotalStep());
                mCs.setCurrentTotalCal(mCSD.getCurrentTotalCal());
                mCs.setCurrentTotalDis(mCSD.getCurrentTotalDis());
                mCs.setCurrentTotalMin(mCSD.getCurrentTotalMin());
                mCs.setCurrentWalkStep(mCSD.getCurrentWalkStep());
                mCs.setCurrentWalkCal(mCSD.getCurrentWalkCal());
                mCs.setCurrentWalkDis(mCSD.getCurrentWalkDis());
                mCs.setCurrentWalkMin(mCSD.getCurrentWalkMin());
                mCs.setCurrentRunStep(mCSD.getCurrentRunStep());
                mCs.setCurrentRunCal(mCSD.getCurrentRunCal());
                mCs.setCurrentRunDis(mCSD.getCurrentRunDis());
                mCs.setCurrentRunMin(mCSD.getCurrentRunMin());
                mCs.setCurrentCycleStep(mCSD.getCurrentCycleStep());
                mCs.setCurrentCycleCal(mCSD.getCurrentCycleCal());
                mCs.setCurrentCycleDis(mCSD.getCurrentCycleDis());
                mCs.setCurrentCycleMin(mCSD.getCurrentCycleMin());

            }
        }
        else {
            // Zeroing every field matters because the same CurrentSport instance is returned on
            // every call; a date with no rows would otherwise show the totals of the last date
            // that had data.
            mCs.setCurrentTotalStep(0);
            mCs.setCurrentTotalCal(0);
            mCs.setCurrentTotalDis(0);
            mCs.setCurrentTotalMin(0);
            mCs.setCurrentWalkStep(0);
            mCs.setCurrentWalkCal(0);
            mCs.setCurrentWalkDis(0);
            mCs.setCurrentWalkMin(0);
            mCs.setCurrentRunStep(0);
            mCs.setCurrentRunCal(0);
            mCs.setCurrentRunDis(0);
            mCs.setCurrentRunMin(0);
            mCs.setCurrentCycleStep(0);
            mCs.setCurrentCycleCal(0);
            mCs.setCurrentCycleDis(0);
            mCs.setCurrentCycleMin(0);
        }

        return mCs;
    }


    /**
     * 获取详情的信息
     *
     * @param currentDates
     * @return
     */

    public Map<String, String> curseDetailData(String currentDates,Context context) {
        List<SportDetail> list = DBManager.getInstance(context).queryDetailList();

        /**
         * 设置报号，时间片，
         */
        int datecha = 5;
        String packageIndex = "00";
        int timeIndex = 0;
        String date1="";

        // With an empty detail table the map carries date_cha 5, packageIndex "00", timeIndex 0
        // and an empty curseDates; otherwise all four come from the last row, with the day
        // difference clamped into 0..5.
        if (list.size() > 0) {

            packageIndex = list.get(list.size() - 1).getNPackageIndex();
            timeIndex = list.get(list.size() - 1).getNTimeIndex();
            date1 = list.get(list.size() - 1).getNDates();
            datecha = HandleDate.compare_date(date1, currentDates);

            L.e(TAG, datecha + "");
            if (datecha > 5) {
                datecha = 5;
            }
            if (datecha < 0) {
                datecha = 0;
            }
        }
        Map<String, String> map = new HashMap<>();
        // If the last row has a null package index the map is returned empty, so callers must cope
        // with missing keys; all values are stored as strings.
        if (packageIndex != null) {
            map.put("date_cha", String.valueOf(datecha));
            map.put("packageIndex", packageIndex);
            map.put("timeIndex", String.valueOf(timeIndex));
            map.put("curseDates",date1);
        }
        return map;
    }


    /**
     * 按小时汇总步数，用于画图
     *
     * @param number_time 时间点
     * @return
     */
    public int curseChartHour(int number_time, List<DetailSportBean> listData) {

        int numberData = 0;//该小时的步数合计
        int timeIn = 0;//获取-时间点中的时间片
        for (int n = 0; n < listData.size(); n++) {
            if (listData.get(n).getCurrentTimeIndex() != null) {
                // Time indexes count 6-minute slots, ten per hour, so dividing by 10 gives the
                // hour: index 83 is the 08:18 slot and counts toward hour 8. A row whose index is
                // null keeps timeIn from the previous row.
                timeIn = Integer.parseInt(listData.get(n).getCurrentTimeIndex()) / 10;
            }
            if (timeIn == number_time) {

                if (listData.get(n).getCurrentSteps() != null) {
                    // Steps are decimal strings; Integer.parseInt throws NumberFormatException on
                    // anything that is not a whole number.
                    numberData += Integer.parseInt(listData.get(n).getCurrentSteps());
                    L.e(TAG, "" + numberData);
                }
            }
        }
        return numberData;
    }

    /**
     * 画详情图表的走路和跑步的数据
     *
     * @param currentDate
     * @return
     */

    public List<DetailSportBean> curseSportDetailChart(String currentDate,Context context, String sport_type) {
        List<DetailSportBean> list_data = new ArrayList<>();
        // Only rows whose type equals sport_type are turned into beans; type "01" copies the step
        // count and any other type copies the sleep value instead, leaving the other field unset.
        List<SportDetail> list = DBManager.getInstance(context).queryDetailDayList(currentDate);
        for (int i = 0; i < list.size(); i++) {
            SportDetail mSportDetail = list.get(i);
            String date1 = mSportDetail.getNDates();
            int timeIndex = mSportDetail.getNTimeIndex();
            String sport_types = mSportDetail.getNType();
            DetailSportBean mDetail = new DetailSportBean();
            if (sport_types.equals(sport_type)) {
                mDetail.setCurrentTimeIndex(String.valueOf(timeIndex));
                mDetail.setCurrentDates(date1);
                if (sport_type.equals("01")) {
                    String day_steps = mSportDetail.getNSteps();
                    L.e(TAG,day_steps+"----");
                    mDetail.setCurrentSteps(day_steps);
                }
                else {
                    String day_sleeps = mSportDetail.getNSleeps();
                    mDetail.setCurerntSleeps(day_sleeps);
                }
                list_data.add(mDetail);
           }
        }
        return list_data;
    }

    /**
     * 睡眠查询的
     */

    public List<Map<String, Object>> curseSleepToday(Context context, String currentDate, int nTime, int type, boolean ishave) {
        List<Map<String, Object>> list_data = new ArrayList<>();
        List<SportDetail> list = DBManager.getInstance(context).querySleepdata(currentDate, nTime, type);
        // Without yesterday's rows, leading type "01" rows are stripped until the first "02"; i--
        // after each removal makes the loop re-check the row that shifted into slot i.
        if (!ishave) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNType().equals("01")) {
                    list.remove(i);
                    i--;
                }
                else if (list.get(i).getNType().equals("02"))
                    break;
            }
        }
        // Trailing type "01" rows are stripped whatever ishave says. The loop stops at index 1, so
        // the first row is never removed by this pass even when its type is "01".
        for (int i = list.size() - 1; i > 0; i--) {
            if (list.get(i).getNType().equals("01")) {
                list.remove(i);
            }
            else if (list.get(i).getNType().equals("02"))
                break;
        }
        for (int i = 0; i < list.size(); i++) {
            String date1 = list.get(i).getNDates();
            int timeIndex = list.get(i).getNTimeIndex();
            String day_sleeps = list.get(i).getNSleeps();
            String sport_types = list.get(i).getNType();
            Map<String, Object> map = new HashMap<>();
              // Every value, the time index included, is stored as a String; showList1 casts each
              // back to String and parses it, so storing another type here would fail there.
              map.put("timeIndex", String.valueOf(timeIndex));
              map.put("hourSleep", day_sleeps);
              map.put("currentdates", date1);
              map.put("sport_types", sport_types);
            list_data.add(map);
        }

        return list_data;
    }

    /**
     * 昨天睡眠的数据
     *
     * @param context
     * @param currentDate
     * @param nTime
     * @param type
     * @return
     */

    public List<Map<String, Object>> curseSleepYesterday(Context context, String currentDate, int nTime, int type) {
        List<Map<String, Object>> list_data = new ArrayList<>();
        List<SportDetail> list = DBManager.getInstance(context).querySleepdata(currentDate, nTime, type);
        // Only leading type "01" rows are removed here; trailing ones stay, so the last slots
        // before midnight remain available to join today's first slots in showList1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNType().equals("01")) {
                list.remove(i);
                i--;
            }
            else if (list.get(i).getNType().equals("02"))
                break;
        }
        for (int i = 0; i < list.size(); i++) {
            String date1 = list.get(i).getNDates();
            Integer timeIndex = list.get(i).getNTimeIndex();
            String day_sleeps = list.get(i).getNSleeps();
            String sport_types = list.get(i).getNType();
            Map<String, Object> map = new HashMap<>();
            map.put("timeIndex", String.valueOf(timeIndex));
            map.put("hourSleep", day_sleeps);
            map.put("currentdates", date1);
            map.put("sport_types", sport_types);
            list_data.add(map);
        }
        return list_data;
    }


    public String getCurrentTime(String str) {
        // Same slot-to-clock rule as the sleep code: "225" gives hour 225/10 = 22 and minute
        // (225*6)%60 = 30, each passed through to10String, then ":00" seconds. A non-numeric
        // string throws NumberFormatException.
        String currentHour = BcdParseInt.to10String(Integer.parseInt(str) / 10);
        String currentMinutes = BcdParseInt.to10String((Integer.parseInt(str) * 6) % 60);
        return currentHour + ":" + currentMinutes + ":" + "00";
    }

    /**
     * Builds one night's summary from yesterday's and today's slot rows. It returns null when any
     * deep segment exceeds 180 minutes or any light segment exceeds 420. It also returns null when
     * deep plus light sleep is 120 minutes or less.
     */
    public SmartbandData showList1(String currentDate,Context context) {

        String lastDate = HandleDate.getPreDay(currentDate);

        List<Map<String, Object>> list_last_data = curseSleepYesterday(context, lastDate, 180, 1);
        boolean ishave;

        // ishave tells curseSleepToday whether yesterday produced rows; when it did, today's
        // leading type "01" rows are kept instead of stripped.
        if (list_last_data.size() > 0) {
            ishave = true;
        }
        else
            ishave = false;
        /**
         * 查询今天的睡眠详情数据
         */
        List<Map<String, Object>>
                list_data = curseSleepToday(context, currentDate, 179, 2, ishave);

        Calendar sleepStartTime = null;
        Calendar sleepEndTime = null;
        int sleepDeepMinutes = 0;
        int sleepLightMinutes = 0;
        int sleepWakeMinures = 0;

        List<SleepLevelInfo> list_cals = new ArrayList<>();

        // 循环获取本地存着的数据层

        SleepLevelInfo calitem_temp = null;
        // These are slot indexes, not minutes; lastQuarter holds the previous row's index so a
        // jump of more than one slot can be detected.
        int startQuarter = -1;// 开始位置
        int lastQuarter = -1;// 上次位置
        int currentQuarter = -1;// 当前位置
        if (list_last_data.size() > 0) {
            for (int i = 0; i < list_last_data.size(); i++) {
                Map<String, Object> map = list_last_data.get(i);
                int sport_types = Integer.parseInt((String) map.get("sport_types"));
                int quality = Integer.parseInt((String) map.get("hourSleep"));
                // Quality 5 is handled as 1, so later stages only see 1 (wake, summed as wake
                // minutes), 2 (deep) and 3 (light).
                if (quality == 5) {
                    quality = 1;
                }
                currentQuarter = Integer.parseInt((String) map.get("timeIndex"));
                Calendar timeT = TimeUtil.prease(lastDate, "yyyyMMdd");
                // Slot to clock time: index 225 sets 22 hours and (225*6)%60 = 30 minutes on the
                // parsed yyyyMMdd date, i.e. 22:30.
                timeT.set(Calendar.HOUR_OF_DAY, currentQuarter / 10);
                timeT.set(Calendar.MINUTE, (currentQuarter * 6) % 60);
                if (calitem_temp == null) {
                    startQuarter = currentQuarter;
                    calitem_temp = new SleepLevelInfo();
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    // The end time is a clone moved forward 6 minutes, so each segment ends where
                    // its last slot ends while timeT itself stays at the slot start.
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                else if (currentQuarter - lastQuarter > 1) {
                    addList(list_cals, calitem_temp);
                    calitem_temp = new SleepLevelInfo();
                    startQuarter = currentQuarter;
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                else if (calitem_temp.getSleepQualityAvg() == quality) {
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                    if (sport_types == 1) {
                        calitem_temp.setSport_types(sport_types);
                    }
                }
                else if (calitem_temp.getSleepQualityAvg() != quality) {
                    addList(list_cals, calitem_temp);
                    calitem_temp = new SleepLevelInfo();
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                lastQuarter = currentQuarter;
            }
        }
        if (list_data.size() > 0) {
            if (calitem_temp != null)// 表示跨过24:00的数据
            {
                // Shifting by one day's 240 slots lets yesterday's last slot line up with today's
                // first: 239 becomes -1, and today's slot 0 gives 0 - (-1) = 1, which is not a
                // gap, so a segment running through midnight stays open and keeps growing.
                startQuarter = startQuarter - 240;
                lastQuarter = lastQuarter - 240;
            }

            for (int i = 0; i < list_data.size(); i++) {
                Map<String, Object> map = list_data.get(i);
                int sport_types = Integer.parseInt((String) map.get("sport_types"));
                int quality = Integer.parseInt((String) map.get("hourSleep"));
                if (quality == 5) {
                    quality = 1;
                }
                currentQuarter = Integer.parseInt((String) map.get("timeIndex"));
                Calendar timeT = TimeUtil.prease(currentDate, "yyyyMMdd");
                timeT.set(Calendar.HOUR_OF_DAY, currentQuarter / 10);
                timeT.set(Calendar.MINUTE, (currentQuarter * 6) % 60);
                if (calitem_temp == null) {
                    calitem_temp = new SleepLevelInfo();
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                else if (currentQuarter - lastQuarter > 1) {
                    addList(list_cals, calitem_temp);
                    calitem_temp = new SleepLevelInfo();
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                else if (calitem_temp.getSleepQualityAvg() == quality) {
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                    if (sport_types == 1) {
                        calitem_temp.setSport_types(sport_types);
                    }
                }
                else if (calitem_temp.getSleepQualityAvg() != quality) {
                    addList(list_cals, calitem_temp);
                    calitem_temp = new SleepLevelInfo();
                    calitem_temp.setSport_types(sport_types);
                    calitem_temp.setSleepQualityAvg(quality);
                    calitem_temp.setTimeStart(TimeUtil.format((Calendar) timeT.clone()));
                    Calendar timeEnd = (Calendar) timeT.clone();
                    timeEnd.add(Calendar.MINUTE, 6);
                    calitem_temp.setTimeEnd(TimeUtil.format(timeEnd));
                }
                lastQuarter = currentQuarter;
            }
        }
        // The segment still open after both loops has not been handed to addList yet and would
        // otherwise be lost.
        if (calitem_temp != null)// 将未添加的加入
        {
            addList(list_cals, calitem_temp);
        }
        /****************** 将缺失的数据补成浅眠或清醒 *****************************************/
        for (int i = 1; i < list_cals.size(); i++) {
            SleepLevelInfo si = list_cals.get(i);
            SleepLevelInfo sii = list_cals.get(i - 1);
            // Gap between the previous segment's end and this one's start, as compareMinutes
            // reports it (later time first, as for durations elsewhere in this class); e.g. an end
            // at 23:12 and a start at 23:24 give 12.
            int m = TimeUtil.compareMinutes(si.getTimeStart(),
                    sii.getTimeEnd());
            if (m > 0 && m <= 18) {
                SleepLevelInfo calitem = new SleepLevelInfo();
                // Gaps of at most 18 minutes become wake if either neighbour is type 1, otherwise
                // light sleep, so short dropouts inside sleep do not break it up.
                if (si.getSport_types() == 1 || sii.getSport_types() == 1) {
                    calitem.setSleepQualityAvg(1);
                }
                else {
                    calitem.setSleepQualityAvg(3);
                }
                calitem.setTimeStart(sii.getTimeEnd());
                calitem.setTimeEnd(si.getTimeStart());
                // addList may merge the filler into a neighbour or insert it at i; the returned
                // index keeps the loop aligned, and after an insert the next step compares the
                // original segment with the filler, whose gap is 0.
                i = addList(list_cals, calitem, i);
            }
            else if (m > 18)// 大于18分钟
            {
                // Longer gaps always become a type 1 wake segment, which the isolated-wake pass
                // later leaves alone.
                SleepLevelInfo calitem = new SleepLevelInfo();
                calitem.setSleepQualityAvg(1);
                calitem.setTimeStart(sii.getTimeEnd());
                calitem.setTimeEnd(si.getTimeStart());
                calitem.setSport_types(1);
                i = addList(list_cals, calitem, i);
            }
        }
        trimStart:
        {
            /**************** 将开头多余的数据处理掉 *******************************************/
            boolean isFind = false;// 是否已按清醒时长截掉过开头
            // isFind records a cut made by the duration rule; isFindhour allows only the first
            // wake segment that fails that rule to be judged by the two-hour rule.
            boolean isFindhour = true;// 是否还可以继续截掉开头
            for (int i = 1; i < list_cals.size(); i++) {
                SleepLevelInfo sleepLevelInfo = list_cals.get(i);
                if (sleepLevelInfo.getSleepQualityAvg() == 1) {
                    boolean isoh8 = false;// 清醒时长是否不短于距开头的时长
                    boolean iss2h = false;// 是否在开头2小时内
                    // Duration rule: a wake segment at least as long as the time from the first
                    // segment's start to its own start ends the leading noise. For example, a
                    // start at 22:00 and wake from 22:30 to 23:30 give 30 <= 60, so everything
                    // through that wake is dropped.
                    if (TimeUtil.compareMinutes(sleepLevelInfo.getTimeStart(),
                            list_cals.get(0).getTimeStart()) <= TimeUtil
                            .compareMinutes(sleepLevelInfo.getTimeEnd(),
                                    sleepLevelInfo.getTimeStart())) {
                        isoh8 = true;

                    }
                    else if (sleepLevelInfo.getSport_types() == 1
                            && TimeUtil.compareMinutes(
                            sleepLevelInfo.getTimeStart(), list_cals
                                    .get(0).getTimeStart()) <= 120) {
                        iss2h = true;
                    }
                    if (isoh8) {
                        isFind = true;
                        for (int j = 0; j <= i; j++) {
                            list_cals.remove(0);
                        }
                        // Setting i to 0 and continuing resumes at index 1 of the shortened list,
                        // so the new first segment is never itself examined as a wake.
                        i = 0;
                        continue;
                    }
                    else if (!isFindhour) {
                        break trimStart;
                    }
                    else if (isFind) {
                        // Once a duration cut has happened, a later wake within 120 minutes of the
                        // start cuts only when it is type 1; before any such cut, any wake within
                        // 120 minutes cuts.
                        if (iss2h) {
                            for (int j = 0; j <= i; j++) {
                                list_cals.remove(0);
                            }
                            i = 0;
                        }
                    }
                    else if (TimeUtil
                            .compareMinutes(
                                    sleepLevelInfo.getTimeStart(),
                                    list_cals.get(0).getTimeStart()) <= 120)
                    {
                        for (int j = 0; j <= i; j++) {
                            list_cals.remove(0);
                        }
                        i = 0;
                    }
                    isFindhour = false;
                }
            }

        }
        trimEnd:
        {
            /**************** 将后续多余的数据处理掉 *******************************************/
            boolean isCutFind = false;// 是否已截掉过末尾
            // Scans backwards for wake segments at index 1 or above; every cut removes from that
            // wake through the end, leaving the list size equal to i, so the next i-- lands on the
            // new last segment.
            for (int i = list_cals.size() - 1; i > 0; i--) {
                if (list_cals.get(i).getSleepQualityAvg() == 1) {
                    boolean isValue1 = false;// 距末尾是否不超过18分钟
                    boolean isValue2 = false;// 清醒时长是否大于距末尾的时长
                    if (TimeUtil
                            .compareMinutes(
                                    list_cals.get(
                                            list_cals.size() - 1).getTimeEnd(),
                                    list_cals.get(i).getTimeEnd()) <= 18) {
                        // The wake ends no more than 18 minutes before the final segment ends;
                        // this alone may cut the tail, but only once, through isCutFind.
                        isValue1 = true;
                    }
                    if (TimeUtil.compareMinutes(
                            list_cals.get(i).getTimeEnd(),
                            list_cals.get(i).getTimeStart()) > TimeUtil
                            .compareMinutes(
                                    list_cals.get(
                                            list_cals.size() - 1).getTimeEnd(),
                                    list_cals.get(i).getTimeEnd())) {
                        // The wake lasts longer than the time left after it; e.g. wake 05:00-06:00
                        // with the last end at 06:30 gives 60 > 30, so the tail is cut.
                        isValue2 = true;
                    }
                    if (isValue1 && !isCutFind) {
                        isCutFind = true;
                        for (int j = list_cals.size() - 1; j >= i; j--) {
                            list_cals.remove(list_cals.size() - 1);
                        }
                        continue;
                    }
                    else if (!isValue2) {
                        // A wake that is neither near the end (after the first near-end cut) nor
                        // longer than what follows stops all tail trimming.
                        break trimEnd;
                    }
                    else {
                        for (int j = list_cals.size() - 1; j >= i; j--) {
                            list_cals.remove(list_cals.size() - 1);
                        }
                        continue;
                    }
                }
            }
        }

        /****************** 将单个数据转浅眠 ************************************************/

        for (int i = 0; i < list_cals.size(); i++) {
            // Wake segments of type 1 stay wake; any other wake segment is absorbed into light
            // sleep around it or relabelled as light.
            if (list_cals.get(i).getSleepQualityAvg() == 1) {
                if (list_cals.get(i).getSport_types() != 1) {
                    if ((i > 0)
                            && (list_cals.get(i - 1).getSleepQualityAvg() == 3)) {
                        // Absorbed into the light segment before it; if a light segment also
                        // follows, that one is joined as well, so light, wake, light becomes one
                        // light segment.
                        list_cals.get(i - 1).setTimeEnd(
                                list_cals.get(i).getTimeEnd());
                        list_cals.remove(i);
                        i--;
                        if ((i < list_cals.size() - 1)
                                && (list_cals.get(i + 1).getSleepQualityAvg() == 3)) {
                            list_cals.get(i).setTimeEnd(
                                    list_cals.get(i + 1).getTimeEnd());
                            list_cals.remove(i + 1);
                            continue;
                        }
                        continue;
                    }

                    // With no light segment before it, a light segment that follows is stretched
                    // back to the wake's start and the wake is removed.
                    if ((i < list_cals.size() - 1)
                            && (list_cals.get(i + 1).getSleepQualityAvg() == 3)) {
                        list_cals.get(i + 1).setTimeStart(
                                list_cals.get(i).getTimeStart());
                        list_cals.remove(i);
                        i--;
                        continue;
                    }
                    // Neither neighbour is light, so the segment is relabelled as light in place,
                    // keeping its times.
                    list_cals.get(i).setSleepQualityAvg(3);
                }
            }
        }

        totals:
        {
            /****************** 计算总睡眠深度和浅度 **************************************/
            if (list_cals.size() <= 0) {
                break totals;
            }
            // Each segment's length in minutes is added to its quality's total; a whole night
            // discarded by the limits below yields null rather than a partial summary.
            for (int i = 0; i < list_cals.size(); i++) {
                SleepLevelInfo item = list_cals.get(i);
                int time = TimeUtil.compareMinutes(item.getTimeEnd(),
                        item.getTimeStart());
                if (item.getSleepQualityAvg() == 2) {
                    // 深睡超过3小时，数据丢弃
                    if (time > 180) {
                        return null;
                    }
                    sleepDeepMinutes += time;
                }
                else if (item.getSleepQualityAvg() == 3) {
                    // 浅睡超过7小时，数据丢弃
                    if (time > 420) {
                        return null;
                    }
                    sleepLightMinutes += time;
                }
                else if (item.getSleepQualityAvg() == 1) {
                    sleepWakeMinures += time;
                }
            }

            sleepStartTime = TimeUtil.prease(list_cals.get(0).getTimeStart());
            sleepEndTime = TimeUtil.prease(list_cals.get(
                    list_cals.size() - 1).getTimeEnd());

        }
        /**************** 构造睡眠数据 ***********************************************/
        SmartbandData entity = null;

        // Only deep plus light minutes count toward the 120-minute floor; e.g. 90 deep and 40
        // light give 130 and build a result, while any wake minutes are reported but not counted.
        if ((sleepDeepMinutes + sleepLightMinutes) > 120) {
            entity = new SmartbandData();

            entity.setSleepMinutes(sleepDeepMinutes + sleepLightMinutes);
            entity.setSleepDeepMinutes(sleepDeepMinutes);
            entity.setSleepLightMinutes(sleepLightMinutes);
            entity.setSleepWakeMinures(sleepWakeMinures);

            if (sleepStartTime != null) {
                entity.setSleepStartTime(TimeUtil.format(sleepStartTime));
            }
            if (sleepEndTime != null) {
                entity.setSleepEndTime(TimeUtil.format(sleepEndTime));
            }
            entity.setSleepCalJsonArray(list_cals);
        }
        return entity;
    }

    /**
     * Appends a finished segment. A deep segment shorter than 18 minutes (at most two 6-minute
     * slots) is first demoted to light. A light segment that starts exactly where the previous
     * light one ends extends that one instead of adding a new entry.
     */
    private void addList(List<SleepLevelInfo> list_cals,
                         SleepLevelInfo calitem_temp) {
        if (calitem_temp.getSleepQualityAvg() == 2
                && TimeUtil.compareMinutes(calitem_temp.getTimeEnd(),
                calitem_temp.getTimeStart()) < 18) {
            calitem_temp.setSleepQualityAvg(3);
        }

        if (calitem_temp.getSleepQualityAvg() == 3
                && (list_cals.size() > 0)
                && (list_cals.get(list_cals.size() - 1).getSleepQualityAvg() == 3)
                && TimeUtil.compareMinutes(
                list_cals.get(list_cals.size() - 1).getTimeEnd(),
                calitem_temp.getTimeStart()) == 0)// 将相邻的睡眠进行处理
        {
            list_cals.get(list_cals.size() - 1).setTimeEnd(
                    calitem_temp.getTimeEnd());
        }
        else {
            list_cals.add(calitem_temp);
        }
    }

    /**
     * 在指定位置插入一段，能与前后相邻同类段合并时直接合并
     *
     * @param list_cals
     * @param calitem_temp
     * @param index
     * @return 处理后的位置
     */
    private int addList(List<SleepLevelInfo> list_cals,
                        SleepLevelInfo calitem_temp, int index) {
        // Inserts a segment before the element at index, merging with equal-quality neighbours
        // that touch it. Callers here pass an index from 1 to size-1, since get(index) is read
        // unconditionally. A type 1 segment passes type 1 to whichever neighbour absorbs it.
        boolean isAdd = false;
        if (list_cals.size() > 0
                && (index > 0)
                && (calitem_temp.getSleepQualityAvg() == list_cals
                .get(index - 1).getSleepQualityAvg())
                && TimeUtil.compareMinutes(list_cals.get(index - 1)
                .getTimeEnd(), calitem_temp.getTimeStart()) == 0)// 将相邻的睡眠进行处理
        {
            list_cals.get(index - 1).setTimeEnd(calitem_temp.getTimeEnd());
            if (calitem_temp.getSport_types() == 1) {
                list_cals.get(index - 1).setSport_types(
                        calitem_temp.getSport_types());
            }
            isAdd = true;
        }

        if (list_cals.size() > 0
                && (calitem_temp.getSleepQualityAvg() == list_cals
                .get(index).getSleepQualityAvg())
                && TimeUtil.compareMinutes(
                list_cals.get(index).getTimeStart(),
                calitem_temp.getTimeEnd()) == 0) {
            // When the segment touches both neighbours, all three become one: the previous segment
            // takes the following one's end, the following one is removed and index moves back
            // one.
            if (isAdd) {
                list_cals
                        .get(index - 1)
                        .setTimeEnd(list_cals.get(index).getTimeEnd());
                list_cals.remove(index);
                index--;
            }
            else {
                // Touching only the following segment: that segment is stretched back to the new
                // start instead of inserting.
                list_cals.get(index).setTimeStart(calitem_temp.getTimeStart());

                if (calitem_temp.getSport_types() == 1) {
                    list_cals.get(index).setSport_types(
                            calitem_temp.getSport_types());
                }

            }
        }
        else if (!isAdd) {
            // No merge was possible, so the segment is inserted at index and the original element
            // moves to index + 1.
            list_cals.add(index, calitem_temp);
        }
        return index;
    }

    /**
     * 汇总各类运动的总数据
     *
     * @return
     */
    public TotalSportBean showSportTotalRuning(List<SportTotal> listSport) {
        // Sums every row into per-type and overall figures: "01" walk, "02" run, "04" cycle. Rows
        // of any other type count only toward the overall totals.
        int walk_steps_data = 0, run_steps_data = 0, cycle_steps_data = 0, totals_steps_data = 0;
        int walk_calories_data = 0, run_calories_data = 0, cycle_calories_data = 0, totals_calories_data = 0;
        float walk_distance_data = 0, run_distance_data = 0, cycle_distance_data = 0, totals_distance_data = 0;
        int run_minutes_data = 0, walk_minutes_data = 0, cycle_minutes_data = 0, totals_minutes_data = 0;

        for (int j = 0; j < listSport.size(); j++) {
            SportTotal sportTotal = listSport.get(j);
            String types = sportTotal.getNType();
            int steps_data = sportTotal.getNSteps();
            float distance_data = sportTotal.getNDistance();
            int calories_data = sportTotal.getNCalories();
            int minutes_data = sportTotal.getNTime();
            // Cycling rows ("04") are left out of overall steps, distance and calories but still
            // add their minutes. For example, walk 1000 steps in 10 minutes plus cycle 300 steps
            // in 20 minutes give 1000 total steps and 30 total minutes.
            if (!types.equals("04")) {
                totals_steps_data += steps_data;
                totals_distance_data += distance_data;
                totals_calories_data += calories_data;
            }
            totals_minutes_data += minutes_data;
            switch (types) {
                case "01":
                    walk_steps_data += steps_data;
                    walk_distance_data += distance_data;
                    walk_calories_data += calories_data;
                    walk_minutes_data += minutes_data;
                    break;
                case "02":
                    run_steps_data += steps_data;
                    run_distance_data += distance_data;
                    run_calories_data += calories_data;
                    run_minutes_data += minutes_data;
                    break;
                case "04":
                    cycle_steps_data += steps_data;
                    cycle_distance_data += distance_data;
                    cycle_calories_data += calories_data;
                    cycle_minutes_data += minutes_data;
                    break;
            }

        }
        // Distances are accumulated as raw floats and passed through BcdParseInt.getDecimal only
        // once at the end, not per row.
        walk_distance_data = BcdParseInt.getDecimal(walk_distance_data);
        run_distance_data = BcdParseInt.getDecimal(run_distance_data);
        cycle_distance_data = BcdParseInt.getDecimal(cycle_distance_data);
        totals_distance_data = BcdParseInt.getDecimal(totals_distance_data);
        // The totals are written into the shared TotalSportBean instance, so every call replaces
        // all sixteen values that earlier callers read from it.
        TotalSportBean actualRunning = TotalSportBean.getActualInStance();
        actualRunning.setShowTotalStep(totals_steps_data);
        actualRunning.setShowTotalCal(totals_calories_data);
        actualRunning.setShowTotalDis(totals_distance_data);
        actualRunning.setShowTotalTime(totals_minutes_data);
        actualRunning.setShowWalkStep(walk_steps_data);
        actualRunning.setShowWalkCal(walk_calories_data);
        actualRunning.setShowWalkDis(walk_distance_data);
        actualRunning.setShowWalkTime(walk_minutes_data);
        actualRunning.setShowRunStep(run_steps_data);
        actualRunning.setShowRunCal(run_calories_data);
        actualRunning.setShowRunDis(run_distance_data);
        actualRunning.setShowRunTime(run_minutes_data);
        actualRunning.setShowCycStep(cycle_steps_data);
        actualRunning.setShowCycCal(cycle_calories_data);
        actualRunning.setShowCycDis(cycle_distance_data);
        actualRunning.setShowCycTime(cycle_minutes_data);
        return actualRunning;
    }
}
