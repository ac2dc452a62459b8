package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A service of a supplier wrote: the conversation row is made under the supplier, answered by that service.
 */
class CusSupplyCallback extends GsonHttpResponseHandler {
    final EaseMessageHandler handler;

    CusSupplyCallback(EaseMessageHandler handler, Object targetObj, Type type) {
        super(targetObj, type);
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object targetObj, Object result) {
        List<CustomerService> list = (List<CustomerService>) result;
        if (list != null && list.size() >= 2) {
            handler.addCusServiceRefresh(list.get(1), list.get(0));
        }
    }
}
