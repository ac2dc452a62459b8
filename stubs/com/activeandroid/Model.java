// Stand-in for ActiveAndroid (not served on Maven Central): only the members this app calls.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

/** A row of the @Table of its class; @Column fields are its columns, Id its key. */
public abstract class Model {
    private Long id;

    public Model() {
    }

    /** Inserts the row, or updates it once it has an Id; returns the Id. */
    public final Long save() {
        // Unlike ActiveAndroid, this stub stores every value other than null or Boolean as its
        // toString text, so a field that refers to another Model is saved as that text rather than
        // as the related row's Id.
        SQLiteDatabase db = Cache.openDatabase(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                Object value = field.get(this);
                String name = field.getAnnotation(Column.class).name();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = Cache.getTableName(getClass());
        if (id == null) {
            id = db.insert(table, null, values);
        } else {
            db.update(table, values, "Id=?", new String[]{id.toString()});
        }
        return id;
    }

    /** Fills this model from the cursor's current row. */
    final void loadFromCursor(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("Id"));
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                // Fields of any type outside this chain are left unchanged, whereas ActiveAndroid
                // also loads fields that refer to related models.
                Class<?> t = field.getType();
                if (index < 0 || cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (t == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
