/*
 * Maps UvInfo objects to rows of the SQLite table UV_INFO for the greenDAO base class. index and
 * uvNum are primitive fields backed by NOT NULL INTEGER columns, so they are always bound and read
 * without a null check, while the key and the text fields may be null. One column order is shared
 * by the Properties ordinals, createTable, the bind indices (ordinal plus one) and the cursor
 * positions (offset plus ordinal), and a null id lets SQLite generate the _id that
 * updateKeyAfterInsert copies back.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.UvInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UV_INFO".
*/
public class UvInfoDao extends AbstractDao<UvInfo, Long> {

    public static final String TABLENAME = "UV_INFO";

    /**
     * Properties of entity UvInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        /**
         * long.class and int.class here, not Long and Integer, mark index and uvNum as primitive
         * fields that can never hold null.
         */
        public final static Property Index = new Property(3, long.class, "index", false, "INDEX");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property UvLevel = new Property(5, String.class, "uvLevel", false, "UV_LEVEL");
        public final static Property UvNum = new Property(6, int.class, "uvNum", false, "UV_NUM");
    }


    public UvInfoDao(DaoConfig config) {
        super(config);
    }

    public UvInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing UV_INFO table is left alone; with false, execSQL
        // throws if it already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every name matters here: INDEX is an SQL keyword, and the quotes let it serve as
        // a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"UV_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"INDEX\" INTEGER NOT NULL,"  + // 3: index
                "\"TIME\" TEXT,"  + // 4: time
                "\"UV_LEVEL\" TEXT,"  + // 5: uvLevel
                "\"UV_NUM\" INTEGER NOT NULL);"); // 6: uvNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All rows go with the table; ifExists false makes execSQL throw when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UV_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UvInfo entity) {
        // Clearing first turns skipped null fields into NULL instead of values left over from a
        // previously bound entity.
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
        // Bound without a null check because the field is a primitive long; the NOT NULL column
        // would reject an unbound NULL here.
        stmt.bindLong(4, entity.getIndex());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String uvLevel = entity.getUvLevel();
        if (uvLevel != null) {
            stmt.bindString(6, uvLevel);
        }
        // uvNum is a primitive int widened to long, always bound for the same reason as index.
        stmt.bindLong(7, entity.getUvNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UvInfo entity) {
        // Must mirror the DatabaseStatement overload index for index, so both paths write
        // identical rows.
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
        stmt.bindLong(4, entity.getIndex());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String uvLevel = entity.getUvLevel();
        if (uvLevel != null) {
            stmt.bindString(6, uvLevel);
        }
        stmt.bindLong(7, entity.getUvNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset, which is non-zero when
        // other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UvInfo readEntity(Cursor cursor, int offset) {
        // Columns 3 and 6 are read directly with getLong and getInt, since the NOT NULL constraint
        // means they never hold NULL; the other columns keep SQL NULL as Java null.
        UvInfo entity = new UvInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.getLong(offset + 3), // index
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uvLevel
            cursor.getInt(offset + 6) // uvNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UvInfo entity, int offset) {
        // Overwrites all seven fields of an existing object from the same layout, clearing
        // nullable fields whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndex(cursor.getLong(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUvLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUvNum(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(UvInfo entity, long rowId) {
        // Writes the SQLite-generated row id into the entity, so hasKey turns true after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UvInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UvInfo entity) {
        // Unlike getKey, a null entity throws here; an entity without an id yet returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches updateKeyAfterInsert and the three-argument readEntity, which both change
        // the passed entity in place.
        return true;
    }

}
