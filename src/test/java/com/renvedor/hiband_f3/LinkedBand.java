package com.renvedor.hiband_f3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.utils.SharedUtil;

import org.robolectric.Robolectric;

/** The app as it runs with a band bound: its App, BLEService and the stand-in band in range. */
public final class LinkedBand {
    public static final String ADDRESS = "C0:11:22:33:44:55";
    public final App app;
    public final BandStandIn band;
    public final BLEService service;

    /** A band bound before, past the first run. */
    public LinkedBand() {
        this(true);
    }

    /** With bound false, the app as first installed: no band saved yet. */
    public LinkedBand(boolean bound) {
        app = FreshApp.start();
        band = new BandStandIn(ADDRESS);
        if (bound) {
            // With these two settings the app starts as if paired before and past its first run.
            SharedUtil.setParam(app, "reserve_address", ADDRESS);
            SharedUtil.setParam(app, "first_install_one", false);
        }
        // setupService also runs onCreate.
        service = Robolectric.setupService(BLEService.class);
        // screens that bind BLEService get this one, as Android would hand it over
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BLEService.class),
                service.onBind(new Intent(app, BLEService.class)));
    }

    /** Links the band as the reconnect loop would, up to notifications on. */
    public LinkedBand connect() {
        service.connect(ADDRESS);
        // Runs the queued main-looper work, so the link is up before this returns.
        idle();
        return this;
    }

    public static void idle() {
        // Runs only tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A downward swipe from the top of the view, as a user pulls a page to sync. */
    public static void pullDown(View view) {
        long start = SystemClock.uptimeMillis();
        // x stays fixed, so the swipe is purely vertical: y goes 20, 90, 160, 230, one event every
        // 10 ms.
        float x = 2;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, x, 90, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, x, 160, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 30, MotionEvent.ACTION_UP, x, 230, 0));
    }
}
