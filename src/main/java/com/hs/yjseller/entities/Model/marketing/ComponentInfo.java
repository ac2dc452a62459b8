/*
 * Describes one page component on top of PictureInfo. It carries an id, a title, an int type,
 * start and end times, display flags, and lists of goods, coupon goods, categories, coupon
 * pictures and group goods. titleInfo and linkMore are further PictureInfo objects, and anchor is
 * a list of ComponentInfo, so components can contain components. All accessors are plain, and
 * every list starts null.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.optimization.entity.CategoryInfo;
import com.hs.yjseller.module.optimization.entity.CouponGoodsInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.module.optimization.entity.GroupGoodsInfo;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class ComponentInfo extends PictureInfo {
    /**
     * Each nested component may carry its own anchor list, so walking the whole structure means
     * recursing, and a null list means there are no nested components.
     */
    private List<ComponentInfo> anchor;
    private List<CategoryInfo> categoryList;
    private String componentId;
    private String componentTitle;
    private List<CouponGoodsInfo> couponGoodsList;
    /**
     * A boolean whose accessors are isShowImageName and setShowImageName. A tool that reads
     * JavaBean accessors therefore sees a property named showImageName, while one that reads
     * fields sees isShowImageName.
     */
    private boolean isShowImageName;
    /**
     * Despite the is prefix, isShowPriceTag and isShowGoods are Strings, not booleans, so they can
     * be null, and their accessors use the get prefix.
     */
    private String isShowPriceTag;
    private String isShowGoods;
    /**
     * componentType and anchorType have no initializer, so each reads 0 until its setter runs.
     */
    private int componentType;
    /**
     * startTime and endTime start at 0, and nothing here checks their order or fixes their unit.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Read through isTop() and written through setTop, so accessor-based tools see it as a
     * property named top, while field-based ones see isTop.
     */
    private boolean isTop = false;
    /**
     * titleInfo and linkMore share this class's parent type, PictureInfo, and stay null until set.
     */
    private PictureInfo titleInfo = null;
    private List<CouponPictureInfo> images = null;
    private PictureInfo linkMore = null;
    private List<MarketProduct> goodsList = null;
    private List<GroupGoodsInfo> planInfoList = null;
    /**
     * Starts at 1.0f, not 0, so a component that never gets setColumn reads 1.0. As a float it can
     * also hold fractional values, which nothing here rounds.
     */
    private float column = 1.0f;
    private int anchorType;

    public String getIsShowGoods() {
        return this.isShowGoods;
    }

    public void setIsShowGoods(String isShowGoods) {
        this.isShowGoods = isShowGoods;
    }

    public List<CouponGoodsInfo> getCouponGoodsList() {
        return this.couponGoodsList;
    }

    public void setCouponGoodsList(List<CouponGoodsInfo> couponGoodsList) {
        this.couponGoodsList = couponGoodsList;
    }

    public List<CategoryInfo> getCategoryList() {
        return this.categoryList;
    }

    public void setCategoryList(List<CategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public String getComponentTitle() {
        return this.componentTitle;
    }

    public void setComponentTitle(String componentTitle) {
        this.componentTitle = componentTitle;
    }

    public int getComponentType() {
        return this.componentType;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public String getComponentId() {
        return this.componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public PictureInfo getTitleInfo() {
        return this.titleInfo;
    }

    public void setTitleInfo(PictureInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public List<CouponPictureInfo> getImages() {
        return this.images;
    }

    public void setImages(List<CouponPictureInfo> images) {
        this.images = images;
    }

    public PictureInfo getLinkMore() {
        return this.linkMore;
    }

    public void setLinkMore(PictureInfo linkMore) {
        this.linkMore = linkMore;
    }

    public List<MarketProduct> getGoodsList() {
        return this.goodsList;
    }

    public void setGoodsList(List<MarketProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isShowImageName() {
        return this.isShowImageName;
    }

    public void setShowImageName(boolean isShowImageName) {
        this.isShowImageName = isShowImageName;
    }

    public List<ComponentInfo> getAnchor() {
        return this.anchor;
    }

    public void setAnchor(List<ComponentInfo> anchor) {
        this.anchor = anchor;
    }

    public List<GroupGoodsInfo> getPlanInfoList() {
        return this.planInfoList;
    }

    public void setPlanInfoList(List<GroupGoodsInfo> planInfoList) {
        this.planInfoList = planInfoList;
    }

    public float getColumn() {
        return this.column;
    }

    public void setColumn(float column) {
        this.column = column;
    }

    public String getIsShowPriceTag() {
        return this.isShowPriceTag;
    }

    public void setIsShowPriceTag(String isShowPriceTag) {
        this.isShowPriceTag = isShowPriceTag;
    }

    public int getAnchorType() {
        return this.anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }
}
