/*
 * Serves two roles. Built empty, it takes imType, bizType and bizId through setters. Built from a
 * JSON answer, it reads uid and passwd from that answer's data object, and the two getters then
 * return them.
 */
package com.hs.yjseller.entities;

import org.json.JSONObject;

public class GetUserExObject extends BaseEntities {
    private String uid;
    private String passwd;
    private String imType;
    private String bizType;
    private String bizId;

    public GetUserExObject() {
    }

    /** Reads the fields from the "data" object of a {code, message, data} answer. */
    public GetUserExObject(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // optJSONObject returns null when "data" is missing or is not a JSON object. The
        // constructor then leaves uid and passwd null instead of throwing.
        if (data == null) return;
        // The null fallback keeps uid null when the key is absent, so callers must null-check
        // getUid.
        uid = data.optString("uid", null);
        passwd = data.optString("passwd", null);
    }

    public String getUid() {
        return uid;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
