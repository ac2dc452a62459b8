/*
 * Captures List<FrequentSentencesObject> so Gson can turn a JSON array into
 * FrequentSentencesObject elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.FrequentSentencesObject;

import java.util.List;

final class FrequentSentencesListToken extends TypeToken<List<FrequentSentencesObject>> {
   
}
