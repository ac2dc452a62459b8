/*
 * Captures ArrayList<FxFdPictureInfo> so Gson can turn a JSON array into FxFdPictureInfo elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

import java.util.ArrayList;

final class FxFdPictureInfoArrayToken extends TypeToken<ArrayList<FxFdPictureInfo>> {
   
}
