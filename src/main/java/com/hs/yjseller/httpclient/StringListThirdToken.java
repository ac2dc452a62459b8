/*
 * Captures List<String> so Gson can turn a JSON array into strings.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListThirdToken extends TypeToken<List<String>> {
  
}
