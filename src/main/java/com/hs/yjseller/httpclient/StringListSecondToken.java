/*
 * Captures List<String> as a runtime Type for Gson to deserialize into.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListSecondToken extends TypeToken<List<String>> {
   
}
