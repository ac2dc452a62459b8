/*
 * Fetches the items stored for one shop notice, matched on both its notice id and its notice type.
 * A failed query gives an empty list.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.VShopMessageItemObject;

import java.util.List;

public class VShopMessageItemOperation extends BaseOperation<VShopMessageItemObject> {

    public List<VShopMessageItemObject> queryByIds(String noticeId, String noticeType) {
        return queryRaw("select * from " + getTableName() + " where notice_id = ? and notice_type = ?", noticeId, noticeType);
    }
}
