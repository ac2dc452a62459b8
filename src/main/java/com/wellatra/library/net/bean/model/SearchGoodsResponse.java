/*
 * Search result holding two PictureInfo lists, a boxed type code and a description string, with
 * getters and setters but no logic.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class SearchGoodsResponse extends BaseObject {
	/**
	 * Both lists stay null until set, so an absent result reads as null, not as an empty list.
	 */
	private List<PictureInfo> goodsGroupEntityList;
	private List<PictureInfo> goods;
	/**
	 * Boxed Integer, so it stays null when unset; unboxing it to int without a check throws
	 * NullPointerException.
	 */
	private Integer type;
	private String desc;

	public void setGoodsGroupEntityList(List<PictureInfo> goodsGroupEntityList) {
		this.goodsGroupEntityList = goodsGroupEntityList;
	}

	public void setGoods(List<PictureInfo> goods) {
		this.goods = goods;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<PictureInfo> getGoodsGroupEntityList() {
		return goodsGroupEntityList;
	}

	public List<PictureInfo> getGoods() {
		return goods;
	}

	public Integer getType() {
		return type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}


}
