package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CartShopOrder;

import java.util.List;

/**
 * Same List<CartShopOrder> Type as CartOrderCityListType produces.
 */
final class CartShopOrderListSecondToken extends TypeToken<List<CartShopOrder>> {
   
}
