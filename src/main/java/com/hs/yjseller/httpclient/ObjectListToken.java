/*
 * Gson TypeToken subclass that captures ArrayList<Object>, so Gson parses each array element into
 * its default untyped form.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ObjectListToken extends TypeToken<ArrayList<Object>> {

}
