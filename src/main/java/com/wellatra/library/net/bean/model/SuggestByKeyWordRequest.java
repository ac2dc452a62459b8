/*
 * Request bean tagged getSuggestByKeyWord that carries a shop id, a wid, category ids, a boxed
 * search type and the keyword, all null until set.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.base.BaseObject;

@BeanName("getSuggestByKeyWord")
public class SuggestByKeyWordRequest extends BaseObject {
	private String shopId;
	private String wid;
	/**
	 * A single String, so several ids must be joined by the caller; this class fixes no format for
	 * them.
	 */
	private String catgIds;
	/**
	 * Integer rather than int, so leaving it unset keeps null instead of 0.
	 */
	private Integer searchType;
	/** 搜索关键字 */
	private String keyword;

	public String getCatgIds() {
		return catgIds;
	}

	public void setCatgIds(String catgIds) {
		this.catgIds = catgIds;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Integer getSearchType() {
		return searchType;
	}

	public void setSearchType(Integer searchType) {
		this.searchType = searchType;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

}
