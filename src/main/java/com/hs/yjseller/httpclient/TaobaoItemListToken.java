/*
 * Captures List<ResponseTaobaoItemObject> so Gson can turn a JSON array into those elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;

import java.util.List;

final class TaobaoItemListToken extends TypeToken<List<ResponseTaobaoItemObject>> {
}
