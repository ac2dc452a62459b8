/*
 * Holds what one share needs: a title, a description, a url and an image that is given either as a
 * file path or as an in-memory Bitmap.
 */
package com.hs.yjseller.entities;

import android.graphics.Bitmap;

public class ShareEntity extends BaseEntities {
    private String share_title;
    private String share_desc;
    private String share_url;
    /**
     * Kept apart from share_img, and neither field fills the other, so a reader checks whichever
     * one was set.
     */
    private String share_img_file_path;
    /**
     * An android.graphics.Bitmap held by reference and set through setShare_img.
     */
    private Bitmap share_img;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img_file_path() {
        return share_img_file_path;
    }

    public Bitmap getShare_img() {
        return share_img;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img_file_path(String share_img_file_path) {
        this.share_img_file_path = share_img_file_path;
    }

    public void setShare_img(Bitmap share_img) {
        this.share_img = share_img;
    }
}
