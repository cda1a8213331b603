/*
 * Maps UserInfo objects to rows of the SQLite table USER_INFO for the greenDAO base class, which
 * calls these methods to write and read a row. Every field other than the key is a Java String
 * stored in a TEXT column, so values named height, weight or age are kept exactly as the text the
 * caller set. One fixed column sequence is shared by the Properties ordinals, the createTable
 * column list, the bind indices (ordinal plus one) and the cursor positions (offset plus ordinal).
 * When id is null, SQLite assigns the _id on insert and updateKeyAfterInsert writes it back into
 * the entity.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must stay equal to the quoted name used in createTable and dropTable, since those build
     * their SQL from their own literal.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 double as cursor offsets in readEntity and, plus one, as bind indices
         * in bindValues; reordering these entries without changing those methods would put values
         * into the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Because height, weight and age are TEXT, SQL ordering and comparison on them is by
         * characters, not by number: "10" sorts before "9", so range queries through QueryBuilder
         * need values that compare correctly as strings.
         */
        public final static Property Height = new Property(2, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, String.class, "weight", false, "WEIGHT");
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property TargetType = new Property(6, String.class, "targetType", false, "TARGET_TYPE");
        public final static Property ProduceStatus = new Property(7, String.class, "produceStatus", false, "PRODUCE_STATUS");
        public final static Property StorageDensity = new Property(8, String.class, "storageDensity", false, "STORAGE_DENSITY");
        public final static Property StepDis = new Property(9, String.class, "stepDis", false, "STEP_DIS");
        public final static Property RunDis = new Property(10, String.class, "runDis", false, "RUN_DIS");
        /**
         * Reserved1 to Reserved5 are nullable TEXT columns mapped exactly like the other string
         * fields.
         */
        public final static Property Reserved1 = new Property(11, String.class, "reserved1", false, "RESERVED1");
        public final static Property Reserved2 = new Property(12, String.class, "reserved2", false, "RESERVED2");
        public final static Property Reserved3 = new Property(13, String.class, "reserved3", false, "RESERVED3");
        public final static Property Reserved4 = new Property(14, String.class, "reserved4", false, "RESERVED4");
        public final static Property Reserved5 = new Property(15, String.class, "reserved5", false, "RESERVED5");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields "CREATE TABLE IF NOT EXISTS \"USER_INFO\" (", which
        // does nothing if the table is already there; false makes execSQL throw in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with it unbound produces
        // a new, unique id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"NAME\" TEXT,"  + // 1: name
                "\"HEIGHT\" TEXT,"  + // 2: height
                "\"WEIGHT\" TEXT,"  + // 3: weight
                "\"AGE\" TEXT,"  + // 4: age
                "\"GENDER\" TEXT,"  + // 5: gender
                "\"TARGET_TYPE\" TEXT,"  + // 6: targetType
                "\"PRODUCE_STATUS\" TEXT,"  + // 7: produceStatus
                "\"STORAGE_DENSITY\" TEXT,"  + // 8: storageDensity
                "\"STEP_DIS\" TEXT,"  + // 9: stepDis
                "\"RUN_DIS\" TEXT,"  + // 10: runDis
                "\"RESERVED1\" TEXT,"  + // 11: reserved1
                "\"RESERVED2\" TEXT,"  + // 12: reserved2
                "\"RESERVED3\" TEXT,"  + // 13: reserved3
                "\"RESERVED4\" TEXT,"  + // 14: reserved4
                "\"RESERVED5\" TEXT);"); // 15: reserved5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All user rows are deleted with the table; with ifExists false, a missing table makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first makes every parameter NULL, so a null field that the code below skips is
        // stored as NULL instead of keeping whatever a previous entity bound at that index.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so SQLite generates the key; a set id is written as it
        // is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // String fields bind at ordinal plus one: name (ordinal 1) goes to index 2, reserved5
            // (ordinal 15) to index 16.
            stmt.bindString(2, name);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(3, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(4, weight);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(7, targetType);
        }

        String produceStatus = entity.getProduceStatus();
        if (produceStatus != null) {
            stmt.bindString(8, produceStatus);
        }

        String storageDensity = entity.getStorageDensity();
        if (storageDensity != null) {
            stmt.bindString(9, storageDensity);
        }

        String stepDis = entity.getStepDis();
        if (stepDis != null) {
            stmt.bindString(10, stepDis);
        }

        String runDis = entity.getRunDis();
        if (runDis != null) {
            stmt.bindString(11, runDis);
        }

        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(12, reserved1);
        }

        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(13, reserved2);
        }

        String reserved3 = entity.getReserved3();
        if (reserved3 != null) {
            stmt.bindString(14, reserved3);
        }

        String reserved4 = entity.getReserved4();
        if (reserved4 != null) {
            stmt.bindString(15, reserved4);
        }

        String reserved5 = entity.getReserved5();
        if (reserved5 != null) {
            stmt.bindString(16, reserved5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same bindings as the DatabaseStatement overload, applied to Android's SQLiteStatement;
        // any change to one must be made to the other so both paths store identical rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(3, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(4, weight);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(7, targetType);
        }

        String produceStatus = entity.getProduceStatus();
        if (produceStatus != null) {
            stmt.bindString(8, produceStatus);
        }

        String storageDensity = entity.getStorageDensity();
        if (storageDensity != null) {
            stmt.bindString(9, storageDensity);
        }

        String stepDis = entity.getStepDis();
        if (stepDis != null) {
            stmt.bindString(10, stepDis);
        }

        String runDis = entity.getRunDis();
        if (runDis != null) {
            stmt.bindString(11, runDis);
        }

        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(12, reserved1);
        }

        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(13, reserved2);
        }

        String reserved3 = entity.getReserved3();
        if (reserved3 != null) {
            stmt.bindString(14, reserved3);
        }

        String reserved4 = entity.getReserved4();
        if (reserved4 != null) {
            stmt.bindString(15, reserved4);
        }

        String reserved5 = entity.getReserved5();
        if (reserved5 != null) {
            stmt.bindString(16, reserved5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first of this entity's columns in the cursor row; it is non-zero when
        // other columns precede them, and the key is always at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order 0 to 15, so the UserInfo constructor's
        // parameter order must match it; each isNull check keeps SQL NULL as a Java null.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // height
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // age
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // produceStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // storageDensity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stepDis
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // runDis
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reserved1
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reserved2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // reserved3
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // reserved4
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // reserved5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Reuses an existing object by overwriting all sixteen fields, including setting to null
        // any field whose column is NULL in this row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProduceStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStorageDensity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStepDis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRunDis(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserved1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserved2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReserved3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReserved4(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReserved5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Stores the row id SQLite generated, so an entity inserted with a null id now has its key
        // and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // Null-tolerant: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Calls getId on entity, so a null entity throws here, unlike getKey; an entity with no id
        // yet returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the in-place writes done by updateKeyAfterInsert and the three-argument
        // readEntity.
        return true;
    }

}
