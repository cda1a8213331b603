package com.renvedor.hiband_f3.ble;

import static com.renvedor.hiband_f3.BandFrames.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.utils.DataUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.wristband.NotificationServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BLEService and its receivers against the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {
    private static final String ADDRESS = LinkedBand.ADDRESS;
    private App app;
    private BandStandIn band;
    private BLEService service;

    @Before
    public void setUp() {
        // The no-argument LinkedBand saves the band address and clears the first-install flag, so
        // the app treats the band as already bound.
        LinkedBand linked = new LinkedBand();
        app = linked.app;
        band = linked.band;
        service = linked.service;
    }

    private void idle() {
        LinkedBand.idle();
    }

    private void connect() {
        service.connect(ADDRESS);
        idle();
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        // Collects every broadcast the app has sent since the test began, so the checks test for
        // presence, not order.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void connectingTurnsOnNotificationsAndStartsTheSync() {
        connect();
        // 4 is the state reached after a full connect. With no answer scripted, the sync goes no
        // further than its first order.
        assertEquals(4, BleHelper.mConnectionState);
        assertTrue(actions().contains("action.service.available"));
        assertEquals(Arrays.asList("BB7300"), band.written());
    }

    @Test
    public void fullSyncStoresWhatTheBandHolds() {
        String today = bandDay(0);
        // Every settings order gets a scripted answer, and the values checked further down come
        // from these answers.
        answerSettings(band).answer("BB2700", "BBA708AA55AA55AA55AAA5");
        // Days five to one answer with empty payloads, so the sync walks back to today, the only
        // day that carries data.
        for (int day = 5; day > 0; day--) {
            band.answer("BB31010" + day, "BBB10400000000");
            band.answer("BB37020" + day + "01", "BBB70400000000");
            band.answer("BB42020" + day + "01", "BBC204FF" + bandDay(day));
        }
        band.answer("BB310100", totals(0, "01", 100, 1000, 750, 30))
                .answer("BB37020001", "BBB70500" + today + "02",
                        "BBB71000004B01019000640050000000320 0A5".replace(" ", ""),
                        "BBB710000105020202020303" + times("A5", 6),
                        "BBB70101")
                .answer("BB42020001", "BBC205F0" + today + "01",
                        "BBC20FF20010 3C3C3C5A5A5A787878A0A0BE".replace(" ", ""),
                        "BBC201F3");
        // All-day heart rate comes as four frames per day for days five down to today, giving the
        // six rows checked below.
        for (int day = 5; day >= 0; day--) {
            band.answer("BB47010" + day, "BBC70E00" + bandDay(day) + "3C3D3E3FFF41424344FF",
                    "BBC70E01" + times("50", 13),
                    "BBC70E02" + times("60", 13),
                    "BBC70E03707070707070707070707048FF");
        }
        band.answer("BB590155", "BBD90155");

        connect();
        idle();

        List<String> written = band.written();
        assertEquals(Arrays.asList("BB7300", "BB7100", "BB5901AA"), written.subList(0, 3));
        // Only the prefix is compared, so whatever bytes follow are not pinned.
        assertTrue(written.get(3).startsWith("BB2107"));
        // The settings orders come in sequence, then day totals from five days back to today.
        assertEquals(Arrays.asList("BB1200", "BB2300", "BB4500", "BB2700", "BB2B00", "BB2900", "BB2E00", "BB3500",
                "BB2500", "BB310105", "BB310104", "BB310103", "BB310102", "BB310101", "BB310100"), written.subList(4, 19));
        // Details start with the oldest day, five days back, at its first package.
        assertEquals("BB37020501", written.get(19));
        assertEquals("BB590155", written.get(written.size() - 1));

        DaoSession session = app.getDaoSession();
        assertEquals("AA", session.getUserInfoDao().loadByRowId(1).getHeight());
        assertEquals(3, session.getAlarmClockDao().count());
        assertEquals("AA", session.getWarnSwitchDao().loadByRowId(1).getMessage());
        assertEquals("3C", session.getSedentaryWarnDao().loadByRowId(1).getTimeInterval());
        assertEquals(2, session.getDrinkWarnDao().count());
        assertEquals(1, session.getUnitDao().count());
        assertEquals(1000, (int) DBManager.getInstance(app).querySportActualList("20" + today).get(0).getNSteps());
        // Today's detail answer carries two BBB710 data frames between its header and closing
        // frame, giving two rows.
        assertEquals(2, DBManager.getInstance(app).queryDetailDayList("20" + today).size());
        assertEquals(6, session.getHeartRateAllDayInfoDao().count());
        assertEquals(1, session.getHeartLevelInfoDao().count());

        assertTrue(actions().contains("action.data.Synchronization_start"));
        assertTrue(actions().contains("action.data.Synchronization_finish"));
        // After the sync, message push is on and the synchronising flag is cleared. The database
        // file is copied to external files and the packet log is removed.
        assertTrue((Boolean) SharedUtil.getParam(app, "message_push", false));
        assertFalse(DataManager.isSynchronized);
        File files = app.getExternalFilesDir(null);
        assertTrue("the database is backed up", new File(files, DBManager.dbName).exists());
        assertFalse("the packet log goes once the sync is done", new File(files, Util.MYLOGFILEName).exists());
    }

    @Test
    public void smsIsPushedToTheBandInTwelveByteFrames() {
        connect();
        SharedUtil.setParam(app, "message_push", true);
        // an SMS-DELIVER from +4915123456 with the UCS-2 text "Hi"
        byte[] pdu = DataUtil.hexStringToBytes("00040A919451214365" + "0008" + "62211221000000" + "04" + "00480069");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        idle();
        // The sender plus a colon is 12 characters, one full frame. "Hi" goes in a second frame
        // padded with ten zero bytes to 12. The two frames differ only in their last header byte,
        // 01 then 02, and subList(1, 3) skips the BB7300 written at connect.
        assertEquals(Arrays.asList(
                "BB611002000201" + ascii("+4915123456:"),
                "BB611002000202" + ascii("Hi") + "00000000000000000000"), band.written().subList(1, 3));
    }

    @Test
    public void incomingCallOfExactlyTwelveBytesIsOneFrame() {
        connect();
        SharedUtil.setParam(app, "message_push", true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's call state is set to ringing as well as the number being put in the
        // broadcast extra.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+49151234567");
        Intent ringing = new Intent("android.intent.action.PHONE_STATE");
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+49151234567");
        app.sendBroadcast(ringing);
        idle();
        // Twelve characters fill one frame exactly, with no padding and no second frame.
        assertEquals(Arrays.asList("BB7300", "BB611001000101" + ascii("+49151234567")), band.written());
    }

    @Test
    public void appNotificationWithStyledTextAndAPercentSignIsPushed() {
        connect();
        SharedUtil.setParam(app, "message_push", true);
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, new SpannableString("Ann"));
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, new SpannableString("5%"));
        // SpannableString title and text check that styled CharSequence extras are read as plain
        // text.
        StatusBarNotification posted = new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0,
                notification, Process.myUserHandle(), null, 0);
        Robolectric.setupService(NotificationServices.class).onNotificationPosted(posted);
        // Title and text are joined by a colon. "Ann:5%" is six bytes, padded with six zero bytes,
        // and the percent sign goes out as its byte, 25.
        assertEquals(Arrays.asList("BB7300", "BB611000100101" + ascii("Ann:5%") + times("00", 6)), band.written());
    }

    @Test
    public void musicKeysFromTheBandDriveThePlayer() {
        connect();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Sent while the shadow reports no music playing. The first key pair asserted below is
        // media next.
        band.send("BBE2055555A5A5A5");
        idle();
        shadowOf(audio).setIsMusicActive(true);
        band.send("BBE205AA55A5A5A5");
        idle();
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        // Each band key gives a down event and an up event: next down and up, then pause down and
        // up.
        assertEquals(4, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, keys.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, keys.get(2).getKeyCode());
    }

    @Test
    public void lostLinkIsReconnected() throws InterruptedException {
        connect();
        band.dropLink();
        assertEquals(0, BleHelper.mConnectionState);
        assertTrue(actions().contains("action.service.disconnected"));
        // the reconnect loop runs on its own thread and asks the service to connect at once
        for (int i = 0; i < 200 && BleHelper.mConnectionState != 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Stopped before asserting, so the loop thread does not keep running past the test.
        service.stopReconnection();
        assertEquals(4, BleHelper.mConnectionState);
        // Each connection starts with the same first order, so the reconnect writes BB7300 again.
        assertEquals(Arrays.asList("BB7300", "BB7300"), band.written());
    }

    @Test
    public void reconnectLoopEndsWithTheService() throws InterruptedException {
        connect();
        band.dropLink();
        // Waits up to about one second, 100 rounds of 10 ms, for the loop to count an attempt.
        for (int i = 0; i < 100 && BLEService.reconnectionCount == 0; i++) {
            Thread.sleep(10);
        }
        service.onDestroy();
        // onDestroy ends the loop and the count returns to zero.
        assertEquals(0, BLEService.reconnectionCount);
    }

    @Test
    public void failedDetailOrderIsAskedTwiceMoreThenSkipped() {
        connect();
        // Three error answers are queued for the same day-five detail order.
        band.answer("BB37020501", "BB830937" + times("00", 8)).answer("BB37020501", "BB830937" + times("00", 8)).answer("BB37020501", "BB830937" + times("00", 8));
        DataManager.startSendDetailsport(app);
        idle();
        // The order goes out three times, once plus two retries, and then the service moves on to
        // day four.
        assertEquals(Arrays.asList("BB37020501", "BB37020501", "BB37020501", "BB37020401"),
                band.written().subList(1, 5));
    }

    @Test
    public void emptyNotificationAndEarlyPacketsAreSkippedSafely() {
        connect();
        // The empty frame writes nothing. The BBD101 frame, arriving before any sync, leads to one
        // write of BB57020000.
        band.send("");
        band.send("BBD10150");
        idle();
        assertEquals(Arrays.asList("BB7300", "BB57020000"), band.written());
    }
}
