/*
 * Captures List<ResponseStartSentencesObj> as a runtime Type for Gson to deserialize a JSON array.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ResponseStartSentencesObj;

import java.util.List;

final class ResponseStartSentencesSecondListToken extends TypeToken<List<ResponseStartSentencesObj>> {
   
}
