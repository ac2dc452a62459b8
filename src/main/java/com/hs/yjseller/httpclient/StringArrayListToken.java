/*
 * Captures ArrayList<String> so Gson can turn a JSON array into strings.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringArrayListToken extends TypeToken<ArrayList<String>> {
}
