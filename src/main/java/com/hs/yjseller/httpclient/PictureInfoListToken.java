/*
 * Gson TypeToken subclass that captures ArrayList<PictureInfo> so its element type survives
 * erasure and a JSON array can be parsed into that list.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;

final class PictureInfoListToken extends TypeToken<ArrayList<PictureInfo>> {
}
