package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.HashMap;
import java.util.List;

public class ListPageResponse extends BaseObject {
    private HashMap<String,WebViewShare> webViewShareMap;
    private List<?> bannerList;
    private List<?> winningUserInfoList;
    private List<ActionItem> actionItemList;
    private List<?> latestAnnouncementList;
    private List<?> goodsTypeList;
    private List<?> recommendList;

    public HashMap<String,WebViewShare> getWebViewShareMap() {
        return webViewShareMap;
    }

    public List<?> getBannerList() {
        return bannerList;
    }

    public List<?> getWinningUserInfoList() {
        return winningUserInfoList;
    }

    public List<ActionItem> getActionItemList() {
        return actionItemList;
    }

    public List<?> getLatestAnnouncementList() {
        return latestAnnouncementList;
    }

    public List<?> getGoodsTypeList() {
        return goodsTypeList;
    }

    public List<?> getRecommendList() {
        return recommendList;
    }
}
