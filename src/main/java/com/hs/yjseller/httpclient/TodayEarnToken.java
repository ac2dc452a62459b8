/*
 * Captures TodayEarnObject as a Gson TypeToken for deserializing one JSON object.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.TodayEarnObject;

final class TodayEarnToken extends TypeToken<TodayEarnObject> {
   
}
