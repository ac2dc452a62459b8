/*
 * Holds a small-image URL and a file URL for an image message, read through getters only.
 */
package com.hs.yjseller.entities;

public class EaseMessageImage extends BaseEntities {
    private String smallImageUrl;
    private String fileUrl;

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
