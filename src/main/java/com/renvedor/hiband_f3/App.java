package com.renvedor.hiband_f3;

import android.app.Activity;
import android.app.Application;

import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.db.gen.DaoMaster;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.manager.DBManager;
import com.tencent.tauth.Tencent;

import java.util.LinkedList;
import java.util.List;

/**
 * The application. It opens the database and the band link before any screen or service runs,
 * since DBManager and DataManager take both from here when they load.
 */
public class App extends Application {
    private static App instance;
    /** QQ sharing; the QQ app id is the Tencent SDK's concern and none is set here. */
    public static Tencent mTencent;
    private DaoSession daoSession;
    private BleHelper bleHelper;
    /**
     * Activities add and remove themselves here. Removing one that is not in the list does
     * nothing.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the steps below already finds the application.
        instance = this;
        // This uses DBManager.dbName, so the session here and DBManager open the same database
        // file.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DBManager.dbName);
        // The writable database is opened once per process, here on the main thread.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        bleHelper = BleHelper.inistance(this);
        mTencent = Tencent.createInstance("", this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public BleHelper getBleHelper() {
        return bleHelper;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
