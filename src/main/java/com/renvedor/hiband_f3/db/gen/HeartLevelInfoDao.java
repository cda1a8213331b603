/*
 * Maps HeartLevelInfo objects to rows of the HEART_LEVEL_INFO SQLite table for greenDAO's
 * AbstractDao, which calls the methods here. The static createTable and dropTable build and remove
 * the table. On writes, the base class calls bindValues to fill a statement in column order, and
 * after an insert it calls updateKeyAfterInsert with the new row id. On reads it calls readKey or
 * a readEntity method with a cursor offset. All of these rely on one column order: Properties
 * ordinal n is cursor column offset + n and statement parameter n + 1, and the CREATE TABLE lists
 * the columns in that same order.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.HeartLevelInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEART_LEVEL_INFO".
*/
public class HeartLevelInfoDao extends AbstractDao<HeartLevelInfo, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HEART_LEVEL_INFO";

    /**
     * Properties of entity HeartLevelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. Changing an ordinal without changing the matching bind index
         * and cursor offset below would put values into the wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        /**
         * Ordinals 4 to 10 use primitive types and back NOT NULL columns, so these fields are
         * bound without a null check.
         */
        public final static Property MearsureCount = new Property(4, int.class, "mearsureCount", false, "MEARSURE_COUNT");
        public final static Property CountTime = new Property(5, long.class, "countTime", false, "COUNT_TIME");
        public final static Property Meditation = new Property(6, int.class, "meditation", false, "MEDITATION");
        public final static Property WarmUp = new Property(7, int.class, "warmUp", false, "WARM_UP");
        public final static Property FatBurning = new Property(8, int.class, "fatBurning", false, "FAT_BURNING");
        public final static Property HeartExercise = new Property(9, int.class, "heartExercise", false, "HEART_EXERCISE");
        public final static Property ExtremeSport = new Property(10, int.class, "extremeSport", false, "EXTREME_SPORT");
    }


    public HeartLevelInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but also hands the session to AbstractDao.
     */
    public HeartLevelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "HEART_LEVEL_INFO", so
        // running it against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_LEVEL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"DATE\" TEXT,"  + // 3: date
                "\"MEARSURE_COUNT\" INTEGER NOT NULL,"  + // 4: mearsureCount
                "\"COUNT_TIME\" INTEGER NOT NULL,"  + // 5: countTime
                "\"MEDITATION\" INTEGER NOT NULL,"  + // 6: meditation
                "\"WARM_UP\" INTEGER NOT NULL,"  + // 7: warmUp
                "\"FAT_BURNING\" INTEGER NOT NULL,"  + // 8: fatBurning
                "\"HEART_EXERCISE\" INTEGER NOT NULL,"  + // 9: heartExercise
                "\"EXTREME_SPORT\" INTEGER NOT NULL);"); // 10: extremeSport
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is plain DROP TABLE "HEART_LEVEL_INFO", which fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_LEVEL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartLevelInfo entity) {
        // Clearing first matters because greenDAO reuses compiled statements. Without it, a
        // nullable field skipped below would keep the value bound for the previous entity instead
        // of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite receives NULL for the INTEGER PRIMARY
        // KEY and assigns a row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(3, DeviceMAC);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        // The parameter index is the ordinal plus one, so mearsureCount (ordinal 4) goes to slot
        // 5. These primitives are bound unconditionally, which satisfies the NOT NULL columns.
        stmt.bindLong(5, entity.getMearsureCount());
        // countTime is a long and is bound and read as a long, unlike the int fields around it.
        stmt.bindLong(6, entity.getCountTime());
        stmt.bindLong(7, entity.getMeditation());
        stmt.bindLong(8, entity.getWarmUp());
        stmt.bindLong(9, entity.getFatBurning());
        stmt.bindLong(10, entity.getHeartExercise());
        stmt.bindLong(11, entity.getExtremeSport());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartLevelInfo entity) {
        // Binds the same values for the Android SQLiteStatement type, so any column change must be
        // made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(3, DeviceMAC);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getMearsureCount());
        stmt.bindLong(6, entity.getCountTime());
        stmt.bindLong(7, entity.getMeditation());
        stmt.bindLong(8, entity.getWarmUp());
        stmt.bindLong(9, entity.getFatBurning());
        stmt.bindLong(10, entity.getHeartExercise());
        stmt.bindLong(11, entity.getExtremeSport());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset itself; offset lets this entity's
        // columns start after other columns in the same cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HeartLevelInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches ordinals 0 to 10; only the four
        // object-typed columns are checked with isNull.
        HeartLevelInfo entity = new HeartLevelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.getInt(offset + 4), // mearsureCount
            cursor.getLong(offset + 5), // countTime
            cursor.getInt(offset + 6), // meditation
            cursor.getInt(offset + 7), // warmUp
            cursor.getInt(offset + 8), // fatBurning
            cursor.getInt(offset + 9), // heartExercise
            cursor.getInt(offset + 10) // extremeSport
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeartLevelInfo entity, int offset) {
        // Refreshes an existing object in place, using the same columns and offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMearsureCount(cursor.getInt(offset + 4));
        entity.setCountTime(cursor.getLong(offset + 5));
        entity.setMeditation(cursor.getInt(offset + 6));
        entity.setWarmUp(cursor.getInt(offset + 7));
        entity.setFatBurning(cursor.getInt(offset + 8));
        entity.setHeartExercise(cursor.getInt(offset + 9));
        entity.setExtremeSport(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(HeartLevelInfo entity, long rowId) {
        // Receives SQLite's row id after an insert and stores it on the entity, so later updates
        // and deletes can find the row; the boxed value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeartLevelInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartLevelInfo entity) {
        // Expects a non-null entity, since it is dereferenced directly; the result is true once an
        // id is set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements against this table.
        return true;
    }

}
