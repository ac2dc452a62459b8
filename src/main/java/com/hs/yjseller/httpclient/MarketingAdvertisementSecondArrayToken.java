/*
 * Captures ArrayList<MarketingAdvertisement> as a runtime Type for Gson to turn a JSON array into
 * MarketingAdvertisement elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;

import java.util.ArrayList;

final class MarketingAdvertisementSecondArrayToken extends TypeToken<ArrayList<MarketingAdvertisement>> {
}
