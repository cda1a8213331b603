/*
 * Maps Device objects to rows of the DEVICE SQLite table through greenDAO's AbstractDao, with the
 * int id stored in the "_id" primary key column. createTable and dropTable build or remove the
 * schema. bindValues copies an entity's fields into an insert or update statement in column order.
 * The two readEntity overloads copy a cursor row back into a new or an existing Device. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based
 * cursor offsets must all line up, so a new column has to be added to each of them at the same
 * position.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE".
*/
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the column's position, so BandType at ordinal 1 is bound at index 2
         * and read at offset + 1.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property DeviceImg = new Property(3, int.class, "deviceImg", false, "DEVICE_IMG");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property BindingStatus = new Property(5, int.class, "bindingStatus", false, "BINDING_STATUS");
    }


    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DEVICE", so a
        // call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"DEVICE_IMG\" INTEGER NOT NULL,"  + // 3: deviceImg
                "\"DEVICE_NAME\" TEXT,"  + // 4: deviceName
                "\"BINDING_STATUS\" INTEGER NOT NULL);"); // 5: bindingStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // A null string below is skipped rather than bound, so clearing first makes that
        // placeholder NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
        // The id is a primitive int, so it is always bound and the row is stored under the
        // entity's own id rather than one picked by SQLite.
        stmt.bindLong(1, entity.getId());

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(3, DeviceMAC);
        }
        // deviceImg and bindingStatus are primitives matching their INTEGER NOT NULL columns, so
        // they are bound with no null check.
        stmt.bindLong(4, entity.getDeviceImg());

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
        stmt.bindLong(6, entity.getBindingStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same bindings and order as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(2, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(3, DeviceMAC);
        }
        stmt.bindLong(4, entity.getDeviceImg());

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
        stmt.bindLong(6, entity.getBindingStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // "_id" is declared NOT NULL, so the key is read without a null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        Device entity = new Device( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.getInt(offset + 3), // deviceImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceName
            cursor.getInt(offset + 5) // bindingStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Overwrites every field of an existing Device from the row, keeping the same object
        // instance.
        entity.setId(cursor.getInt(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceImg(cursor.getInt(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBindingStatus(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // rowId is cast to int to fit the entity's id field, while the long itself is returned as
        // the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(Device entity) {
        if(entity != null) {
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        // A primitive id has no unset value, so every Device counts as keyed; AbstractDao.save
        // therefore always takes its update path for this type.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
