/*
 * Holds the page-level part of a listing: a title, a list of material entries and share settings
 * keyed by string, all read-only through getters.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import java.util.HashMap;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import java.util.List;

public class GBGoodsListPageResp extends BaseEntities {
    /**
     * The getter returns this map itself, so changes made through it alter this object.
     */
    private HashMap<String, WebViewShare> shareData;
    private String title;
    private List<MaterialInfo> materialList;

    public HashMap<String, WebViewShare> getShareData() {
        return shareData;
    }

    public String getTitle() {
        return title;
    }

    public List<MaterialInfo> getMaterialList() {
        return materialList;
    }
}
