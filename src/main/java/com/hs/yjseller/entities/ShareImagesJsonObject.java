/*
 * Reply entry holding one url string.
 */
package com.hs.yjseller.entities;

public class ShareImagesJsonObject extends BaseEntities {
    private String url;

    public String getUrl() {
        return url;
    }
}
