package com.hs.yjseller.easemob;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CustomerService;
import java.util.List;

/**
 * The answer type of the service-and-supplier lookup: the service first, then the supplier it serves for.
 */
class CusSupplyTypeToken extends TypeToken<List<CustomerService>> {
    final EaseMessageHandler handler;

    CusSupplyTypeToken(EaseMessageHandler handler) {
        this.handler = handler;
    }
}
