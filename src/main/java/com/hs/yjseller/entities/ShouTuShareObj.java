/*
 * Set-only holder of one share URL; no getter reads it back.
 */
package com.hs.yjseller.entities;

public class ShouTuShareObj extends BaseEntities {
    private String share_url;

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
