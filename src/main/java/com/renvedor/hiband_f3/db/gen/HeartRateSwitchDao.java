/*
 * Maps HeartRateSwitch objects to rows of the HEART_RATE_SWITCH SQLite table for greenDAO.
 * createTable and dropTable manage the schema, the bindValues overloads copy an entity's fields
 * into statement parameters, and readKey and the readEntity pair copy a cursor row back into an
 * entity. Column order must agree in four places: the Properties ordinals, the CREATE TABLE column
 * order, the bind indexes (ordinal plus one, because SQLite parameters are 1-based) and the cursor
 * offsets. Every column apart from the integer key is nullable text, and a null field is left
 * unbound so that it is stored as NULL. AbstractDao calls these methods during insert, update,
 * load and query.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.HeartRateSwitch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_SWITCH".
*/
public class HeartRateSwitchDao extends AbstractDao<HeartRateSwitch, Long> {

    /**
     * Table name constant; the same name is written out again, quoted, in the CREATE and DROP
     * statements below.
     */
    public static final String TABLENAME = "HEART_RATE_SWITCH";

    /**
     * Properties of entity HeartRateSwitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are the ordinal, the Java type, the property name, the primary-key
         * flag and the column name. The ordinal is the cursor offset used by readEntity, and Id is
         * the only property flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        /**
         * The property name keeps the capitalised spelling "DeviceMAC" as it stands. Conditions
         * built from it still target column DEVICE_MAC.
         */
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property WarningValue = new Property(3, String.class, "warningValue", false, "WARNING_VALUE");
        public final static Property WarningSwitch = new Property(4, String.class, "warningSwitch", false, "WARNING_SWITCH");
        public final static Property AllDaySwitch = new Property(5, String.class, "allDaySwitch", false, "ALL_DAY_SWITCH");
        public final static Property MearsureSwitch = new Property(6, String.class, "mearsureSwitch", false, "MEARSURE_SWITCH");
        public final static Property Reserved1 = new Property(7, String.class, "reserved1", false, "RESERVED1");
        public final static Property Reserved2 = new Property(8, String.class, "reserved2", false, "RESERVED2");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public HeartRateSwitchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also attaches the DaoSession that owns this DAO.
     */
    public HeartRateSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters: it makes the concatenation read CREATE TABLE IF NOT EXISTS
        // "HEART_RATE_SWITCH", and an empty string gives a plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's
        // rowid. Once the highest rows are deleted, their ids can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_SWITCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_TYPE\" TEXT," + // 1: bandType
                "\"DEVICE_MAC\" TEXT," + // 2: DeviceMAC
                "\"WARNING_VALUE\" TEXT," + // 3: warningValue
                "\"WARNING_SWITCH\" TEXT," + // 4: warningSwitch
                "\"ALL_DAY_SWITCH\" TEXT," + // 5: allDaySwitch
                "\"MEARSURE_SWITCH\" TEXT," + // 6: mearsureSwitch
                "\"RESERVED1\" TEXT," + // 7: reserved1
                "\"RESERVED2\" TEXT);"); // 8: reserved2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_SWITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateSwitch entity) {
        // Statements are reused across entities, so old bindings are cleared first. Otherwise a
        // null field here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next rowid itself; a non-null
        // id, for example 7, is written as _id 7.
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
 
        String warningValue = entity.getWarningValue();
        if (warningValue != null) {
            stmt.bindString(4, warningValue);
        }
 
        String warningSwitch = entity.getWarningSwitch();
        if (warningSwitch != null) {
            stmt.bindString(5, warningSwitch);
        }
 
        String allDaySwitch = entity.getAllDaySwitch();
        if (allDaySwitch != null) {
            stmt.bindString(6, allDaySwitch);
        }
 
        String mearsureSwitch = entity.getMearsureSwitch();
        if (mearsureSwitch != null) {
            stmt.bindString(7, mearsureSwitch);
        }
 
        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(8, reserved1);
        }
 
        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(9, reserved2);
        }
    }

    /**
     * Twin of the overload above for Android's SQLiteStatement; both must change together whenever
     * a column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateSwitch entity) {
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
 
        String warningValue = entity.getWarningValue();
        if (warningValue != null) {
            stmt.bindString(4, warningValue);
        }
 
        String warningSwitch = entity.getWarningSwitch();
        if (warningSwitch != null) {
            stmt.bindString(5, warningSwitch);
        }
 
        String allDaySwitch = entity.getAllDaySwitch();
        if (allDaySwitch != null) {
            stmt.bindString(6, allDaySwitch);
        }
 
        String mearsureSwitch = entity.getMearsureSwitch();
        if (mearsureSwitch != null) {
            stmt.bindString(7, mearsureSwitch);
        }
 
        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(8, reserved1);
        }
 
        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(9, reserved2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row; it is non-zero when they follow
        // other columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeartRateSwitch readEntity(Cursor cursor, int offset) {
        // Arguments follow the HeartRateSwitch constructor order, id through reserved2, and every
        // column is null-checked because all nine are nullable.
        HeartRateSwitch entity = new HeartRateSwitch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // warningValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // warningSwitch
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // allDaySwitch
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mearsureSwitch
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reserved1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // reserved2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateSwitch entity, int offset) {
        // Overwrites every field of an existing entity in place instead of allocating a new one,
        // so callers keep the same object reference.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarningValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWarningSwitch(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAllDaySwitch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMearsureSwitch(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReserved1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReserved2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateSwitch entity, long rowId) {
        // Writes the rowid returned by the insert back into the entity. For example, inserting
        // with a null id that SQLite stores as rowid 5 leaves getId() equal to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateSwitch entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateSwitch entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh operations on this entity type.
        return true;
    }
    
}
