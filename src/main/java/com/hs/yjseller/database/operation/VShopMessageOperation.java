/*
 * Reads the stored shop notices one page of PAGE_SIZE rows at a time, newest first by
 * notice_timestamp.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.VShopMessageObject;

import java.util.List;

public class VShopMessageOperation extends BaseOperation<VShopMessageObject> {

    public static final int PAGE_SIZE = 20;

    /** Page 1 is the newest PAGE_SIZE notices. */
    public List<VShopMessageObject> queryPage(int page) {
        // The offset is (page - 1) * PAGE_SIZE. For example, page 3 skips 40 rows and returns the
        // next 20.
        return queryRaw("select * from " + getTableName() + " order by notice_timestamp desc limit ? offset ?", String.valueOf(PAGE_SIZE), String.valueOf((page - 1) * PAGE_SIZE));
    }
}
