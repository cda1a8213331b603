/*
 * Persists SportDetail objects in the SPORT_DETAIL table for greenDAO's AbstractDao. There are 21
 * columns: the Long id key, eighteen String fields in TEXT columns, and two Integer fields,
 * nTimeIndex and nDistance, in INTEGER columns. None of the 20 non-key columns is declared NOT
 * NULL, so each is null-checked when bound and when read. The base class drives the methods:
 * bindValues fills an insert or update statement, updateKeyAfterInsert stores the generated row id
 * on the entity, and readKey or readEntity turn a cursor row at a given offset back into an
 * object. The Properties ordinal, bind index minus one, cursor offset and CREATE TABLE position of
 * every field must stay equal.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.SportDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_DETAIL".
*/
public class SportDetailDao extends AbstractDao<SportDetail, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SPORT_DETAIL";

    /**
     * Properties of entity SportDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id". The ordinals that follow run to 20 and fix both the
         * bind slot (ordinal + 1) and the cursor column (offset + ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NCountName = new Property(1, String.class, "nCountName", false, "N_COUNT_NAME");
        public final static Property BandType = new Property(2, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(3, String.class, "deviceMAC", false, "DEVICE_MAC");
        /**
         * Year, month and day are separate TEXT columns, so SQL filters or ordering on them
         * compare strings; for example, "2" sorts after "12".
         */
        public final static Property NYear = new Property(4, String.class, "nYear", false, "N_YEAR");
        public final static Property NMonth = new Property(5, String.class, "nMonth", false, "N_MONTH");
        public final static Property NDay = new Property(6, String.class, "nDay", false, "N_DAY");
        public final static Property NID = new Property(7, String.class, "nID", false, "N_ID");
        public final static Property NType = new Property(8, String.class, "nType", false, "N_TYPE");
        public final static Property NPackageIndex = new Property(9, String.class, "nPackageIndex", false, "N_PACKAGE_INDEX");
        /**
         * nTimeIndex is a boxed Integer on a nullable INTEGER column, so it can be absent, and SQL
         * compares it numerically, unlike the TEXT columns around it.
         */
        public final static Property NTimeIndex = new Property(10, Integer.class, "nTimeIndex", false, "N_TIME_INDEX");
        /**
         * Steps and calories are TEXT, so SQL aggregates or ordering on them follow text rules
         * rather than numeric ones.
         */
        public final static Property NSteps = new Property(11, String.class, "nSteps", false, "N_STEPS");
        public final static Property NCalories = new Property(12, String.class, "nCalories", false, "N_CALORIES");
        /**
         * nDistance is the second boxed Integer column, ordinal 13, also nullable.
         */
        public final static Property NDistance = new Property(13, Integer.class, "nDistance", false, "N_DISTANCE");
        public final static Property NClimb = new Property(14, String.class, "nClimb", false, "N_CLIMB");
        public final static Property NTime = new Property(15, String.class, "nTime", false, "N_TIME");
        public final static Property NCycling = new Property(16, String.class, "nCycling", false, "N_CYCLING");
        public final static Property NSleeps = new Property(17, String.class, "nSleeps", false, "N_SLEEPS");
        public final static Property NRetains = new Property(18, String.class, "nRetains", false, "N_RETAINS");
        public final static Property NDates = new Property(19, String.class, "nDates", false, "N_DATES");
        public final static Property NIsleep = new Property(20, String.class, "nIsleep", false, "N_ISLEEP");
    }


    /**
     * Builds the DAO from its configuration without a session.
     */
    public SportDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above, but also gives the session to AbstractDao.
     */
    public SportDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS "SPORT_DETAIL", which is safe to repeat; false
        // produces plain CREATE TABLE, which fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list here fixes the positions readEntity reads by index, so a new column must
        // be added at the matching ordinal in every method below.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"N_COUNT_NAME\" TEXT,"  + // 1: nCountName
                "\"BAND_TYPE\" TEXT,"  + // 2: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 3: deviceMAC
                "\"N_YEAR\" TEXT,"  + // 4: nYear
                "\"N_MONTH\" TEXT,"  + // 5: nMonth
                "\"N_DAY\" TEXT,"  + // 6: nDay
                "\"N_ID\" TEXT,"  + // 7: nID
                "\"N_TYPE\" TEXT,"  + // 8: nType
                "\"N_PACKAGE_INDEX\" TEXT,"  + // 9: nPackageIndex
                "\"N_TIME_INDEX\" INTEGER,"  + // 10: nTimeIndex
                "\"N_STEPS\" TEXT,"  + // 11: nSteps
                "\"N_CALORIES\" TEXT,"  + // 12: nCalories
                "\"N_DISTANCE\" INTEGER,"  + // 13: nDistance
                "\"N_CLIMB\" TEXT,"  + // 14: nClimb
                "\"N_TIME\" TEXT,"  + // 15: nTime
                "\"N_CYCLING\" TEXT,"  + // 16: nCycling
                "\"N_SLEEPS\" TEXT,"  + // 17: nSleeps
                "\"N_RETAINS\" TEXT,"  + // 18: nRetains
                "\"N_DATES\" TEXT,"  + // 19: nDates
                "\"N_ISLEEP\" TEXT);"); // 20: nIsleep
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "SPORT_DETAIL" and raises an error if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDetail entity) {
        // Compiled statements are reused across entities, so clearing prevents a field that is
        // null now from inheriting the previous entity's value in its slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound slot 1 gives NULL for the INTEGER PRIMARY KEY, and SQLite then picks the row
        // id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // nCountName (ordinal 1) goes to slot 2; every later field follows the same
        // ordinal-plus-one rule up to nIsleep in slot 21.
        String nCountName = entity.getNCountName();
        if (nCountName != null) {
            stmt.bindString(2, nCountName);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(3, bandType);
        }

        // Here the entity getter is getDeviceMAC, and the value fills slot 4 because bandType and
        // nCountName come before it in this table.
        String deviceMAC = entity.getDeviceMAC();
        if (deviceMAC != null) {
            stmt.bindString(4, deviceMAC);
        }

        String nYear = entity.getNYear();
        if (nYear != null) {
            stmt.bindString(5, nYear);
        }

        String nMonth = entity.getNMonth();
        if (nMonth != null) {
            stmt.bindString(6, nMonth);
        }

        String nDay = entity.getNDay();
        if (nDay != null) {
            stmt.bindString(7, nDay);
        }

        String nID = entity.getNID();
        if (nID != null) {
            stmt.bindString(8, nID);
        }

        String nType = entity.getNType();
        if (nType != null) {
            stmt.bindString(9, nType);
        }

        String nPackageIndex = entity.getNPackageIndex();
        if (nPackageIndex != null) {
            stmt.bindString(10, nPackageIndex);
        }

        // The Integer is unboxed and widened to a long for bindLong. A null value is skipped, so
        // slot 11 stays NULL instead of being stored as 0.
        Integer nTimeIndex = entity.getNTimeIndex();
        if (nTimeIndex != null) {
            stmt.bindLong(11, nTimeIndex);
        }

        String nSteps = entity.getNSteps();
        if (nSteps != null) {
            stmt.bindString(12, nSteps);
        }

        String nCalories = entity.getNCalories();
        if (nCalories != null) {
            stmt.bindString(13, nCalories);
        }

        // Same handling for nDistance in slot 14.
        Integer nDistance = entity.getNDistance();
        if (nDistance != null) {
            stmt.bindLong(14, nDistance);
        }

        String nClimb = entity.getNClimb();
        if (nClimb != null) {
            stmt.bindString(15, nClimb);
        }

        String nTime = entity.getNTime();
        if (nTime != null) {
            stmt.bindString(16, nTime);
        }

        String nCycling = entity.getNCycling();
        if (nCycling != null) {
            stmt.bindString(17, nCycling);
        }

        String nSleeps = entity.getNSleeps();
        if (nSleeps != null) {
            stmt.bindString(18, nSleeps);
        }

        String nRetains = entity.getNRetains();
        if (nRetains != null) {
            stmt.bindString(19, nRetains);
        }

        String nDates = entity.getNDates();
        if (nDates != null) {
            stmt.bindString(20, nDates);
        }

        // The last field, nIsleep, fills slot 21, matching ordinal 20.
        String nIsleep = entity.getNIsleep();
        if (nIsleep != null) {
            stmt.bindString(21, nIsleep);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDetail entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
        // must stay in step, or inserts would differ depending on which statement type is used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nCountName = entity.getNCountName();
        if (nCountName != null) {
            stmt.bindString(2, nCountName);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(3, bandType);
        }

        String deviceMAC = entity.getDeviceMAC();
        if (deviceMAC != null) {
            stmt.bindString(4, deviceMAC);
        }

        String nYear = entity.getNYear();
        if (nYear != null) {
            stmt.bindString(5, nYear);
        }

        String nMonth = entity.getNMonth();
        if (nMonth != null) {
            stmt.bindString(6, nMonth);
        }

        String nDay = entity.getNDay();
        if (nDay != null) {
            stmt.bindString(7, nDay);
        }

        String nID = entity.getNID();
        if (nID != null) {
            stmt.bindString(8, nID);
        }

        String nType = entity.getNType();
        if (nType != null) {
            stmt.bindString(9, nType);
        }

        String nPackageIndex = entity.getNPackageIndex();
        if (nPackageIndex != null) {
            stmt.bindString(10, nPackageIndex);
        }

        Integer nTimeIndex = entity.getNTimeIndex();
        if (nTimeIndex != null) {
            stmt.bindLong(11, nTimeIndex);
        }

        String nSteps = entity.getNSteps();
        if (nSteps != null) {
            stmt.bindString(12, nSteps);
        }

        String nCalories = entity.getNCalories();
        if (nCalories != null) {
            stmt.bindString(13, nCalories);
        }

        Integer nDistance = entity.getNDistance();
        if (nDistance != null) {
            stmt.bindLong(14, nDistance);
        }

        String nClimb = entity.getNClimb();
        if (nClimb != null) {
            stmt.bindString(15, nClimb);
        }

        String nTime = entity.getNTime();
        if (nTime != null) {
            stmt.bindString(16, nTime);
        }

        String nCycling = entity.getNCycling();
        if (nCycling != null) {
            stmt.bindString(17, nCycling);
        }

        String nSleeps = entity.getNSleeps();
        if (nSleeps != null) {
            stmt.bindString(18, nSleeps);
        }

        String nRetains = entity.getNRetains();
        if (nRetains != null) {
            stmt.bindString(19, nRetains);
        }

        String nDates = entity.getNDates();
        if (nDates != null) {
            stmt.bindString(20, nDates);
        }

        String nIsleep = entity.getNIsleep();
        if (nIsleep != null) {
            stmt.bindString(21, nIsleep);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportDetail readEntity(Cursor cursor, int offset) {
        // The 21 constructor arguments follow ordinals 0 to 20. For the two Integer columns,
        // isNull is checked before getInt so that a missing value stays null instead of becoming a
        // boxed 0.
        SportDetail entity = new SportDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nCountName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bandType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMAC
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nYear
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nMonth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nDay
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nPackageIndex
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // nTimeIndex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nSteps
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nCalories
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // nDistance
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nClimb
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // nCycling
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nSleeps
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nRetains
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nDates
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // nIsleep
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportDetail entity, int offset) {
        // Refreshes an existing entity in place from the same positions. A NULL column sets the
        // field to null, replacing any earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNCountName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBandType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMAC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNMonth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNDay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNPackageIndex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getInt's result is autoboxed into the Integer setter; when the column is NULL, null is
        // passed instead.
        entity.setNTimeIndex(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setNSteps(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNCalories(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNDistance(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setNClimb(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNCycling(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNSleeps(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNRetains(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // nDates and nIsleep are the last two columns, at offset + 19 and offset + 20.
        entity.setNDates(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNIsleep(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }

    @Override
    protected final Long updateKeyAfterInsert(SportDetail entity, long rowId) {
        // Copies SQLite's generated row id into the entity after an insert, so later updates and
        // deletes target this row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportDetail entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDetail entity) {
        // Calls getId directly, so the entity must be non-null; the result is true once an id has
        // been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits AbstractDao to run update statements for SportDetail rows.
        return true;
    }

}
