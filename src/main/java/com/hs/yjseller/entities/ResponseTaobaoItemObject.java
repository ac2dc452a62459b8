/*
 * One item row holding a title, price, volume, auction id and image, all kept as text, plus a
 * clicked flag.
 */
package com.hs.yjseller.entities;

public class ResponseTaobaoItemObject extends BaseEntities {
    /**
     * The only field with a setter, so it can change after the item is built, while the other
     * fields can only be read.
     */
    private boolean clicked;
    private String title;
    private String price;
    private String volume;
    private String auctionId;
    private String img;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getImg() {
        return img;
    }
}
