/*
 * Captures ArrayList<Object> so Gson can deserialize a JSON array without a fixed element type.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ObjectArrayListToken extends TypeToken<ArrayList<Object>> {
   }
