/*
 * Captures ArrayList<GoodSort> so Gson can turn a JSON array into GoodSort elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.view.MultiExpandView.GoodSort;

import java.util.ArrayList;

final class GoodSortArrayListToken extends TypeToken<ArrayList<GoodSort>> {
   
}
