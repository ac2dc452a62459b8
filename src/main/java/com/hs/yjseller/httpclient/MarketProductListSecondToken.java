/*
 * Captures List<MarketProduct> so Gson can turn a JSON array into MarketProduct elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.MarketProduct;

import java.util.List;

final class MarketProductListSecondToken extends TypeToken<List<MarketProduct>> {
   
}
