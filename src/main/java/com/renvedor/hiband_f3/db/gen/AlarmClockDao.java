/*
 * Maps AlarmClock objects to rows of the ALARM_CLOCK table, which has a nullable long _id key and
 * six TEXT columns. The greenDAO base class calls bindValues to copy an entity into a prepared
 * statement on insert or update. It calls readEntity and readKey to rebuild objects from a cursor
 * on load, and updateKeyAfterInsert to write the new row id back into the entity. Column position
 * is the contract these methods share: the Property ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the 0-based cursor offsets must stay aligned, so adding or reordering a
 * field means changing all of them together.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.AlarmClock;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_CLOCK".
*/
public class AlarmClockDao extends AbstractDao<AlarmClock, Long> {

    public static final String TABLENAME = "ALARM_CLOCK";

    /**
     * Properties of entity AlarmClock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark id as the key; its column is named _id, and that
         * is the name queries and cursors see.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClockName = new Property(1, String.class, "clockName", false, "CLOCK_NAME");
        public final static Property Period = new Property(2, String.class, "period", false, "PERIOD");
        public final static Property PeriodTxt = new Property(3, String.class, "periodTxt", false, "PERIOD_TXT");
        public final static Property Hour = new Property(4, String.class, "hour", false, "HOUR");
        public final static Property Min = new Property(5, String.class, "min", false, "MIN");
        public final static Property ClockSwitch = new Property(6, String.class, "clockSwitch", false, "CLOCK_SWITCH");
    }


    public AlarmClockDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor used by DaoSession; the one-argument form builds the DAO without a
     * session.
     */
    public AlarmClockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists, so pass false only
        // for a database that lacks it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a row inserted with a NULL
        // id gets the next rowid automatically. Every other field, hour and minute included, is
        // TEXT, so ordering by HOUR compares strings and '9' sorts after '10'.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_CLOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLOCK_NAME\" TEXT," + // 1: clockName
                "\"PERIOD\" TEXT," + // 2: period
                "\"PERIOD_TXT\" TEXT," + // 3: periodTxt
                "\"HOUR\" TEXT," + // 4: hour
                "\"MIN\" TEXT," + // 5: min
                "\"CLOCK_SWITCH\" TEXT);"); // 6: clockSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_CLOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClock entity) {
        // The prepared statement is reused across entities, so clearing first stops a field that
        // is null now from keeping the value bound for the previous entity. A null field is
        // skipped and is therefore stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based and equal the Property ordinal plus one, so id binds to 1
            // and clockSwitch to 7.
            stmt.bindLong(1, id);
        }
 
        String clockName = entity.getClockName();
        if (clockName != null) {
            stmt.bindString(2, clockName);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(3, period);
        }
 
        String periodTxt = entity.getPeriodTxt();
        if (periodTxt != null) {
            stmt.bindString(4, periodTxt);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(5, hour);
        }
 
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(6, min);
        }
 
        String clockSwitch = entity.getClockSwitch();
        if (clockSwitch != null) {
            stmt.bindString(7, clockSwitch);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement type;
     * change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClock entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clockName = entity.getClockName();
        if (clockName != null) {
            stmt.bindString(2, clockName);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(3, period);
        }
 
        String periodTxt = entity.getPeriodTxt();
        if (periodTxt != null) {
            stmt.bindString(4, periodTxt);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(5, hour);
        }
 
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(6, min);
        }
 
        String clockSwitch = entity.getClockSwitch();
        if (clockSwitch != null) {
            stmt.bindString(7, clockSwitch);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key sits at
        // offset+0. A NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmClock readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order. With offset 0, column 4 becomes hour and
        // column 6 becomes clockSwitch.
        AlarmClock entity = new AlarmClock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clockName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // period
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // periodTxt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hour
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // min
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // clockSwitch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmClock entity, int offset) {
        // Overwrites every field of an existing object in place, and sets a field back to null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClockName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPeriod(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPeriodTxt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHour(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClockSwitch(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmClock entity, long rowId) {
        // Writing the database row id into the entity lets later updates and deletes find the row.
        // For example, an alarm inserted with id null that SQLite stores as rowid 5 ends with
        // getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmClock entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmClock entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on this table, matching rows by _id.
        return true;
    }
    
}
