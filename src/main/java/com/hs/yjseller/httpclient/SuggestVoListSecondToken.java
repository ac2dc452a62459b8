/*
 * Captures List<SuggestVo> so Gson can turn a JSON array into SuggestVo elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.List;

final class SuggestVoListSecondToken extends TypeToken<List<SuggestVo>> {
   
}
