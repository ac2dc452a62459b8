/*
 * Response pairing one PictureInfo as userInfo with a list of ActionItem entries, both exposed
 * only through getters.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import java.util.List;

public class MyDuoBaoResponse extends BaseObject {
    private PictureInfo userInfo;
    private List<ActionItem> actionItemList;

    public PictureInfo getUserInfo() {
        return userInfo;
    }

    public List<ActionItem> getActionItemList() {
        return actionItemList;
    }
}
