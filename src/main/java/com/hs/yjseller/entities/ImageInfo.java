package com.hs.yjseller.entities;

public class ImageInfo extends BaseEntities {
    private String path;

    public ImageInfo() {
    }

    public ImageInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
