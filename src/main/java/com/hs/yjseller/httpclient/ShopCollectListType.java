package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.resp.CollectShopListResp;

/**
 * Supplies CollectShopListResp as a Type for Gson deserialization.
 */
final class ShopCollectListType extends TypeToken<CollectShopListResp> {
   
}
