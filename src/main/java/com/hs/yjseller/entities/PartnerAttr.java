/*
 * Serializable holder of two strings, apply_id and client_config, stored exactly as given.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class PartnerAttr implements Serializable {
    //0:未申请 1:申请中 2:被拒绝 3:被通过
    private String apply_id;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String client_config;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getClient_config() {
        return client_config;
    }

    public void setClient_config(String client_config) {
        this.client_config = client_config;
    }
}
