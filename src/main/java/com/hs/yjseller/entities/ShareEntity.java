package com.hs.yjseller.entities;

import android.graphics.Bitmap;

public class ShareEntity extends BaseEntities {
    private String share_title;
    private String share_desc;
    private String share_url;
    private String share_img_file_path;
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
}
