/*
 * Lists the saved search history rows through BaseOperation's raw query. A failed query gives an
 * empty list.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.model.SearchHistoryObject;
import com.hs.yjseller.database.operation.base.BaseOperation;

import java.util.List;

public class SearchHistoryOperation extends BaseOperation<SearchHistoryObject> {

    /** Newest first. */
    public List<SearchHistoryObject> queryAll() {
        return queryRaw("select * from " + getTableName() + " order by timestamp desc");
    }
}
