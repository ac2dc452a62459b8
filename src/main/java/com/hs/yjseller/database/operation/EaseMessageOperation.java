/*
 * Counts the unread Easemob message rows, either for one user or for one supplier's customer
 * service. A failed query counts as 0 through getCountBySql.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.EaseMessageObject;

public class EaseMessageOperation extends BaseOperation<EaseMessageObject> {

    public Long getCountByUnRead(String userId) {
        return getCountBySql("select count(*) from " + getTableName() + " where user_id = ? and unread = 1", userId);
    }

    public Long getCusServiceCountByUnRead(String supplierImucId) {
        return getCountBySql("select count(*) from " + getTableName() + " where supplierImucId = ? and unread = 1", supplierImucId);
    }
}
