/*
 * Maps SportTotal objects to rows of the SQLite table SPORT_TOTAL for the greenDAO base class,
 * which calls the methods here to write and read one row at a time. One fixed column order is
 * shared by four places: the ordinals in Properties, the column list in createTable, the bind
 * indices in both bindValues overloads (ordinal plus one) and the cursor positions in readKey and
 * both readEntity methods (offset plus ordinal). The _id column is the key; when an entity's id is
 * null, SQLite picks a row id on insert and updateKeyAfterInsert copies it back into the entity.
 * No column is declared NOT NULL, so every field, the key included, can be null on the Java side
 * and is written and read as SQL NULL.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.SportTotal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_TOTAL".
*/
public class SportTotalDao extends AbstractDao<SportTotal, Long> {

    /**
     * Kept equal to the quoted table name that createTable and dropTable build into their SQL, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "SPORT_TOTAL";

    /**
     * Properties of entity SportTotal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity, so adding a column in the middle means renumbering every later entry in
         * step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property NCountName = new Property(2, String.class, "nCountName", false, "N_COUNT_NAME");
        public final static Property DeviceMAC = new Property(3, String.class, "deviceMAC", false, "DEVICE_MAC");
        public final static Property NYear = new Property(4, String.class, "nYear", false, "N_YEAR");
        public final static Property NMonth = new Property(5, String.class, "nMonth", false, "N_MONTH");
        public final static Property NDay = new Property(6, String.class, "nDay", false, "N_DAY");
        /**
         * nID through nCalories are Integer boxes mapped to INTEGER columns, so an unset count is
         * stored as NULL rather than 0.
         */
        public final static Property NID = new Property(7, Integer.class, "nID", false, "N_ID");
        public final static Property NSteps = new Property(8, Integer.class, "nSteps", false, "N_STEPS");
        public final static Property NTime = new Property(9, Integer.class, "nTime", false, "N_TIME");
        public final static Property NCalories = new Property(10, Integer.class, "nCalories", false, "N_CALORIES");
        /**
         * The column is REAL but the field is a Float: bindValues widens it with bindDouble and
         * readEntity narrows it back with getFloat, so any float survives the round trip
         * unchanged, e.g. 1.25f is stored as 1.25 and read back as 1.25f.
         */
        public final static Property NDistance = new Property(11, Float.class, "nDistance", false, "N_DISTANCE");
        public final static Property NType = new Property(12, String.class, "nType", false, "N_TYPE");
        public final static Property NClimb = new Property(13, String.class, "nClimb", false, "N_CLIMB");
        public final static Property NRetains = new Property(14, String.class, "nRetains", false, "N_RETAINS");
        public final static Property NDates = new Property(15, String.class, "nDates", false, "N_DATES");
    }


    public SportTotalDao(DaoConfig config) {
        super(config);
    }

    public SportTotalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS \"SPORT_TOTAL\" (",
        // which leaves an existing table and its rows as they are; with false, execSQL fails if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared as INTEGER PRIMARY KEY, _id is SQLite's rowid alias, which is why an insert
        // that leaves it unbound gets a generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_TOTAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"N_COUNT_NAME\" TEXT,"  + // 2: nCountName
                "\"DEVICE_MAC\" TEXT,"  + // 3: deviceMAC
                "\"N_YEAR\" TEXT,"  + // 4: nYear
                "\"N_MONTH\" TEXT,"  + // 5: nMonth
                "\"N_DAY\" TEXT,"  + // 6: nDay
                "\"N_ID\" INTEGER,"  + // 7: nID
                "\"N_STEPS\" INTEGER,"  + // 8: nSteps
                "\"N_TIME\" INTEGER,"  + // 9: nTime
                "\"N_CALORIES\" INTEGER,"  + // 10: nCalories
                "\"N_DISTANCE\" REAL,"  + // 11: nDistance
                "\"N_TYPE\" TEXT,"  + // 12: nType
                "\"N_CLIMB\" TEXT,"  + // 13: nClimb
                "\"N_RETAINS\" TEXT,"  + // 14: nRetains
                "\"N_DATES\" TEXT);"); // 15: nDates
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; either
        // way every stored row is deleted.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_TOTAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportTotal entity) {
        // A statement may be reused for many entities and a binding stays set until cleared;
        // without this call, a null field skipped below would silently keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        // Leaving index 1 unbound when id is null inserts NULL into _id, so SQLite chooses the row
        // id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1, so each column binds at its Properties ordinal plus one: id
            // has ordinal 0 and index 1, nDates has ordinal 15 and index 16.
            stmt.bindLong(1, id);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String nCountName = entity.getNCountName();
        if (nCountName != null) {
            stmt.bindString(3, nCountName);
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

        Integer nID = entity.getNID();
        if (nID != null) {
            // The Integer is widened to long for bindLong; reading it back with getInt is exact
            // because only int-range values are ever written here.
            stmt.bindLong(8, nID);
        }

        Integer nSteps = entity.getNSteps();
        if (nSteps != null) {
            stmt.bindLong(9, nSteps);
        }

        Integer nTime = entity.getNTime();
        if (nTime != null) {
            stmt.bindLong(10, nTime);
        }

        Integer nCalories = entity.getNCalories();
        if (nCalories != null) {
            stmt.bindLong(11, nCalories);
        }

        Float nDistance = entity.getNDistance();
        if (nDistance != null) {
            stmt.bindDouble(12, nDistance);
        }

        String nType = entity.getNType();
        if (nType != null) {
            stmt.bindString(13, nType);
        }

        String nClimb = entity.getNClimb();
        if (nClimb != null) {
            stmt.bindString(14, nClimb);
        }

        String nRetains = entity.getNRetains();
        if (nRetains != null) {
            stmt.bindString(15, nRetains);
        }

        String nDates = entity.getNDates();
        if (nDates != null) {
            stmt.bindString(16, nDates);
        }
    }

    /**
     * Writes the same values to the same indices as the DatabaseStatement overload, but on
     * Android's SQLiteStatement; if the two drift apart, rows written through one path differ from
     * those written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportTotal entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String nCountName = entity.getNCountName();
        if (nCountName != null) {
            stmt.bindString(3, nCountName);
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

        Integer nID = entity.getNID();
        if (nID != null) {
            stmt.bindLong(8, nID);
        }

        Integer nSteps = entity.getNSteps();
        if (nSteps != null) {
            stmt.bindLong(9, nSteps);
        }

        Integer nTime = entity.getNTime();
        if (nTime != null) {
            stmt.bindLong(10, nTime);
        }

        Integer nCalories = entity.getNCalories();
        if (nCalories != null) {
            stmt.bindLong(11, nCalories);
        }

        Float nDistance = entity.getNDistance();
        if (nDistance != null) {
            stmt.bindDouble(12, nDistance);
        }

        String nType = entity.getNType();
        if (nType != null) {
            stmt.bindString(13, nType);
        }

        String nClimb = entity.getNClimb();
        if (nClimb != null) {
            stmt.bindString(14, nClimb);
        }

        String nRetains = entity.getNRetains();
        if (nRetains != null) {
            stmt.bindString(15, nRetains);
        }

        String nDates = entity.getNDates();
        if (nDates != null) {
            stmt.bindString(16, nDates);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is not zero when a
        // query selects other columns first; the key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportTotal readEntity(Cursor cursor, int offset) {
        // Builds a new SportTotal through its all-arguments constructor, whose parameter order
        // must match the column order; each isNull check turns SQL NULL into a Java null rather
        // than reading it as a number or string.
        SportTotal entity = new SportTotal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nCountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMAC
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nYear
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nMonth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nDay
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // nID
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // nSteps
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // nTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // nCalories
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // nDistance
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nClimb
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nRetains
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // nDates
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportTotal entity, int offset) {
        // Overwrites every field of an existing object from the same column layout, so a NULL
        // column clears the matching field to null instead of leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNCountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMAC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNMonth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNDay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNID(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNSteps(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setNTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNCalories(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setNDistance(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setNType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNClimb(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNRetains(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNDates(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(SportTotal entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it in the entity makes
        // hasKey true afterwards and gives later key-based operations the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportTotal entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportTotal entity) {
        // Unlike getKey this calls a method on entity, so it must not be null; an entity that has
        // not been inserted yet and has a null id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches updateKeyAfterInsert and the three-argument readEntity, both of
        // which change the passed entity in place.
        return true;
    }

}
