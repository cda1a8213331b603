/*
 * Maps DrinkWarn objects to rows of the DRINK_WARN SQLite table through greenDAO's AbstractDao.
 * Each row holds a nullable Long key, band type, device MAC and group code, followed by four alarm
 * slots of six text fields each. createTable and dropTable manage the schema. bindValues writes an
 * entity into an insert or update statement at 1-based indexes. The readEntity overloads rebuild
 * or refresh an entity from a cursor row starting at a given offset. The key can be left null so
 * SQLite assigns one on insert, and updateKeyAfterInsert then writes that value back into the
 * entity.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.DrinkWarn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRINK_WARN".
*/
public class DrinkWarnDao extends AbstractDao<DrinkWarn, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DRINK_WARN";

    /**
     * Properties of entity DrinkWarn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a nullable Long, so a new DrinkWarn may leave it null and get a row id from SQLite
         * on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        /**
         * groupCode takes ordinal 3, so the four alarm slots start at ordinal 4.
         */
        public final static Property GroupCode = new Property(3, String.class, "groupCode", false, "GROUP_CODE");
        /**
         * Each slot repeats the same six String fields (clockName, period, periodTxt, hour, min,
         * clockSwitch); slot n starts at ordinal 4 + 6 × (n − 1), e.g. slot 1 covers ordinals 4 to
         * 9.
         */
        public final static Property ClockName1 = new Property(4, String.class, "clockName1", false, "CLOCK_NAME1");
        public final static Property Period1 = new Property(5, String.class, "period1", false, "PERIOD1");
        public final static Property PeriodTxt1 = new Property(6, String.class, "periodTxt1", false, "PERIOD_TXT1");
        public final static Property Hour1 = new Property(7, String.class, "hour1", false, "HOUR1");
        public final static Property Min1 = new Property(8, String.class, "min1", false, "MIN1");
        public final static Property ClockSwitch1 = new Property(9, String.class, "clockSwitch1", false, "CLOCK_SWITCH1");
        /**
         * Slot 2 starts at ordinal 4 + 6 = 10 and ends at clockSwitch2 on 15.
         */
        public final static Property ClockName2 = new Property(10, String.class, "clockName2", false, "CLOCK_NAME2");
        public final static Property Period2 = new Property(11, String.class, "period2", false, "PERIOD2");
        public final static Property PeriodTxt2 = new Property(12, String.class, "periodTxt2", false, "PERIOD_TXT2");
        public final static Property Hour2 = new Property(13, String.class, "hour2", false, "HOUR2");
        public final static Property Min2 = new Property(14, String.class, "min2", false, "MIN2");
        public final static Property ClockSwitch2 = new Property(15, String.class, "clockSwitch2", false, "CLOCK_SWITCH2");
        /**
         * Slot 3 starts at ordinal 4 + 12 = 16 and ends at 21.
         */
        public final static Property ClockName3 = new Property(16, String.class, "clockName3", false, "CLOCK_NAME3");
        public final static Property Period3 = new Property(17, String.class, "period3", false, "PERIOD3");
        public final static Property PeriodTxt3 = new Property(18, String.class, "periodTxt3", false, "PERIOD_TXT3");
        public final static Property Hour3 = new Property(19, String.class, "hour3", false, "HOUR3");
        public final static Property Min3 = new Property(20, String.class, "min3", false, "MIN3");
        public final static Property ClockSwitch3 = new Property(21, String.class, "clockSwitch3", false, "CLOCK_SWITCH3");
        /**
         * Slot 4 starts at ordinal 4 + 18 = 22 and ends at 27.
         */
        public final static Property ClockName4 = new Property(22, String.class, "clockName4", false, "CLOCK_NAME4");
        public final static Property Period4 = new Property(23, String.class, "period4", false, "PERIOD4");
        public final static Property PeriodTxt4 = new Property(24, String.class, "periodTxt4", false, "PERIOD_TXT4");
        public final static Property Hour4 = new Property(25, String.class, "hour4", false, "HOUR4");
        public final static Property Min4 = new Property(26, String.class, "min4", false, "MIN4");
        /**
         * Ordinal 27 is the last, so the table has 28 columns, the highest bind index is 28 and
         * the highest cursor offset is offset + 27.
         */
        public final static Property ClockSwitch4 = new Property(27, String.class, "clockSwitch4", false, "CLOCK_SWITCH4");
    }


    public DrinkWarnDao(DaoConfig config) {
        super(config);
    }

    public DrinkWarnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DRINK_WARN", so
        // it can run against an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without NOT NULL, so inserting it as NULL makes SQLite
        // assign the row id; every other column is nullable TEXT, so hours, minutes and switch
        // states are stored as strings, not numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINK_WARN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"BAND_TYPE\" TEXT,"  + // 1: bandType
                "\"DEVICE_MAC\" TEXT,"  + // 2: DeviceMAC
                "\"GROUP_CODE\" TEXT,"  + // 3: groupCode
                "\"CLOCK_NAME1\" TEXT,"  + // 4: clockName1
                "\"PERIOD1\" TEXT,"  + // 5: period1
                "\"PERIOD_TXT1\" TEXT,"  + // 6: periodTxt1
                "\"HOUR1\" TEXT,"  + // 7: hour1
                "\"MIN1\" TEXT,"  + // 8: min1
                "\"CLOCK_SWITCH1\" TEXT,"  + // 9: clockSwitch1
                "\"CLOCK_NAME2\" TEXT,"  + // 10: clockName2
                "\"PERIOD2\" TEXT,"  + // 11: period2
                "\"PERIOD_TXT2\" TEXT,"  + // 12: periodTxt2
                "\"HOUR2\" TEXT,"  + // 13: hour2
                "\"MIN2\" TEXT,"  + // 14: min2
                "\"CLOCK_SWITCH2\" TEXT,"  + // 15: clockSwitch2
                "\"CLOCK_NAME3\" TEXT,"  + // 16: clockName3
                "\"PERIOD3\" TEXT,"  + // 17: period3
                "\"PERIOD_TXT3\" TEXT,"  + // 18: periodTxt3
                "\"HOUR3\" TEXT,"  + // 19: hour3
                "\"MIN3\" TEXT,"  + // 20: min3
                "\"CLOCK_SWITCH3\" TEXT,"  + // 21: clockSwitch3
                "\"CLOCK_NAME4\" TEXT,"  + // 22: clockName4
                "\"PERIOD4\" TEXT,"  + // 23: period4
                "\"PERIOD_TXT4\" TEXT,"  + // 24: periodTxt4
                "\"HOUR4\" TEXT,"  + // 25: hour4
                "\"MIN4\" TEXT,"  + // 26: min4
                "\"CLOCK_SWITCH4\" TEXT);"); // 27: clockSwitch4
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINK_WARN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkWarn entity) {
        // Any null field below is skipped rather than bound, so clearing first leaves that
        // placeholder NULL instead of a value left over from a previous use of the statement.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so an insert gets a row id chosen by SQLite, which
        // updateKeyAfterInsert then stores in the entity.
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

        // Bind indexes are ordinal + 1: groupCode has ordinal 3 and is bound at 4.
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(4, groupCode);
        }

        // Slot 1 occupies bind indexes 5 to 10, one above its ordinals 4 to 9.
        String clockName1 = entity.getClockName1();
        if (clockName1 != null) {
            stmt.bindString(5, clockName1);
        }

        String period1 = entity.getPeriod1();
        if (period1 != null) {
            stmt.bindString(6, period1);
        }

        String periodTxt1 = entity.getPeriodTxt1();
        if (periodTxt1 != null) {
            stmt.bindString(7, periodTxt1);
        }

        // hour1 and min1 are bound as text exactly as held in the entity; no numeric check or
        // conversion happens here.
        String hour1 = entity.getHour1();
        if (hour1 != null) {
            stmt.bindString(8, hour1);
        }

        String min1 = entity.getMin1();
        if (min1 != null) {
            stmt.bindString(9, min1);
        }

        String clockSwitch1 = entity.getClockSwitch1();
        if (clockSwitch1 != null) {
            stmt.bindString(10, clockSwitch1);
        }

        // Slot 2 occupies bind indexes 11 to 16.
        String clockName2 = entity.getClockName2();
        if (clockName2 != null) {
            stmt.bindString(11, clockName2);
        }

        String period2 = entity.getPeriod2();
        if (period2 != null) {
            stmt.bindString(12, period2);
        }

        String periodTxt2 = entity.getPeriodTxt2();
        if (periodTxt2 != null) {
            stmt.bindString(13, periodTxt2);
        }

        String hour2 = entity.getHour2();
        if (hour2 != null) {
            stmt.bindString(14, hour2);
        }

        String min2 = entity.getMin2();
        if (min2 != null) {
            stmt.bindString(15, min2);
        }

        String clockSwitch2 = entity.getClockSwitch2();
        if (clockSwitch2 != null) {
            stmt.bindString(16, clockSwitch2);
        }

        // Slot 3 occupies bind indexes 17 to 22.
        String clockName3 = entity.getClockName3();
        if (clockName3 != null) {
            stmt.bindString(17, clockName3);
        }

        String period3 = entity.getPeriod3();
        if (period3 != null) {
            stmt.bindString(18, period3);
        }

        String periodTxt3 = entity.getPeriodTxt3();
        if (periodTxt3 != null) {
            stmt.bindString(19, periodTxt3);
        }

        String hour3 = entity.getHour3();
        if (hour3 != null) {
            stmt.bindString(20, hour3);
        }

        String min3 = entity.getMin3();
        if (min3 != null) {
            stmt.bindString(21, min3);
        }

        String clockSwitch3 = entity.getClockSwitch3();
        if (clockSwitch3 != null) {
            stmt.bindString(22, clockSwitch3);
        }

        // Slot 4 occupies bind indexes 23 to 28.
        String clockName4 = entity.getClockName4();
        if (clockName4 != null) {
            stmt.bindString(23, clockName4);
        }

        String period4 = entity.getPeriod4();
        if (period4 != null) {
            stmt.bindString(24, period4);
        }

        String periodTxt4 = entity.getPeriodTxt4();
        if (periodTxt4 != null) {
            stmt.bindString(25, periodTxt4);
        }

        String hour4 = entity.getHour4();
        if (hour4 != null) {
            stmt.bindString(26, hour4);
        }

        String min4 = entity.getMin4();
        if (min4 != null) {
            stmt.bindString(27, min4);
        }

        // Index 28 is the last column; a further slot would need new columns in createTable, new
        // Properties and matching reads at offset + 28 onwards.
        String clockSwitch4 = entity.getClockSwitch4();
        if (clockSwitch4 != null) {
            stmt.bindString(28, clockSwitch4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkWarn entity) {
        // Mirrors the DatabaseStatement overload index for index; the two must change together or
        // the two statement types would fill different columns.
        stmt.clearBindings();

        // A null id stays unbound here too, so SQLite assigns the row id.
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

        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(4, groupCode);
        }

        // Slot 1 again starts at index 5, identical to the other overload.
        String clockName1 = entity.getClockName1();
        if (clockName1 != null) {
            stmt.bindString(5, clockName1);
        }

        String period1 = entity.getPeriod1();
        if (period1 != null) {
            stmt.bindString(6, period1);
        }

        String periodTxt1 = entity.getPeriodTxt1();
        if (periodTxt1 != null) {
            stmt.bindString(7, periodTxt1);
        }

        String hour1 = entity.getHour1();
        if (hour1 != null) {
            stmt.bindString(8, hour1);
        }

        String min1 = entity.getMin1();
        if (min1 != null) {
            stmt.bindString(9, min1);
        }

        String clockSwitch1 = entity.getClockSwitch1();
        if (clockSwitch1 != null) {
            stmt.bindString(10, clockSwitch1);
        }

        // Slot 2 starts at index 11.
        String clockName2 = entity.getClockName2();
        if (clockName2 != null) {
            stmt.bindString(11, clockName2);
        }

        String period2 = entity.getPeriod2();
        if (period2 != null) {
            stmt.bindString(12, period2);
        }

        String periodTxt2 = entity.getPeriodTxt2();
        if (periodTxt2 != null) {
            stmt.bindString(13, periodTxt2);
        }

        String hour2 = entity.getHour2();
        if (hour2 != null) {
            stmt.bindString(14, hour2);
        }

        String min2 = entity.getMin2();
        if (min2 != null) {
            stmt.bindString(15, min2);
        }

        String clockSwitch2 = entity.getClockSwitch2();
        if (clockSwitch2 != null) {
            stmt.bindString(16, clockSwitch2);
        }

        // Slot 3 starts at index 17.
        String clockName3 = entity.getClockName3();
        if (clockName3 != null) {
            stmt.bindString(17, clockName3);
        }

        String period3 = entity.getPeriod3();
        if (period3 != null) {
            stmt.bindString(18, period3);
        }

        String periodTxt3 = entity.getPeriodTxt3();
        if (periodTxt3 != null) {
            stmt.bindString(19, periodTxt3);
        }

        String hour3 = entity.getHour3();
        if (hour3 != null) {
            stmt.bindString(20, hour3);
        }

        String min3 = entity.getMin3();
        if (min3 != null) {
            stmt.bindString(21, min3);
        }

        String clockSwitch3 = entity.getClockSwitch3();
        if (clockSwitch3 != null) {
            stmt.bindString(22, clockSwitch3);
        }

        // Slot 4 starts at index 23 and ends at 28.
        String clockName4 = entity.getClockName4();
        if (clockName4 != null) {
            stmt.bindString(23, clockName4);
        }

        String period4 = entity.getPeriod4();
        if (period4 != null) {
            stmt.bindString(24, period4);
        }

        String periodTxt4 = entity.getPeriodTxt4();
        if (periodTxt4 != null) {
            stmt.bindString(25, periodTxt4);
        }

        String hour4 = entity.getHour4();
        if (hour4 != null) {
            stmt.bindString(26, hour4);
        }

        String min4 = entity.getMin4();
        if (min4 != null) {
            stmt.bindString(27, min4);
        }

        String clockSwitch4 = entity.getClockSwitch4();
        if (clockSwitch4 != null) {
            stmt.bindString(28, clockSwitch4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // "_id" is nullable in this schema, so a NULL key comes back as null rather than as 0 from
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DrinkWarn readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so column n is read at offset +
        // n; arguments go in constructor order, and since most are Strings a reordered constructor
        // would still compile but swap fields.
        DrinkWarn entity = new DrinkWarn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clockName1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // period1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // periodTxt1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hour1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // min1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // clockSwitch1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // clockName2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // period2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // periodTxt2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hour2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // min2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // clockSwitch2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // clockName3
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // period3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // periodTxt3
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // hour3
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // min3
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // clockSwitch3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // clockName4
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // period4
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // periodTxt4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hour4
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // min4
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // clockSwitch4
        );
        // The new entity carries the key from offset + 0; the row's columns are not touched after
        // this.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DrinkWarn entity, int offset) {
        // Overwrites every field of an existing entity in place; a NULL column sets that field to
        // null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Slot 1 fields come from offsets 4 to 9.
        entity.setClockName1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPeriod1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPeriodTxt1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHour1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMin1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClockSwitch1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Slot 2 fields come from offsets 10 to 15.
        entity.setClockName2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPeriod2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPeriodTxt2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHour2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMin2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClockSwitch2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Slot 3 fields come from offsets 16 to 21.
        entity.setClockName3(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPeriod3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPeriodTxt3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHour3(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMin3(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setClockSwitch3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Slot 4 fields come from offsets 22 to 27.
        entity.setClockName4(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPeriod4(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPeriodTxt4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHour4(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMin4(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setClockSwitch4(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }

    @Override
    protected final Long updateKeyAfterInsert(DrinkWarn entity, long rowId) {
        // Stores the row id assigned on insert, so later updates and deletes of this entity find
        // its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrinkWarn entity) {
        if(entity != null) {
            // Returns the id as held, so an entity that was never inserted gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkWarn entity) {
        // A null id means the entity has no key yet; AbstractDao.save then inserts it instead of
        // updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so a DrinkWarn can be updated and refreshed in place through the
        // readEntity overload that overwrites fields.
        return true;
    }

}
