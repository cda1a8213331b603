/*
 * Maps HeartRateAllDayInfo objects to rows of one SQLite table through greenDAO's AbstractDao base
 * class, which calls the methods defined here. On writes, values go from entity getters through
 * bindValues into a prepared statement, where each parameter number is the column index plus one.
 * On reads, readEntity copies a cursor row back into an entity, starting at a column offset the
 * caller passes in. The table has a nullable auto-increment id, three nullable text columns and 48
 * NOT NULL integer columns. The column order in createTable, the Properties ordinals, the bind
 * indices, the readEntity offsets and the entity constructor's argument order must all agree, so
 * adding or moving a column means editing every one of them together.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_ALL_DAY_INFO".
*/
public class HeartRateAllDayInfoDao extends AbstractDao<HeartRateAllDayInfo, Long> {

    /**
     * greenDAO's DaoConfig reads this constant by name to build its statements, while createTable
     * and dropTable spell the quoted table name out separately, so renaming the table needs all
     * three places changed.
     */
    public static final String TABLENAME = "HEART_RATE_ALL_DAY_INFO";

    /**
     * Properties of entity HeartRateAllDayInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name; the ordinal equals the column's index in a cursor row, and only Id sets the
         * primary-key flag. Id is a boxed Long so a new entity can carry null until the database
         * assigns a key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three String properties are nullable: bindValues skips them when null and readEntity
         * returns null for NULL columns, so an empty string and null stay distinct after a round
         * trip.
         */
        public final static Property BandType = new Property(1, String.class, "bandType", false, "BAND_TYPE");
        public final static Property DeviceMAC = new Property(2, String.class, "DeviceMAC", false, "DEVICE_MAC");
        /**
         * DATE is stored as TEXT, so ordering or range conditions on this property compare strings
         * character by character rather than as numbers; for example, a value starting with "9"
         * sorts after one starting with "10".
         */
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        /**
         * The primitive int type matches the NOT NULL columns; Value1 has ordinal 4 and each
         * following ValueN has ordinal N + 3, ending with Value48 at 51.
         */
        public final static Property Value1 = new Property(4, int.class, "value1", false, "VALUE1");
        public final static Property Value2 = new Property(5, int.class, "value2", false, "VALUE2");
        public final static Property Value3 = new Property(6, int.class, "value3", false, "VALUE3");
        public final static Property Value4 = new Property(7, int.class, "value4", false, "VALUE4");
        public final static Property Value5 = new Property(8, int.class, "value5", false, "VALUE5");
        public final static Property Value6 = new Property(9, int.class, "value6", false, "VALUE6");
        public final static Property Value7 = new Property(10, int.class, "value7", false, "VALUE7");
        public final static Property Value8 = new Property(11, int.class, "value8", false, "VALUE8");
        public final static Property Value9 = new Property(12, int.class, "value9", false, "VALUE9");
        public final static Property Value10 = new Property(13, int.class, "value10", false, "VALUE10");
        public final static Property Value11 = new Property(14, int.class, "value11", false, "VALUE11");
        public final static Property Value12 = new Property(15, int.class, "value12", false, "VALUE12");
        public final static Property Value13 = new Property(16, int.class, "value13", false, "VALUE13");
        public final static Property Value14 = new Property(17, int.class, "value14", false, "VALUE14");
        public final static Property Value15 = new Property(18, int.class, "value15", false, "VALUE15");
        public final static Property Value16 = new Property(19, int.class, "value16", false, "VALUE16");
        public final static Property Value17 = new Property(20, int.class, "value17", false, "VALUE17");
        public final static Property Value18 = new Property(21, int.class, "value18", false, "VALUE18");
        public final static Property Value19 = new Property(22, int.class, "value19", false, "VALUE19");
        public final static Property Value20 = new Property(23, int.class, "value20", false, "VALUE20");
        public final static Property Value21 = new Property(24, int.class, "value21", false, "VALUE21");
        public final static Property Value22 = new Property(25, int.class, "value22", false, "VALUE22");
        public final static Property Value23 = new Property(26, int.class, "value23", false, "VALUE23");
        public final static Property Value24 = new Property(27, int.class, "value24", false, "VALUE24");
        public final static Property Value25 = new Property(28, int.class, "value25", false, "VALUE25");
        public final static Property Value26 = new Property(29, int.class, "value26", false, "VALUE26");
        public final static Property Value27 = new Property(30, int.class, "value27", false, "VALUE27");
        public final static Property Value28 = new Property(31, int.class, "value28", false, "VALUE28");
        public final static Property Value29 = new Property(32, int.class, "value29", false, "VALUE29");
        public final static Property Value30 = new Property(33, int.class, "value30", false, "VALUE30");
        public final static Property Value31 = new Property(34, int.class, "value31", false, "VALUE31");
        public final static Property Value32 = new Property(35, int.class, "value32", false, "VALUE32");
        public final static Property Value33 = new Property(36, int.class, "value33", false, "VALUE33");
        public final static Property Value34 = new Property(37, int.class, "value34", false, "VALUE34");
        public final static Property Value35 = new Property(38, int.class, "value35", false, "VALUE35");
        public final static Property Value36 = new Property(39, int.class, "value36", false, "VALUE36");
        public final static Property Value37 = new Property(40, int.class, "value37", false, "VALUE37");
        public final static Property Value38 = new Property(41, int.class, "value38", false, "VALUE38");
        public final static Property Value39 = new Property(42, int.class, "value39", false, "VALUE39");
        public final static Property Value40 = new Property(43, int.class, "value40", false, "VALUE40");
        public final static Property Value41 = new Property(44, int.class, "value41", false, "VALUE41");
        public final static Property Value42 = new Property(45, int.class, "value42", false, "VALUE42");
        public final static Property Value43 = new Property(46, int.class, "value43", false, "VALUE43");
        public final static Property Value44 = new Property(47, int.class, "value44", false, "VALUE44");
        public final static Property Value45 = new Property(48, int.class, "value45", false, "VALUE45");
        public final static Property Value46 = new Property(49, int.class, "value46", false, "VALUE46");
        public final static Property Value47 = new Property(50, int.class, "value47", false, "VALUE47");
        /**
         * Ordinal 51 is the last index, so one entity spans 52 cursor columns counted from the
         * offset passed to readEntity.
         */
        public final static Property Value48 = new Property(51, int.class, "value48", false, "VALUE48");
    }


    /**
     * Constructor without a session; the base class takes table metadata and any identity scope
     * from the config.
     */
    public HeartRateAllDayInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession, which is handed to the base class
     * along with the config.
     */
    public HeartRateAllDayInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true the statement becomes CREATE TABLE IF NOT EXISTS, so
        // running it on a database that already has the table does nothing instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes it an alias of SQLite's rowid.
        // Inserting NULL there lets SQLite pick the next key, and AUTOINCREMENT stops the keys of
        // deleted rows from being reused. The VALUE columns are NOT NULL, so every insert must
        // bind all 48 of them, which bindValues does.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ALL_DAY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAND_TYPE\" TEXT," + // 1: bandType
                "\"DEVICE_MAC\" TEXT," + // 2: DeviceMAC
                "\"DATE\" TEXT," + // 3: date
                "\"VALUE1\" INTEGER NOT NULL ," + // 4: value1
                "\"VALUE2\" INTEGER NOT NULL ," + // 5: value2
                "\"VALUE3\" INTEGER NOT NULL ," + // 6: value3
                "\"VALUE4\" INTEGER NOT NULL ," + // 7: value4
                "\"VALUE5\" INTEGER NOT NULL ," + // 8: value5
                "\"VALUE6\" INTEGER NOT NULL ," + // 9: value6
                "\"VALUE7\" INTEGER NOT NULL ," + // 10: value7
                "\"VALUE8\" INTEGER NOT NULL ," + // 11: value8
                "\"VALUE9\" INTEGER NOT NULL ," + // 12: value9
                "\"VALUE10\" INTEGER NOT NULL ," + // 13: value10
                "\"VALUE11\" INTEGER NOT NULL ," + // 14: value11
                "\"VALUE12\" INTEGER NOT NULL ," + // 15: value12
                "\"VALUE13\" INTEGER NOT NULL ," + // 16: value13
                "\"VALUE14\" INTEGER NOT NULL ," + // 17: value14
                "\"VALUE15\" INTEGER NOT NULL ," + // 18: value15
                "\"VALUE16\" INTEGER NOT NULL ," + // 19: value16
                "\"VALUE17\" INTEGER NOT NULL ," + // 20: value17
                "\"VALUE18\" INTEGER NOT NULL ," + // 21: value18
                "\"VALUE19\" INTEGER NOT NULL ," + // 22: value19
                "\"VALUE20\" INTEGER NOT NULL ," + // 23: value20
                "\"VALUE21\" INTEGER NOT NULL ," + // 24: value21
                "\"VALUE22\" INTEGER NOT NULL ," + // 25: value22
                "\"VALUE23\" INTEGER NOT NULL ," + // 26: value23
                "\"VALUE24\" INTEGER NOT NULL ," + // 27: value24
                "\"VALUE25\" INTEGER NOT NULL ," + // 28: value25
                "\"VALUE26\" INTEGER NOT NULL ," + // 29: value26
                "\"VALUE27\" INTEGER NOT NULL ," + // 30: value27
                "\"VALUE28\" INTEGER NOT NULL ," + // 31: value28
                "\"VALUE29\" INTEGER NOT NULL ," + // 32: value29
                "\"VALUE30\" INTEGER NOT NULL ," + // 33: value30
                "\"VALUE31\" INTEGER NOT NULL ," + // 34: value31
                "\"VALUE32\" INTEGER NOT NULL ," + // 35: value32
                "\"VALUE33\" INTEGER NOT NULL ," + // 36: value33
                "\"VALUE34\" INTEGER NOT NULL ," + // 37: value34
                "\"VALUE35\" INTEGER NOT NULL ," + // 38: value35
                "\"VALUE36\" INTEGER NOT NULL ," + // 39: value36
                "\"VALUE37\" INTEGER NOT NULL ," + // 40: value37
                "\"VALUE38\" INTEGER NOT NULL ," + // 41: value38
                "\"VALUE39\" INTEGER NOT NULL ," + // 42: value39
                "\"VALUE40\" INTEGER NOT NULL ," + // 43: value40
                "\"VALUE41\" INTEGER NOT NULL ," + // 44: value41
                "\"VALUE42\" INTEGER NOT NULL ," + // 45: value42
                "\"VALUE43\" INTEGER NOT NULL ," + // 46: value43
                "\"VALUE44\" INTEGER NOT NULL ," + // 47: value44
                "\"VALUE45\" INTEGER NOT NULL ," + // 48: value45
                "\"VALUE46\" INTEGER NOT NULL ," + // 49: value46
                "\"VALUE47\" INTEGER NOT NULL ," + // 50: value47
                "\"VALUE48\" INTEGER NOT NULL );"); // 51: value48
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that does not exist raises an error; with
        // true it does nothing. Either way, a successful drop deletes every stored row along with
        // the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ALL_DAY_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement that the base class prepared for an insert or update. SQL
     * parameters are 1-based, so each parameter index is the column index plus one; for example,
     * value1 sits in column 4 and binds at 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateAllDayInfo entity) {
        // Clearing first matters because the base class can reuse one prepared statement for many
        // entities; without it, a null field would keep the previous entity's bound value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, which means NULL, so on insert SQLite assigns a fresh key. A
        // non-null id writes that exact key, and a plain insert fails on the primary-key
        // constraint if that key is already in the table.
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
        // Each int value is widened to long for bindLong without loss. No null check is needed
        // because primitive getters cannot return null, which fits the NOT NULL columns.
        stmt.bindLong(5, entity.getValue1());
        stmt.bindLong(6, entity.getValue2());
        stmt.bindLong(7, entity.getValue3());
        stmt.bindLong(8, entity.getValue4());
        stmt.bindLong(9, entity.getValue5());
        stmt.bindLong(10, entity.getValue6());
        stmt.bindLong(11, entity.getValue7());
        stmt.bindLong(12, entity.getValue8());
        stmt.bindLong(13, entity.getValue9());
        stmt.bindLong(14, entity.getValue10());
        stmt.bindLong(15, entity.getValue11());
        stmt.bindLong(16, entity.getValue12());
        stmt.bindLong(17, entity.getValue13());
        stmt.bindLong(18, entity.getValue14());
        stmt.bindLong(19, entity.getValue15());
        stmt.bindLong(20, entity.getValue16());
        stmt.bindLong(21, entity.getValue17());
        stmt.bindLong(22, entity.getValue18());
        stmt.bindLong(23, entity.getValue19());
        stmt.bindLong(24, entity.getValue20());
        stmt.bindLong(25, entity.getValue21());
        stmt.bindLong(26, entity.getValue22());
        stmt.bindLong(27, entity.getValue23());
        stmt.bindLong(28, entity.getValue24());
        stmt.bindLong(29, entity.getValue25());
        stmt.bindLong(30, entity.getValue26());
        stmt.bindLong(31, entity.getValue27());
        stmt.bindLong(32, entity.getValue28());
        stmt.bindLong(33, entity.getValue29());
        stmt.bindLong(34, entity.getValue30());
        stmt.bindLong(35, entity.getValue31());
        stmt.bindLong(36, entity.getValue32());
        stmt.bindLong(37, entity.getValue33());
        stmt.bindLong(38, entity.getValue34());
        stmt.bindLong(39, entity.getValue35());
        stmt.bindLong(40, entity.getValue36());
        stmt.bindLong(41, entity.getValue37());
        stmt.bindLong(42, entity.getValue38());
        stmt.bindLong(43, entity.getValue39());
        stmt.bindLong(44, entity.getValue40());
        stmt.bindLong(45, entity.getValue41());
        stmt.bindLong(46, entity.getValue42());
        stmt.bindLong(47, entity.getValue43());
        stmt.bindLong(48, entity.getValue44());
        stmt.bindLong(49, entity.getValue45());
        stmt.bindLong(50, entity.getValue46());
        stmt.bindLong(51, entity.getValue47());
        // value48 lands at parameter 52, which must equal the 52 columns declared in createTable.
        stmt.bindLong(52, entity.getValue48());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement, which the base class uses when it works on the platform database directly.
     * The two overloads must be changed together, or rows written through one path will differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateAllDayInfo entity) {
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
        // The parameter numbers here must stay identical to the other overload: value1 at 5
        // through value48 at 52.
        stmt.bindLong(5, entity.getValue1());
        stmt.bindLong(6, entity.getValue2());
        stmt.bindLong(7, entity.getValue3());
        stmt.bindLong(8, entity.getValue4());
        stmt.bindLong(9, entity.getValue5());
        stmt.bindLong(10, entity.getValue6());
        stmt.bindLong(11, entity.getValue7());
        stmt.bindLong(12, entity.getValue8());
        stmt.bindLong(13, entity.getValue9());
        stmt.bindLong(14, entity.getValue10());
        stmt.bindLong(15, entity.getValue11());
        stmt.bindLong(16, entity.getValue12());
        stmt.bindLong(17, entity.getValue13());
        stmt.bindLong(18, entity.getValue14());
        stmt.bindLong(19, entity.getValue15());
        stmt.bindLong(20, entity.getValue16());
        stmt.bindLong(21, entity.getValue17());
        stmt.bindLong(22, entity.getValue18());
        stmt.bindLong(23, entity.getValue19());
        stmt.bindLong(24, entity.getValue20());
        stmt.bindLong(25, entity.getValue21());
        stmt.bindLong(26, entity.getValue22());
        stmt.bindLong(27, entity.getValue23());
        stmt.bindLong(28, entity.getValue24());
        stmt.bindLong(29, entity.getValue25());
        stmt.bindLong(30, entity.getValue26());
        stmt.bindLong(31, entity.getValue27());
        stmt.bindLong(32, entity.getValue28());
        stmt.bindLong(33, entity.getValue29());
        stmt.bindLong(34, entity.getValue30());
        stmt.bindLong(35, entity.getValue31());
        stmt.bindLong(36, entity.getValue32());
        stmt.bindLong(37, entity.getValue33());
        stmt.bindLong(38, entity.getValue34());
        stmt.bindLong(39, entity.getValue35());
        stmt.bindLong(40, entity.getValue36());
        stmt.bindLong(41, entity.getValue37());
        stmt.bindLong(42, entity.getValue38());
        stmt.bindLong(43, entity.getValue39());
        stmt.bindLong(44, entity.getValue40());
        stmt.bindLong(45, entity.getValue41());
        stmt.bindLong(46, entity.getValue42());
        stmt.bindLong(47, entity.getValue43());
        stmt.bindLong(48, entity.getValue44());
        stmt.bindLong(49, entity.getValue45());
        stmt.bindLong(50, entity.getValue46());
        stmt.bindLong(51, entity.getValue47());
        stmt.bindLong(52, entity.getValue48());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null for a NULL value, so a
        // row without a key is not confused with key 0; with offset 0 it reads column 0, with
        // offset 10 it reads column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeartRateAllDayInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset + k for the property with
        // ordinal k. The offset is nonzero when this entity's columns follow another table's
        // columns in a joined row; with offset 52, for example, id comes from column 52 and
        // value48 from column 103. Id and the three text columns are checked with isNull first,
        // but the value columns go straight to getInt because the schema keeps them NOT NULL. The
        // arguments must follow the entity constructor's parameter order.
        HeartRateAllDayInfo entity = new HeartRateAllDayInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceMAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.getInt(offset + 4), // value1
            cursor.getInt(offset + 5), // value2
            cursor.getInt(offset + 6), // value3
            cursor.getInt(offset + 7), // value4
            cursor.getInt(offset + 8), // value5
            cursor.getInt(offset + 9), // value6
            cursor.getInt(offset + 10), // value7
            cursor.getInt(offset + 11), // value8
            cursor.getInt(offset + 12), // value9
            cursor.getInt(offset + 13), // value10
            cursor.getInt(offset + 14), // value11
            cursor.getInt(offset + 15), // value12
            cursor.getInt(offset + 16), // value13
            cursor.getInt(offset + 17), // value14
            cursor.getInt(offset + 18), // value15
            cursor.getInt(offset + 19), // value16
            cursor.getInt(offset + 20), // value17
            cursor.getInt(offset + 21), // value18
            cursor.getInt(offset + 22), // value19
            cursor.getInt(offset + 23), // value20
            cursor.getInt(offset + 24), // value21
            cursor.getInt(offset + 25), // value22
            cursor.getInt(offset + 26), // value23
            cursor.getInt(offset + 27), // value24
            cursor.getInt(offset + 28), // value25
            cursor.getInt(offset + 29), // value26
            cursor.getInt(offset + 30), // value27
            cursor.getInt(offset + 31), // value28
            cursor.getInt(offset + 32), // value29
            cursor.getInt(offset + 33), // value30
            cursor.getInt(offset + 34), // value31
            cursor.getInt(offset + 35), // value32
            cursor.getInt(offset + 36), // value33
            cursor.getInt(offset + 37), // value34
            cursor.getInt(offset + 38), // value35
            cursor.getInt(offset + 39), // value36
            cursor.getInt(offset + 40), // value37
            cursor.getInt(offset + 41), // value38
            cursor.getInt(offset + 42), // value39
            cursor.getInt(offset + 43), // value40
            cursor.getInt(offset + 44), // value41
            cursor.getInt(offset + 45), // value42
            cursor.getInt(offset + 46), // value43
            cursor.getInt(offset + 47), // value44
            cursor.getInt(offset + 48), // value45
            cursor.getInt(offset + 49), // value46
            cursor.getInt(offset + 50), // value47
            cursor.getInt(offset + 51) // value48
        );
        // The entity is newly built; any caching in an identity scope is left to the base class
        // that called this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateAllDayInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, for example when the base class
        // refreshes an entity it already holds in memory; the offsets match the overload that
        // builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Values written through bindValues always fit in an int here, since they came from int
        // getters.
        entity.setValue1(cursor.getInt(offset + 4));
        entity.setValue2(cursor.getInt(offset + 5));
        entity.setValue3(cursor.getInt(offset + 6));
        entity.setValue4(cursor.getInt(offset + 7));
        entity.setValue5(cursor.getInt(offset + 8));
        entity.setValue6(cursor.getInt(offset + 9));
        entity.setValue7(cursor.getInt(offset + 10));
        entity.setValue8(cursor.getInt(offset + 11));
        entity.setValue9(cursor.getInt(offset + 12));
        entity.setValue10(cursor.getInt(offset + 13));
        entity.setValue11(cursor.getInt(offset + 14));
        entity.setValue12(cursor.getInt(offset + 15));
        entity.setValue13(cursor.getInt(offset + 16));
        entity.setValue14(cursor.getInt(offset + 17));
        entity.setValue15(cursor.getInt(offset + 18));
        entity.setValue16(cursor.getInt(offset + 19));
        entity.setValue17(cursor.getInt(offset + 20));
        entity.setValue18(cursor.getInt(offset + 21));
        entity.setValue19(cursor.getInt(offset + 22));
        entity.setValue20(cursor.getInt(offset + 23));
        entity.setValue21(cursor.getInt(offset + 24));
        entity.setValue22(cursor.getInt(offset + 25));
        entity.setValue23(cursor.getInt(offset + 26));
        entity.setValue24(cursor.getInt(offset + 27));
        entity.setValue25(cursor.getInt(offset + 28));
        entity.setValue26(cursor.getInt(offset + 29));
        entity.setValue27(cursor.getInt(offset + 30));
        entity.setValue28(cursor.getInt(offset + 31));
        entity.setValue29(cursor.getInt(offset + 32));
        entity.setValue30(cursor.getInt(offset + 33));
        entity.setValue31(cursor.getInt(offset + 34));
        entity.setValue32(cursor.getInt(offset + 35));
        entity.setValue33(cursor.getInt(offset + 36));
        entity.setValue34(cursor.getInt(offset + 37));
        entity.setValue35(cursor.getInt(offset + 38));
        entity.setValue36(cursor.getInt(offset + 39));
        entity.setValue37(cursor.getInt(offset + 40));
        entity.setValue38(cursor.getInt(offset + 41));
        entity.setValue39(cursor.getInt(offset + 42));
        entity.setValue40(cursor.getInt(offset + 43));
        entity.setValue41(cursor.getInt(offset + 44));
        entity.setValue42(cursor.getInt(offset + 45));
        entity.setValue43(cursor.getInt(offset + 46));
        entity.setValue44(cursor.getInt(offset + 47));
        entity.setValue45(cursor.getInt(offset + 48));
        entity.setValue46(cursor.getInt(offset + 49));
        entity.setValue47(cursor.getInt(offset + 50));
        // value48 is read from offset + 51, the last column, which matches parameter 52 in
        // bindValues.
        entity.setValue48(cursor.getInt(offset + 51));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateAllDayInfo entity, long rowId) {
        // The base class calls this after an insert so the entity receives the rowid SQLite
        // assigned. Because _id aliases rowid, that rowid is the primary key; an insert with a
        // null id that lands as row 7 sets id to 7.
        entity.setId(rowId);
        // The base class uses the returned key to register the entity, for instance in its
        // identity scope.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateAllDayInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateAllDayInfo entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity. It returns true once the entity holds a database key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities can take keys and field values back,
        // which lets it call updateKeyAfterInsert and refresh entities in place with readEntity.
        return true;
    }
    
}
