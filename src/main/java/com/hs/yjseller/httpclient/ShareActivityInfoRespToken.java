/*
 * Captures ShareActivityInfoResp as a Gson TypeToken for deserializing one JSON object into it.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.module.fightgroup.entity.ShareActivityInfoResp;

final class ShareActivityInfoRespToken extends TypeToken<ShareActivityInfoResp> {
    
}
