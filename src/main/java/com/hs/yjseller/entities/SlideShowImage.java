/*
 * Read-only slide entry: an image, a material id, a title, an int link type, a product id, two
 * link flags and a URL.
 */
package com.hs.yjseller.entities;

public class SlideShowImage extends BaseEntities {
    private String image;
    private String material_id;
    private String title;
    private int link_type;
    private String product_id;
    private boolean goodsLink;
    private boolean shopLink;
    private String url;

    public String getImage() {
        return image;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getTitle() {
        return title;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * goodsLink and shopLink are stored apart from link_type. Nothing here keeps the three
     * consistent, so a caller must decide which of them to follow.
     */
    public boolean isGoodsLink() {
        return goodsLink;
    }

    public boolean isShopLink() {
        return shopLink;
    }

    public String getUrl() {
        return url;
    }
}
