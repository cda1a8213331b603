/*
 * Feeds hand-built band frames into DBManager's static save methods and the all-day heart-rate
 * parsers, then reads the results back through the DAO session, SharedUtil preferences and DBCurse
 * totals. FreshApp.start in setUp ties the database and statics to each test's own App. Dates come
 * from bandDay, so expected keys are built the same way: 20 plus yyMMdd for sport rows, yy-MM-dd
 * for heart-rate rows.
 */
package com.renvedor.hiband_f3.db;

import static org.junit.Assert.*;

import static com.renvedor.hiband_f3.BandFrames.bandDay;
import static com.renvedor.hiband_f3.BandFrames.totals;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.FreshApp;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.bean.SportDetail;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.ble.parse.ParseHeartRate24;
import com.renvedor.hiband_f3.db.gen.HeartLevelInfoDao;
import com.renvedor.hiband_f3.db.gen.HeartRateValuesInfoDao;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Band frames as BLEService hands them over, stored and read back through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class BandDataStoreTest {
    private App app;

    @Before
    public void setUp() {
        app = FreshApp.start();
    }

    @Test
    public void firmwareVersionIsStoredAsMajorDotTwoDigitMinor() {
        // After BBF304 come 00, major 01 and minor 05, and the minor prints as two digits, giving
        // 1.05.
        assertEquals("1.05", DBManager.saveVersion(app, "BBF30400010500A5"));
        assertEquals("1.05", SharedUtil.getParam(app, "my_version", ""));
        // Minor 0C is 12, so the result is 2.12: the minor is printed as a decimal number.
        assertEquals("2.12", DBManager.saveVersion(app, "BBF30400020C00A5"));
    }

    @Test
    public void dayTotalsAreStoredAndSummedPerMode() {
        String today = "20" + bandDay(0);
        // totals sends time as minutes times 30, in two-second units, so 30 minutes goes out as
        // 900.
        DBManager.saveTotalRunningData(app, totals(0, "01", 100, 1000, 750, 30));
        DBManager.saveTotalRunningData(app, totals(0, "02", 50, 400, 500, 10));

        List<SportTotal> rows = DBManager.getInstance(app).querySportActualList(today);
        assertEquals(2, rows.size());
        // The sums cover both mode rows: steps 1000 + 400 = 1400, kcal 100 + 50 = 150, metres 750
        // + 500 = 1250 shown as 1.25 km, and minutes 30 + 10 = 40. Walk steps come from mode 01
        // alone, run steps from mode 02.
        TotalSportBean shown = DBCurse.getDbCurse().showSportTotalRuning(rows);
        assertEquals(1400, shown.getShowTotalStep());
        assertEquals(150, shown.getShowTotalCal());
        assertEquals(1.25f, shown.getShowTotalDis(), 0.0001f);
        assertEquals(40, shown.getShowTotalTime());
        assertEquals(1000, shown.getShowWalkStep());
        assertEquals(400, shown.getShowRunStep());
    }

    @Test
    public void cycleDistanceIsRoundedLikeTheOthers() {
        DBManager.saveTotalRunningData(app, totals(0, "04", 1, 1, 10, 1));
        DBManager.saveTotalRunningData(app, totals(0, "04", 1, 1, 40, 1));
        List<SportTotal> rows = DBManager.getInstance(app).querySportActualList("20" + bandDay(0));
        // 10 + 40 = 50 metres in mode 04 gives 0.05 km, compared with no tolerance.
        assertEquals(0.05f, DBCurse.getDbCurse().showSportTotalRuning(rows).getShowCycDis(), 0f);
    }

    @Test
    public void totalsOlderThanAWeekAreNotStored() {
        // Eight days back lies beyond the week the store keeps.
        DBManager.saveTotalRunningData(app, totals(8, "01", 100, 1000, 750, 30));
        assertTrue(DBManager.getInstance(app).queryUserList().isEmpty());
    }

    @Test
    public void detailPacketsStoreStepsAndCondensedSleep() {
        String date = bandDay(0);
        String header = "BBB705" + "00" + date + "03" + "00";
        // model 01: kcal 2B (/100), walk steps 2B, metres 2B, cycle time 2B, run steps 2B, climb
        DBManager.saveDetailRunningData(app, header, "BBB710" + "00" + "00" + "4B" + "01" + "0190" + "0064" + "0050" + "0000" + "0032" + "00" + "00");
        // model 02: six sleep states; four deep marks make a deep slot
        DBManager.saveDetailRunningData(app, header, "BBB710" + "00" + "01" + "05" + "02" + "020202020303" + "A5A5A5A5A5" + "00");
        // light marks with fewer than four wake marks make a light slot
        DBManager.saveDetailRunningData(app, header, "BBB710" + "00" + "02" + "06" + "02" + "030305050503" + "A5A5A5A5A5" + "00");

        // For the first packet, time index 4B is 75 and kcal 0190 is 400, over 100 giving 4.00.
        // Steps are walk 0064 (100) plus run 0032 (50), making 150. The second byte after BBB710
        // is the packet number, stored plus one: 00 gives 1 and 02 gives 3.
        List<SportDetail> rows = DBManager.getInstance(app).queryDetailDayList("20" + date);
        assertEquals(3, rows.size());
        SportDetail steps = rows.get(0);
        assertEquals("01", steps.getNType());
        assertEquals(Integer.valueOf(75), steps.getNTimeIndex());
        assertEquals("150", steps.getNSteps());
        assertEquals("4.00", steps.getNCalories());
        assertEquals("1", steps.getNPackageIndex());
        // Four 02 marks make the second slot deep, 02. Three 05 wake marks among 03 marks leave
        // the third slot light, 03.
        assertEquals("02", rows.get(1).getNSleeps());
        assertEquals("03", rows.get(2).getNSleeps());
        assertEquals("3", rows.get(2).getNPackageIndex());
    }

    @Test
    public void heartRatePacketsAreStoredWithTheirDayAndZones() {
        String date = bandDay(1);
        // Heart-rate rows key their day as yy-MM-dd.
        String day = date.substring(0, 2) + "-" + date.substring(2, 4) + "-" + date.substring(4, 6);
        DBManager.saveHeartRateValueDate(app, "BBC205F0" + date + "01" + "00");
        // 12 samples: 3 resting, 3 warm-up, 3 fat burning, 2 cardio, 1 extreme
        String packet = "BBC20FF2" + "00" + "10" + "3C3C3C" + "5A5A5A" + "787878" + "A0A0" + "BE" + "00";
        // The same packet is saved twice, and the second save is skipped because the packet is
        // already stored.
        DBManager.saveHeartRateValue(app, packet);
        DBManager.saveHeartRateValue(app, packet);
        DBManager.saveHeartLevelInfo();

        HeartRateValuesInfoDao valueDao = app.getDaoSession().getHeartRateValuesInfoDao();
        List<HeartRateValuesInfo> values = valueDao.queryBuilder()
                .where(HeartRateValuesInfoDao.Properties.Date.eq(day)).list();
        assertEquals("a packet that is stored already is skipped", 1, values.size());
        // Time index 10 hex is 16, and samples 3C and BE read as 60 and 190.
        assertEquals(16, values.get(0).getTimeIndex());
        assertEquals(60, values.get(0).getRateValue1());
        assertEquals(190, values.get(0).getRateValue12());
        // The stored row's id is kept in preferences under heart_rate_value.
        assertEquals(values.get(0).getId(), SharedUtil.getParam(app, "heart_rate_value", 0L));

        HeartLevelInfo level = app.getDaoSession().getHeartLevelInfoDao().queryBuilder()
                .where(HeartLevelInfoDao.Properties.Date.eq(day)).unique();
        // Each sample counts 30 in its zone: three samples give 90, two give 60, one gives 30, and
        // all twelve give 360.
        assertEquals(90, level.getMeditation());
        assertEquals(90, level.getWarmUp());
        assertEquals(90, level.getFatBurning());
        assertEquals(60, level.getHeartExercise());
        assertEquals(30, level.getExtremeSport());
        assertEquals(360, level.getCountTime());
    }

    @Test
    public void dayWithoutHeartRateIsMarkedOnce() {
        String date = bandDay(2);
        DBManager.saveHeartRateValueDate(app, "BBC204FF" + date + "00");
        DBManager.saveHeartRateValueDate(app, "BBC204FF" + date + "00");
        // Saving the no-reading frame twice for the same day leaves a single row.
        assertEquals(1, app.getDaoSession().getHeartRateValuesInfoDao().count());
    }

    @Test
    public void allDayHeartRateKeepsOneRowPerDay() {
        String date = bandDay(0);
        HeartRateAllDayInfo info = new HeartRateAllDayInfo();
        // Frames 0 to 3 hold 10, 13, 13 and 12 values, 48 in all.
        ParseHeartRate24.parseOrder0("BBC70E00" + date + "3C3D3E3FFF41424344FF" + "00", info);
        ParseHeartRate24.parseOrder1("BBC70E01" + "50505050505050505050505050" + "00", info);
        ParseHeartRate24.parseOrder2("BBC70E02" + "60606060606060606060606060" + "00", info);
        ParseHeartRate24.parseOrder3("BBC70E03" + "707070707070707070707048" + "FF" + "00", info);
        DBManager.save24HoursHeartRate(app, info);

        HeartRateAllDayInfo again = new HeartRateAllDayInfo();
        ParseHeartRate24.parseOrder0("BBC70E00" + date + "40404040404040404040" + "00", again);
        // A second save for the same date updates the single row, so value1 becomes 40 hex, which
        // is 64.
        DBManager.save24HoursHeartRate(app, again);

        List<HeartRateAllDayInfo> rows = app.getDaoSession().getHeartRateAllDayInfoDao().loadAll();
        assertEquals(1, rows.size());
        // The row id is kept in preferences under allday_heart_rate_value.
        assertEquals(rows.get(0).getId(), SharedUtil.getParam(app, "allday_heart_rate_value", 0L));
        assertEquals(64, rows.get(0).getValue1());

        HeartRateAllDayInfo first = app.getDaoSession().getHeartRateAllDayInfoDao().load(rows.get(0).getId());
        assertNotNull(first);
        assertEquals(date.substring(0, 2) + "-" + date.substring(2, 4) + "-" + date.substring(4, 6), first.getDate());
    }

    @Test
    public void allDayFramesKeepFfAsNoReading() {
        HeartRateAllDayInfo info = new HeartRateAllDayInfo();
        ParseHeartRate24.parseOrder0("BBC70E00" + bandDay(0) + "3C3D3E3FFF41424344FF" + "00", info);
        ParseHeartRate24.parseOrder3("BBC70E03" + "707070707070707070707048" + "FF" + "00", info);
        // Frame 0 holds 3C, 3D, 3E, 3F, FF, 41, 42, 43, 44, FF, and the FF in places 5 and 10
        // reads as 0. Frame 3's twelve values end with 48 hex at place 48; the FF after them is
        // not a value.
        assertEquals(60, info.getValue1());
        assertEquals(0, info.getValue5());
        assertEquals(0, info.getValue10());
        assertEquals(0x48, info.getValue48());
        DBManager.save24HoursHeartRate(app, info);
        HeartRateAllDayInfo stored = app.getDaoSession().getHeartRateAllDayInfoDao().loadAll().get(0);
        assertEquals(0x48, stored.getValue48());
        // Value 4 is 3F from frame 0, and it is kept through the save.
        assertEquals(0x3F, stored.getValue4());
    }
}
