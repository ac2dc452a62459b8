/*
 * Mutable holder for one view entry: an int viewType and the data such an entry may use, namely
 * one ActionItem, PictureInfo lists for winners and banners, a MaterialInfo list and an untyped
 * announcement list. Nothing here ties viewType to which fields are filled, so a reader must check
 * each field for null.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class IndianaBean extends BaseObject {
    private int viewType;
    private ActionItem actionItem;
    private List<PictureInfo> winningUserInfoList;
    private List<PictureInfo> bannerList;
    private List<MaterialInfo> goodsTypeList;
    /**
     * Typed as List<?>, so this class fixes no element type; it has a setter but no getter.
     */
    private List<?> latestAnnouncementList;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ActionItem getActionItem() {
        return actionItem;
    }

    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
    }

    public List<PictureInfo> getWinningUserInfoList() {
        return winningUserInfoList;
    }

    public void setWinningUserInfoList(List<PictureInfo> winningUserInfoList) {
        this.winningUserInfoList = winningUserInfoList;
    }

    public List<PictureInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<PictureInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MaterialInfo> getGoodsTypeList() {
        return goodsTypeList;
    }

    public void setGoodsTypeList(List<MaterialInfo> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    public void setLatestAnnouncementList(List<?> latestAnnouncementList) {
        this.latestAnnouncementList = latestAnnouncementList;
    }
}
