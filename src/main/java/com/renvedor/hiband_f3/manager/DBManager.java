/*
 * Stores what the band reports and answers queries over the app's greenDAO database. Static
 * methods split a hex-formatted string with StringUtil or a Parse helper. They write the result
 * either to preferences through SharedUtil or, mostly by insertOrReplace, through the daoSession
 * that App supplies when the class loads. Dynamic heart rate needs a call order over shared static
 * state: saveHeartRateValueDate resets the zone counters and sets date and packetTotal,
 * saveHeartRateValue stores packets and counts their values per zone, and saveHeartLevelInfo adds
 * those counts to the day's totals. The getInstance singleton opens its own DevOpenHelper and
 * builds a new session on every call to work on the sport tables.
 */
package com.renvedor.hiband_f3.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.bean.AlarmClock;
import com.renvedor.hiband_f3.bean.CurrentSportData;
import com.renvedor.hiband_f3.bean.DrinkWarn;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.bean.HeartRateSwitch;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.bean.SportDetail;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.bean.UserInfo;
import com.renvedor.hiband_f3.bean.UvInfo;
import com.renvedor.hiband_f3.bean.WarnSwitch;
import com.renvedor.hiband_f3.ble.parse.ParseAlarmClock;
import com.renvedor.hiband_f3.ble.parse.ParseDrinkWarn;
import com.renvedor.hiband_f3.ble.parse.ParseHeartRateSwitch;
import com.renvedor.hiband_f3.ble.parse.ParseSedentaryWarn;
import com.renvedor.hiband_f3.ble.parse.ParseUnit;
import com.renvedor.hiband_f3.ble.parse.ParseUser;
import com.renvedor.hiband_f3.ble.parse.ParseUv;
import com.renvedor.hiband_f3.ble.parse.ParseWarnSwitch;
import com.renvedor.hiband_f3.db.DBConserve;
import com.renvedor.hiband_f3.db.gen.AlarmClockDao;
import com.renvedor.hiband_f3.db.gen.CurrentSportDataDao;
import com.renvedor.hiband_f3.db.gen.DaoMaster;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.db.gen.DeviceDao;
import com.renvedor.hiband_f3.db.gen.DrinkWarnDao;
import com.renvedor.hiband_f3.db.gen.HeartLevelInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateAllDayInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateSwitchDao;
import com.renvedor.hiband_f3.db.gen.HeartRateValuesInfoDao;
import com.renvedor.hiband_f3.db.gen.RunDataDao;
import com.renvedor.hiband_f3.db.gen.SedentaryWarnDao;
import com.renvedor.hiband_f3.db.gen.SportDetailDao;
import com.renvedor.hiband_f3.db.gen.SportTotalDao;
import com.renvedor.hiband_f3.db.gen.SprotTargetDao;
import com.renvedor.hiband_f3.db.gen.UnitDao;
import com.renvedor.hiband_f3.db.gen.UserInfoDao;
import com.renvedor.hiband_f3.db.gen.UvInfoDao;
import com.renvedor.hiband_f3.db.gen.WarnDao;
import com.renvedor.hiband_f3.db.gen.WarnSwitchDao;
import com.renvedor.hiband_f3.utils.CalendarUtil;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 处理数据库的管理类
 */
public class DBManager {
    private final static String TAG = "DBManager";
    /**
     * Default database file name. The one-argument getInstance passes it, every write method
     * passes it to getWritableDatabase, and getReadableDatabase uses it when it has to recreate
     * the helper.
     */
    public static final String dbName = "cubot-db"; // 数据库名称
    /**
     * Single instance shared by both getInstance overloads; whichever overload runs first fixes
     * the database name the instance is built with.
     */
    private static DBManager mInstance = null;
    /**
     * Created by the constructors and recreated lazily by the two database getters if it is ever
     * null; every instance read and write method goes through it.
     */
    private DaoMaster.DevOpenHelper openHelper;
    /**
     * Kept for recreating the helper and for the preference resets in deletTable.
     */
    private Context context;
    /**
     * Filled once by the static block. The static methods read and write through this session,
     * apart from saveUvHistoryData; the instance methods build their own sessions and do not touch
     * it.
     */
    public static DaoSession daoSession;

    static{
        // Runs when the class is first loaded, so the App instance must already exist and provide
        // its session before any member of this class is used.
        App app = App.getInstance();
        daoSession = app.getDaoSession();
    }



    /******************************
     * -------电量,软件版本-------
     ******************************/
    /**
     * 手机端保存电池电量
     * @param context
     * @param electricityValue 格式化的字符串
     * @return 返回电量百分比
     */
    public static int saveElectricity(Context context,String electricityValue){
        // The first field of the split string is read as a float and passed with 8.0 to
        // StringUtil.getPercent. The text before the percent sign of that result must be a plain
        // integer, since Integer.parseInt throws on anything else. That integer is both stored
        // under "electricity" and returned.
        String[] electricityObj = StringUtil.string2StringArray(electricityValue);
        String electricity = electricityObj[0];
        int percent = Integer.parseInt(StringUtil.getPercent(Float.parseFloat(electricity),8.0f).split("%")[0]);
        SharedUtil.setParam(context,"electricity",percent);
        return percent;
    }

    /**
     * 保存版本号
     * @param context
     * @param versionValue  格式化的字符串.
     */
    public static String saveVersion(Context context,String versionValue){
        // Only fields 1 and 2 of the split string are used. Each is read as hexadecimal to form
        // the major and minor parts of the version text, which is stored under "my_version" and
        // returned.
        String[] versionObj = StringUtil.string2StringArray(versionValue);
        L.e(TAG,versionObj[1]+versionObj[2]);

        int hight = Integer.parseInt(versionObj[1],16); //短整型
        int low = Integer.parseInt(versionObj[2],16);

        String version;
        // A minor part below 10 gets a leading zero so it shows two digits: fields "01" and "05"
        // give 1 and 5, so "1.05", while "02" and "0C" give 2 and 12, so "2.12". A minor part of
        // 100 or more would show three digits.
        if(low<10){
            version = hight + ".0" + low ;
        }else{
            version = hight+"." + low;
        }

        L.e(TAG,"hight--" + hight);
        L.e(TAG,"low--" + low);

        SharedUtil.setParam(context,"my_version", version);

        return version;
    }


    /**
     * 保存心率开关
     */
    public static void saveHeartRateSwitch(String heartRateSwitchStr){
        // A null string or a null parse result skips the write; otherwise the switch row is
        // inserted or replaced by its key.
        if(heartRateSwitchStr!=null) {
            HeartRateSwitchDao heartRateSwitchDao = daoSession.getHeartRateSwitchDao();
            HeartRateSwitch heartRateSwitch = ParseHeartRateSwitch.getHeartRateSwitch(heartRateSwitchStr);
            if(heartRateSwitchDao!=null && heartRateSwitch != null) {
                long heartRateSwitchNum = heartRateSwitchDao.insertOrReplace(heartRateSwitch);
                L.e("saveHeartRateSwitch--insert-- ", heartRateSwitchNum+"");
            }
        }
    }

    /**
     * 保存uv强度。
     * @param context
     * @param res 返回的原始数据 BBAE 0306 01BBBD@
     */
    public static void saveUV(Context context, String res){
        // Field 0 is read as hexadecimal, divided by 10, then Math.round rounds to the nearest
        // whole number with halves going up. For example, "1F" is 31, so 3.1 becomes 3, and "2D"
        // is 45, so 4.5 becomes 5. The "uv" preference holds an int. A null string stores nothing.
        if(res!=null){
            String[] resulut = StringUtil.string2StringArray(res);
            L.e("uv--insert--", resulut[0]);
            SharedUtil.setParam(context, "uv", Math.round( Integer.parseInt(resulut[0],16)/10f ));
        }
    }

    /******************************
     * -------UI界面------------
     ******************************/

    /**
     * 保存用户信息
     * @param context
     * @param userInfoStr
     */
    public static void saveUserInfo(Context context, String userInfoStr){
        // Besides saving the parsed user row, this rewrites the birth year kept in preferences
        // from the age the band reports.
        UserInfoDao userDao = daoSession.getUserInfoDao();
        UserInfo obj = ParseUser.parseUserInfo(userInfoStr);
        // obj must not be null here, because toString is called before any check.
        L.e("startCode-- ", obj.toString());
        if(userDao!=null){
            // The stored value has the form year-month, with "1992-01" as the default. It must
            // contain a dash or index 1 is out of range, and only its month part is kept.
            String birthdayStr = (String)SharedUtil.getParam(context,"birthday_key","1992-01"); //获取当前存的日期， 比如 --》1992-01
            String month = birthdayStr.split("-")[1];

            // The age field is hexadecimal, so "1E" means 30 and the year becomes the current year
            // from CalendarUtil minus 30. With a stored month of 01, the new value is that year
            // followed by "-01".
            int age = Integer.parseInt(obj.getAge(),16);
            int year = CalendarUtil.getYear() - age;

            SharedUtil.setParam(context,"birthday_key",year+"-"+month);

            long userNum = userDao.insertOrReplace(obj);
            L.e("userNum--insert-- ", userNum+"");
        }
    }

    /**
     * 保存功能组总开关状态。
     * @param warmSwitchStr
     */
    public static void saveWarnSwitch(String warmSwitchStr){
        // Parses the group switch state and inserts or replaces it by key whenever the DAO is
        // available.
        WarnSwitchDao warnSwitchDao = daoSession.getWarnSwitchDao();
        WarnSwitch warnSwitch = ParseWarnSwitch.getWarnStatus(warmSwitchStr);
        if(warnSwitchDao!=null){
            long warnSwitchNum = warnSwitchDao.insertOrReplace(warnSwitch);
            L.e("warnSwitch --insert-- ", String.valueOf(warnSwitchNum));
        }
    }

    /**
     * 保存久坐提醒对象。
     * @param sedentaryStr
     */
    public static void saveSedentaryWarn(String sedentaryStr){
        // Only a non-null parse result is written, inserted or replaced by its key.
        SedentaryWarnDao sedentaryWarnDao = daoSession.getSedentaryWarnDao();
        SedentaryWarn sedentaryWarn = ParseSedentaryWarn.getSedentaryWarn(sedentaryStr);
        if(sedentaryWarn!=null){
            long sedentaryWarnNum = sedentaryWarnDao.insertOrReplace(sedentaryWarn);
            L.e("sedentaryWarn --insert-- ", String.valueOf(sedentaryWarnNum));
        }
    }

    /**
     * 保存闹钟对象。
     * @param alarmClockStr
     */
    public static void saveAlarmClock(String alarmClockStr){
        // The parser returns a list, and each clock is inserted or replaced on its own key, so a
        // clock whose key is already stored overwrites that row. The list must not be null, since
        // the loop iterates it directly.
        List<AlarmClock> alarmClocks = ParseAlarmClock.getAlarmClock(alarmClockStr);

        AlarmClockDao alarmClockDao = daoSession.getAlarmClockDao();
            if(alarmClockDao!=null){
                for (AlarmClock alarmClock : alarmClocks) {
                    long alarmClockNum = alarmClockDao.insertOrReplace(alarmClock);
                    L.e("alarmClock --insert-- ", String.valueOf(alarmClockNum));
                }
            }
    }

    /**
     * 保存单位对象。
     * @param uinitStr
     */
    public static void saveUnit(String uinitStr){
        // Same pattern as the sedentary warning: a null parse result is skipped, otherwise the
        // unit row is inserted or replaced by key.
        UnitDao unitDao = daoSession.getUnitDao();
        Unit unit = ParseUnit.getUnit(uinitStr);
        if(unit!=null){
            long unitNum = unitDao.insertOrReplace(unit);
            L.e("unit --insert-- ", String.valueOf(unitNum));
        }
    }

    /**
     * 保存喝水提醒对象。
     * @param drinkWarnStr
     */
    public static void saveDrinkWarnInfo(String drinkWarnStr){
        // Each marker maps to one group code. The stored row of that group lends its id to the
        // parsed object, so insertOrReplace overwrites it instead of adding a second row for the
        // same group.
        DrinkWarnDao drinkWarnDao = daoSession.getDrinkWarnDao();
        DrinkWarn obj = ParseDrinkWarn.getDrinkWarn(drinkWarnStr);
        // drinkWarnStr must not be null. The marker for group "01" is searched for anywhere in the
        // string, not only at the start. If it is found and a row with that group code exists, the
        // first such row's id is copied.
        if(drinkWarnStr.contains("BBAE0D01")){
            QueryBuilder qb = drinkWarnDao.queryBuilder();
            List<DrinkWarn> queryList= qb.where(DrinkWarnDao.Properties.GroupCode.eq("01")).list();
            if(queryList!=null&&queryList.size()>0){
                DrinkWarn drinkWarn = queryList.get(0);
                if(drinkWarn!=null){
                    obj.setId(drinkWarn.getId());
                }
            }
        }else if(drinkWarnStr.contains("BBAE0D02")){

            // The second marker is handled the same way with group code "02". When neither marker
            // is present, or no row of the group exists yet, the parsed object goes in with the id
            // it already carries.
            QueryBuilder qb = drinkWarnDao.queryBuilder();
            List<DrinkWarn> queryList= qb.where(DrinkWarnDao.Properties.GroupCode.eq("02")).list();
            if(queryList!=null&&queryList.size()>0){
                DrinkWarn drinkWarn = queryList.get(0);
                if(drinkWarn!=null){
                    obj.setId(drinkWarn.getId());
                }
            }
        }
        // obj must be non-null here; it is written whether or not an id was copied.
        long drinkWarnNum = drinkWarnDao.insertOrReplace(obj);
        L.e("DrinkWarnInfo --insert-- ", String.valueOf(drinkWarnNum));
    }


    // 保存当日的动态心率
    private static String saveDate = "00-00-00"; // 存储日期
    /**
     * Date of the current dynamic heart-rate upload, set in saveHeartRateValueDate.
     * saveHeartRateValue and saveHeartLevelInfo both key their rows on it, so the string that sets
     * it must be processed before that day's packets and totals. It holds three raw fields joined
     * with dashes, not parsed numbers.
     */
    private static String date = "00-00-00" ; // 当前日期;
    /**
     * Packet count taken from the same string and copied into every packet row saved afterwards
     * until it is set again.
     */
    private static int packetTotal = 0 ;


    // 动态心率数值个数
    public static int meditation = 0;    // 休息 < 84
    /**
     * These zone counters, together with meditation above, count the values of the packets stored
     * since the last call to saveHeartRateValueDate. setDynamicLevel increments them and
     * saveHeartLevelInfo turns them into totals.
     */
    public static int warmUp = 0;        // 热身 >= 84 < 105
    public static int fatBurning = 0;    // 燃烧 >= 105 < 147
    public static int heartExercise = 0; // 心肺锻炼 >= 147 < 178.5
    public static int extremeSport = 0;  // 极限运动 >= 178.5

    /**
     * 保存心率数据日期
     */
    public static void saveHeartRateValueDate(Context context , String heartRateValue){
        // Fields come from string2StringArray1, a different splitter from the one the settings
        // methods use.
        String[] val = StringUtil.string2StringArray1(heartRateValue);

        // The counters are cleared on every call, whichever branch follows, so each new upload
        // starts counting from zero.
        meditation = 0;
        warmUp = 0;
        fatBurning = 0;
        heartExercise = 0;
        extremeSport = 0;


        // A string beginning with BBC205F0 sets the shared date from fields 0 to 2. It also sets
        // packetTotal from field 3 read as hexadecimal, so "0C" gives 12. The shared date is
        // changed nowhere else.
        if(heartRateValue.startsWith("BBC205F0")){
            date = val[0]+"-"+val[1]+"-"+val[2];
            packetTotal = Integer.parseInt(val[3],16);
            L.e(TAG,"心率日期-"+date);
        }else if(heartRateValue.startsWith("BBC204FF")){
            String dateString = val[0]+"-"+val[1]+"-"+val[2];
            HeartRateValuesInfo heartRateValues = new HeartRateValuesInfo();
            heartRateValues.setDate(dateString);
            HeartRateValuesInfoDao heartRateValuesDao = daoSession.getHeartRateValuesInfoDao();

            QueryBuilder qb = heartRateValuesDao.queryBuilder()
                    .where(HeartRateValuesInfoDao.Properties.Date.eq(dateString));
            List<HeartRateValuesInfo> orderList = qb.list();

            if(orderList.size()==0){
                long id = heartRateValuesDao.insertOrReplace(heartRateValues);
                L.e("saveHeartMearsureValue --insert-- ", String.valueOf(id));
                SharedUtil.setParam(context, "heart_rate_value", id);
            }

            L.e(TAG,"心率日期-"+dateString);
        }
    }

    /**
     * 保存一包12个心率数值到数据库
     */
    public static void saveHeartRateValue(Context context,String heartRateValue){
        // 做分离
        String[] valCode = StringUtil.string2StringArray1(heartRateValue);

        // Field 0 is the packet index and field 1 the time index, both hexadecimal, and fields 2
        // to 13 are the twelve values. The string must therefore split into at least 14 fields, or
        // an index is out of range.
        int packetIndex = Integer.parseInt(valCode[0],16);
        int timeIndex = Integer.parseInt(valCode[1],16);

        HeartRateValuesInfoDao heartRateValuesDao = daoSession.getHeartRateValuesInfoDao();

        // A packet already stored for the same date and packet index is skipped entirely, so a
        // repeated packet neither adds a row nor is counted again in the zone counters.
        QueryBuilder qb = heartRateValuesDao.queryBuilder()
                .where(HeartRateValuesInfoDao.Properties.Date.eq(date), HeartRateValuesInfoDao.Properties.PacketIndex.eq(packetIndex));
        List<HeartRateValuesInfo> orderList = qb.list();

        if(orderList.size()==0){
            // Each value is one hexadecimal field, so "48" is 72 and "5A" is 90.
            int v1 = Integer.parseInt(valCode[2],16);
            int v2 = Integer.parseInt(valCode[3],16);
            int v3 = Integer.parseInt(valCode[4],16);
            int v4 = Integer.parseInt(valCode[5],16);
            int v5 = Integer.parseInt(valCode[6],16);
            int v6 = Integer.parseInt(valCode[7],16);
            int v7 = Integer.parseInt(valCode[8],16);
            int v8 = Integer.parseInt(valCode[9],16);
            int v9 = Integer.parseInt(valCode[10],16);
            int v10 = Integer.parseInt(valCode[11],16);
            int v11 = Integer.parseInt(valCode[12],16);
            int v12 = Integer.parseInt(valCode[13],16);


            HeartRateValuesInfo heartRateValues = new HeartRateValuesInfo();
            heartRateValues.setDate(date);                // String
            heartRateValues.setPacketTotal(packetTotal);            // int
            heartRateValues.setPacketIndex(packetIndex);            // int
            heartRateValues.setTimeIndex(timeIndex);            // int
            heartRateValues.setRateValue1(v1);           // int
            heartRateValues.setRateValue2(v2);
            heartRateValues.setRateValue3(v3);
            heartRateValues.setRateValue4(v4);
            heartRateValues.setRateValue5(v5);
            heartRateValues.setRateValue6(v6);
            heartRateValues.setRateValue7(v7);
            heartRateValues.setRateValue8(v8);
            heartRateValues.setRateValue9(v9);
            heartRateValues.setRateValue10(v10);
            heartRateValues.setRateValue11(v11);
            heartRateValues.setRateValue12(v12);
            long id = heartRateValuesDao.insertOrReplace(heartRateValues);
            L.e("saveHeartMearsureValue --insert-- ", String.valueOf(id));
            // After every stored packet, the latest row id replaces the value under
            // "heart_rate_value".
            SharedUtil.setParam(context,"heart_rate_value",id);

            // 判断当前的心率在哪个区间内
            setDynamicLevel(v1);
            setDynamicLevel(v2);
            setDynamicLevel(v3);
            setDynamicLevel(v4);
            setDynamicLevel(v5);
            setDynamicLevel(v6);
            setDynamicLevel(v7);
            setDynamicLevel(v8);
            setDynamicLevel(v9);
            setDynamicLevel(v10);
            setDynamicLevel(v11);
            setDynamicLevel(v12);
        }
    }

    /**
     * 计算当前心率在哪个数值上.区间
     * @param rateValue
     */
    private static void setDynamicLevel(int rateValue){
        // Values of zero or below match no branch and are not counted. The int is compared with
        // 178.5, so 178 still counts as heart exercise and 179 is the first extreme-sport value.
        // Likewise, 83 is rest, 84 is warm-up and 146 is fat burning.
        if(rateValue>0  && rateValue<84){
            meditation++;  // 定义休息
        }else if(rateValue>=84 && rateValue<105){
            warmUp++;      // 定义热身 >=84 <105
        }else if(rateValue>=105 && rateValue<147){
            fatBurning++;  // 定义燃烧
        }else if(rateValue>=147 && rateValue<178.5){
            heartExercise++;
        }else if(rateValue>=178.5){
            extremeSport++;  // 定义极限运动 >= 178.5
        }
    }

    /**
     * 保存当日心率
     */
    public static void saveHeartLevelInfo(){
        // Adds each zone counter, multiplied by 30, to the HeartLevelInfo row of the shared date,
        // or creates that row if none exists. countTime receives the sum of all five counters
        // times 30. For example, with warmUp 2, fatBurning 1 and the rest zero, warmUp grows by
        // 60, fatBurning by 30 and countTime by 90.
        HeartLevelInfoDao heartLevelInfoDao = daoSession.getHeartLevelInfoDao();
        QueryBuilder qb = heartLevelInfoDao.queryBuilder();
        // where adds the condition to the builder itself, so the list below is filtered by date
        // even though the return value is not kept. Only the first matching row is updated.
        qb.where(HeartLevelInfoDao.Properties.Date.eq(date));
        List<HeartLevelInfo> selectList = qb.list();
        HeartLevelInfo heartLevelInfo ;

        // Counters are cleared only by saveHeartRateValueDate, so each call adds whatever they
        // hold at that moment.
        if(selectList.size()>0){
            heartLevelInfo = selectList.get(0);
            heartLevelInfo.setExtremeSport( extremeSport*30 + heartLevelInfo.getExtremeSport() );
            heartLevelInfo.setHeartExercise( heartExercise*30 + heartLevelInfo.getHeartExercise() );
            heartLevelInfo.setFatBurning( fatBurning*30 + heartLevelInfo.getFatBurning() );
            heartLevelInfo.setWarmUp( warmUp*30 + heartLevelInfo.getWarmUp() );
            heartLevelInfo.setMeditation( meditation*30 + heartLevelInfo.getMeditation() );
            int numT = extremeSport+heartExercise+fatBurning+warmUp+meditation;
            heartLevelInfo.setCountTime( numT*30 + heartLevelInfo.getCountTime() );
        }else{
            heartLevelInfo = new HeartLevelInfo();
            heartLevelInfo.setExtremeSport( extremeSport*30 );
            heartLevelInfo.setHeartExercise( heartExercise*30  );
            heartLevelInfo.setFatBurning( fatBurning*30 );
            heartLevelInfo.setWarmUp( warmUp*30 );
            heartLevelInfo.setMeditation( meditation*30 );
            int numT = extremeSport+heartExercise+fatBurning+warmUp+meditation;
            heartLevelInfo.setCountTime( numT*30 );
        }

        // The date is set on both paths; for an existing row it is the same value the row was
        // found by.
        heartLevelInfo.setDate(date);

        long levelNum = heartLevelInfoDao.insertOrReplace(heartLevelInfo);
        L.e("saveHeartLevelInfo","今天levelNum--"+levelNum);
    }



    /**
     * 保存24小时
     * @param context
     * @param heartRateAllDayInfo
     */
    public static void save24HoursHeartRate(Context context, HeartRateAllDayInfo heartRateAllDayInfo){
        // This local date hides the shared heart-rate date and comes from the object itself. A
        // null or empty date saves nothing.
        HeartRateAllDayInfoDao heartRateAllDayInfoDao = daoSession.getHeartRateAllDayInfoDao();
        String date = heartRateAllDayInfo.getDate();

        if(date!=null && !date.isEmpty()){

            QueryBuilder qb = heartRateAllDayInfoDao.queryBuilder();
            List<HeartRateAllDayInfo> selectList = qb.where(HeartRateAllDayInfoDao.Properties.Date.eq(date)).list();

            // When a row for this date already exists, its id is copied so insertOrReplace
            // overwrites the day's row rather than adding another. The resulting row id is stored
            // under "allday_heart_rate_value".
            if(selectList.size()>0){
                HeartRateAllDayInfo allDayInfo = selectList.get(0);
                heartRateAllDayInfo.setId(allDayInfo.getId());
            }

            long allDayNum = heartRateAllDayInfoDao.insertOrReplace(heartRateAllDayInfo);
            L.e("save24HoursHeartRate", "24hours--" + allDayNum);
            SharedUtil.setParam(context, "allday_heart_rate_value", allDayNum);
        }
    }


    /**
     * 存储uv数据
     * @param uvValue
     */
    public static void saveUvHistoryData(String uvValue){
        // Takes its session from App directly rather than from the static field.
        UvInfoDao uvInfoDao = App.getInstance().getDaoSession().getUvInfoDao();
        UvInfo uvInfo = ParseUv.getUvInfo(uvValue);

        // A UV record is inserted only if its time is not already stored; an existing record for
        // the same time is never updated. uvInfo must not be null, since its time is read straight
        // away.
        String time = uvInfo.getTime();

        QueryBuilder qb = uvInfoDao.queryBuilder().where( UvInfoDao.Properties.Time.eq(time) );
        List<UvInfo> orderList = qb.list();

        if(orderList.size()<=0) {
            uvInfoDao.insertOrReplace(uvInfo);
        }
    }


    /******************************
     * -------跑步保存的数据------------
     ******************************/
    /**
     * 保存总数据
     */
    public static void saveTotalRunningData(Context context,String value){
        // Parsing and storage of the total record are left to DBConserve.conserve0x31.
        DBConserve.conserve0x31(context,value);
    }

    /**
     * 保存总的运动信息详情
     * @param context
     * @param time
     * @param value
     */
    public static void saveDetailRunningData(Context context,String time,String value){
        // The time and the record are passed on unchanged to DBConserve.conserve0x37.
        DBConserve.conserve0x37(context,time,value);

    }


    /*****************************
     * ------数据库管理器-------
     *****************************/

    public DBManager(Context context) {
        // The helper is built with the default name. SQLiteOpenHelper opens nothing until a
        // database getter is called.
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }


    /**
     * Same as above but with a caller-chosen file name; both getInstance overloads use this
     * constructor.
     */
    public DBManager(Context context, String dbName) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }


    /**
     * Double-checked creation. The outer test avoids locking once the instance exists, and the
     * test inside the lock stops two threads from both creating one. On later calls the context
     * passed in is ignored.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context, dbName);
                }
            }
        }
        return mInstance;
    }

    /**
     * Once an instance exists, the dbName argument has no effect; a different name only applies if
     * this is the first call.
     */
    public static DBManager getInstance(Context context, String dbName) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context, dbName);
                }
            }
        }
        return mInstance;
    }


    /**
     * Falls back to the default file name if the helper is null. It then asks the helper for a
     * readable database, which SQLiteOpenHelper opens or creates on first use.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }


    /**
     * The name argument is used only when the helper has to be recreated; otherwise the database
     * is the one the helper was built for, whatever name is passed.
     */
    private SQLiteDatabase getWritableDatabase(String dbName) {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }


    /**
     * 插入一条数据
     *
     * @param user
     */
    public void insertCurrentSport(CurrentSportData user) {
        // Every write method wraps the helper's database in a new DaoMaster and session per call,
        // so entities are not shared with the static daoSession. insert adds a new row and fails
        // if the key is already present, unlike the insertOrReplace used by the static methods.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        CurrentSportDataDao userDao = daoSession.getCurrentSportDataDao();
        userDao.insert(user);
    }

    public void insertTotalSport(SportTotal user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        userDao.insert(user);
    }

    public void insertSportDetail(SportDetail user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        userDao.insert(user);
    }

    /**
     * 更新数据
     *
     * @param user
     */
    public void updateCurrentSport(CurrentSportData user) {
        // update writes the entity's columns to the row with the same key, so the entity must
        // carry a key.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        CurrentSportDataDao userDao = daoSession.getCurrentSportDataDao();
        userDao.update(user);
    }

    public void updateSportTotal(SportTotal user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        userDao.update(user);
    }

    public void updateSportDetail(SportDetail user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        userDao.update(user);
    }

    /**
     * 查询
     *
     * @return
     */
    public List<SportTotal> queryUserList() {

        // Returns every SportTotal row with no filter. Each read method opens a readable database
        // and a fresh session the same way.
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        QueryBuilder qb = userDao.queryBuilder();
        List<SportTotal> list = qb.list();
        return list;
    }

    /**
     * 查询运动详情表
     * @return
     */
    public List<SportDetail> queryDetailList() {

        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        QueryBuilder qb = userDao.queryBuilder();
        List<SportDetail> list = qb.list();
        return list;
    }

    /**
     * 查询当前运动数据表
     * @return
     */
    public List<CurrentSportData> queryCurrentSport() {

        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CurrentSportDataDao userDao = daoSession.getCurrentSportDataDao();
        QueryBuilder qb = userDao.queryBuilder();
        List<CurrentSportData> list = qb.list();
        return list;
    }

    /**
     * Matches rows whose CurrentDate equals the given text exactly; build creates the query and
     * list runs it.
     */
    public List<CurrentSportData> queryCurrentSport(String currendates) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CurrentSportDataDao userDao = daoSession.getCurrentSportDataDao();
        Query<CurrentSportData> qb = userDao.queryBuilder().where(CurrentSportDataDao.Properties.CurrentDate.eq(currendates)).build();
        List<CurrentSportData> list = qb.list();
        return list;
    }

    /**
     * Rows of the sport total table for one NDates value; the next method also requires a match on
     * NType.
     */
    public List<SportTotal> querySportActualList(String currendates) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        Query<SportTotal> qb = userDao.queryBuilder().where(SportTotalDao.Properties.NDates.eq(currendates)).build();
        List<SportTotal> list = qb.list();
        return list;
    }

    public List<SportTotal> querySportActualString(String currendates, String nType) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        Query<SportTotal> qb = userDao.queryBuilder().where(SportTotalDao.Properties.NDates.eq(currendates),SportTotalDao.Properties.NType.eq(nType)).build();
        List<SportTotal> list = qb.list();
        return list;
    }

    /**
     * The argument is matched against the NIsleep column, not a date column.
     */
    public List<SportDetail> queryDetailSleepList(String currendates) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        Query<SportDetail> qb = userDao.queryBuilder().where(SportDetailDao.Properties.NIsleep.eq(currendates)).build();
        List<SportDetail> list = qb.list();
        return list;
    }

    /**
     * Returns every stored group switch row.
     */
    public List<WarnSwitch> queryWarnSwitch() {

        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        WarnSwitchDao userDao = daoSession.getWarnSwitchDao();
        QueryBuilder qb = userDao.queryBuilder();
        List<WarnSwitch> list = qb.list();
        return list;
    }

    /**
     * 得到当前日期睡眠数据
     * @param sleepyTime
     * @return
     */
    public List<SportDetail> querySleepdata(String dates,int sleepyTime,int type) {
        // Type 1 keeps rows of the given date with NTimeIndex at or above sleepyTime, and type 2
        // those at or below it. For sleepyTime 40, type 1 returns indexes 40 and above, type 2
        // indexes 40 and below. Any other type adds no condition and returns every SportDetail row
        // of every date.
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();

        QueryBuilder qb = userDao.queryBuilder();
        switch (type) {
            case 1:
                L.e("QUERY", sleepyTime + "");
                // The built query is discarded; the conditions stay on qb, which is what list
                // uses.
                qb.where(SportDetailDao.Properties.NDates.eq(dates),SportDetailDao.Properties.NTimeIndex.ge(sleepyTime) ).build();
                break;
            case 2:
                L.e("QUERY", sleepyTime + "");
                qb.where(SportDetailDao.Properties.NDates.eq(dates),SportDetailDao.Properties.NTimeIndex.le(sleepyTime) ).build();
                break;
        }
        List<SportDetail> list = qb.list();
        return list;
    }
    /**
     * All three conditions must hold: NIsleep equals the first argument, NDates equals the second,
     * and NTime is at or below ntime.
     */
    public List<SportDetail> queryCurrentSleepList(String currendates,String curendates,int ntime) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        Query<SportDetail> qb = userDao.queryBuilder().where(SportDetailDao.Properties.NIsleep.eq(currendates)
                , SportDetailDao.Properties.NDates.eq(curendates)
                , SportDetailDao.Properties.NTime.le(ntime)).build();
        List<SportDetail> list = qb.list();
        return list;
    }

    /**
     * Every detail row of one date; no ordering is requested.
     */
    public List<SportDetail> queryDetailDayList(String currendates) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        Query<SportDetail> qb = userDao.queryBuilder().where(SportDetailDao.Properties.NDates.eq(currendates)).build();
        List<SportDetail> list = qb.list();
        return list;
    }


    /**
     * Uses the static session. unique returns null when no run has this id and throws if more than
     * one matches.
     */
    public static RunData get(Long runId){
        RunDataDao runDataDao = daoSession.getRunDataDao();
        RunData runData = runDataDao.queryBuilder()
                .where(RunDataDao.Properties.RunId.eq(runId))
                .build().unique();
        return runData;
    }
    /**
     * Picks the run with the greatest RunTime through the DAO, or null when there are none.
     */
    public static RunData getLast1(String uId){
        RunDataDao runDataDao = daoSession.getRunDataDao();
        RunData runData = runDataDao.queryBuilder()
                .orderDesc(RunDataDao.Properties.RunTime)
                .limit(1)
                .unique();
        return runData;
    }


    /**
     * One aggregate row always comes back, even from an empty table, so moveToFirst succeeds. With
     * no runs the sums are NULL, so getString yields null for disTotal and timeTotal, while times
     * is "0".
     */
    public static Map<String,String> getSportTotal(){
        Map<String,String> map = new HashMap<>();
        String sql = "select sum(RUN_DISTANCE) as disTotal,"
                + "sum(RUN_TIMESPEND) as timeTotal,"
                + "count(_id) as times from RUN_DATA";
        Cursor c  = daoSession.getDatabase().rawQuery(sql,null);
        c.moveToFirst();
        map.put("disTotal",c.getString(c.getColumnIndex("disTotal")));
        map.put("timeTotal",c.getString(c.getColumnIndex("timeTotal")));
        map.put("times",c.getString(c.getColumnIndex("times")));
        c.close();
        return map;
    }
    /**
     * Pages start at 1 and the offset is (pageCurrent - 1) * pageSize. For example, page 3 of size
     * 10 reads "limit 20,10", the 21st to 30th newest runs.
     */
    public static List<RunData> getList(String uid,int pageCurrent,int pageSize){
        List<RunData> data = new ArrayList<>();
        String sql = "select * from RUN_DATA order by RUN_TIME desc limit " + (pageCurrent - 1) * pageSize  + "," + pageSize;
        Cursor c  = daoSession.getDatabase().rawQuery(sql,null);
        while (c.moveToNext()){
            RunData obj = new RunData();
            // Columns are read by name, and the id is read as text and parsed into a long. RUN_CAL
            // and OVER are not read for list results.
            obj.setRunId(Long.parseLong(c.getString(c.getColumnIndex("_id"))));
            obj.setRunTime(c.getString(c.getColumnIndex("RUN_TIME")));
            obj.setRunTimespend(c.getLong(c.getColumnIndex("RUN_TIMESPEND")));
            obj.setRunDistance(c.getFloat(c.getColumnIndex("RUN_DISTANCE")));
            obj.setRunSpeed(c.getString(c.getColumnIndex("RUN_SPEED")));
            obj.setRunLatLngsJson(c.getString(c.getColumnIndex("RUN_LAT_LNGS_JSON")));
            data.add(obj);
        }
        c.close();
        return data;
    }

    /**
     * Same newest-first order as getList, but one row, which also includes calories and the OVER
     * flag; returns null when no run exists.
     */
    public static RunData getLast(String uid){
        RunData obj = null;
        String sql = "select * from RUN_DATA order by RUN_TIME desc limit 0,1" ;
        Cursor c  = daoSession.getDatabase().rawQuery(sql,null);
        if(c.moveToFirst()){
            obj = new RunData();
            obj.setRunId(Long.parseLong(c.getString(c.getColumnIndex("_id"))));
            obj.setRunTime(c.getString(c.getColumnIndex("RUN_TIME")));
            obj.setRunTimespend(c.getLong(c.getColumnIndex("RUN_TIMESPEND")));
            obj.setRunDistance(c.getFloat(c.getColumnIndex("RUN_DISTANCE")));
            obj.setRunCal(c.getString(c.getColumnIndex("RUN_CAL")));
            obj.setRunSpeed(c.getString(c.getColumnIndex("RUN_SPEED")));
            obj.setRunLatLngsJson(c.getString(c.getColumnIndex("RUN_LAT_LNGS_JSON")));
            // Any OVER value other than 0 counts as true.
            obj.setOver(c.getInt(c.getColumnIndex("OVER"))==0?false: true);
        }
        c.close();
        return obj;
    }
    /**
     * Inserts the run, or replaces the row with the same key; the returned row id is only logged.
     */
    public static void addOrUpdate(RunData obj){
        RunDataDao runDataDao = daoSession.getRunDataDao();
        long num = runDataDao.insertOrReplace(obj);
        Log.i("logloglog",num + "");
    }

    /**
     * Deletes by primary key; an id with no row deletes nothing.
     */
    public static void deleteRunData(Long runId){
        RunDataDao runDataDao = daoSession.getRunDataDao();
        runDataDao.deleteByKey(runId);
    }


    /**
     * Like the insert and update methods, each delete uses a fresh writable session and removes
     * the row matching the entity's key.
     */
    public void deleteCurrentSport(CurrentSportData user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        CurrentSportDataDao userDao = daoSession.getCurrentSportDataDao();
        userDao.delete(user);
    }

    public void deleteActual(SportTotal user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        userDao.delete(user);
    }

    public void deleteDetail(SportDetail user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        userDao.delete(user);
    }

    // 删除运动总数据表
    public void deleteActualAll() {
        // Empties the SportTotal table; deleteDetailAll below does the same for SportDetail.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportTotalDao userDao = daoSession.getSportTotalDao();
        userDao.deleteAll();
    }

    public void deleteDetailAll() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        SportDetailDao userDao = daoSession.getSportDetailDao();
        userDao.deleteAll();
    }

    /**
     * Empties every table whose DAO is fetched here, through a fresh session over this instance's
     * helper. It then zeroes the preferences for uv, electricity and the two heart-rate row ids.
     * The ids are reset with 0L so those preferences keep the long type they are saved with.
     * "my_version", "birthday_key" and the static heart-rate fields stay as they are.
     */
    public void deletTable(){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase(dbName));
        DaoSession daoSession = daoMaster.newSession();
        RunDataDao runData = daoSession.getRunDataDao();
        AlarmClockDao alarmClockDao = daoSession.getAlarmClockDao();
        DeviceDao deviceDao = daoSession.getDeviceDao();
        DrinkWarnDao drinkWarnDao = daoSession.getDrinkWarnDao();
        HeartLevelInfoDao heartLevelInfoDao = daoSession.getHeartLevelInfoDao();
        HeartRateAllDayInfoDao heartRateAllDayInfoDao = daoSession.getHeartRateAllDayInfoDao();
        HeartRateValuesInfoDao heartRateValuesInfoDao = daoSession.getHeartRateValuesInfoDao();
        HeartRateSwitchDao heartRateSwitchDao = daoSession.getHeartRateSwitchDao();
        SedentaryWarnDao sedentaryWarnDao = daoSession.getSedentaryWarnDao();
        SportTotalDao sportActualDao = daoSession.getSportTotalDao();
        SportDetailDao sportDetailDao = daoSession.getSportDetailDao();
        SprotTargetDao sprotTargetDao = daoSession.getSprotTargetDao();
        UnitDao unitDao = daoSession.getUnitDao();
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        UvInfoDao uvInfoDao = daoSession.getUvInfoDao();
        WarnDao warnDao = daoSession.getWarnDao();
        WarnSwitchDao warnSwitchDao = daoSession.getWarnSwitchDao();
        CurrentSportDataDao currentSportDataDao = daoSession.getCurrentSportDataDao();
        alarmClockDao.deleteAll();
        deviceDao.deleteAll();
        drinkWarnDao.deleteAll();
        heartLevelInfoDao.deleteAll();
        heartRateAllDayInfoDao.deleteAll();
        heartRateValuesInfoDao.deleteAll();
        runData.deleteAll();
        heartRateSwitchDao.deleteAll();
        sedentaryWarnDao.deleteAll();
        sportActualDao.deleteAll();
        sportDetailDao.deleteAll();
        sprotTargetDao.deleteAll();
        unitDao.deleteAll();
        userInfoDao.deleteAll();
        uvInfoDao.deleteAll();
        warnDao.deleteAll();
        warnSwitchDao.deleteAll();
        currentSportDataDao.deleteAll();

        SharedUtil.setParam(context,"uv",0);
        SharedUtil.setParam(context,"electricity",0);
        SharedUtil.setParam(context, "heart_rate_value", 0L);
        SharedUtil.setParam(context, "allday_heart_rate_value",  0L);
    }

}
