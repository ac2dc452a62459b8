package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.resp.CollectGoodsListResp;

/**
 * Provides CollectGoodsListResp as a Type for Type-based Gson calls.
 */
final class GoodsCollectListType extends TypeToken<CollectGoodsListResp> {
    
}
