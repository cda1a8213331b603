package com.renvedor.hiband_f3.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.ui.menu.ManagegifActivity;
import com.renvedor.hiband_f3.ui.menu.SearchMyBandActivity;
import com.renvedor.hiband_f3.ui.menu.SedentaryWarnActivity;
import com.renvedor.hiband_f3.ui.menu.TakePhotoActivity;
import com.renvedor.hiband_f3.ui.menu.WarnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The drawer's screens, linked to the stand-in band, on settings a sync stored. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private LinkedBand linked;
    private BandStandIn band;

    @Before
    public void setUp() {
        linked = new LinkedBand().connect();
        band = linked.band;
    }

    /**
     * The newest order the band received; throws IndexOutOfBoundsException when nothing has been
     * written.
     */
    private String lastWritten() {
        List<String> written = band.written();
        return written.get(written.size() - 1);
    }

    /**
     * Measures the list exactly 480 px wide and at most 2000 px high, then lays it out at the
     * measured height, so its rows exist as children before getChildAt; a position past the rows
     * laid out gives null.
     */
    private static View row(WarnActivity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    @Test
    public void switchToggledOnTheRemindersScreenIsSentWithThatSwitchChanged() {
        // Stored switch frame whose first value is AA; the first row of switch_list shows it as
        // selected.
        DBManager.saveWarnSwitch("BBA708AA55AA55AA55AAA500");
        WarnActivity screen = Robolectric.buildActivity(WarnActivity.class).setup().get();
        View sms = row(screen, R.id.switch_list, 0);
        assertTrue(sms.findViewById(R.id.switch_btn).isSelected());
        // Turning it off sends the stored frame with A7 replaced by 26 and the first value AA by
        // 55; the other values are unchanged and the trailing 00 is dropped.
        sms.findViewById(R.id.switch_btn).performClick();
        assertEquals("BB260855" + "55AA55AA55AAA5", lastWritten());
        // After the band echoes the new frame, the first switch row holds 55.
        band.send("BBA60855" + "55AA55AA55AAA5");
        LinkedBand.idle();
        assertEquals("55", linked.app.getDaoSession().getWarnSwitchDao().loadByRowId(1L).getMessage());
    }

    @Test
    public void alarmTurnedOffIsSentWithAllThreeAlarms() {
        // Three alarms are stored. Tapping the first changes only its third byte, FF to 7F, and
        // all three go out in one order with the A5 filler kept and the trailing 00 dropped; the
        // stored period and the row's status image follow the change.
        DBManager.saveAlarmClock("BBA30D0700FF0800FF09007FA5A5A5A500");
        WarnActivity screen = Robolectric.buildActivity(WarnActivity.class).setup().get();
        row(screen, R.id.alarm_list, 0).performClick();
        assertEquals("BB220D" + "07007F" + "0800FF" + "09007F" + "A5A5A5A5", lastWritten());
        assertEquals("7F", linked.app.getDaoSession().getAlarmClockDao().loadByRowId(1L).getPeriod());
        assertFalse(row(screen, R.id.alarm_list, 0).findViewById(R.id.alert_status_img).isSelected());
    }

    @Test
    public void drinkReminderTurnedOnIsSentForItsGroup() {
        // Group 01 with four reminders, the first ending 7F; tapping the first row of drink_list1
        // sends the group with that byte turned to FF and the rest as stored.
        DBManager.saveDrinkWarnInfo("BBAE0D01" + "08007F" + "0A00FF" + "0C00FF" + "0E00FF" + "00");
        WarnActivity screen = Robolectric.buildActivity(WarnActivity.class).setup().get();
        row(screen, R.id.drink_list1, 0).performClick();
        assertEquals("BB2D0D01" + "0800FF" + "0A00FF" + "0C00FF" + "0E00FF", lastWritten());
    }

    @Test
    public void sedentaryReminderIsSentAndStoredOnceTheBandTakesIt() {
        // The third row of the reminders menu starts the sedentary screen, which the test then
        // builds itself.
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        row(warn, R.id.menu_list, 2).performClick();
        assertEquals(SedentaryWarnActivity.class.getName(),
                shadowOf(warn).getNextStartedActivity().getComponent().getClassName());

        SedentaryWarnActivity screen = Robolectric.buildActivity(SedentaryWarnActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.power_switch)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.sat_box)).setChecked(true);
        // a frame too short to be the reply changes nothing
        band.send("BBAA");
        LinkedBand.idle();
        assertFalse(screen.isFinishing());
        // The band is set to reply BBAA0900 to an order starting BB2A09; only after that reply is
        // the setting stored with switch AA and the screen finished.
        band.answer("BB2A09", "BBAA0900");
        screen.findViewById(R.id.save_btn).performClick();
        LinkedBand.idle();
        // on, no step target, 09:00 to 18:00, every 60 minutes, Monday to Saturday
        assertEquals("BB2A09" + "AA" + "0000" + "0900" + "1800" + "3C" + "3F", lastWritten());
        SedentaryWarn stored = linked.app.getDaoSession().getSedentaryWarnDao().loadByRowId(1L);
        assertEquals("AA", stored.getMswitch());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void findMyBandSendsTheFindOrderAndShowsTheAnswer() {
        // The reply is set up before the screen opens, because opening it sends the find order
        // that the following idle answers.
        band.answer("BB2C02", "BBAC02AA5A");
        SearchMyBandActivity screen = Robolectric.buildActivity(SearchMyBandActivity.class).setup().get();
        LinkedBand.idle();
        assertEquals("BB2C02AA5A", lastWritten());
        // This toast appears once the band's reply has arrived.
        assertEquals("查找到手环", ShadowToast.getTextOfLatestToast());
        // A second press sends the order again, leaving three written orders in all.
        screen.findViewById(R.id.again_fresh_btn).performClick();
        assertEquals(3, band.written().size());
    }

    @Test
    public void shutterKeyOfTheBandTakesAPicture() {
        TakePhotoActivity screen = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        // A shutter frame from the band makes the camera screen save one JPEG into its
        // app-specific pictures folder.
        band.send("BBD202AAA5");
        LinkedBand.idle();
        File[] pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
    }

    @Test
    public void helpShowsItsAnimations() {
        // The third animation of the help screen is visible as soon as the screen opens.
        ManagegifActivity screen = Robolectric.buildActivity(ManagegifActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.help_gif3).getVisibility());
    }
}
