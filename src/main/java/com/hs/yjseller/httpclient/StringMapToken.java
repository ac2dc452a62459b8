/*
 * Captures Map<String, String> so Gson can read a JSON object as string pairs.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapToken extends TypeToken<Map<String, String>> {
}
