// Stand-in for ActiveAndroid (not served on Maven Central): only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.List;

/** The table part of a SELECT or DELETE, with its clauses; the where values are bound, not inlined. */
public final class From {
    private final Class<? extends Model> type;
    private final boolean select;
    private String where = "";
    private Object[] args = new Object[0];
    private String tail = "";

    From(Class<? extends Model> type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public From where(String clause, Object... args) {
        where = " WHERE " + clause;
        this.args = args;
        return this;
    }

    public From orderBy(String orderBy) {
        tail += " ORDER BY " + orderBy;
        return this;
    }

    public From limit(int limit) {
        tail += " LIMIT " + limit;
        return this;
    }

    /** The rows of a SELECT; null after a DELETE. */
    public <T extends Model> List<T> execute() {
        String sql = (select ? "SELECT * FROM " : "DELETE FROM ") + Cache.getTableName(type) + where + tail;
        if (select) {
            return Cache.query(type, sql, args);
        }
        Cache.execute(type, sql, args);
        return null;
    }
}
