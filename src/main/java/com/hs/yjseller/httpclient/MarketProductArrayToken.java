/*
 * Captures ArrayList<MarketProduct> as a runtime Type for Gson to deserialize a JSON array.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.MarketProduct;

import java.util.ArrayList;

final class MarketProductArrayToken extends TypeToken<ArrayList<MarketProduct>> {
  
}
