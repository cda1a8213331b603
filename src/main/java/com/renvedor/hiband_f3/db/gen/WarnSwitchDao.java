/*
 * Stores WarnSwitch objects in the SQLite table WARN_SWITCH through greenDAO's AbstractDao, keyed
 * by a nullable Long id held in the _id column. createTable and dropTable manage the table.
 * bindValues writes an entity's fields into statement parameters, and readKey and readEntity read
 * a cursor row back. These depend on one shared column order: Properties ordinal N is createTable
 * column N, bindValues parameter N+1 and cursor offset+N. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity for getKey and hasKey.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.WarnSwitch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WARN_SWITCH".
*/
public class WarnSwitchDao extends AbstractDao<WarnSwitch, Long> {

    /**
     * The table name is also spelled out inline in createTable and dropTable, so a rename must
     * touch those too.
     */
    public static final String TABLENAME = "WARN_SWITCH";

    /**
     * Properties of entity WarnSwitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to _id; the other properties
         * map to upper-case TEXT columns. Ordinals give column positions and must match the
         * offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property Shock = new Property(4, String.class, "shock", false, "SHOCK");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Ems = new Property(6, String.class, "ems", false, "EMS");
        public final static Property AnitLostPhone = new Property(7, String.class, "anitLostPhone", false, "ANIT_LOST_PHONE");
        public final static Property AnitLostBand = new Property(8, String.class, "anitLostBand", false, "ANIT_LOST_BAND");
        public final static Property BrightScreen = new Property(9, String.class, "brightScreen", false, "BRIGHT_SCREEN");
        public final static Property Reserved = new Property(10, String.class, "reserved", false, "RESERVED");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the column layout comes in
     * through config.
     */
    public WarnSwitchDao(DaoConfig config) {
        super(config);
    }

    public WarnSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call on a database that already holds WARN_SWITCH a no-op
        // instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As SQLite's row id alias, the INTEGER PRIMARY KEY _id is assigned automatically when
        // inserted as NULL; the remaining columns are plain TEXT and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WARN_SWITCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"MESSAGE\" TEXT,"  + // 3: message
                "\"SHOCK\" TEXT,"  + // 4: shock
                "\"PHONE\" TEXT,"  + // 5: phone
                "\"EMS\" TEXT,"  + // 6: ems
                "\"ANIT_LOST_PHONE\" TEXT,"  + // 7: anitLostPhone
                "\"ANIT_LOST_BAND\" TEXT,"  + // 8: anitLostBand
                "\"BRIGHT_SCREEN\" TEXT,"  + // 9: brightScreen
                "\"RESERVED\" TEXT);"); // 10: reserved
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WARN_SWITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WarnSwitch entity) {
        // Null fields are skipped below rather than bound to NULL, so clearing first keeps a
        // reused statement from carrying the last entity's value into this row.
        stmt.clearBindings();

        // Parameter indexes start at 1, one above the Properties ordinal: id is 1 and reserved is
        // 11. A null id is left unbound so SQLite picks the row id.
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

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }

        String shock = entity.getShock();
        if (shock != null) {
            stmt.bindString(5, shock);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String ems = entity.getEms();
        if (ems != null) {
            stmt.bindString(7, ems);
        }

        String anitLostPhone = entity.getAnitLostPhone();
        if (anitLostPhone != null) {
            stmt.bindString(8, anitLostPhone);
        }

        String anitLostBand = entity.getAnitLostBand();
        if (anitLostBand != null) {
            stmt.bindString(9, anitLostBand);
        }

        String brightScreen = entity.getBrightScreen();
        if (brightScreen != null) {
            stmt.bindString(10, brightScreen);
        }

        String reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindString(11, reserved);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indexes, or rows written through one path will differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WarnSwitch entity) {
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

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }

        String shock = entity.getShock();
        if (shock != null) {
            stmt.bindString(5, shock);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String ems = entity.getEms();
        if (ems != null) {
            stmt.bindString(7, ems);
        }

        String anitLostPhone = entity.getAnitLostPhone();
        if (anitLostPhone != null) {
            stmt.bindString(8, anitLostPhone);
        }

        String anitLostBand = entity.getAnitLostBand();
        if (anitLostBand != null) {
            stmt.bindString(9, anitLostBand);
        }

        String brightScreen = entity.getBrightScreen();
        if (brightScreen != null) {
            stmt.bindString(10, brightScreen);
        }

        String reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindString(11, reserved);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset; a NULL _id
        // gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WarnSwitch readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, with NULL columns passed as null; at offset
        // 2, for example, id is column 2 and reserved is column 12.
        WarnSwitch entity = new WarnSwitch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shock
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ems
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // anitLostPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // anitLostBand
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // brightScreen
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // reserved
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WarnSwitch entity, int offset) {
        // Overwrites every field of the given WarnSwitch from the row, using the same offsets as
        // the constructor form, including setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShock(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEms(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnitLostPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnitLostBand(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBrightScreen(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReserved(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(WarnSwitch entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; writing it back makes the entity match its
        // stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WarnSwitch entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WarnSwitch entity) {
        // Needs a non-null entity, unlike getKey; false means the id has not been set yet, such as
        // before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // WarnSwitch can be changed through setters, which updateKeyAfterInsert and the
        // three-argument readEntity use.
        return true;
    }

}
