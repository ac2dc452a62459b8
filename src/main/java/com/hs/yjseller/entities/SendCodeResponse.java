/*
 * Reply holding a single url string.
 */
package com.hs.yjseller.entities;

public class SendCodeResponse extends BaseEntities {
    private String url;

    public String getUrl() {
        return url;
    }
}
