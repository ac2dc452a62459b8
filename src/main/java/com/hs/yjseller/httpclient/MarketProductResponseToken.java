/*
 * Captures ResponseObj<MarketProduct> so Gson can deserialize into ResponseObj with MarketProduct
 * as its type argument.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;

final class MarketProductResponseToken extends TypeToken<ResponseObj<MarketProduct>> {
  
}
