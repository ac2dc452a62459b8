/*
 * One template choice offered for decorating a shop, with an image url, serial number, title and
 * subtitle; the caller sets the mito type.
 */
package com.hs.yjseller.entities;

public class ShopDecorationTemplate extends BaseEntities {
    private String image_url;
    private String image_sn;
    private String image_subtitle;
    private String image_title;
    /**
     * Write-only: setMito_type stores it and there is no getter.
     */
    private String mito_type;

    public String getImage_url() {
        return image_url;
    }

    public String getImage_sn() {
        return image_sn;
    }

    public void setImage_sn(String image_sn) {
        this.image_sn = image_sn;
    }

    public String getImage_subtitle() {
        return image_subtitle;
    }

    public String getImage_title() {
        return image_title;
    }

    public void setMito_type(String mito_type) {
        this.mito_type = mito_type;
    }
}
