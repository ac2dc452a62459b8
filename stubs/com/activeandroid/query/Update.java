// Stand-in for ActiveAndroid (not served on Maven Central): only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        type = table;
    }

    public Set set(String set, Object... args) {
        return new Set(type, set, args);
    }
}
