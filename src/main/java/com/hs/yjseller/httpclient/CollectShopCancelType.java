package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;

/**
 * Same CheckAndAttentionResp Type as CollectShopAddType yields.
 */
final class CollectShopCancelType extends TypeToken<CheckAndAttentionResp> {
   
}
