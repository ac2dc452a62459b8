/*
 * Captures GroupShareInfoResp as a Gson TypeToken for deserializing one JSON object.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.module.fightgroup.entity.GroupShareInfoResp;

final class GroupShareInfoRespToken extends TypeToken<GroupShareInfoResp> {
   
}
