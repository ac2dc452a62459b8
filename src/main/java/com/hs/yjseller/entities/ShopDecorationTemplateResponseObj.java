/*
 * Reply listing decoration templates in six separate groups, each a list of ShopDecorationTemplate
 * read through its own getter.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ShopDecorationTemplateResponseObj extends BaseEntities {
    /**
     * Each of the six lists is filled independently and stays null when its key is absent, so
     * callers check each one before use.
     */
    private List<ShopDecorationTemplate> mitocover;
    private List<ShopDecorationTemplate> mitoslide;
    private List<ShopDecorationTemplate> coverlist;
    private List<ShopDecorationTemplate> signagelist;
    private List<ShopDecorationTemplate> lists;
    private List<ShopDecorationTemplate> navigatelist;

    public List<ShopDecorationTemplate> getMitocover() {
        return mitocover;
    }

    public List<ShopDecorationTemplate> getMitoslide() {
        return mitoslide;
    }

    public List<ShopDecorationTemplate> getCoverlist() {
        return coverlist;
    }

    public List<ShopDecorationTemplate> getSignagelist() {
        return signagelist;
    }

    public List<ShopDecorationTemplate> getLists() {
        return lists;
    }

    public List<ShopDecorationTemplate> getNavigatelist() {
        return navigatelist;
    }
}
