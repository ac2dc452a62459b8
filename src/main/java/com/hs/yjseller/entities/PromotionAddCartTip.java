/*
 * Read-only add-to-cart tip made of an int ratio, a picture url, an action String and a
 * GlobalPageSegue; none of them has a setter here.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class PromotionAddCartTip extends BaseEntities {
    private int ratio;
    private String pictureUrl;
    private String action;
    private GlobalPageSegue segue;

    public int getRatio() {
        return ratio;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getAction() {
        return action;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }
}
