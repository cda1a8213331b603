/*
 * Builds hex order strings and sends them to the band through one shared BleHelper, deciding which
 * day and package to ask for from rows in the DaoSession database and row ids kept in SharedUtil.
 * Static counters hold the day offset of each sync in progress: start methods set them from stored
 * records, and next-day methods decrement them and send again, so a start call must come before
 * its next-day calls. The heart-rate chain runs sendHeartRateOrder, then nextDay until it passes
 * day 0, which starts synchronize24HoursHeartRate; allDayNextDay then walks those days and
 * finishes with a fixed closing order. getCountOrder adds up how many orders such a run takes.
 */
package com.renvedor.hiband_f3.manager;

import android.content.Context;
import android.content.Intent;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.bean.DetailSportBean;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseSportDetail;
import com.renvedor.hiband_f3.ble.parse.ParseSportTotal;
import com.renvedor.hiband_f3.db.DBCurse;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.db.gen.HeartRateAllDayInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateValuesInfoDao;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.CalendarUtil;
import com.renvedor.hiband_f3.utils.DataUtil;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DataManager {

    /** current working mode */
    public Mode mode = Mode.NORMAL;
    public static Boolean isSynchronized = false;

    public static final String TAG = "DataManager";

    /**
     * Day offset of the heart-rate sync in progress, from 0 to HEATE_MAX_DAY. sendHeartRateOrder
     * sets it and nextDay counts it down.
     */
    public static int dayBefore = 0;
    /**
     * Day offset of the 24-hour heart-rate sync. synchronize24HoursHeartRate sets it and
     * allDayNextDay counts it down.
     */
    public static int dayBefore_24hours = 0;
    /**
     * Largest day offset asked for. Gaps out of range and missing records fall back to it, so a
     * first sync covers offsets 5 down to 0, which is six days.
     */
    private static final int HEATE_MAX_DAY = 5;
    /**
     * Day offset of the total-sport sync. It is seeded from curse_data and lowered by one on each
     * sendTotalSport.
     */
    public static int sendDay = 0;
    public static int sendDetailDay = 0;

    /**
     * Package index of the detail-sport order in progress. It is reset to "01" whenever
     * sendDetailSport moves on to an earlier day.
     */
    public static String packageIndex = "";
    public static String SEND_DATA = "send_order";

    private static BleHelper bleHelper;

    public static DaoSession daoSession;

    static {
        App app = App.getInstance();
        daoSession = app.getDaoSession();
        bleHelper = app.getBleHelper();
    }

    /**
     * Only the instance field mode uses this; every other piece of state in the class is static.
     */
    public enum Mode {

        /** app's normal mode */
        NORMAL,

        /** DFU mode */
        DFU,

        /** DFU in progress */
        DFUING;

    }

    /**
     * set mode to default NORMAL
     */
    public void setModeNormal() {
        mode = Mode.NORMAL;
    }

    /**
     * set mode to DFU
     */
    public void setModeDFU() {
        mode = Mode.DFU;
    }

    /**
     * set mode to DFUING
     */
    public void setModeDFUing() {
        mode = Mode.DFUING;
    }

    /**
     * Writes the single byte 0x01 through the DFU characteristic instead of going through
     * sendData.
     */
    public static void sendDFUorder(){
        bleHelper.writeDFUCharacteristic(DataUtil
                .hexStringToBytes("01"));

    }

    public static void getElectrcity(Context context) {
        String elecNum = "BB7100";
        sendOrder(context, elecNum);
    }

    public static void firstSynOrder(Context context) {

        String elecNum = "BB7300";
        sendOrder(context, elecNum);
    }

    /**
     * Starts from 11 and adds a day count for each kind of data. An unset or "00-00-00" record
     * adds 6, and a saved date adds gap+1. For example, a heart gap of 2 adds 3, an unset all-day
     * id adds 6, curse_data returning 4 adds 5 and a detail sendDay of 3 adds 4, giving 29. A
     * saved id whose row no longer exists adds nothing.
     */
    public static int getCountOrder(Context context) {
        int countOrder = 11;
        //取出心率存储的上一次同步的日期
        long heartRateIndex = (long) SharedUtil.getParam(context, "heart_rate_value", 0L);
        HeartRateValuesInfoDao valueDao = daoSession.getHeartRateValuesInfoDao();
        //如果程序第一次开启，或者未同步心率
        if (heartRateIndex == 0) {
            countOrder += 6;
        } else {
            HeartRateValuesInfo mearsureDate = valueDao.loadByRowId(heartRateIndex);
            if (mearsureDate != null) {
                String date = mearsureDate.getDate();
                // A date of "00-00-00" counts as never synced and gets the full six days.
                if (date.equals("00-00-00")) {
                    countOrder += 6;
                } else {
                    String today = CalendarUtil.convertDateToString(new Date());
                    //比较数据库的日期和今天的差值，
                    int intervalDay = (int) CalendarUtil.getTwoDay(today, date);
                    // An out-of-range gap (future date or older than five days) is clamped to
                    // HEATE_MAX_DAY, as the sync itself does. With a gap of 2 days, 3 is added.
                    if (intervalDay > HEATE_MAX_DAY || intervalDay < 0) {
                        intervalDay = HEATE_MAX_DAY;
                    }
                    // The +1 counts today along with each earlier day.
                    countOrder += (intervalDay + 1);
                    L.e(TAG, "intervalDay--" + intervalDay);
                }
            }
        }
        //24小时心率day
        long AllDayNum = (long) SharedUtil.getParam(context, "allday_heart_rate_value", 0L);
        if (AllDayNum == 0) {
            countOrder += 6;
        } else {
            HeartRateAllDayInfoDao dao = daoSession.getHeartRateAllDayInfoDao();
            HeartRateAllDayInfo info = dao.loadByRowId(AllDayNum);
            if (info != null) {
                String date = info.getDate();
                if (date.equals("00-00-00")) {
                    countOrder += 6;
                } else {
                    String today = CalendarUtil.convertDateToString(new Date());
                    int intervalDay = (int) CalendarUtil.getTwoDay(today, date);
                    if (intervalDay < 0 || intervalDay > HEATE_MAX_DAY) {
                        intervalDay = HEATE_MAX_DAY;
                    }
                    countOrder += (intervalDay + 1);
                    L.e(TAG, "AllDayNum" + "intervalDay--" + (intervalDay + 1));
                }
            }
        }

        // Adding one includes today alongside the days back that DBCurse reports for totals.
        int day31 = DataManager.curse_data(context) + 1;
        countOrder += day31;
        Map<String, Object> map1 = DataManager.curse_detailSportData(context);
        L.e(TAG, "day31--" + (day31));
        // curse_detailSportData always puts "sendDay", so this branch always runs.
        if (map1.containsKey("sendDay")) {
            int day37 = (Integer) map1.get("sendDay") + 1;
            countOrder += day37;
            L.e(TAG, "day37--" + (day37));
        }
        L.e(TAG, "countOrder--" + (countOrder));

        return countOrder;
    }

    public static int curse_data(Context context) {
        // Days back for the total-sport order, measured by DBCurse from the current date.
        int curse_Day = DBCurse.getDbCurse().curseTotalData(HandleDate.get_currentDates(), context);
        return curse_Day;
    }

    /**
     * query sport detail according time
     */
    public static Map<String, Object> curse_detailSportData(Context context) {
        Map<String, String> dates = DBCurse.getDbCurse().curseDetailData(HandleDate.get_currentDates(),
                context);
        int dates_cha = Integer.parseInt(dates.get("date_cha"));
        int packageIndex = Integer.parseInt(dates.get("packageIndex"));
        String sendpackge = "01";
        L.e(TAG, "" + packageIndex);
        if (packageIndex > 0) {
            sendpackge = BcdParseInt.toHex16String((int) (packageIndex + 1));
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        L.e(SEND_DATA, "" + dates_cha);
        map1.put("sendDay", dates_cha);
        map1.put("sendPackage", sendpackge);
        return map1;

    }

    // 启动同步运动详情
    public static void startSendDetailsport(Context context) {
        Map<String, Object> map1 = curse_detailSportData(context);
        sendDetailDay = (int) map1.get("sendDay");
        packageIndex = (String) map1.get("sendPackage");
        String senddays = BcdParseInt.toHex16String((int) map1.get("sendDay"));
        String sendPackages = (String) map1.get("sendPackage");
        DetailSportBean detailRunning = DetailSportBean.getDetailStance();
        detailRunning.setnDay(senddays);
        detailRunning.setnPackgeIndex(sendPackages);
        bleHelper.sendData(context, ParseSportDetail.sendDetailSport(detailRunning));

    }

    /**
     * 同步运动总步数
     */
    public static void startSendTotalsport(Context context) {
        sendDay = curse_data(context);
        TotalSportBean actualRunning = TotalSportBean.getActualInStance();
        actualRunning.setSendDay(BcdParseInt.toHex16String(sendDay));
        bleHelper.sendData(context, ParseSportTotal.sendTotalSportOrder(actualRunning));
    }

    /**
     * Takes the same steps as startSendTotalsport.
     */
    public static void startPushData(Context context) {
        sendDay = curse_data(context);
        TotalSportBean actualRunning = TotalSportBean.getActualInStance();
        actualRunning.setSendDay(BcdParseInt.toHex16String(sendDay));
        bleHelper.sendData(context, ParseSportTotal.sendTotalSportOrder(actualRunning));
    }

    // 同步下一个总步数

    public static void sendTotalSport(Context context) {
        sendDay = sendDay - 1;
        L.e("sendDay--", "" + sendDay);
        TotalSportBean actualRunning = TotalSportBean.getActualInStance();
        actualRunning.setSendDay(BcdParseInt.toHex16String(sendDay));
        bleHelper.sendData(context, ParseSportTotal.sendTotalSportOrder(actualRunning));

    }

    /**
     * Moves one day earlier and starts again at package "01", because each new day is read from
     * its first package. The map only carries the two values into the bean.
     */
    public static void sendDetailSport(Context context) {
        sendDetailDay = sendDetailDay - 1;
        Map<String, Object> map = new HashMap<String, Object>();
        packageIndex = "01";
        map.put("sendDay", sendDetailDay);
        map.put("sendPackage", packageIndex);
        String senddays = BcdParseInt.toHex16String((int) map.get("sendDay"));
        String sendPackages = (String) map.get("sendPackage");
        DetailSportBean detailRunning = DetailSportBean.getDetailStance();
        detailRunning.setnDay(senddays);
        detailRunning.setnPackgeIndex(sendPackages);
        bleHelper.sendData(context, ParseSportDetail.sendDetailSport(detailRunning));
    }

    /**
     * Every fixed order in the class passes through here to BleHelper.sendData.
     */
    public static void sendOrder(Context context, String order) {
        bleHelper.sendData(context, order);
    }

    /**
     * 同步按钮发送的指令
     */
    public static void startSynchronize(Context context) {
        SharedUtil.setParam(context, "message_push", false);

        String heart = "BB5901AA";
        sendOrder(context, heart);
    }

    /**
     * 发送同步动态心率的命令
     *
     * @param context
     */
    public static void sendHeartRateOrder(Context context) {
        long dateNum = (long) SharedUtil.getParam(context, "heart_rate_value", 0L);
        if (dateNum !=  0) {
            HeartRateValuesInfoDao dao = daoSession.getHeartRateValuesInfoDao();
            HeartRateValuesInfo info = dao.loadByRowId(dateNum);
            if (info != null) {
                String date = info.getDate();
                String today = CalendarUtil.convertDateToString(new Date());
                int intervalDay = (int) CalendarUtil.getTwoDay(today, date);
                if (intervalDay <= HEATE_MAX_DAY && intervalDay >= 0) {
                    dayBefore = intervalDay;

                    int packetIndex = info.getPacketIndex();
                    String index = Integer.toHexString(packetIndex + 2);
                    if (index.length() < 2) {
                        index = "0" + index;
                    }
                    // dayBefore is 0 to 5 here, so it always adds exactly one digit.
                    bleHelper.sendData(context, "BB42020" + dayBefore + "" + index);
                    L.e(SEND_DATA, "heart--write-3-BB42020" + dayBefore + "" + index);
                } else {
                    dayBefore = HEATE_MAX_DAY;
                    bleHelper.sendData(context, "BB42020" + dayBefore + "" + "01");
                    L.e(SEND_DATA, "heart--write-1-BB42020" + dayBefore + "" + "01");
                }
            }
        } else {
            dayBefore = HEATE_MAX_DAY;
            bleHelper.sendData(context, "BB42020" + dayBefore + "" + "01");
            L.e(SEND_DATA, "heart--write-同步心率-0-BB42020" + dayBefore + "" + "01");
        }
    }

    /**
     * Each earlier day starts again at package "01". For example, from dayBefore 2 the calls send
     * day 1 and then day 0, and the third call starts the 24-hour sync.
     */
    public static void nextDay(Context context) {
        dayBefore--;
        if (dayBefore >= 0) {
            sendOrder(context, "BB42020" + dayBefore + "01");
            L.e(SEND_DATA, "heart--write-同步心率-dayBefore-" + dayBefore + "--BB42020" + dayBefore
                    + "01");
        } else {
            L.e(TAG , "动态心率同步完成" );
            //触发同步24小时心率
            synchronize24HoursHeartRate(context);
        }

    }

    /**
     * 发送同步24小时心率命令 ，BB4701 00~05
     *
     * @param context
     */
    public static void synchronize24HoursHeartRate(Context context) {
        HeartRateAllDayInfoDao dao = daoSession.getHeartRateAllDayInfoDao();
        long num = (long) SharedUtil.getParam(context, "allday_heart_rate_value", 1L);
        HeartRateAllDayInfo info = dao.loadByRowId(num);
        if (info != null) {
            String date = info.getDate();
            String today = CalendarUtil.convertDateToString(new Date());
            int intervalDay = (int) CalendarUtil.getTwoDay(today, date);
            if (intervalDay <= HEATE_MAX_DAY && intervalDay >= 0) {
                dayBefore_24hours = intervalDay;
            } else {
                dayBefore_24hours = HEATE_MAX_DAY;
            }
        } else {
            dayBefore_24hours = HEATE_MAX_DAY;
        }
        sendOrder(context, "BB47010" + dayBefore_24hours);
        L.e(SEND_DATA, "write-24小时-" + "BB47010" + dayBefore_24hours);

    }

    /**
     * Once day 0 has been sent, the next call sends the fixed closing order instead of another
     * day.
     */
    public static void allDayNextDay(Context context) {
        dayBefore_24hours--;
        if (dayBefore_24hours >= 0) {
            sendOrder(context, "BB47010" + dayBefore_24hours);
            L.e(SEND_DATA, "write-24小时-" + "BB47010" + dayBefore_24hours);
        } else {
            //24小时心率，运动总数同步结束   //同步结束命令，固定
            L.e(SEND_DATA, "24同步完成-" + "dayBefore-" + dayBefore_24hours);
            sendOrder(context, "BB590155");
            L.e(SEND_DATA, "同步结束命令--" + "BB590155");
        }
    }

    public static void broadcastUpdate(Context context, final String action) {
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    /**
     * Puts the result under two extra keys, so receivers that read either key get it.
     */
    public static void broadcastUpdate(Context context, final String action, String result) {
        Intent intent = new Intent(action);
        intent.putExtra("bluetooth.le.EXTRA_DATA", result);
        intent.putExtra("data_reciver", result);
        context.sendBroadcast(intent);
    }
}
