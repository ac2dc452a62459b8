package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.resp.ShopAndAttentionResp;

/**
 * Wraps ShopAndAttentionResp as a Type for Gson parsing.
 */
final class ShopAttentionCountType extends TypeToken<ShopAndAttentionResp> {
    
}
