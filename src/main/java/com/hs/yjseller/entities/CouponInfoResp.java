/*
 * Read-only result for a coupon request: pid, type, status and message, all strings, so callers
 * compare the status as text.
 */
package com.hs.yjseller.entities;

public class CouponInfoResp extends BaseEntities {
    private String pid;
    private String type;
    private String status;
    private String msg;

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
