/*
 * Maps SprotTarget objects to rows of the SPROT_TARGET SQLite table and back, keyed by a nullable
 * Long in "_id". All eight non-key columns are nullable TEXT, so each field is bound only when
 * non-null and read back through an isNull check, and a null field round-trips as null. Writing
 * goes through the two bindValues overloads, which use parameter indexes equal to ordinal plus
 * one. Reading goes through readKey and the two readEntity methods, which use cursor offset plus
 * ordinal. The Properties ordinals, createTable's column order, those indexes and those offsets
 * must stay aligned. After an insert, updateKeyAfterInsert copies the new row id into the entity's
 * id.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.SprotTarget;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPROT_TARGET".
*/
public class SprotTargetDao extends AbstractDao<SprotTarget, Long> {

    /**
     * The bare table name; the SQL in createTable and dropTable writes it out quoted instead of
     * reading this constant.
     */
    public static final String TABLENAME = "SPROT_TARGET";

    /**
     * Properties of entity SprotTarget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow the column order in createTable, and only Id is flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        /**
         * The property name keeps the capitalised spelling "DeviceMAC" while the column is
         * DEVICE_MAC. Query code that refers to the field by name must use that exact spelling.
         */
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property StepCountH = new Property(3, String.class, "stepCountH", false, "STEP_COUNT_H");
        public final static Property StepCountM = new Property(4, String.class, "stepCountM", false, "STEP_COUNT_M");
        /**
         * The field name itself is "getStepCountL", which is why the entity accessor used in
         * bindValues is getGetStepCountL; the column is GET_STEP_COUNT_L.
         */
        public final static Property GetStepCountL = new Property(5, String.class, "getStepCountL", false, "GET_STEP_COUNT_L");
        public final static Property KalCountH = new Property(6, String.class, "kalCountH", false, "KAL_COUNT_H");
        public final static Property KalCountM = new Property(7, String.class, "kalCountM", false, "KAL_COUNT_M");
        public final static Property KalCountL = new Property(8, String.class, "kalCountL", false, "KAL_COUNT_L");
    }


    public SprotTargetDao(DaoConfig config) {
        super(config);
    }
    
    public SprotTargetDao(DaoConfig config, DaoSession daoSession) {
        // Passes the session on to the base class; the one-argument constructor leaves it out.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives plain CREATE TABLE, which fails if the table already exists; "IF
        // NOT EXISTS " makes a repeat call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL, so every column except _id may hold NULL. _id as INTEGER
        // PRIMARY KEY aliases SQLite's rowid and is filled in automatically when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SPROT_TARGET\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_TYPE\" TEXT," + // 1: bandType
                "\"DEVICE_MAC\" TEXT," + // 2: DeviceMAC
                "\"STEP_COUNT_H\" TEXT," + // 3: stepCountH
                "\"STEP_COUNT_M\" TEXT," + // 4: stepCountM
                "\"GET_STEP_COUNT_L\" TEXT," + // 5: getStepCountL
                "\"KAL_COUNT_H\" TEXT," + // 6: kalCountH
                "\"KAL_COUNT_M\" TEXT," + // 7: kalCountM
                "\"KAL_COUNT_L\" TEXT);"); // 8: kalCountL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPROT_TARGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SprotTarget entity) {
        // Resets all nine parameters to NULL first. Each field skipped below because it is null is
        // then stored as NULL, not as a value left over from an earlier binding on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 unbound for a null id lets SQLite assign the rowid during
            // insert.
            stmt.bindLong(1, id);
        }
 
        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }
 
        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            // Parameter 3 is ordinal 2 plus one; the same offset-by-one holds for every binding
            // here.
            stmt.bindString(3, DeviceMAC);
        }
 
        String stepCountH = entity.getStepCountH();
        if (stepCountH != null) {
            stmt.bindString(4, stepCountH);
        }
 
        String stepCountM = entity.getStepCountM();
        if (stepCountM != null) {
            stmt.bindString(5, stepCountM);
        }
 
        String getStepCountL = entity.getGetStepCountL();
        if (getStepCountL != null) {
            // Bound at 6 because the property's ordinal is 5, even though its name differs from
            // the step fields around it.
            stmt.bindString(6, getStepCountL);
        }
 
        String kalCountH = entity.getKalCountH();
        if (kalCountH != null) {
            stmt.bindString(7, kalCountH);
        }
 
        String kalCountM = entity.getKalCountM();
        if (kalCountM != null) {
            stmt.bindString(8, kalCountM);
        }
 
        String kalCountL = entity.getKalCountL();
        if (kalCountL != null) {
            // Parameter 9 is the last one. A further column would need a new index here, in the
            // SQLiteStatement overload, in createTable, in Properties and in both readEntity
            // methods.
            stmt.bindString(9, kalCountL);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SprotTarget entity) {
        // Mirrors the DatabaseStatement overload on a raw SQLiteStatement. The two bind the same
        // nine values and must be changed together.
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
 
        String stepCountH = entity.getStepCountH();
        if (stepCountH != null) {
            stmt.bindString(4, stepCountH);
        }
 
        String stepCountM = entity.getStepCountM();
        if (stepCountM != null) {
            stmt.bindString(5, stepCountM);
        }
 
        String getStepCountL = entity.getGetStepCountL();
        if (getStepCountL != null) {
            stmt.bindString(6, getStepCountL);
        }
 
        String kalCountH = entity.getKalCountH();
        if (kalCountH != null) {
            stmt.bindString(7, kalCountH);
        }
 
        String kalCountM = entity.getKalCountM();
        if (kalCountM != null) {
            stmt.bindString(8, kalCountM);
        }
 
        String kalCountL = entity.getKalCountL();
        if (kalCountL != null) {
            stmt.bindString(9, kalCountL);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than the 0 a bare getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public SprotTarget readEntity(Cursor cursor, int offset) {
        // Reads nine columns, offset through offset + 8, into a new SprotTarget in ordinal order.
        // Each one is checked with isNull so SQL NULL becomes Java null.
        SprotTarget entity = new SprotTarget(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stepCountH
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stepCountM
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // getStepCountL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // kalCountH
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // kalCountM
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // kalCountL
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SprotTarget entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including setting fields
        // to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStepCountH(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStepCountM(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGetStepCountL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKalCountH(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKalCountM(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKalCountL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SprotTarget entity, long rowId) {
        // Stores SQLite's new row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SprotTarget entity) {
        // Null-safe: a null entity, or one not yet inserted with no id, gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SprotTarget entity) {
        // Dereferences the entity, so the caller must pass a non-null one; the result is true once
        // an id is present.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities changeable, consistent with updateKeyAfterInsert setting the id on
        // them.
        return true;
    }
    
}
