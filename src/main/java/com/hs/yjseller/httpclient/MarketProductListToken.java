/*
 * Captures List<MarketProduct> as a runtime Type that Gson can deserialize into.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.MarketProduct;

import java.util.List;

final class MarketProductListToken extends TypeToken<List<MarketProduct>> {
}
