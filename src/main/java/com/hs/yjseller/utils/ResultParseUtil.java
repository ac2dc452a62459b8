package com.hs.yjseller.utils;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.BaseRestUsage;

import org.json.JSONObject;

/** Turns a plain JSON reply (code / message) into the MSG the screens handle. */
public class ResultParseUtil {

    /** Null when there is no reply to parse. */
    public static MSG toMsg(JSONObject result) {
        if (result == null) {
            return null;
        }
        return new MSG(BaseRestUsage.isSuccess(result), false, false, BaseRestUsage.errorMessage(result), BaseRestUsage.parseCode(result));
    }
}
