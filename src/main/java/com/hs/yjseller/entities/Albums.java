/*
 * Describes an image album by bucket display name, cover image path and count. It can also carry
 * grouped data: a list of albums, albums keyed by string, and image-info lists keyed by string.
 * Every member only gets or sets a field, so nothing keeps count in step with the lists or maps.
 */
package com.hs.yjseller.entities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Albums extends BaseEntities {
    private String bucket_display_name;
    private List<Albums> albumsList;
    private Map<String,List<Albums>> albumsMap;
    private int count;
    private String imgPath;
    private Map<String, List<ImageInfo>> imgInfoMap;

    /**
     * Leaves every reference field null and count at 0.
     */
    public Albums() {
    }

    /**
     * Sets only the name and the path; count stays 0 until setCount is called.
     */
    public Albums(String bucket_display_name, String imgPath) {
        this.bucket_display_name = bucket_display_name;
        this.imgPath = imgPath;
    }

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public List<Albums> getAlbumsList() {
        return albumsList;
    }

    public void setAlbumsList(List<Albums> albumsList) {
        this.albumsList = albumsList;
    }

    public Map<String, List<Albums>> getAlbumsMap() {
        return albumsMap;
    }

    public int getCount() {
        return count;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setAlbumsMap(Map<String,List<Albums>> albumsMap) {
        this.albumsMap = albumsMap;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Map<String, List<ImageInfo>> getImgInfoMap() {
        return imgInfoMap;
    }

    public void setImgInfoMap(Map<String, List<ImageInfo>> imgInfoMap) {
        this.imgInfoMap = imgInfoMap;
    }
}
