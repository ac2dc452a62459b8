/*
 * Collects the tags for a goods item. It holds a festival tag of type PromotionAddCartTip, a
 * banner activity tag of type DoubleEleven, three single TagInfo tags and a list of TagInfo in
 * goodsTags. Every field is private, has a matching getter and setter, and starts null.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.PromotionAddCartTip;
import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.List;

public class GoodsTagInfo extends BaseObject {
	private PromotionAddCartTip festivalTag;
	private TagInfo nameActivityTag;
	private TagInfo typeTag;
	/**
	 * Starts as null rather than an empty list, so getGoodsTags returns null until setGoodsTags is
	 * called.
	 */
	private List<TagInfo> goodsTags;
	private DoubleEleven bannerActivityTag;
	private TagInfo mengdianTag;

	public PromotionAddCartTip getFestivalTag() {
		return festivalTag;
	}

	public void setFestivalTag(PromotionAddCartTip festivalTag) {
		this.festivalTag = festivalTag;
	}

	public TagInfo getNameActivityTag() {
		return nameActivityTag;
	}

	public void setNameActivityTag(TagInfo nameActivityTag) {
		this.nameActivityTag = nameActivityTag;
	}

	public List<TagInfo> getGoodsTags() {
		return goodsTags;
	}

	public void setGoodsTags(List<TagInfo> goodsTags) {
		this.goodsTags = goodsTags;
	}

	public TagInfo getTypeTag() {
		return typeTag;
	}

	public void setTypeTag(TagInfo typeTag) {
		this.typeTag = typeTag;
	}

	public DoubleEleven getBannerActivityTag() {
		return bannerActivityTag;
	}

	public void setBannerActivityTag(DoubleEleven bannerActivityTag) {
		this.bannerActivityTag = bannerActivityTag;
	}

	public TagInfo getMengdianTag() {
		return mengdianTag;
	}

	public void setMengdianTag(TagInfo mengdianTag) {
		this.mengdianTag = mengdianTag;
	}

}
