/*
 * Robolectric tests that link the app's BleHelper to a BandStandIn and check two things: the hex
 * orders DataManager writes, in the order the band records them, and the order total getCountOrder
 * gives for a sync's progress. Each test starts its app with FreshApp.start(). link() must run
 * before orders are sent, because orders sent earlier never reach the band. Heart-rate history is
 * seeded with storeHeartRateDay, whose row decides the day the heart-rate orders start from and
 * how many days the total counts.
 */
package com.renvedor.hiband_f3.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCallback;
import android.os.Looper;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.FreshApp;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.SynchronizeDate;
import com.renvedor.hiband_f3.utils.CalendarUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;

/** The orders DataManager builds, as the band receives them, and the sync's progress total. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private App app;
    private BandStandIn band;

    @Before
    public void setUp() {
        app = FreshApp.start();
        band = new BandStandIn("C0:11:22:33:44:55");
    }

    private void link() {
        BleHelper helper = app.getBleHelper();
        assertTrue(helper.connect(band.address(), new BluetoothGattCallback() {
        }));
        shadowOf(Looper.getMainLooper()).idle();
        helper.mBluetoothGatt.discoverServices();
    }

    /**
     * Inserts a heart-rate row dated daysAgo days before today with the given packet index, then
     * saves its row id under "heart_rate_value", the entry the sync and the total read as the last
     * stored day; returns that id.
     */
    private long storeHeartRateDay(int daysAgo, int packetIndex) {
        HeartRateValuesInfo info = new HeartRateValuesInfo();
        info.setDate(CalendarUtil.convertDateToString(CalendarUtil.getDateBefore(new Date(), daysAgo)));
        info.setPacketIndex(packetIndex);
        long id = app.getDaoSession().getHeartRateValuesInfoDao().insert(info);
        SharedUtil.setParam(app, "heart_rate_value", id);
        return id;
    }

    /**
     * Three orders sent without waiting for any reply must all be written, in call order;
     * startSynchronize also leaves "message_push" false.
     */
    @Test
    public void ordersSentBackToBackAllReachTheBand() {
        link();
        DataManager.firstSynOrder(app);
        DataManager.getElectrcity(app);
        DataManager.startSynchronize(app);
        assertEquals(Arrays.asList("BB7300", "BB7100", "BB5901AA"), band.written());
        assertFalse((Boolean) SharedUtil.getParam(app, "message_push", true));
    }

    /**
     * firstSynOrder runs before the link and is dropped, so only the order from getElectrcity is
     * written.
     */
    @Test
    public void ordersWithoutALinkAreDropped() {
        DataManager.firstSynOrder(app);
        link();
        DataManager.getElectrcity(app);
        assertEquals(Arrays.asList("BB7100"), band.written());
    }

    /**
     * A day stored two days back makes the heart-rate orders go through days 02, 01 and 00 as
     * nextDay is called; the call after day 00 moves on to the first 24-hour order, BB470105.
     */
    @Test
    public void heartRateSyncResumesAfterTheStoredPacket() {
        link();
        storeHeartRateDay(2, 9);
        DataManager.sendHeartRateOrder(app);
        DataManager.nextDay(app);
        DataManager.nextDay(app);
        DataManager.nextDay(app);
        assertEquals(Arrays.asList("BB4202020B", "BB42020101", "BB42020001", "BB470105"), band.written());
    }

    /**
     * With nothing stored, the first order asks for day 05; the 24-hour orders then count 05 down
     * to 00, one per call, and the call after day 00 sends BB590155.
     */
    @Test
    public void heartRateSyncStartsFiveDaysBackWithoutHistory() {
        link();
        DataManager.sendHeartRateOrder(app);
        DataManager.synchronize24HoursHeartRate(app);
        for (int i = 0; i < 6; i++) {
            DataManager.allDayNextDay(app);
        }
        assertEquals("BB42020501", band.written().get(0));
        assertEquals(Arrays.asList("BB470105", "BB470104", "BB470103", "BB470102", "BB470101", "BB470100", "BB590155"),
                band.written().subList(1, 8));
    }

    @Test
    public void progressTotalCountsEveryOrderOfAFirstSync() {
        // 11 fixed orders, six days of heart rate, six of 24-hour heart rate, six of totals and six of details
        assertEquals(35, DataManager.getCountOrder(app));
    }

    /**
     * The resumed sync covers days 2, 1 and 0 instead of 5 down to 0, so there are three
     * heart-rate orders fewer: 35 - 3 = 32.
     */
    @Test
    public void progressTotalCountsOnlyTheHeartRateDaysStillMissing() {
        storeHeartRateDay(2, 0);
        assertEquals(32, DataManager.getCountOrder(app));
    }

    /**
     * A day ten back lies beyond the five-day window, so both the total and the first order treat
     * it as no history: 35 orders, with day 05 first.
     */
    @Test
    public void progressTotalClampsAnOldHeartRateDayAsTheSyncDoes() {
        storeHeartRateDay(10, 0);
        assertEquals(35, DataManager.getCountOrder(app));
        link();
        DataManager.sendHeartRateOrder(app);
        assertEquals("BB42020501", band.written().get(0));
    }

    /**
     * The order is BB2107 plus seven more bytes, 20 hex digits. Its last byte holds one bit for
     * the weekday, Monday as bit 0, so on a Wednesday (value 3) it is 1 << 2, written "04".
     */
    @Test
    public void timeOrderCarriesTheWeekdayBit() {
        String order = SynchronizeDate.getDate();
        assertTrue(order.startsWith("BB2107"));
        assertEquals(20, order.length());
        int monday1 = LocalDate.now().getDayOfWeek().getValue();
        assertEquals(String.format("%02X", 1 << (monday1 - 1)), order.substring(18));
    }
}
