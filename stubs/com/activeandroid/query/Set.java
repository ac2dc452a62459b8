// Stand-in for ActiveAndroid (not served on Maven Central): only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

/** An UPDATE's SET clause, then its WHERE; all values are bound, not inlined. */
public final class Set {
    private final Class<? extends Model> type;
    private final String set;
    private final Object[] setArgs;
    private String where = "";
    private Object[] whereArgs = new Object[0];

    Set(Class<? extends Model> type, String set, Object[] setArgs) {
        this.type = type;
        this.set = set;
        this.setArgs = setArgs;
    }

    public Set where(String clause, Object... args) {
        where = " WHERE " + clause;
        whereArgs = args;
        return this;
    }

    public void execute() {
        Object[] args = new Object[setArgs.length + whereArgs.length];
        System.arraycopy(setArgs, 0, args, 0, setArgs.length);
        System.arraycopy(whereArgs, 0, args, setArgs.length, whereArgs.length);
        Cache.execute(type, "UPDATE " + Cache.getTableName(type) + " SET " + set + where, args);
    }
}
