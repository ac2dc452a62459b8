package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.SetupCenterOrder;

import java.util.List;

/**
 * Keeps the SetupCenterOrder element type visible to Gson after erasure.
 */
final class SplitCartOrdersType extends TypeToken<List<SetupCenterOrder>> {
  
}
