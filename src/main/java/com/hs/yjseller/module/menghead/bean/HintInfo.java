/*
 * Data holder for a hint: an image string and the action item tied to it, exposed only through
 * getters.
 */
package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.net.bean.model.ActionItem;

public class HintInfo extends BaseEntities {
    private String image;
    private ActionItem actionItem;

    public String getImage() {
        return image;
    }

    public ActionItem getActionItem() {
        return actionItem;
    }
}
