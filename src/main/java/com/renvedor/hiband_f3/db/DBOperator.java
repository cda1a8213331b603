/*
 * Wraps a greenDAO AbstractDao and its DaoSession with generic insert, update, query and delete
 * helpers for entity type E. Single-row calls go straight to the DAO. insertDatas and
 * deleteItemByTid run their writes in one transaction. getUpdateSql builds UPDATE text, and
 * updateDataByField runs a given statement only when a row with the given field value already
 * exists.
 */
package com.renvedor.hiband_f3.db;

import com.renvedor.hiband_f3.db.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DBOperator<T extends AbstractDao, E>
{
    public T mCustomDao;
    public DaoSession mDaoSession;


    public DBOperator(T customDao, DaoSession daoSession)
    {
        mCustomDao = customDao;
        mDaoSession = daoSession;
    }

    public long insertData(E e)
    {
        // Returns the row id that greenDAO assigns to the inserted entity.
        return mCustomDao.insert(e);
    }

    public void insertDatas(final ArrayList<E> e)
    {
        // runInTx puts all the inserts in one transaction, so an exception from any insert rolls
        // back the whole list.
        mDaoSession.runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (int i = 0; i < e.size(); i++)
                {
                    E item = e.get(i);
                    mCustomDao.insert(item);
                }
            }
        });
    }

    public void updateData(E e)
    {
        mCustomDao.update(e);
    }

    public void insertOrUpdate(E e)
    {
        try
        {
            // insertOrReplace replaces a row with the same primary key or inserts a new one.
            // Exceptions are caught here and do not reach the caller.
            mCustomDao.insertOrReplace(e);
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
        }

    }


    public void updateDataByField(E e, Property fieldName, String fieldValue, String sql)
    {
        // Only whether a match exists matters. e is used only on the insert branch, and sql runs
        // as given, with no bound parameters.
        E result = getItemByField(fieldName, fieldValue);
        if (result != null)
        {
            mCustomDao.getDatabase().execSQL(sql);
        }
        else
        {
            mCustomDao.insert(e);
        }

    }

    /**
     * Column and condition names go in unquoted, and values go in single quotes through
     * quoteValue; conditions are joined with " and ". columnsValue must be at least as long as
     * allColumns, and conditionValue at least as long as condition. For example, table T, columns
     * {A}, values {it's}, condition {ID} and {3} give UPDATE "T" SET A = 'it''s' WHERE ID = '3'.
     */
    public static String getUpdateSql(String tableName,String[] allColumns, String[] columnsValue, String[] condition,
        String[] conditionValue) {
        String quotedTablename = "\"" + tableName + "\"";
        StringBuilder builder = new StringBuilder("UPDATE ");
        builder.append(quotedTablename).append(" SET ");

        int length = allColumns.length;
        for (int i = 0; i < length; i++) {
            String columnName = allColumns[i];
            String columnValue = columnsValue[i];
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(columnName).append(" = ").append(quoteValue(columnValue));
        }

        builder.append(" WHERE ");
        int confitionLength = condition.length;
        for (int j = 0; j < confitionLength; j++) {
            String key = condition[j];
            String Value = conditionValue[j];
            if (j != 0){
                builder.append(" and ");
            }
            builder.append(key).append(" = ").append(quoteValue(Value));
        }
        return builder.toString();
    }

    // 单引号加倍转义后用单引号包裹的SQL字符串值
    private static String quoteValue(String value) {
        // A null value becomes the quoted text 'null', a string literal rather than SQL NULL,
        // because String.valueOf returns "null" for a null object.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }


    public ArrayList<E> getAllData()
    {
        // Loads every row of the table in a single list.
        return (ArrayList<E>)mCustomDao.loadAll();
    }


    public E getItemByTid(String tid)
    {
        // queryRaw appends this clause to the DAO's SELECT, with tid bound as a parameter. Only
        // the first match is returned, or null when there is none.
        ArrayList<E> list = (ArrayList<E>)mCustomDao.queryRaw(" WHERE tid = ? ", tid);
        if (list != null && list.size() > 0)
        {
            return list.get(0);
        }
        else
        {
            return null;
        }

    }

    public E getItemByField(Property fieldName, String fieldValue){
        QueryBuilder qb = mCustomDao.queryBuilder();
        // Matches rows whose property equals fieldValue, and returns the first match or null.
        qb.where(fieldName.eq(fieldValue));
        List list = qb.list();
        if (list != null && list.size() > 0)
        {
            return (E)list.get(0);
        }
        else
        {
            return null;
        }
    }

    public E getItemByID(long id)
    {
        // Loads by primary key. greenDAO returns null when no row has that key.
        return (E)mCustomDao.load(id);
    }


    public void deleteAllData()
    {
        mCustomDao.deleteAll();
    }

    public void deleteItemByID(long id)
    {
        // Deletes by primary key. If no row has that key, nothing changes.
        mCustomDao.deleteByKey(id);
    }

    /**
     * Deletes only the rows whose tid matches, the tid bound as a parameter.
     */
    public void deleteItemByTid(String tid)
    {
        QueryBuilder<E> mqBuilder = mCustomDao.queryBuilder();
        // Loads the matching entities first, then deletes them in one transaction. An empty match
        // deletes nothing.
        List<E> chatEntityList = mqBuilder.where(new WhereCondition.StringCondition("tid = ?", tid)).build().list();
        mCustomDao.deleteInTx(chatEntityList);
    }
}
