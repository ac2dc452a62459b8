/*
 * Gives each operation subclass generic access to its entity's table. The constructor reads the
 * entity type from the subclass declaration, opens an ORMLite DAO on one shared DBHelper and works
 * out the table name. addOrUpdateObj, addOrUpdateList and clearTable hold a lock shared by all
 * subclasses. Every method catches its exceptions, prints them and returns an empty list, null, 0
 * or false instead, so a caller can't tell a failure from an empty result.
 */
package com.hs.yjseller.database.operation.base;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.DBHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ORMLite access to the table of T (the type argument of the subclass), on the app's DBHelper.
 * Writes go through _writeLock.
 */
@SuppressWarnings("unchecked")
public class BaseOperation<T> {

    /**
     * This lock is static, so it covers every table and every instance: the locked writes run one
     * at a time across the whole app.
     */
    protected static final Object _writeLock = new Object();
    /**
     * getHelper creates this once, lazily, and every instance shares it.
     */
    private static DBHelper helper;

    protected DBHelper dbHelper;
    protected Dao<T, String> dao;
    protected Dao<T, Integer> daoInt;
    protected Class<T> clazz;
    protected String tableName;

    public BaseOperation() {
        // This works only when the runtime class extends BaseOperation<X> directly with a concrete
        // X; for example, ChatGroupOperation gives ChatGroup. A subclass of a subclass has no such
        // type argument, so the cast throws.
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        dbHelper = getHelper();
        try {
            dao = DaoManager.createDao(dbHelper.getConnectionSource(), clazz);
            // This is the same DAO object; the cast changes only the compile-time key type to
            // Integer.
            daoInt = (Dao<T, Integer>) (Dao<T, ?>) dao;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        DatabaseTable table = clazz.getAnnotation(DatabaseTable.class);
        // The table name is the @DatabaseTable tableName when one is set, otherwise the lower-case
        // simple class name; for example, SearchHistoryV4 gives searchhistoryv4.
        tableName = table != null && table.tableName().length() > 0 ? table.tableName() : clazz.getSimpleName().toLowerCase();
    }

    private static synchronized DBHelper getHelper() {
        if (helper == null) {
            // OpenHelperManager returns the helper for the application context, so one helper
            // serves every operation.
            helper = OpenHelperManager.getHelper(VkerApplication.getInstance(), DBHelper.class);
        }
        return helper;
    }

    public String getTableName() {
        return tableName;
    }

    public Dao<T, String> getDao() {
        return dao;
    }

    public Dao<T, Integer> getDaoInt() {
        return daoInt;
    }

    public void addOrUpdateObj(T obj) {
        if (obj == null) {
            return;
        }
        synchronized (_writeLock) {
            try {
                // createOrUpdate inserts the row, or updates it when a row with the same id
                // exists. An exception is printed and dropped.
                dao.createOrUpdate(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addOrUpdateList(final List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (_writeLock) {
            try {
                // callBatchTasks runs all the upserts as one batch. An exception ends the loop
                // early and is printed below.
                dao.callBatchTasks(new Callable<Void>() {
                    public Void call() throws Exception {
                        for (T obj : list) {
                            dao.createOrUpdate(obj);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<T> listAll() {
        try {
            return dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty list rather than null on failure, like the other readers.
            return new ArrayList<T>();
        }
    }

    public void clearTable() {
        synchronized (_writeLock) {
            try {
                // Deletes every row but keeps the table itself.
                TableUtils.clearTable(dbHelper.getConnectionSource(), clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Rows of T for a select * query; the values of the ? marks are given in args. */
    public List<T> queryRaw(String sql, String... args) {
        try {
            // getRawRowMapper builds a T from each row's columns, so the query should select T's
            // own columns, as select * does.
            return dao.queryRaw(sql, dao.getRawRowMapper(), args).getResults();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    public T queryObjArguments(String sql, String... args) {
        List<T> list = queryRaw(sql, args);
        // Keeps only the first row. The result is null when nothing matches or the query fails.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first column of each row. */
    public List<String> queryRawArgumentsOneField(String sql, String... args) {
        List<String> values = new ArrayList<String>();
        try {
            GenericRawResults<String[]> results = dao.queryRaw(sql, args);
            for (String[] row : results) {
                // Only row[0] is kept, so any further selected columns are ignored.
                values.add(row[0]);
            }
            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    /** A count or sum query's number; 0 when the query fails or gives null. */
    public long getCountBySql(String sql, String... args) {
        try {
            // queryRawValue reads the first column of the first row as a long; for example, select
            // count(*) gives that count.
            return dao.queryRawValue(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean executeRaw(String sql, String... args) {
        try {
            // true means only that no exception was thrown. It does not report how many rows
            // changed.
            dao.executeRaw(sql, args);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean executeRaw(String sql, List<String> args) {
        // Converts the list to an array for the varargs form. A null list throws here, outside the
        // try.
        return executeRaw(sql, args.toArray(new String[args.size()]));
    }
}
