/*
 * Read-only response bundling what one list page may show: a map of WebViewShare entries, banner,
 * winner and recommend lists of PictureInfo, ActionItem entries, MaterialInfo goods types and an
 * untyped announcement list. Each getter returns its field directly, so a getter returns null when
 * that part was never filled, and changes to a returned collection change this object.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.HashMap;
import java.util.List;

public class ListPageResponse extends BaseObject {
    private HashMap<String,WebViewShare> webViewShareMap;
    private List<PictureInfo> bannerList;
    private List<PictureInfo> winningUserInfoList;
    private List<ActionItem> actionItemList;
    /**
     * List<?> fixes no element type, so callers reading it must cast each element.
     */
    private List<?> latestAnnouncementList;
    private List<MaterialInfo> goodsTypeList;
    private List<PictureInfo> recommendList;

    public HashMap<String,WebViewShare> getWebViewShareMap() {
        return webViewShareMap;
    }

    public List<PictureInfo> getBannerList() {
        return bannerList;
    }

    public List<PictureInfo> getWinningUserInfoList() {
        return winningUserInfoList;
    }

    public List<ActionItem> getActionItemList() {
        return actionItemList;
    }

    public List<?> getLatestAnnouncementList() {
        return latestAnnouncementList;
    }

    public List<MaterialInfo> getGoodsTypeList() {
        return goodsTypeList;
    }

    public List<PictureInfo> getRecommendList() {
        return recommendList;
    }
}
