/*
 * Captures List<GraphicStatistic> so Gson can turn a JSON array into GraphicStatistic elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Graphic.GraphicStatistic;

import java.util.List;

final class GraphicStatisticListSecondToken extends TypeToken<List<GraphicStatistic>> {
}
