/*
 * Captures ArrayList<StatisticResultObject> so Gson can turn a JSON array into
 * StatisticResultObject elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.StatisticResultObject;

import java.util.ArrayList;

final class StatisticResultArrayListFourthToken extends TypeToken<ArrayList<StatisticResultObject>> {
   }
