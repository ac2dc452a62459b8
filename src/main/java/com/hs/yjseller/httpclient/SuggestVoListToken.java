/*
 * Captures List<SuggestVo> as a runtime Type for Gson to deserialize into.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.List;

final class SuggestVoListToken extends TypeToken<List<SuggestVo>> {
   
}
