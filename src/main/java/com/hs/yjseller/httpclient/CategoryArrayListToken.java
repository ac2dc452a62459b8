/*
 * Captures ArrayList<Category> as a runtime Type that Gson can deserialize JSON into.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Category;

import java.util.ArrayList;

final class CategoryArrayListToken extends TypeToken<ArrayList<Category>> {

}
