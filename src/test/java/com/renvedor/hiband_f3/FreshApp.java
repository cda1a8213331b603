package com.renvedor.hiband_f3;

import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.DataManager;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new App for each test but keeps static fields for the whole run, while the
 * app reads its session and band link into statics once per process. This ties them to the
 * running test's App, as a fresh process would.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static App start() {
        App app = App.getInstance();
        // Cleared so inistance builds a helper on this test's App rather than handing back the
        // last test's.
        BleHelper.bleHelper = null;
        // Back to 0; the tests treat 4 as connected.
        BleHelper.mConnectionState = 0;
        BleHelper.mScanning = false;
        BleHelper helper = BleHelper.inistance(app);
        set(App.class, app, "bleHelper", helper);
        DBManager.daoSession = app.getDaoSession();
        set(DBManager.class, null, "mInstance", null);
        DataManager.daoSession = app.getDaoSession();
        set(DataManager.class, null, "bleHelper", helper);
        // A sync flag left set by an earlier test is cleared.
        DataManager.isSynchronized = false;
        return app;
    }

    static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }
}
