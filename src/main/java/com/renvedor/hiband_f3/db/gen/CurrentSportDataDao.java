/*
 * Maps CurrentSportData objects to the CURRENT_SPORT_DATA table for greenDAO. The Properties list
 * fixes each field's column position and name, createTable and dropTable manage the table, the two
 * bindValues methods copy an object into an insert or update statement, and the readEntity methods
 * copy a cursor row back into an object. All four parts use the same order: id first, then the
 * date, then four step counts, four calorie counts, four distances and four minute counts, each
 * group in the order total, walk, run, cycle. A column that is added or moved must change in every
 * one of them at once. Statement bind indexes are one higher than cursor offsets, because SQLite
 * binding counts from 1.
 */
package com.renvedor.hiband_f3.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvedor.hiband_f3.bean.CurrentSportData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_SPORT_DATA".
*/
public class CurrentSportDataDao extends AbstractDao<CurrentSportData, Long> {

    /**
     * The SQL strings below spell the name out again, so a rename must change them too.
     */
    public static final String TABLENAME = "CURRENT_SPORT_DATA";

    /**
     * Properties of entity CurrentSportData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key (the true flag), stored as _id, the column name Android's cursor
         * adapters look for; it is a boxed Long, so an object not yet inserted can have null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain text with no UNIQUE rule in the table, so two rows may share the same date.
         */
        public final static Property CurrentDate = new Property(1, String.class, "currentDate", false, "currentDate");
        /**
         * The first number in each Property is its ordinal, which must match the column's place in
         * the CREATE statement and its offset in readEntity.
         */
        public final static Property CurrentTotalStep = new Property(2, Integer.class, "currentTotalStep", false, "currentTotalStep");
        public final static Property CurrentWalkStep = new Property(3, Integer.class, "currentWalkStep", false, "currentWalkStep");
        public final static Property CurrentRunStep = new Property(4, Integer.class, "currentRunStep", false, "currentRunStep");
        public final static Property CurrentCycleStep = new Property(5, Integer.class, "currentCycleStep", false, "currentCycleStep");
        public final static Property CurrentTotalCal = new Property(6, Integer.class, "currentTotalCal", false, "currentTotalCal");
        public final static Property CurrentWalkCal = new Property(7, Integer.class, "currentWalkCal", false, "currentWalkCal");
        public final static Property CurrentRunCal = new Property(8, Integer.class, "currentRunCal", false, "currentRunCal");
        public final static Property CurrentCycleCal = new Property(9, Integer.class, "currentCycleCal", false, "currentCycleCal");
        /**
         * Distances are Float in Java and REAL in SQL; steps, calories and minutes are Integer and
         * INTEGER.
         */
        public final static Property CurrentTotalDis = new Property(10, Float.class, "currentTotalDis", false, "currentTotalDis");
        public final static Property CurrentWalkDis = new Property(11, Float.class, "currentWalkDis", false, "currentWalkDis");
        public final static Property CurrentRunDis = new Property(12, Float.class, "currentRunDis", false, "currentRunDis");
        public final static Property CurrentCycleDis = new Property(13, Float.class, "currentCycleDis", false, "currentCycleDis");
        public final static Property CurrentTotalMin = new Property(14, Integer.class, "currentTotalMin", false, "currentTotalMin");
        public final static Property CurrentWalkMin = new Property(15, Integer.class, "currentWalkMin", false, "currentWalkMin");
        public final static Property CurrentRunMin = new Property(16, Integer.class, "currentRunMin", false, "currentRunMin");
        public final static Property CurrentCycleMin = new Property(17, Integer.class, "currentCycleMin", false, "currentCycleMin");
    }


    /**
     * Both constructors only pass on to AbstractDao; the second form also ties the DAO to a
     * session.
     */
    public CurrentSportDataDao(DaoConfig config) {
        super(config);
    }

    public CurrentSportDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so running it
        // again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so an insert with no id gets the next
        // number by itself.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_SPORT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY,"  + // 0: id
                "\"currentDate\" TEXT,"  + // 1: currentDate
                "\"currentTotalStep\" INTEGER,"  + // 2: currentTotalStep
                "\"currentWalkStep\" INTEGER,"  + // 3: currentWalkStep
                "\"currentRunStep\" INTEGER,"  + // 4: currentRunStep
                "\"currentCycleStep\" INTEGER,"  + // 5: currentCycleStep
                "\"currentTotalCal\" INTEGER,"  + // 6: currentTotalCal
                "\"currentWalkCal\" INTEGER,"  + // 7: currentWalkCal
                "\"currentRunCal\" INTEGER,"  + // 8: currentRunCal
                "\"currentCycleCal\" INTEGER,"  + // 9: currentCycleCal
                "\"currentTotalDis\" REAL,"  + // 10: currentTotalDis
                "\"currentWalkDis\" REAL,"  + // 11: currentWalkDis
                "\"currentRunDis\" REAL,"  + // 12: currentRunDis
                "\"currentCycleDis\" REAL,"  + // 13: currentCycleDis
                "\"currentTotalMin\" INTEGER,"  + // 14: currentTotalMin
                "\"currentWalkMin\" INTEGER,"  + // 15: currentWalkMin
                "\"currentRunMin\" INTEGER,"  + // 16: currentRunMin
                "\"currentCycleMin\" INTEGER);"); // 17: currentCycleMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_SPORT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentSportData entity) {
        // The statement is reused from row to row and a null field skips its bind, so without
        // clearing first, that slot would keep the previous row's value instead of going in as
        // NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, and SQLite then picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindString(2, currentDate);
        }

        // Integer values go in through bindLong, a widening that loses nothing.
        Integer currentTotalStep = entity.getCurrentTotalStep();
        if (currentTotalStep != null) {
            stmt.bindLong(3, currentTotalStep);
        }

        Integer currentWalkStep = entity.getCurrentWalkStep();
        if (currentWalkStep != null) {
            stmt.bindLong(4, currentWalkStep);
        }

        Integer currentRunStep = entity.getCurrentRunStep();
        if (currentRunStep != null) {
            stmt.bindLong(5, currentRunStep);
        }

        Integer currentCycleStep = entity.getCurrentCycleStep();
        if (currentCycleStep != null) {
            stmt.bindLong(6, currentCycleStep);
        }

        Integer currentTotalCal = entity.getCurrentTotalCal();
        if (currentTotalCal != null) {
            stmt.bindLong(7, currentTotalCal);
        }

        Integer currentWalkCal = entity.getCurrentWalkCal();
        if (currentWalkCal != null) {
            stmt.bindLong(8, currentWalkCal);
        }

        Integer currentRunCal = entity.getCurrentRunCal();
        if (currentRunCal != null) {
            stmt.bindLong(9, currentRunCal);
        }

        Integer currentCycleCal = entity.getCurrentCycleCal();
        if (currentCycleCal != null) {
            stmt.bindLong(10, currentCycleCal);
        }

        // Float goes in through bindDouble; float to double is exact, and readEntity reads back
        // with getFloat, so a value such as 1.2f comes back as the same float.
        Float currentTotalDis = entity.getCurrentTotalDis();
        if (currentTotalDis != null) {
            stmt.bindDouble(11, currentTotalDis);
        }

        Float currentWalkDis = entity.getCurrentWalkDis();
        if (currentWalkDis != null) {
            stmt.bindDouble(12, currentWalkDis);
        }

        Float currentRunDis = entity.getCurrentRunDis();
        if (currentRunDis != null) {
            stmt.bindDouble(13, currentRunDis);
        }

        Float currentCycleDis = entity.getCurrentCycleDis();
        if (currentCycleDis != null) {
            stmt.bindDouble(14, currentCycleDis);
        }

        Integer currentTotalMin = entity.getCurrentTotalMin();
        if (currentTotalMin != null) {
            stmt.bindLong(15, currentTotalMin);
        }

        Integer currentWalkMin = entity.getCurrentWalkMin();
        if (currentWalkMin != null) {
            stmt.bindLong(16, currentWalkMin);
        }

        Integer currentRunMin = entity.getCurrentRunMin();
        if (currentRunMin != null) {
            stmt.bindLong(17, currentRunMin);
        }

        Integer currentCycleMin = entity.getCurrentCycleMin();
        if (currentCycleMin != null) {
            // Slot 18 for the eighteenth column; the highest bind index must equal the column
            // count in the CREATE statement.
            stmt.bindLong(18, currentCycleMin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentSportData entity) {
        // Same bindings for the plain Android statement type; the two methods must be changed
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindString(2, currentDate);
        }

        Integer currentTotalStep = entity.getCurrentTotalStep();
        if (currentTotalStep != null) {
            stmt.bindLong(3, currentTotalStep);
        }

        Integer currentWalkStep = entity.getCurrentWalkStep();
        if (currentWalkStep != null) {
            stmt.bindLong(4, currentWalkStep);
        }

        Integer currentRunStep = entity.getCurrentRunStep();
        if (currentRunStep != null) {
            stmt.bindLong(5, currentRunStep);
        }

        Integer currentCycleStep = entity.getCurrentCycleStep();
        if (currentCycleStep != null) {
            stmt.bindLong(6, currentCycleStep);
        }

        Integer currentTotalCal = entity.getCurrentTotalCal();
        if (currentTotalCal != null) {
            stmt.bindLong(7, currentTotalCal);
        }

        Integer currentWalkCal = entity.getCurrentWalkCal();
        if (currentWalkCal != null) {
            stmt.bindLong(8, currentWalkCal);
        }

        Integer currentRunCal = entity.getCurrentRunCal();
        if (currentRunCal != null) {
            stmt.bindLong(9, currentRunCal);
        }

        Integer currentCycleCal = entity.getCurrentCycleCal();
        if (currentCycleCal != null) {
            stmt.bindLong(10, currentCycleCal);
        }

        Float currentTotalDis = entity.getCurrentTotalDis();
        if (currentTotalDis != null) {
            stmt.bindDouble(11, currentTotalDis);
        }

        Float currentWalkDis = entity.getCurrentWalkDis();
        if (currentWalkDis != null) {
            stmt.bindDouble(12, currentWalkDis);
        }

        Float currentRunDis = entity.getCurrentRunDis();
        if (currentRunDis != null) {
            stmt.bindDouble(13, currentRunDis);
        }

        Float currentCycleDis = entity.getCurrentCycleDis();
        if (currentCycleDis != null) {
            stmt.bindDouble(14, currentCycleDis);
        }

        Integer currentTotalMin = entity.getCurrentTotalMin();
        if (currentTotalMin != null) {
            stmt.bindLong(15, currentTotalMin);
        }

        Integer currentWalkMin = entity.getCurrentWalkMin();
        if (currentWalkMin != null) {
            stmt.bindLong(16, currentWalkMin);
        }

        Integer currentRunMin = entity.getCurrentRunMin();
        if (currentRunMin != null) {
            stmt.bindLong(17, currentRunMin);
        }

        Integer currentCycleMin = entity.getCurrentCycleMin();
        if (currentCycleMin != null) {
            stmt.bindLong(18, currentCycleMin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrentSportData readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, because getInt and getFloat give 0 for NULL;
        // this keeps a missing value as null rather than 0.
        CurrentSportData entity = new CurrentSportData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // currentDate
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // currentTotalStep
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // currentWalkStep
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // currentRunStep
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // currentCycleStep
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // currentTotalCal
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // currentWalkCal
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // currentRunCal
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // currentCycleCal
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // currentTotalDis
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // currentWalkDis
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // currentRunDis
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // currentCycleDis
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // currentTotalMin
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // currentWalkMin
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // currentRunMin
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // currentCycleMin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurrentSportData entity, int offset) {
        // Refills an existing object in place, with the same columns and offsets as the
        // constructor form above; the two read methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentTotalStep(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCurrentWalkStep(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCurrentRunStep(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCurrentCycleStep(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCurrentTotalCal(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCurrentWalkCal(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCurrentRunCal(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCurrentCycleCal(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCurrentTotalDis(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setCurrentWalkDis(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setCurrentRunDis(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setCurrentCycleDis(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setCurrentTotalMin(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCurrentWalkMin(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCurrentRunMin(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCurrentCycleMin(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }

    @Override
    protected final Long updateKeyAfterInsert(CurrentSportData entity, long rowId) {
        // Writes the rowid SQLite assigned back into the object, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrentSportData entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentSportData entity) {
        // Unlike getKey, this throws on a null entity; an object not yet inserted has a null id,
        // so this returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
