// Stand-in for ActiveAndroid (not served on Maven Central): only the members this app calls.
package com.activeandroid;

import android.app.ActivityThread;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The database ("Application.db" of the running application, as the app never initialises
 * ActiveAndroid itself) and the table/column mapping read from @Table and @Column.
 */
public final class Cache {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<Class<?>>();

    private Cache() {
    }

    /** The database, with the table of this model class created if missing. */
    static synchronized SQLiteDatabase openDatabase(Class<? extends Model> type) {
        if (db == null) {
            db = ActivityThread.currentApplication().openOrCreateDatabase("Application.db", 0, null);
        }
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getTableName(type))
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : getColumnFields(type)) {
                Class<?> t = field.getType();
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(t == String.class ? " TEXT"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** Runs a SELECT; values are bound to its ? placeholders. */
    public static <T extends Model> List<T> query(Class<? extends Model> type, String sql, Object[] args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] == null ? null : args[i].toString();
        }
        List<T> rows = new ArrayList<T>();
        Cursor cursor = openDatabase(type).rawQuery(sql, values);
        try {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Runs an UPDATE or DELETE; values are bound to its ? placeholders. */
    public static void execute(Class<? extends Model> type, String sql, Object[] args) {
        openDatabase(type).execSQL(sql, args);
    }

    public static String getTableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
