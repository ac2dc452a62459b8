/*
 * Captures ArrayList<StatisticResultObject> as a runtime Type for Gson to deserialize a JSON
 * array.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.StatisticResultObject;

import java.util.ArrayList;

final class StatisticResultArrayListToken extends TypeToken<ArrayList<StatisticResultObject>> {
   }
