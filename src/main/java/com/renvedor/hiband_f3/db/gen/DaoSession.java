/*
 * Gives one unit of work its own set of the 18 DAOs. For each table, the constructor copies the
 * DaoConfig registered by DaoMaster and gives the copy a fresh identity scope of the requested
 * type. It then builds the DAO on that copy with this session attached and registers it under its
 * entity class. That registration lets generic calls such as insert(Object) or load(Class, key)
 * find the right DAO. Because each session clones its configs, two sessions never share cached
 * entities, and clear() empties only this session's caches. The getters hand out the same DAO
 * instances for the session's lifetime.
 */
package com.renvedor.hiband_f3.db.gen;

import com.renvedor.hiband_f3.bean.AlarmClock;
import com.renvedor.hiband_f3.bean.CurrentSportData;
import com.renvedor.hiband_f3.bean.Device;
import com.renvedor.hiband_f3.bean.DrinkWarn;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.bean.HeartRateSwitch;
import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.bean.SportDetail;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.SprotTarget;
import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.bean.UserInfo;
import com.renvedor.hiband_f3.bean.UvInfo;
import com.renvedor.hiband_f3.bean.Warn;
import com.renvedor.hiband_f3.bean.WarnSwitch;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each holds this session's identity scope, which
     * the matching DAO reads and clear() empties.
     */
    private final DaoConfig alarmClockDaoConfig;
    private final DaoConfig currentSportDataDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig drinkWarnDaoConfig;
    private final DaoConfig heartLevelInfoDaoConfig;
    private final DaoConfig heartRateAllDayInfoDaoConfig;
    private final DaoConfig heartRateSwitchDaoConfig;
    private final DaoConfig heartRateValuesInfoDaoConfig;
    private final DaoConfig runDataDaoConfig;
    private final DaoConfig sedentaryWarnDaoConfig;
    private final DaoConfig sportDetailDaoConfig;
    private final DaoConfig sportTotalDaoConfig;
    private final DaoConfig sprotTargetDaoConfig;
    private final DaoConfig unitDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig uvInfoDaoConfig;
    private final DaoConfig warnDaoConfig;
    private final DaoConfig warnSwitchDaoConfig;

    /**
     * One DAO per table, built once in the constructor and returned by the getters; all of them
     * belong to this session.
     */
    private final AlarmClockDao alarmClockDao;
    private final CurrentSportDataDao currentSportDataDao;
    private final DeviceDao deviceDao;
    private final DrinkWarnDao drinkWarnDao;
    private final HeartLevelInfoDao heartLevelInfoDao;
    private final HeartRateAllDayInfoDao heartRateAllDayInfoDao;
    private final HeartRateSwitchDao heartRateSwitchDao;
    private final HeartRateValuesInfoDao heartRateValuesInfoDao;
    private final RunDataDao runDataDao;
    private final SedentaryWarnDao sedentaryWarnDao;
    private final SportDetailDao sportDetailDao;
    private final SportTotalDao sportTotalDao;
    private final SprotTargetDao sprotTargetDao;
    private final UnitDao unitDao;
    private final UserInfoDao userInfoDao;
    private final UvInfoDao uvInfoDao;
    private final WarnDao warnDao;
    private final WarnSwitchDao warnSwitchDao;


    /**
     * daoConfigMap comes from DaoMaster and is keyed by DAO class; type decides whether loaded
     * entities are cached by key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master config untouched, so the scope set up here does not leak into
        // other sessions. If AlarmClockDao were not registered in DaoMaster, get would return null
        // and this line would throw a NullPointerException.
        alarmClockDaoConfig = daoConfigMap.get(AlarmClockDao.class).clone();
        // Creates this session's entity cache for the table according to type. It must run before
        // the DAO is built, since the DAO takes its scope from the config when constructed.
        alarmClockDaoConfig.initIdentityScope(type);

        // Every other table repeats the same clone-then-scope pair. A new entity needs such a
        // pair, a config field, a DAO field, a constructor call, a registerDao call and a getter.
        currentSportDataDaoConfig = daoConfigMap.get(CurrentSportDataDao.class).clone();
        currentSportDataDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        drinkWarnDaoConfig = daoConfigMap.get(DrinkWarnDao.class).clone();
        drinkWarnDaoConfig.initIdentityScope(type);

        heartLevelInfoDaoConfig = daoConfigMap.get(HeartLevelInfoDao.class).clone();
        heartLevelInfoDaoConfig.initIdentityScope(type);

        heartRateAllDayInfoDaoConfig = daoConfigMap.get(HeartRateAllDayInfoDao.class).clone();
        heartRateAllDayInfoDaoConfig.initIdentityScope(type);

        heartRateSwitchDaoConfig = daoConfigMap.get(HeartRateSwitchDao.class).clone();
        heartRateSwitchDaoConfig.initIdentityScope(type);

        heartRateValuesInfoDaoConfig = daoConfigMap.get(HeartRateValuesInfoDao.class).clone();
        heartRateValuesInfoDaoConfig.initIdentityScope(type);

        runDataDaoConfig = daoConfigMap.get(RunDataDao.class).clone();
        runDataDaoConfig.initIdentityScope(type);

        sedentaryWarnDaoConfig = daoConfigMap.get(SedentaryWarnDao.class).clone();
        sedentaryWarnDaoConfig.initIdentityScope(type);

        sportDetailDaoConfig = daoConfigMap.get(SportDetailDao.class).clone();
        sportDetailDaoConfig.initIdentityScope(type);

        sportTotalDaoConfig = daoConfigMap.get(SportTotalDao.class).clone();
        sportTotalDaoConfig.initIdentityScope(type);

        sprotTargetDaoConfig = daoConfigMap.get(SprotTargetDao.class).clone();
        sprotTargetDaoConfig.initIdentityScope(type);

        unitDaoConfig = daoConfigMap.get(UnitDao.class).clone();
        unitDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        uvInfoDaoConfig = daoConfigMap.get(UvInfoDao.class).clone();
        uvInfoDaoConfig.initIdentityScope(type);

        warnDaoConfig = daoConfigMap.get(WarnDao.class).clone();
        warnDaoConfig.initIdentityScope(type);

        // Last config; the order of these pairs does not matter, since no config depends on
        // another.
        warnSwitchDaoConfig = daoConfigMap.get(WarnSwitchDao.class).clone();
        warnSwitchDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready; passing this links each DAO to the
        // session.
        alarmClockDao = new AlarmClockDao(alarmClockDaoConfig, this);
        currentSportDataDao = new CurrentSportDataDao(currentSportDataDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        drinkWarnDao = new DrinkWarnDao(drinkWarnDaoConfig, this);
        heartLevelInfoDao = new HeartLevelInfoDao(heartLevelInfoDaoConfig, this);
        heartRateAllDayInfoDao = new HeartRateAllDayInfoDao(heartRateAllDayInfoDaoConfig, this);
        heartRateSwitchDao = new HeartRateSwitchDao(heartRateSwitchDaoConfig, this);
        heartRateValuesInfoDao = new HeartRateValuesInfoDao(heartRateValuesInfoDaoConfig, this);
        runDataDao = new RunDataDao(runDataDaoConfig, this);
        sedentaryWarnDao = new SedentaryWarnDao(sedentaryWarnDaoConfig, this);
        sportDetailDao = new SportDetailDao(sportDetailDaoConfig, this);
        sportTotalDao = new SportTotalDao(sportTotalDaoConfig, this);
        sprotTargetDao = new SprotTargetDao(sprotTargetDaoConfig, this);
        unitDao = new UnitDao(unitDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        uvInfoDao = new UvInfoDao(uvInfoDaoConfig, this);
        warnDao = new WarnDao(warnDaoConfig, this);
        warnSwitchDao = new WarnSwitchDao(warnSwitchDaoConfig, this);

        // Maps each entity class to its DAO so session-wide calls can find the DAO from an
        // object's class. An entity class missing here cannot be used through those generic calls.
        registerDao(AlarmClock.class, alarmClockDao);
        registerDao(CurrentSportData.class, currentSportDataDao);
        registerDao(Device.class, deviceDao);
        registerDao(DrinkWarn.class, drinkWarnDao);
        registerDao(HeartLevelInfo.class, heartLevelInfoDao);
        registerDao(HeartRateAllDayInfo.class, heartRateAllDayInfoDao);
        registerDao(HeartRateSwitch.class, heartRateSwitchDao);
        registerDao(HeartRateValuesInfo.class, heartRateValuesInfoDao);
        registerDao(RunData.class, runDataDao);
        registerDao(SedentaryWarn.class, sedentaryWarnDao);
        registerDao(SportDetail.class, sportDetailDao);
        registerDao(SportTotal.class, sportTotalDao);
        registerDao(SprotTarget.class, sprotTargetDao);
        registerDao(Unit.class, unitDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UvInfo.class, uvInfoDao);
        registerDao(Warn.class, warnDao);
        registerDao(WarnSwitch.class, warnSwitchDao);
    }
    
    public void clear() {
        // Drops cached entities so the next load reads fresh rows. Objects already handed out stay
        // in memory but are no longer returned for their keys.
        alarmClockDaoConfig.getIdentityScope().clear();
        currentSportDataDaoConfig.getIdentityScope().clear();
        deviceDaoConfig.getIdentityScope().clear();
        drinkWarnDaoConfig.getIdentityScope().clear();
        heartLevelInfoDaoConfig.getIdentityScope().clear();
        heartRateAllDayInfoDaoConfig.getIdentityScope().clear();
        heartRateSwitchDaoConfig.getIdentityScope().clear();
        heartRateValuesInfoDaoConfig.getIdentityScope().clear();
        runDataDaoConfig.getIdentityScope().clear();
        sedentaryWarnDaoConfig.getIdentityScope().clear();
        sportDetailDaoConfig.getIdentityScope().clear();
        sportTotalDaoConfig.getIdentityScope().clear();
        sprotTargetDaoConfig.getIdentityScope().clear();
        unitDaoConfig.getIdentityScope().clear();
        userInfoDaoConfig.getIdentityScope().clear();
        uvInfoDaoConfig.getIdentityScope().clear();
        warnDaoConfig.getIdentityScope().clear();
        warnSwitchDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the same instance on every call; the DAO lives as long as this session.
     */
    public AlarmClockDao getAlarmClockDao() {
        return alarmClockDao;
    }

    public CurrentSportDataDao getCurrentSportDataDao() {
        return currentSportDataDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public DrinkWarnDao getDrinkWarnDao() {
        return drinkWarnDao;
    }

    public HeartLevelInfoDao getHeartLevelInfoDao() {
        return heartLevelInfoDao;
    }

    public HeartRateAllDayInfoDao getHeartRateAllDayInfoDao() {
        return heartRateAllDayInfoDao;
    }

    public HeartRateSwitchDao getHeartRateSwitchDao() {
        return heartRateSwitchDao;
    }

    public HeartRateValuesInfoDao getHeartRateValuesInfoDao() {
        return heartRateValuesInfoDao;
    }

    public RunDataDao getRunDataDao() {
        return runDataDao;
    }

    public SedentaryWarnDao getSedentaryWarnDao() {
        return sedentaryWarnDao;
    }

    public SportDetailDao getSportDetailDao() {
        return sportDetailDao;
    }

    public SportTotalDao getSportTotalDao() {
        return sportTotalDao;
    }

    public SprotTargetDao getSprotTargetDao() {
        return sprotTargetDao;
    }

    public UnitDao getUnitDao() {
        return unitDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UvInfoDao getUvInfoDao() {
        return uvInfoDao;
    }

    public WarnDao getWarnDao() {
        return warnDao;
    }

    /**
     * Each getter returns a final field set in the constructor, so once a session exists none of
     * them returns null.
     */
    public WarnSwitchDao getWarnSwitchDao() {
        return warnSwitchDao;
    }

}
