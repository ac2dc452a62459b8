/*
 * Set-only holder of two strings, tourl and data; no getter reads either of them back.
 */
package com.hs.yjseller.entities;

public class TourlIM extends BaseEntities {
    private String tourl;
    private String data;

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setData(String data) {
        this.data = data;
    }
}
