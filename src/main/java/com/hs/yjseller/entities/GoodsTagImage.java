/*
 * Describes a goods tag image: an icon URL, an opacity variant URL, a type and a flag. All four
 * are read-only here.
 */
package com.hs.yjseller.entities;

public class GoodsTagImage extends BaseEntities {
    private String icon_url;
    private boolean typeLessThanTen;
    private String icon_opacity_url;
    private String type;

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * Returns the stored flag. Nothing in this class computes it from type, and it is false unless
     * filled.
     */
    public boolean isTypeLessThanTen() {
        return typeLessThanTen;
    }

    public String getIcon_opacity_url() {
        return icon_opacity_url;
    }

    public String getType() {
        return type;
    }
}
