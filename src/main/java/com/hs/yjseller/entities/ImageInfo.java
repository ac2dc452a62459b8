/*
 * Keeps an image path and an optional degree; only the path can be read back.
 */
package com.hs.yjseller.entities;

public class ImageInfo extends BaseEntities {
    private String path;
    private String degree;

    public ImageInfo() {
    }

    public ImageInfo(String path) {
        this.path = path;
    }

    /**
     * Takes degree first and path second. Swapping the arguments stores each value in the other
     * field.
     */
    public ImageInfo(String degree, String path) {
        this.degree = degree;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
