package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CartShopOrder;

import java.util.List;

/**
 * Without this subclass Gson would decode elements as generic maps.
 */
final class CartOrderCityListType extends TypeToken<List<CartShopOrder>> {
  
}
