/*
 * Captures List<IMPictureInfo> so Gson can turn a JSON array into IMPictureInfo elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.IMPictureInfo;

import java.util.List;

final class IMPictureInfoListToken extends TypeToken<List<IMPictureInfo>> {
   
}
