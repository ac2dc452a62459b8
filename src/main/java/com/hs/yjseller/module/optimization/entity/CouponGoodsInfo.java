/*
 * Data holder for a coupon-goods block: a title picture, a product list, a display ratio, a
 * price-display rule, the coupon id, a "more" link picture and a page count. As a Serializable
 * class, it can be serialized only when the PictureInfo and MarketProduct objects it holds are
 * serializable too.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.MarketProduct;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class CouponGoodsInfo implements Serializable {

	private PictureInfo titleInfo;
	
	/**
	 * Null until set, so callers must check it before iterating.
	 */
	private List<MarketProduct> goodsList;
	
	/**
	 * Defaults to 1, so an object that is never given a ratio still holds a non-zero value instead
	 * of 0.
	 */
	private float ratio = 1;
	
	private String showPriceRule;
	
	private int couponId;

	private PictureInfo linkMore;
	
	private int pageCount;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public PictureInfo getLinkMore() {
		return linkMore;
	}

	public void setLinkMore(PictureInfo linkMore) {
		this.linkMore = linkMore;
	}

	public int getCouponId() {
		return couponId;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public String getShowPriceRule() {
		return showPriceRule;
	}

	public void setShowPriceRule(String showPriceRule) {
		this.showPriceRule = showPriceRule;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public List<MarketProduct> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<MarketProduct> goodsList) {
		this.goodsList = goodsList;
	}

	public PictureInfo getTitleInfo() {
		return titleInfo;
	}

	public void setTitleInfo(PictureInfo titleInfo) {
		this.titleInfo = titleInfo;
	}
	
}
