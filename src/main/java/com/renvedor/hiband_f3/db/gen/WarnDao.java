/*
 * Maps Warn objects to rows of the SQLite table WARN through greenDAO's AbstractDao, keyed by a
 * nullable Long id. createTable and dropTable manage the table. The two bindValues methods turn an
 * entity into statement parameters for writes, and readKey and the two readEntity methods turn a
 * cursor row back into an entity. One column order ties these together: the Properties ordinals,
 * the createTable column list, the bindValues parameter indexes (ordinal plus one) and the
 * readEntity cursor offsets must all agree. After an insert, updateKeyAfterInsert writes the new
 * row id back into the entity, and getKey and hasKey then report it.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.Warn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WARN".
*/
public class WarnDao extends AbstractDao<Warn, Long> {

    /**
     * createTable and dropTable write this name inline rather than reading the constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "WARN";

    /**
     * Properties of entity Warn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is flagged as key, mapped to _id. The ordinal is the column's position and must equal
         * the offset read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property BandType = new Property(2, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(3, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property CallWarn = new Property(4, String.class, "callWarn", false, "CALL_WARN");
        public final static Property EmsWarn = new Property(5, String.class, "emsWarn", false, "EMS_WARN");
        public final static Property LoseBandWarn = new Property(6, String.class, "loseBandWarn", false, "LOSE_BAND_WARN");
        public final static Property LosePhoneWarn = new Property(7, String.class, "losePhoneWarn", false, "LOSE_PHONE_WARN");
        public final static Property BrightScreenWarn = new Property(8, String.class, "brightScreenWarn", false, "BRIGHT_SCREEN_WARN");
        public final static Property ShockWarn = new Property(9, String.class, "shockWarn", false, "SHOCK_WARN");
        public final static Property OthWarn = new Property(10, String.class, "othWarn", false, "OTH_WARN");
    }


    /**
     * Both constructors only forward to AbstractDao; the table and column details arrive through
     * config.
     */
    public WarnDao(DaoConfig config) {
        super(config);
    }

    public WarnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has WARN does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so a row inserted without
        // an id gets one assigned; the other ten columns are TEXT with no NOT NULL, so any of them
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WARN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"KEY\" TEXT,"  + // 1: key
                "\"BAND_TYPE\" TEXT,"  + // 2: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 3: DeviceMAC
                "\"CALL_WARN\" TEXT,"  + // 4: callWarn
                "\"EMS_WARN\" TEXT,"  + // 5: emsWarn
                "\"LOSE_BAND_WARN\" TEXT,"  + // 6: loseBandWarn
                "\"LOSE_PHONE_WARN\" TEXT,"  + // 7: losePhoneWarn
                "\"BRIGHT_SCREEN_WARN\" TEXT,"  + // 8: brightScreenWarn
                "\"SHOCK_WARN\" TEXT,"  + // 9: shockWarn
                "\"OTH_WARN\" TEXT);"); // 10: othWarn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WARN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Warn entity) {
        // Clearing comes first because null fields below are skipped rather than bound; a reused
        // statement would otherwise keep the previous entity's value at that index instead of
        // NULL.
        stmt.clearBindings();

        // Statement parameters count from 1, so each index is the Properties ordinal plus one; a
        // null id stays unbound and SQLite picks the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(3, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(4, DeviceMAC);
        }

        String callWarn = entity.getCallWarn();
        if (callWarn != null) {
            stmt.bindString(5, callWarn);
        }

        String emsWarn = entity.getEmsWarn();
        if (emsWarn != null) {
            stmt.bindString(6, emsWarn);
        }

        String loseBandWarn = entity.getLoseBandWarn();
        if (loseBandWarn != null) {
            stmt.bindString(7, loseBandWarn);
        }

        String losePhoneWarn = entity.getLosePhoneWarn();
        if (losePhoneWarn != null) {
            stmt.bindString(8, losePhoneWarn);
        }

        String brightScreenWarn = entity.getBrightScreenWarn();
        if (brightScreenWarn != null) {
            stmt.bindString(9, brightScreenWarn);
        }

        String shockWarn = entity.getShockWarn();
        if (shockWarn != null) {
            stmt.bindString(10, shockWarn);
        }

        String othWarn = entity.getOthWarn();
        if (othWarn != null) {
            stmt.bindString(11, othWarn);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * change together, or writes through one path will fill different columns than the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Warn entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String bandType = entity.getBandType();
        if (bandType != null) {
            stmt.bindString(3, bandType);
        }

        String DeviceMAC = entity.getDeviceMAC();
        if (DeviceMAC != null) {
            stmt.bindString(4, DeviceMAC);
        }

        String callWarn = entity.getCallWarn();
        if (callWarn != null) {
            stmt.bindString(5, callWarn);
        }

        String emsWarn = entity.getEmsWarn();
        if (emsWarn != null) {
            stmt.bindString(6, emsWarn);
        }

        String loseBandWarn = entity.getLoseBandWarn();
        if (loseBandWarn != null) {
            stmt.bindString(7, loseBandWarn);
        }

        String losePhoneWarn = entity.getLosePhoneWarn();
        if (losePhoneWarn != null) {
            stmt.bindString(8, losePhoneWarn);
        }

        String brightScreenWarn = entity.getBrightScreenWarn();
        if (brightScreenWarn != null) {
            stmt.bindString(9, brightScreenWarn);
        }

        String shockWarn = entity.getShockWarn();
        if (shockWarn != null) {
            stmt.bindString(10, shockWarn);
        }

        String othWarn = entity.getOthWarn();
        if (othWarn != null) {
            stmt.bindString(11, othWarn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Warn readEntity(Cursor cursor, int offset) {
        // Values go to the Warn constructor positionally in column order, with each NULL column
        // becoming null; with offset 4, for example, id comes from column 4 and othWarn from
        // column 14.
        Warn entity = new Warn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bandType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeviceMAC
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // callWarn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // emsWarn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loseBandWarn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // losePhoneWarn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // brightScreenWarn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shockWarn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // othWarn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Warn entity, int offset) {
        // Refills an existing Warn using the same offsets as the constructor form; every field is
        // overwritten, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBandType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMAC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCallWarn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmsWarn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoseBandWarn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLosePhoneWarn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrightScreenWarn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShockWarn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOthWarn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(Warn entity, long rowId) {
        // Storing the id SQLite returned for the insert lets later getKey and hasKey calls see the
        // row just written.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Warn entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Warn entity) {
        // Unlike getKey, this needs a non-null entity; one whose id is not yet set, such as before
        // its first insert, reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Warn has setters, which updateKeyAfterInsert and the three-argument readEntity rely on.
        return true;
    }

}
