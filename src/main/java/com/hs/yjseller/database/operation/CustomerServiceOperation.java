/*
 * Looks up a customer service contact by IM id, either the whole row or only its image URL. The
 * image lookup returns null when no row matches.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.CustomerService;

import java.util.List;

public class CustomerServiceOperation extends BaseOperation<CustomerService> {

    public CustomerService queryByImucId(String imucId) {
        return queryObjArguments("select * from " + getTableName() + " where imucId = ?", imucId);
    }

    public String queryImgUrlByImucId(String imucId) {
        List<String> urls = queryRawArgumentsOneField("select imgUrl from " + getTableName() + " where imucId = ?", imucId);
        return urls.isEmpty() ? null : urls.get(0);
    }
}
