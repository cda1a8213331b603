/*
 * Stores sport data received from the band in the local database through DBManager. conserve0x31
 * parses a total-sport string and inserts a SportTotal row, first deleting rows for the same date
 * when the type is "01". conserve0x37 parses a detail string and inserts a SportDetail row with a
 * derived sleep flag. csCurrentSport copies a CurrentSport snapshot into a new row. All of them
 * share the static dbManager, which each entry point sets before the helper methods write with it.
 */
package com.renvedor.hiband_f3.db;

import android.content.Context;

import com.renvedor.hiband_f3.bean.CommendManager;
import com.renvedor.hiband_f3.bean.CurrentSport;
import com.renvedor.hiband_f3.bean.CurrentSportData;
import com.renvedor.hiband_f3.bean.DetailSportBean;
import com.renvedor.hiband_f3.bean.SportDetail;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.utils.L;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DBConserve {
    /**
     * This field is static and shared by every call. setCurrentSport, setData and insertData use
     * it without setting it, so an entry point or the constructor must run first, or they throw
     * NullPointerException.
     */
    private static DBManager dbManager;
    private static String TAG = "DBConserve";
    private static Context context;
    /**
     * Sets the static context and a new DBManager. Each later static entry point replaces that
     * manager with DBManager.getInstance.
     */
    public DBConserve(Context context) {
        DBConserve.context = context;
        dbManager = new DBManager(DBConserve.context);
    }

    /**
     * Copies cs into a new CurrentSportData row tagged with currentDates, and inserts that row
     * through setCurrentSport.
     */
    public static void csCurrentSport(Context context, CurrentSport cs, String currentDates) {
        dbManager = DBManager.getInstance(context);
        CurrentSportData csData = new CurrentSportData();
        setCurrentSport(csData, cs, currentDates);
    }

    /**************总运动数据 0X31存储***********/
    public static void conserve0x31(Context context, String str) {
        dbManager = DBManager.getInstance(context);
        CommendManager cM = CommendManager.getManager();
        // The string is parsed once up front, and the parsed date decides which branch runs.
        TotalSportBean ar = cM.getActualRunning(str);
        String currentDates = ar.getnDates();
        //返回相差的天数
        int dates_cha = DBCurse.getDbCurse().curseTotalDayData(currentDates,context);
        // A difference of 0 or more leads to an insert, while a negative difference stores
        // nothing. When the difference is 0 and the type is "01", the rows returned for that date
        // are deleted first, so the new totals replace them.
        if (dates_cha == 0) {
            //判断类型是否为01
            if (cM.getActualRunning(str).getnType().equals("01")) {
                //删除总运动表中当天的数据
                List<SportTotal> userList = dbManager.querySportActualList(currentDates);
                // Deletes each row returned for the date, one by one, before the insert below.
                for (SportTotal sportActual : userList) {
                    dbManager.deleteActual(sportActual);
                }
                //重新解析
                ar = cM.getActualRunning(str);
                SportTotal user = new SportTotal();
                //看数据是否过时
                if (HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) < 7 &&
                        HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) >= 0) {
                    // Inserts only when compare_date against today's date returns 0 to 6. Any
                    // other result skips the insert, even after the deletion above.
                    setData(user, ar);
                }
            } else {
                //重新解析
                ar = cM.getActualRunning(str);
                //正常插入
                SportTotal user = new SportTotal();
                if (HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) < 7 &&
                        HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) >= 0) {
                    setData(user, ar);
                }
            }

        } else if (dates_cha > 0) {
            //之前的数据添加进数据库
            SportTotal user = new SportTotal();
            //再次判断数据是否过时
            if (HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) < 7 &&
                    HandleDate.compare_date(ar.getnDates(), HandleDate.getCurrentDate()) >= 0) {
                // The same 0-to-6 window applies here, and this branch deletes no earlier rows.
                setData(user, ar);
            }

        }
    }


    /*********************************common mothed****************************/
    //当前运动数据
    public static void setCurrentSport(CurrentSportData user, CurrentSport currentSport, String currentDate) {
        //插入当前时间和总数据到当前表
        user.setCurrentDate(currentDate);
        // The fields are copied in four groups: total, walk, run and cycle. Each copy goes
        // straight from getter to setter with no conversion.
        user.setCurrentTotalMin(currentSport.getCurrentTotalMin());
        user.setCurrentTotalStep(currentSport.getCurrentTotalStep());
        user.setCurrentTotalCal(currentSport.getCurrentTotalCal());
        user.setCurrentTotalDis(currentSport.getCurrentTotalDis());
        //散步
        user.setCurrentWalkStep(currentSport.getCurrentWalkStep());
        user.setCurrentWalkCal(currentSport.getCurrentWalkCal());
        user.setCurrentWalkDis(currentSport.getCurrentWalkDis());
        user.setCurrentWalkMin(currentSport.getCurrentWalkMin());
        //跑步
        user.setCurrentRunStep(currentSport.getCurrentRunStep());
        user.setCurrentRunCal(currentSport.getCurrentRunCal());
        user.setCurrentRunDis(currentSport.getCurrentRunDis());
        user.setCurrentRunMin(currentSport.getCurrentRunMin());
        //自行车
        user.setCurrentCycleStep(currentSport.getCurrentCycleStep());
        user.setCurrentCycleCal(currentSport.getCurrentCycleCal());
        user.setCurrentCycleDis(currentSport.getCurrentCycleDis());
        user.setCurrentCycleMin(currentSport.getCurrentCycleMin());
        // Adds a new row on every call. Nothing here checks for an existing row with the same
        // date.
        dbManager.insertCurrentSport(user);
    }

    //插入总运动数据
    public static void setData(SportTotal user, TotalSportBean ar) {
        //赋值
        user.setNID(ar.getnID());
        L.e(TAG + "conserve", ar.getnType());
        user.setNType(ar.getnType());
        user.setNYear(ar.getnYear());
        user.setNDates(ar.getnDates());
        user.setNMonth(ar.getnMonth());
        user.setNDay(ar.getnDay());
        user.setNSteps(ar.getnSteps());
        user.setNCalories(ar.getnCalories());
        user.setNDistance(ar.getnDistance());
        user.setNTime(ar.getnTime());
        // Inserts with no duplicate check. Same-day replacement happens only in conserve0x31, and
        // only for type "01".
        dbManager.insertTotalSport(user);
    }

    public static int getStringCount(String parent, String child) {
        // child is compiled as a case-insensitive regular expression. Matches are counted without
        // overlap and are not aligned to two-character pairs. For example, "020202" counts three
        // "02", and "2020" also counts one "02" from its middle.
        Pattern p = Pattern.compile(child, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(parent);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /******************************详细运动数据0X37存储*******************************/
    public static void conserve0x37(Context context, String str_dates, String str) {
        dbManager = DBManager.getInstance(context);
        SportDetail user = new SportDetail();
        CommendManager cM = CommendManager.getManager();
        // The parse uses both the date string and the data string, and the result goes to
        // insertData.
        DetailSportBean dr = cM.getDetailRunning(str_dates, str);
        insertData(user, dr);
    }

    //保存详细运动数据
    public static void insertData(SportDetail user, DetailSportBean dr) {
        // Only types "01" and "02" store a row; any other type inserts nothing. Type "01" copies
        // steps, calories, distance, time, climb and cycling, and always sets the sleep flag to
        // "05".
        if (dr.getnType().equals("01")) {
            //插入详细数据
            insertDetailData(user, dr);
            user.setNSteps(dr.getnSteps());
            user.setNCalories(dr.getnCalories());
            user.setNDistance(dr.getnDistance());
            user.setNTime(dr.getnTime());
            user.setNClimb(dr.getnClimb());
            user.setNCycling(dr.getnCycling());
            user.setNSleeps("05");
            dbManager.insertSportDetail(user);
        } else if (dr.getnType().equals("02")) {
            //插入详细数据
            insertDetailData(user, dr);
            // More than three "02" matches store "02". Otherwise, if "02" or "03" appears, four or
            // more "05" matches store "05" and fewer store "03". If neither appears, exactly six
            // "05" matches store "05", and any other count changes the type to "01" with "05". For
            // example, "020203050505" has two "02", contains "03" and has three "05", so it stores
            // "03".
            if (getStringCount(dr.getnSleeps(), "02") > 3) {
                user.setNSleeps("02");
            } else {
                int wakeCount = getStringCount(dr.getnSleeps(), "05");
                if (dr.getnSleeps().contains("03") || dr.getnSleeps().contains("02")) {
                    if (wakeCount >= 4) {//存在四个及以上 05 直接记录为 05
                        user.setNSleeps("05");
                    } else {//否则记录为03
                        user.setNSleeps("03");
                    }
                } else {
                    if (wakeCount == 6) {//六个标记全为 05
                        user.setNSleeps("05");
                    } else {
                        user.setNType("01");//修改类型为01
                        user.setNSleeps("05");
                    }
                }
            }
            dbManager.insertSportDetail(user);
        }
    }

    /**
     * Copies only the identity, date and index fields. insertData sets the activity and sleep
     * fields.
     */
    public static void insertDetailData(SportDetail user, DetailSportBean dr) {
        user.setNID(dr.getnID());
        user.setNType(dr.getnType());
        user.setNYear(dr.getnYear());
        user.setNMonth(dr.getnMonth());
        user.setNDay(dr.getnDay());
        user.setNDates(dr.getnDates());
        user.setNPackageIndex(dr.getnPackgeIndex());
        user.setNTimeIndex(dr.getnTimeIndex());
    }

    /**
     * Each unit of strs is six minutes, so there are ten per hour. The hour is strs / 10 and the
     * minute is (strs * 6) % 60. For example, 125 gives hour 12 and minute 30, and seconds are
     * always ":00".
     */
    public static String getCurrentTime(int strs) {
        String currentHour = BcdParseInt.to10String(strs / 10);
        String currentMinutes = BcdParseInt.to10String((strs * 6) % 60);
        String currentTime = currentHour + ":" + currentMinutes + ":00";
        return currentTime;
    }
}
