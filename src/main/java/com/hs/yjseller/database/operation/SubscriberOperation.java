/*
 * Lists the stored subscriber rows whose aid matches. The list is empty when none match or when
 * the query fails.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;

import java.util.List;

public class SubscriberOperation extends BaseOperation<SubscriberInfo> {

    public List<SubscriberInfo> getSubscriberListByAid(String aid) {
        return queryRaw("select * from " + getTableName() + " where aid = ?", aid);
    }
}
