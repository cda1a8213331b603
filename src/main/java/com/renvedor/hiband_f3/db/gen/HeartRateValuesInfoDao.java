/*
 * Maps HeartRateValuesInfo objects to rows of the HEART_RATE_VALUES_INFO table for greenDAO, using
 * the same create, drop, bind and read pattern keyed by a Long id. Unlike the switch table, its
 * key is AUTOINCREMENT, and fifteen of its columns are int fields declared NOT NULL: three packet
 * or time counters plus twelve rate values. Those int fields are always bound and read back with
 * getInt without a null check, while id, bandType, DeviceMAC and date stay nullable and are bound
 * only when set. Ordinals, CREATE TABLE order, bind indexes (ordinal plus one) and cursor offsets
 * must stay aligned across all nineteen columns.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.HeartRateValuesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_VALUES_INFO".
*/
public class HeartRateValuesInfoDao extends AbstractDao<HeartRateValuesInfo, Long> {

    /**
     * Table name constant, repeated quoted in the SQL below.
     */
    public static final String TABLENAME = "HEART_RATE_VALUES_INFO";

    /**
     * Properties of entity HeartRateValuesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key; its column is "_id", as greenDAO uses for Android
         * cursor compatibility.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        /**
         * The int.class type marks a primitive that can never be null, which is why its column is
         * declared NOT NULL and read without an isNull check.
         */
        public final static Property PacketTotal = new Property(4, int.class, "packetTotal", false, "PACKET_TOTAL");
        public final static Property PacketIndex = new Property(5, int.class, "packetIndex", false, "PACKET_INDEX");
        public final static Property TimeIndex = new Property(6, int.class, "timeIndex", false, "TIME_INDEX");
        /**
         * The twelve rate values take ordinals 7 to 18, so their bind indexes run from 8 to 19 and
         * their cursor offsets from offset+7 to offset+18.
         */
        public final static Property RateValue1 = new Property(7, int.class, "rateValue1", false, "RATE_VALUE1");
        public final static Property RateValue2 = new Property(8, int.class, "rateValue2", false, "RATE_VALUE2");
        public final static Property RateValue3 = new Property(9, int.class, "rateValue3", false, "RATE_VALUE3");
        public final static Property RateValue4 = new Property(10, int.class, "rateValue4", false, "RATE_VALUE4");
        public final static Property RateValue5 = new Property(11, int.class, "rateValue5", false, "RATE_VALUE5");
        public final static Property RateValue6 = new Property(12, int.class, "rateValue6", false, "RATE_VALUE6");
        public final static Property RateValue7 = new Property(13, int.class, "rateValue7", false, "RATE_VALUE7");
        public final static Property RateValue8 = new Property(14, int.class, "rateValue8", false, "RATE_VALUE8");
        public final static Property RateValue9 = new Property(15, int.class, "rateValue9", false, "RATE_VALUE9");
        public final static Property RateValue10 = new Property(16, int.class, "rateValue10", false, "RATE_VALUE10");
        public final static Property RateValue11 = new Property(17, int.class, "rateValue11", false, "RATE_VALUE11");
        public final static Property RateValue12 = new Property(18, int.class, "rateValue12", false, "RATE_VALUE12");
    }


    public HeartRateValuesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateValuesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite track the largest id ever used, so ids of deleted rows are
        // never handed out again, unlike the plain INTEGER PRIMARY KEY of HEART_RATE_SWITCH.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_VALUES_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAND_TYPE\" TEXT," + // 1: bandType
                "\"DEVICE_MAC\" TEXT," + // 2: DeviceMAC
                "\"DATE\" TEXT," + // 3: date
                "\"PACKET_TOTAL\" INTEGER NOT NULL ," + // 4: packetTotal
                "\"PACKET_INDEX\" INTEGER NOT NULL ," + // 5: packetIndex
                "\"TIME_INDEX\" INTEGER NOT NULL ," + // 6: timeIndex
                "\"RATE_VALUE1\" INTEGER NOT NULL ," + // 7: rateValue1
                "\"RATE_VALUE2\" INTEGER NOT NULL ," + // 8: rateValue2
                "\"RATE_VALUE3\" INTEGER NOT NULL ," + // 9: rateValue3
                "\"RATE_VALUE4\" INTEGER NOT NULL ," + // 10: rateValue4
                "\"RATE_VALUE5\" INTEGER NOT NULL ," + // 11: rateValue5
                "\"RATE_VALUE6\" INTEGER NOT NULL ," + // 12: rateValue6
                "\"RATE_VALUE7\" INTEGER NOT NULL ," + // 13: rateValue7
                "\"RATE_VALUE8\" INTEGER NOT NULL ," + // 14: rateValue8
                "\"RATE_VALUE9\" INTEGER NOT NULL ," + // 15: rateValue9
                "\"RATE_VALUE10\" INTEGER NOT NULL ," + // 16: rateValue10
                "\"RATE_VALUE11\" INTEGER NOT NULL ," + // 17: rateValue11
                "\"RATE_VALUE12\" INTEGER NOT NULL );"); // 18: rateValue12
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table along with all stored rate rows; with ifExists false, a missing table
        // makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_VALUES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateValuesInfo entity) {
        // Cleared so that nullable parameters 1 to 4 never keep values from the previously bound
        // entity.
        stmt.clearBindings();
 
        // A null id is left unbound so that AUTOINCREMENT assigns a fresh key on insert.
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
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        // The primitive fields are bound unconditionally, with each int widened to long. An entity
        // never given a packetTotal still stores 0, not NULL, satisfying the NOT NULL column at
        // parameter 5 (ordinal 4 plus one).
        stmt.bindLong(5, entity.getPacketTotal());
        stmt.bindLong(6, entity.getPacketIndex());
        stmt.bindLong(7, entity.getTimeIndex());
        stmt.bindLong(8, entity.getRateValue1());
        stmt.bindLong(9, entity.getRateValue2());
        stmt.bindLong(10, entity.getRateValue3());
        stmt.bindLong(11, entity.getRateValue4());
        stmt.bindLong(12, entity.getRateValue5());
        stmt.bindLong(13, entity.getRateValue6());
        stmt.bindLong(14, entity.getRateValue7());
        stmt.bindLong(15, entity.getRateValue8());
        stmt.bindLong(16, entity.getRateValue9());
        stmt.bindLong(17, entity.getRateValue10());
        stmt.bindLong(18, entity.getRateValue11());
        // rateValue12 has ordinal 18 and is bound at parameter 19, the last of the nineteen
        // columns; a new column must extend both this and the CREATE TABLE list.
        stmt.bindLong(19, entity.getRateValue12());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateValuesInfo entity) {
        // Android SQLiteStatement twin of the overload above; keep the two identical in indexes
        // and null handling.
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
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        // Same unconditional binding as the other overload, parameters 5 to 19.
        stmt.bindLong(5, entity.getPacketTotal());
        stmt.bindLong(6, entity.getPacketIndex());
        stmt.bindLong(7, entity.getTimeIndex());
        stmt.bindLong(8, entity.getRateValue1());
        stmt.bindLong(9, entity.getRateValue2());
        stmt.bindLong(10, entity.getRateValue3());
        stmt.bindLong(11, entity.getRateValue4());
        stmt.bindLong(12, entity.getRateValue5());
        stmt.bindLong(13, entity.getRateValue6());
        stmt.bindLong(14, entity.getRateValue7());
        stmt.bindLong(15, entity.getRateValue8());
        stmt.bindLong(16, entity.getRateValue9());
        stmt.bindLong(17, entity.getRateValue10());
        stmt.bindLong(18, entity.getRateValue11());
        stmt.bindLong(19, entity.getRateValue12());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the start of this entity's columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeartRateValuesInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the HeartRateValuesInfo constructor: four nullable reference
        // fields first, then the fifteen ints.
        HeartRateValuesInfo entity = new HeartRateValuesInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.getInt(offset + 4), // packetTotal
            cursor.getInt(offset + 5), // packetIndex
            cursor.getInt(offset + 6), // timeIndex
            cursor.getInt(offset + 7), // rateValue1
            cursor.getInt(offset + 8), // rateValue2
            cursor.getInt(offset + 9), // rateValue3
            cursor.getInt(offset + 10), // rateValue4
            cursor.getInt(offset + 11), // rateValue5
            cursor.getInt(offset + 12), // rateValue6
            cursor.getInt(offset + 13), // rateValue7
            cursor.getInt(offset + 14), // rateValue8
            cursor.getInt(offset + 15), // rateValue9
            cursor.getInt(offset + 16), // rateValue10
            cursor.getInt(offset + 17), // rateValue11
            cursor.getInt(offset + 18) // rateValue12
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateValuesInfo entity, int offset) {
        // Refreshes an existing entity in place using the same offsets as the constructor-based
        // read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The int setters receive getInt values directly, mirroring the unconditional binds.
        entity.setPacketTotal(cursor.getInt(offset + 4));
        entity.setPacketIndex(cursor.getInt(offset + 5));
        entity.setTimeIndex(cursor.getInt(offset + 6));
        entity.setRateValue1(cursor.getInt(offset + 7));
        entity.setRateValue2(cursor.getInt(offset + 8));
        entity.setRateValue3(cursor.getInt(offset + 9));
        entity.setRateValue4(cursor.getInt(offset + 10));
        entity.setRateValue5(cursor.getInt(offset + 11));
        entity.setRateValue6(cursor.getInt(offset + 12));
        entity.setRateValue7(cursor.getInt(offset + 13));
        entity.setRateValue8(cursor.getInt(offset + 14));
        entity.setRateValue9(cursor.getInt(offset + 15));
        entity.setRateValue10(cursor.getInt(offset + 16));
        entity.setRateValue11(cursor.getInt(offset + 17));
        entity.setRateValue12(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateValuesInfo entity, long rowId) {
        // Stores the rowid generated on insert. For example, if rows 1 to 3 were inserted and row
        // 3 was later deleted, AUTOINCREMENT gives the next insert rowid 4, which becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateValuesInfo entity) {
        // Null-safe: a null entity has a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateValuesInfo entity) {
        // An entity whose id is null, which means it has not yet been inserted, reports no key;
        // entity itself must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update and refresh stored rate rows.
        return true;
    }
    
}
