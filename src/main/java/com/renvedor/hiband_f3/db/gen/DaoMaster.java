/*
 * Ties the 18 table DAOs to one schema version. It creates or drops every table in one pass,
 * registers each DAO class so the base class holds a DaoConfig for it, and hands those configs to
 * each new DaoSession. On first open of a database file, onCreate builds all tables. DevOpenHelper
 * handles any version change by dropping and recreating everything, which loses stored data. A new
 * entity needs an entry in createAllTables, dropAllTables and the constructor's registrations,
 * because a session can only be built for registered DAO classes.
 */
package com.renvedor.hiband_f3.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes Android run onUpgrade on devices whose database was created with a
     * lower version, and with DevOpenHelper that empties every table.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
    	//添加表
    	AlarmClockDao.createTable(db, ifNotExists);	//闹钟信息
    	CurrentSportDataDao.createTable(db, ifNotExists);//当前运动数据
	    DeviceDao.createTable(db, ifNotExists);//设备信息
	    DrinkWarnDao.createTable(db, ifNotExists);//喝水警告
        HeartLevelInfoDao.createTable(db, ifNotExists);//心率等级
        HeartRateAllDayInfoDao.createTable(db, ifNotExists);//心率全天信息
        HeartRateSwitchDao .createTable(db, ifNotExists);//心率开关
        HeartRateValuesInfoDao.createTable(db, ifNotExists);//心率值数据
	    RunDataDao.createTable(db, ifNotExists);//跑步数据
	    SedentaryWarnDao.createTable(db, ifNotExists);//久坐警告
        SportDetailDao.createTable(db, ifNotExists);//运动数据
        SportTotalDao.createTable(db, ifNotExists);//运动总量
        SprotTargetDao.createTable(db, ifNotExists);//运动目标
        UnitDao.createTable(db, ifNotExists);//单位
        UserInfoDao.createTable(db, ifNotExists);//用户信息
        UvInfoDao.createTable(db, ifNotExists);//紫外线数据
	    WarnDao.createTable(db, ifNotExists);//警告
	    WarnSwitchDao.createTable(db, ifNotExists);//警告开关
	    
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
    	//删除表

    	AlarmClockDao.dropTable(db, ifExists);	//闹钟信息
    	CurrentSportDataDao.dropTable(db, ifExists);//当前运动数据
	    DeviceDao.dropTable(db, ifExists);//设备信息
	    DrinkWarnDao.dropTable(db, ifExists);//喝水警告
        HeartLevelInfoDao.dropTable(db, ifExists);//心率等级
        HeartRateAllDayInfoDao.dropTable(db, ifExists);//心率全天信息
        HeartRateSwitchDao .dropTable(db, ifExists);//心率开关
        HeartRateValuesInfoDao.dropTable(db, ifExists);//心率值数据
	    RunDataDao.dropTable(db, ifExists);//跑步数据
	    SedentaryWarnDao.dropTable(db, ifExists);//久坐警告
        SportDetailDao.dropTable(db, ifExists);//运动数据
        SportTotalDao.dropTable(db, ifExists);//运动总量
        SprotTargetDao.dropTable(db, ifExists);//运动目标
        UnitDao.dropTable(db, ifExists);//单位
        UserInfoDao.dropTable(db, ifExists);//用户信息
        UvInfoDao.dropTable(db, ifExists);//紫外线数据
	    WarnDao.dropTable(db, ifExists);//警告
        WarnSwitchDao.dropTable(db, ifExists);//警告开关

    }
    
    /**
     * Opens the named file through DevOpenHelper, so a later schema bump erases its data. Returns
     * a session with a Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }


    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class stores db and the version. Each registerDaoClass below builds a DaoConfig
        // from that DAO's table name and Properties into daoConfigMap, which every session later
        // copies.
        super(db, SCHEMA_VERSION);
        
        //注册DAO类
		registerDaoClass(AlarmClockDao.class);
		registerDaoClass(CurrentSportDataDao.class);
		registerDaoClass(DeviceDao.class);
		registerDaoClass(DrinkWarnDao.class);
		registerDaoClass(HeartLevelInfoDao.class);
        registerDaoClass(HeartRateAllDayInfoDao.class);
		registerDaoClass(HeartRateSwitchDao.class);
		registerDaoClass(HeartRateValuesInfoDao.class);
		registerDaoClass(RunDataDao.class);
		registerDaoClass(SedentaryWarnDao.class);
		registerDaoClass(SportDetailDao.class);
		registerDaoClass(SportTotalDao.class);
		registerDaoClass(SprotTargetDao.class);
		registerDaoClass(UnitDao.class);
		registerDaoClass(UserInfoDao.class);
		registerDaoClass(UvInfoDao.class);
		registerDaoClass(WarnDao.class);
		registerDaoClass(WarnSwitchDao.class);
        
    }
    
    public DaoSession newSession() {
        // A Session scope caches loaded entities by key, so repeated loads in one session return
        // the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets callers pick the scope, for example IdentityScopeType.None to skip caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is correct here because onCreate runs only for a new database file,
            // where no table exists yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because an older database may lack some of these tables; onCreate
            // then rebuilds the current set, all empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
