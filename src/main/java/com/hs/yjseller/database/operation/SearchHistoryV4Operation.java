package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.SearchHistoryV4;

/** Search words by type; returns false when the word was already there (its time is renewed). */
public class SearchHistoryV4Operation extends BaseOperation<SearchHistoryV4> {

    public boolean addIfNoExitsByType(String content, int type) {
        SearchHistoryV4 old = queryObjArguments("select * from " + getTableName() + " where content = ? and type = ?", content, String.valueOf(type));
        SearchHistoryV4 history = old != null ? old : new SearchHistoryV4(content);
        history.setType(type);
        history.setTimestamp(System.currentTimeMillis());
        addOrUpdateObj(history);
        return old == null;
    }
}
