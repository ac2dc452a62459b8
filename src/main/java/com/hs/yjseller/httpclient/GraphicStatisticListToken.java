/*
 * Captures List<GraphicStatistic> as a runtime Type for Gson to deserialize a JSON array.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Graphic.GraphicStatistic;

import java.util.List;

final class GraphicStatisticListToken extends TypeToken<List<GraphicStatistic>> {
	
}
