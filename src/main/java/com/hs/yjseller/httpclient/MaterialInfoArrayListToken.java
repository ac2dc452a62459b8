/*
 * Captures ArrayList<MaterialInfo> so Gson can turn a JSON array into MaterialInfo elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

import java.util.ArrayList;

final class MaterialInfoArrayListToken extends TypeToken<ArrayList<MaterialInfo>> {
}
