/*
 * Maps Unit objects to rows of the UNIT SQLite table and back, keyed by a nullable Long in "_id",
 * with six further nullable TEXT columns. Each bindValues overload binds non-null fields to
 * parameters at ordinal plus one after clearing earlier bindings. readKey and the readEntity
 * methods read columns at cursor offset plus ordinal, turning NULL into null. Column order in
 * createTable, the Properties ordinals, the parameter indexes and the cursor offsets have to stay
 * in step. updateKeyAfterInsert writes the row id SQLite assigns back into the entity.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.Unit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UNIT".
*/
public class UnitDao extends AbstractDao<Unit, Long> {

    /**
     * The unquoted table name; the SQL strings below quote "UNIT" themselves.
     */
    public static final String TABLENAME = "UNIT";

    /**
     * Properties of entity Unit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key. Ordinals 0 to 6 match the column positions and the cursor
         * offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        /**
         * The property name keeps the spelling "DeviceMAC" while the column name is DEVICE_MAC.
         */
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property TimeUnit = new Property(3, String.class, "timeUnit", false, "TIME_UNIT");
        public final static Property DisUnit = new Property(4, String.class, "disUnit", false, "DIS_UNIT");
        public final static Property TempUnit = new Property(5, String.class, "tempUnit", false, "TEMP_UNIT");
        public final static Property WeightUnit = new Property(6, String.class, "weightUnit", false, "WEIGHT_UNIT");
    }


    public UnitDao(DaoConfig config) {
        super(config);
    }
    
    public UnitDao(DaoConfig config, DaoSession daoSession) {
        // Hands the session to the base class; the single-argument constructor does not.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT. "_id" INTEGER PRIMARY KEY aliases the rowid,
        // so an insert without an id gets one from SQLite. "IF NOT EXISTS " makes the call a no-op
        // on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"UNIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_TYPE\" TEXT," + // 1: bandType
                "\"DEVICE_MAC\" TEXT," + // 2: DeviceMAC
                "\"TIME_UNIT\" TEXT," + // 3: timeUnit
                "\"DIS_UNIT\" TEXT," + // 4: disUnit
                "\"TEMP_UNIT\" TEXT," + // 5: tempUnit
                "\"WEIGHT_UNIT\" TEXT);"); // 6: weightUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNIT\"";
        // Without "IF EXISTS " this statement fails when the table is missing.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Unit entity) {
        // Setting all seven parameters to NULL first means a null field skipped below is saved as
        // NULL, not as an older value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound when it is null lets SQLite generate it on insert.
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
 
        String timeUnit = entity.getTimeUnit();
        if (timeUnit != null) {
            stmt.bindString(4, timeUnit);
        }
 
        String disUnit = entity.getDisUnit();
        if (disUnit != null) {
            stmt.bindString(5, disUnit);
        }
 
        String tempUnit = entity.getTempUnit();
        if (tempUnit != null) {
            stmt.bindString(6, tempUnit);
        }
 
        String weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            // Parameter 7 is weightUnit's ordinal 6 plus one and the last binding; new columns
            // would extend this list in both overloads.
            stmt.bindString(7, weightUnit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Unit entity) {
        // Same seven bindings as the DatabaseStatement overload, on a raw SQLiteStatement; keep
        // the two identical.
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
 
        String timeUnit = entity.getTimeUnit();
        if (timeUnit != null) {
            stmt.bindString(4, timeUnit);
        }
 
        String disUnit = entity.getDisUnit();
        if (disUnit != null) {
            stmt.bindString(5, disUnit);
        }
 
        String tempUnit = entity.getTempUnit();
        if (tempUnit != null) {
            stmt.bindString(6, tempUnit);
        }
 
        String weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindString(7, weightUnit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset, giving null rather than 0 when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public Unit readEntity(Cursor cursor, int offset) {
        // Builds a new Unit from columns offset through offset + 6, mapping each NULL to null
        // through isNull.
        Unit entity = new Unit(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeUnit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // disUnit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tempUnit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // weightUnit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Unit entity, int offset) {
        // Writes every column into an existing Unit, nulls included, so no field keeps an older
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTempUnit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeightUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Unit entity, long rowId) {
        // The id SQLite assigned on insert is stored on the entity, so getKey returns it from then
        // on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Unit entity) {
        // Returns null for a null entity and for an entity whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Unit entity) {
        // Requires a non-null entity; true once the id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as changeable, which updateKeyAfterInsert relies on when setting the
        // id.
        return true;
    }
    
}
