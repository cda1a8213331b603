/*
 * Maps RunData objects to rows of the RUN_DATA SQLite table and back, as greenDAO's AbstractDao
 * needs, keyed by a nullable Long in the "_id" column. Writes go through the two bindValues
 * overloads, which put each field into a 1-based statement parameter. Reads go through readKey and
 * the two readEntity methods, which take each column at the cursor offset plus the field's
 * ordinal. The ordinals in Properties, the column order in createTable, the parameter indexes and
 * the cursor offsets must all agree, so adding or moving a column means changing every one of
 * them. After an insert, updateKeyAfterInsert writes the new row id back onto the entity.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.RunData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RUN_DATA".
*/
public class RunDataDao extends AbstractDao<RunData, Long> {

    public static final String TABLENAME = "RUN_DATA";

    /**
     * Properties of entity RunData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is both the column position and the cursor offset from the entity's
         * first column. Only RunId is the key.
         */
        public final static Property RunId = new Property(0, Long.class, "runId", true, "_id");
        public final static Property RunTime = new Property(1, String.class, "runTime", false, "RUN_TIME");
        /**
         * Primitive long, float and boolean fields pair with NOT NULL columns, while Long and
         * String fields map to nullable columns.
         */
        public final static Property RunTimespend = new Property(2, long.class, "runTimespend", false, "RUN_TIMESPEND");
        public final static Property RunDistance = new Property(3, float.class, "runDistance", false, "RUN_DISTANCE");
        public final static Property RunLatLngsJson = new Property(4, String.class, "runLatLngsJson", false, "RUN_LAT_LNGS_JSON");
        public final static Property RunCal = new Property(5, String.class, "runCal", false, "RUN_CAL");
        public final static Property RunSpeed = new Property(6, String.class, "runSpeed", false, "RUN_SPEED");
        public final static Property Over = new Property(7, boolean.class, "over", false, "OVER");
    }


    public RunDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor hands the session to the base class, which the one-argument form does not.
     */
    public RunDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RUN_DATA", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias. An insert with no key
        // bound therefore lets SQLite pick the id, which updateKeyAfterInsert then copies to the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"RUN_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: runId
                "\"RUN_TIME\" TEXT," + // 1: runTime
                "\"RUN_TIMESPEND\" INTEGER NOT NULL ," + // 2: runTimespend
                "\"RUN_DISTANCE\" REAL NOT NULL ," + // 3: runDistance
                "\"RUN_LAT_LNGS_JSON\" TEXT," + // 4: runLatLngsJson
                "\"RUN_CAL\" TEXT," + // 5: runCal
                "\"RUN_SPEED\" TEXT," + // 6: runSpeed
                "\"OVER\" INTEGER NOT NULL );"); // 7: over
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUN_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RunData entity) {
        // Clearing first resets every parameter to NULL. A skipped null field is then written as
        // NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long runId = entity.getRunId();
        if (runId != null) {
            // Each parameter index is the property ordinal plus one, because statement parameters
            // start at 1 and ordinals at 0.
            stmt.bindLong(1, runId);
        }
 
        String runTime = entity.getRunTime();
        if (runTime != null) {
            stmt.bindString(2, runTime);
        }
        stmt.bindLong(3, entity.getRunTimespend());
        // The float is widened to double for binding and narrowed back with getFloat in
        // readEntity, so 2.5f is stored as 2.5 and read back as 2.5f.
        stmt.bindDouble(4, entity.getRunDistance());
 
        String runLatLngsJson = entity.getRunLatLngsJson();
        if (runLatLngsJson != null) {
            stmt.bindString(5, runLatLngsJson);
        }
 
        String runCal = entity.getRunCal();
        if (runCal != null) {
            stmt.bindString(6, runCal);
        }
 
        String runSpeed = entity.getRunSpeed();
        if (runSpeed != null) {
            stmt.bindString(7, runSpeed);
        }
        // The boolean goes into the INTEGER NOT NULL column as 1 for true and 0 for false.
        stmt.bindLong(8, entity.getOver() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RunData entity) {
        // Binds the same values as the DatabaseStatement overload, but on a raw SQLiteStatement.
        // Edit both together, or a row would be written differently depending on which path is
        // used.
        stmt.clearBindings();
 
        Long runId = entity.getRunId();
        if (runId != null) {
            stmt.bindLong(1, runId);
        }
 
        String runTime = entity.getRunTime();
        if (runTime != null) {
            stmt.bindString(2, runTime);
        }
        stmt.bindLong(3, entity.getRunTimespend());
        stmt.bindDouble(4, entity.getRunDistance());
 
        String runLatLngsJson = entity.getRunLatLngsJson();
        if (runLatLngsJson != null) {
            stmt.bindString(5, runLatLngsJson);
        }
 
        String runCal = entity.getRunCal();
        if (runCal != null) {
            stmt.bindString(6, runCal);
        }
 
        String runSpeed = entity.getRunSpeed();
        if (runSpeed != null) {
            stmt.bindString(7, runSpeed);
        }
        stmt.bindLong(8, entity.getOver() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL, so a missing key
        // is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public RunData readEntity(Cursor cursor, int offset) {
        // Builds a new RunData from columns offset through offset + 7, so the entity's columns may
        // follow other columns in the same row. Nullable columns are checked with isNull first,
        // since the getters alone cannot return null. Any nonzero OVER value reads as true.
        RunData entity = new RunData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // runId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // runTime
            cursor.getLong(offset + 2), // runTimespend
            cursor.getFloat(offset + 3), // runDistance
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // runLatLngsJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // runCal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // runSpeed
            cursor.getShort(offset + 7) != 0 // over
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RunData entity, int offset) {
        // Refills an existing entity from the same column layout and sets every field, nulls
        // included, so no field keeps an older value.
        entity.setRunId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRunTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRunTimespend(cursor.getLong(offset + 2));
        entity.setRunDistance(cursor.getFloat(offset + 3));
        entity.setRunLatLngsJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRunCal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRunSpeed(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOver(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RunData entity, long rowId) {
        // rowId is the id SQLite assigned the new row; storing it lets later update or delete
        // calls find the row through getKey.
        entity.setRunId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RunData entity) {
        // A null entity yields a null key instead of an exception; so does an entity that has no
        // runId yet.
        if(entity != null) {
            return entity.getRunId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RunData entity) {
        // Unlike getKey, this expects a non-null entity. It is true once runId is set, either by
        // the caller or by updateKeyAfterInsert.
        return entity.getRunId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as changeable after creation, which fits
        // updateKeyAfterInsert writing the key into them.
        return true;
    }
    
}
