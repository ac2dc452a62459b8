package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;

/**
 * Wraps CheckAndAttentionResp as a Type for Gson parsing calls.
 */
final class CollectShopAddType extends TypeToken<CheckAndAttentionResp> {
    
}
