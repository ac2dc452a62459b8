/*
 * Response model for a page of recommended goods, with a page count that starts at 0 and a product
 * list that stays null until set. Callers must therefore handle a missing list.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.MarketProduct;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;

public class RecommentComponentInfoResp extends BaseObject {
	private int pageCount = 0;
	private ArrayList<MarketProduct> goodsList = null;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public ArrayList<MarketProduct> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(ArrayList<MarketProduct> goodsList) {
		this.goodsList = goodsList;
	}
}
