/*
 * Stores SedentaryWarn objects as rows of the SEDENTARY_WARN table through greenDAO's AbstractDao.
 * Apart from the Long id key, all eleven fields are strings in TEXT columns with no NOT NULL
 * constraint, so any of them can be null in both directions. When writing, bindValues skips
 * binding a null field; when reading, isNull is checked before each getString. The base class
 * calls bindValues for writes, updateKeyAfterInsert after an insert, and readKey or readEntity
 * with a cursor offset for reads. The Properties ordinals, the statement parameter numbers minus
 * one, the cursor offsets and the CREATE TABLE column order must all agree.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.SedentaryWarn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEDENTARY_WARN".
*/
public class SedentaryWarnDao extends AbstractDao<SedentaryWarn, Long> {

    /**
     * Must match the quoted name in createTable and dropTable; all three change together.
     */
    public static final String TABLENAME = "SEDENTARY_WARN";

    /**
     * Properties of entity SedentaryWarn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to the "_id" column. The ordinals of the following
         * constants give each column's cursor position relative to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        /**
         * Mswitch sits at ordinal 3, so it is statement parameter 4 and cursor column offset + 3.
         */
        public final static Property Mswitch = new Property(3, String.class, "mswitch", false, "MSWITCH");
        public final static Property TargetStepH = new Property(4, String.class, "targetStepH", false, "TARGET_STEP_H");
        public final static Property TargetStepL = new Property(5, String.class, "targetStepL", false, "TARGET_STEP_L");
        public final static Property TimeInterval = new Property(6, String.class, "timeInterval", false, "TIME_INTERVAL");
        /**
         * Hours and minutes are kept as strings, so an SQL comparison or ORDER BY on these columns
         * compares text: "9" sorts after "10".
         */
        public final static Property StartTimeHour = new Property(7, String.class, "startTimeHour", false, "START_TIME_HOUR");
        public final static Property StartTimeMin = new Property(8, String.class, "startTimeMin", false, "START_TIME_MIN");
        public final static Property EndTimeHour = new Property(9, String.class, "endTimeHour", false, "END_TIME_HOUR");
        public final static Property EndTimeMin = new Property(10, String.class, "endTimeMin", false, "END_TIME_MIN");
        /**
         * The last column, ordinal 11, bound as parameter 12.
         */
        public final static Property Period = new Property(11, String.class, "period", false, "PERIOD");
    }


    /**
     * Builds the DAO from its configuration alone, without a session.
     */
    public SedentaryWarnDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the session to AbstractDao.
     */
    public SedentaryWarnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the SQL is CREATE TABLE "SEDENTARY_WARN" (...), which fails if
        // the table already exists; true adds IF NOT EXISTS and makes the call repeatable.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals, because readEntity
        // reads columns by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"SEDENTARY_WARN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"MSWITCH\" TEXT,"  + // 3: mswitch
                "\"TARGET_STEP_H\" TEXT,"  + // 4: targetStepH
                "\"TARGET_STEP_L\" TEXT,"  + // 5: targetStepL
                "\"TIME_INTERVAL\" TEXT,"  + // 6: timeInterval
                "\"START_TIME_HOUR\" TEXT,"  + // 7: startTimeHour
                "\"START_TIME_MIN\" TEXT,"  + // 8: startTimeMin
                "\"END_TIME_HOUR\" TEXT,"  + // 9: endTimeHour
                "\"END_TIME_MIN\" TEXT,"  + // 10: endTimeMin
                "\"PERIOD\" TEXT);"); // 11: period
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "SEDENTARY_WARN", which does nothing
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEDENTARY_WARN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SedentaryWarn entity) {
        // The statement may be reused for many entities, so old bindings are removed first.
        // Otherwise a field that is null now would keep the previous entity's string instead of
        // being stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // If the id is null, parameter 1 stays unbound and SQLite generates the row id for the
        // INTEGER PRIMARY KEY.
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

        // Parameter index equals ordinal plus one; for example, mswitch (ordinal 3) fills slot 4.
        String mswitch = entity.getMswitch();
        if (mswitch != null) {
            stmt.bindString(4, mswitch);
        }

        // A null field is skipped; because bindings were cleared above, the column receives NULL.
        String targetStepH = entity.getTargetStepH();
        if (targetStepH != null) {
            stmt.bindString(5, targetStepH);
        }

        String targetStepL = entity.getTargetStepL();
        if (targetStepL != null) {
            stmt.bindString(6, targetStepL);
        }

        String timeInterval = entity.getTimeInterval();
        if (timeInterval != null) {
            stmt.bindString(7, timeInterval);
        }

        String startTimeHour = entity.getStartTimeHour();
        if (startTimeHour != null) {
            stmt.bindString(8, startTimeHour);
        }

        String startTimeMin = entity.getStartTimeMin();
        if (startTimeMin != null) {
            stmt.bindString(9, startTimeMin);
        }

        String endTimeHour = entity.getEndTimeHour();
        if (endTimeHour != null) {
            stmt.bindString(10, endTimeHour);
        }

        String endTimeMin = entity.getEndTimeMin();
        if (endTimeMin != null) {
            stmt.bindString(11, endTimeMin);
        }

        // Period is the last field and fills slot 12, the highest parameter in the insert.
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(12, period);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SedentaryWarn entity) {
        // Performs the same binding for Android's SQLiteStatement; both overloads must change
        // together when a column is added or moved.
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

        String mswitch = entity.getMswitch();
        if (mswitch != null) {
            stmt.bindString(4, mswitch);
        }

        String targetStepH = entity.getTargetStepH();
        if (targetStepH != null) {
            stmt.bindString(5, targetStepH);
        }

        String targetStepL = entity.getTargetStepL();
        if (targetStepL != null) {
            stmt.bindString(6, targetStepL);
        }

        String timeInterval = entity.getTimeInterval();
        if (timeInterval != null) {
            stmt.bindString(7, timeInterval);
        }

        String startTimeHour = entity.getStartTimeHour();
        if (startTimeHour != null) {
            stmt.bindString(8, startTimeHour);
        }

        String startTimeMin = entity.getStartTimeMin();
        if (startTimeMin != null) {
            stmt.bindString(9, startTimeMin);
        }

        String endTimeHour = entity.getEndTimeHour();
        if (endTimeHour != null) {
            stmt.bindString(10, endTimeHour);
        }

        String endTimeMin = entity.getEndTimeMin();
        if (endTimeMin != null) {
            stmt.bindString(11, endTimeMin);
        }

        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(12, period);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL so that an unset key
        // is not confused with 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SedentaryWarn readEntity(Cursor cursor, int offset) {
        // The twelve arguments follow constructor order, which must match ordinals 0 to 11.
        // Reordering the entity's constructor parameters without reordering these lines would swap
        // fields.
        SedentaryWarn entity = new SedentaryWarn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mswitch
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetStepH
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // targetStepL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeInterval
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // startTimeHour
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startTimeMin
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endTimeHour
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endTimeMin
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // period
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SedentaryWarn entity, int offset) {
        // Overwrites every field of an existing entity from the cursor. A NULL column sets the
        // field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMswitch(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetStepH(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetStepL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeInterval(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The start and end hour and minute fields are read as strings, just as they were bound.
        entity.setStartTimeHour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartTimeMin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTimeHour(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTimeMin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPeriod(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(SedentaryWarn entity, long rowId) {
        // After an insert, the row id from SQLite becomes the entity's id, which hasKey and getKey
        // then report.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SedentaryWarn entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SedentaryWarn entity) {
        // The entity must be non-null because getId is called directly; the result is false until
        // an id is assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to issue updates on this table.
        return true;
    }

}
