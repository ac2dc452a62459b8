package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ShopCartNumResponse;

/**
 * Supplies ShopCartNumResponse as a Type for Gson deserialization calls.
 */
final class CartGoodsCountType extends TypeToken<ShopCartNumResponse> {
 
}
