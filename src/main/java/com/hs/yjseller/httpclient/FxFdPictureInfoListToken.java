/*
 * Gson TypeToken subclass that captures ArrayList<FxFdPictureInfo> so its element type survives
 * erasure and a JSON array can be parsed into that list.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

import java.util.ArrayList;

final class FxFdPictureInfoListToken extends TypeToken<ArrayList<FxFdPictureInfo>> {
}
