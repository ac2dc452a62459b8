/*
 * Captures List<ExpressInfo> as a runtime Type that Gson can deserialize into.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ExpressInfo;

import java.util.List;

final class ExpressInfoListToken extends TypeToken<List<ExpressInfo>> {
    
}
