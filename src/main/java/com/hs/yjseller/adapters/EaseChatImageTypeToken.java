/*
 * Captures the generic type ArrayList of IMPictureInfo so Gson can parse JSON into that list type.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.IMPictureInfo;

import java.util.ArrayList;

class EaseChatImageTypeToken extends TypeToken<ArrayList<IMPictureInfo>> {
  final EaseChatAdapter adapter;

  EaseChatImageTypeToken(EaseChatAdapter adapter) {
    this.adapter = adapter;
  }
}
