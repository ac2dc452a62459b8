package com.hs.yjseller.ordermanager.base.adapter;

import java.util.List;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.AddressInfo;

/**
 * Gson type of the shop's address list.
 */
class AddressTypeToken extends TypeToken<List<AddressInfo>> {

    AddressTypeToken(SellerOrderAdapter adapter) {
    }


}
